package common.platform.driver.home.activity;

import com.baidu.fsg.api.RimServiceCallback;
import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

import java.util.Map;

/**
 * Answer of the Baidu liveness SDK: on success the server checks the face it captured (its
 * callback key); otherwise the check fails and the SDK's answer is reported.
 */
public class BaiduAccessCallback implements RimServiceCallback {
    public static final String KEY_FACE = "callbackkey";

    private final FaceDetectionActivity activity;

    public BaiduAccessCallback(FaceDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, Map<String, String> result) {
        String code = String.valueOf(resultCode);
        String face = result == null ? null : result.get(KEY_FACE);
        FaceDetectionActivity.runReportFaceResult(activity, code, result == null ? "" : String.valueOf(result), "baidu");
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0 && face != null && !face.isEmpty()) {
            FaceDetectionActivity.setFaceId(activity, face);
            FaceDetectionActivity.runVerifyBaiduFace(activity, face);
        } else {
            FaceDetectionActivity.runHandleVerifyResult(activity, false, null);
        }
    }
}
