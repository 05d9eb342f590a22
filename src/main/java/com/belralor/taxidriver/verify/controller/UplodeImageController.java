/*
 * Sends driver verification images to the server in two steps. uploadImage posts a fixed local
 * crop file as a multipart upload, and saveImage records an image URL with a numeric type code.
 * Both methods are static and hand the server response to the caller's callback.
 */
package com.belralor.taxidriver.verify.controller;

import com.belralor.business.http.HttpReq;
import com.belralor.business.http.HttpUploader;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.taxidriver.entity.CommonUploadResp;

import java.io.File;
import java.io.IOException;

/**
 * Description: 图片上传controller
 */
public class UplodeImageController {


    public static final int VERIFY_CAR = 1;
    public static final int VERIFY_DRIVER_LICENSE = 2;
    public static final int VERIFY_CAR_AND_PEOPLE = 3;
    public static final int VERIFY_CAR_PERMIT = 4;
    public static final int VERIFY_PERSON_PHOTO = 5;

    /**
     * 上传照片
     */
    public static void uploadImage(HttpClient.ResponseCallback<CommonUploadResp> callback){
        // The path is fixed, so the caller must have written the cropped image there first. If the
        // file is missing it is created empty, and a creation failure is only printed before the
        // upload continues.
        File file = new File("/sdcard/crop.jpg");
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        HttpUploader.url("V3/System/uploadPhoto")
                .fileName("image")
                .file(file)
                .fileType("image/*")
                .callback(callback);
    }


    /**
     * 驾驶证、行驶证等照片上传给服务端
     */
    public static void saveImage(String imgurl,int imgType,HttpClient.ResponseCallback<BaseHttpResp> callback){

        // imgType is sent as its decimal string, e.g. 2 becomes "2".
        HttpReq.url("Taxi/Driver/saveTaxiDriverImgs")
        .params("img_url", imgurl)
        .params("img_type",imgType+"")
        .callback(callback);
    }

}
