package common.platform.driver.home.activity;

import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

/**
 * Set-up answer of the Tencent face SDK. Once set up, the verification runs; when it finishes, the
 * server is asked for the result. The SDK's codes listed in sdkKeys are its own errors (the user
 * left, camera or network trouble): the check fails with the SDK's message then; other failures
 * fail with the screen's default text. Every outcome is reported.
 */
public class SdkInitCallback implements WbCloudFaceVerifySdk.InitCallback {
    private final FaceDetectionActivity activity;
    private final String[] sdkKeys;
    private final String sdkKey;

    public SdkInitCallback(FaceDetectionActivity activity, String[] sdkKeys, String sdkKey) {
        this.activity = activity;
        this.sdkKeys = sdkKeys;
        this.sdkKey = sdkKey;
    }

    @Override
    public void onInitSuccess() {
        if (activity.isFinishing()) {
            return;
        }
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, (success, code, message) -> {
            FaceDetectionActivity.runReportFaceResult(activity, code, message, "tencent");
            if (activity.isFinishing()) {
                return;
            }
            if (success) {
                FaceDetectionActivity.runQueryVerifyResult(activity);
            } else {
                fail(code, message);
            }
        });
    }

    @Override
    public void onInitFailed(String code, String message) {
        FaceDetectionActivity.runReportFaceResult(activity, code, message, "tencent_init");
        if (!activity.isFinishing()) {
            fail(code, message);
        }
    }

    private void fail(String code, String message) {
        boolean known = code != null && FaceDetectionActivity.containsString(sdkKeys, code);
        FaceDetectionActivity.runHandleVerifyResult(activity, false, known ? message : null);
    }
}
