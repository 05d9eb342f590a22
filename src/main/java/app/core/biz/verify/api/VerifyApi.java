package app.core.biz.verify.api;

import com.belralor.taxidriver.entity.CommonUploadResp;
import com.belralor.taxidriver.photo.camera.CameraActivity;

import app.common2.UserSession;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.HttpClient;
import app.upload.FileUploadRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Certification photos: uploads the cropped camera photo and saves an uploaded image as one of the
 * driver's certificates.
 */
public final class VerifyApi {

    /**
     * Uploads the photo at CameraActivity.CROP_IMAGE_PATH; the answer carries the image id and urls.
     */
    public static void uploadPhoto(boolean compress, HttpClient.HttpCallback<CommonUploadResp> callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("user_cid", UserSession.getInstance().getCid());
        FileUploadRequest.create("upload/photo")
                .addHeaders(headers)
                .setCompress(compress)
                .setCategory("image")
                .setFile(new File(CameraActivity.CROP_IMAGE_PATH))
                .setSubDir("image/*")
                .upload(callback);
    }

    /**
     * Saves an uploaded image as the certificate of the given type (1 driver's licence, 2 the car's
     * driving licence, 3 car and driver photo, 4 supervision card).
     */
    public static void savePhoto(String imageId, int type, ApiClient.ApiCallback callback) {
        ApiRequest.create("taxi/driver/saveTaxiDriverImgs")
                .addParam("image_id", imageId)
                .addParam("img_type", String.valueOf(type))
                .post(callback);
    }
}
