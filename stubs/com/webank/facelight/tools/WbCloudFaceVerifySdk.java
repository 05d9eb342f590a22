// Stand-in for the Tencent (WeBank) cloud face verification SDK. No camera or face engine runs
// here: a verification reports the outcome that a test set with setNextOutcome, and without one it
// reports that the user left the check (not passed).
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    /** The signed order the server issued for one verification. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String apiVersion;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String apiVersion, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.apiVersion = apiVersion;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }

    /** Result of setting the SDK up with the signed order. */
    public interface InitCallback {
        void onInitSuccess();

        void onInitFailed(String code, String message);
    }

    /** Result of one face verification. */
    public interface VerifyCallback {
        void onVerifyFinished(boolean success, String code, String message);
    }

    public static final String CODE_USER_CANCELLED = "41000";
    public static final String CODE_BAD_INPUT = "11000";
    /** The provider's verdict that the face is not the one on file: none of the SDK's own errors. */
    public static final String CODE_FACE_MISMATCH = "-1";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private static Boolean nextOutcome;

    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Test hook: the outcome of the next verification (true passed, false failed). */
    public static void setNextOutcome(Boolean passed) {
        nextOutcome = passed;
    }

    public void initSdk(Context context, Bundle data, InitCallback callback) {
        Object input = data == null ? null : data.getSerializable("inputData");
        Handler main = new Handler(Looper.getMainLooper());
        if (!(input instanceof InputData) || ((InputData) input).faceId == null || ((InputData) input).sign == null) {
            main.post(() -> callback.onInitFailed(CODE_BAD_INPUT, "verification order incomplete"));
            return;
        }
        inputData = (InputData) input;
        main.post(callback::onInitSuccess);
    }

    public void startWbFaceVerifySdk(Context context, VerifyCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Boolean outcome = nextOutcome;
        nextOutcome = null;
        if (inputData == null) {
            main.post(() -> callback.onVerifyFinished(false, CODE_BAD_INPUT, "sdk not set up"));
        } else if (outcome == null) {
            main.post(() -> callback.onVerifyFinished(false, CODE_USER_CANCELLED, "user left the check"));
        } else {
            main.post(() -> callback.onVerifyFinished(outcome, outcome ? "0" : CODE_FACE_MISMATCH, outcome ? "passed" : "face did not match"));
        }
    }
}
