package common.platform.driver.home.activity;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

import app.net.http.ApiClient;

/**
 * Answer of the server's check of the face image the Baidu liveness SDK took. A success passes the check. A refusal is asked again
 * up to the screen's retry count, a second apart, since the provider's result may reach the server
 * late; after that the check fails with the server's message.
 */
public class BaiduFaceVerifyCallback extends ApiClient.ApiCallback<BaseHttpResp> {
    public static final long RETRY_DELAY_MS = 1000L;

    private final FaceDetectionActivity activity;

    public BaiduFaceVerifyCallback(FaceDetectionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseHttpResp resp) {
        if (!activity.isFinishing()) {
            FaceDetectionActivity.runHandleVerifyResult(activity, true, null);
        }
    }

    @Override
    public void onApiResponse(BaseHttpResp resp) {
        if (activity.isFinishing()) {
            return;
        }
        if (FaceDetectionActivity.getRetryCount() > 0) {
            FaceDetectionActivity.decrementRetryCount();
            FaceDetectionActivity.getHandler(activity).sendEmptyMessageDelayed(FaceDetectionActivity.refreshMessage, RETRY_DELAY_MS);
        } else {
            FaceDetectionActivity.runHandleVerifyResult(activity, false, resp.message);
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        if (!activity.isFinishing()) {
            FaceDetectionActivity.runHandleVerifyResult(activity, false, null);
        }
    }
}
