/*
 * Routes the server's verification-order answer to a face provider. Channel 2 with Baidu sign data
 * prepares the Baidu path; otherwise Tencent sign data prepares the Tencent path; with neither,
 * the check fails. A server refusal fails with the server's message, and a network error fails
 * with no message.
 */
package common.platform.driver.home.activity;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.VerfityInfoResp;
import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

import app.net.http.ApiClient;

/**
 * Answer of the verification order query: the server picks the face provider (channel 2 Baidu,
 * otherwise Tencent) and signs the order; the matching SDK is then started after its permissions.
 */
public class VerifyInfoCallback extends ApiClient.ApiCallback<VerfityInfoResp> {
    public static final int CHANNEL_BAIDU = 2;

    private final FaceDetectionActivity activity;

    public VerifyInfoCallback(FaceDetectionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(VerfityInfoResp resp) {
        // Once the screen is closing, nothing is dismissed, stored or started on it.
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoadingDialog();
        // For example, channel 2 with a null baidu_info but a tencent_info present still takes the
        // Tencent branch.
        if (resp != null && resp.channel == CHANNEL_BAIDU && resp.baidu_info != null) {
            FaceDetectionActivity.setBaiduSignInfo(activity, resp.baidu_info);
            FaceDetectionActivity.runRequestBaiduPermission(activity);
        } else if (resp != null && resp.tencent_info != null) {
            FaceDetectionActivity.setTencentSignInfo(activity, resp.tencent_info);
            // The Tencent face id is stored on the screen along with the sign data before its
            // permissions are asked for.
            FaceDetectionActivity.setFaceId(activity, resp.tencent_info.face_id);
            FaceDetectionActivity.runRequestSdkPermission(activity);
        } else {
            FaceDetectionActivity.runHandleVerifyResult(activity, false, null);
        }
    }

    @Override
    public void onApiResponse(BaseHttpResp resp) {
        if (!activity.isFinishing()) {
            FaceDetectionActivity.runHandleVerifyResult(activity, false, resp.message);
        }
    }

    @Override
    public void onError(Exception e) {
        // The base class's error handling runs first; after that, this check fails if the screen
        // is still open.
        super.onError(e);
        if (!activity.isFinishing()) {
            FaceDetectionActivity.runHandleVerifyResult(activity, false, null);
        }
    }
}
