package common.platform.driver.home.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belralor.taxidriver.home.activity.FaceDetectionActivity;

import java.lang.ref.WeakReference;

/**
 * The face screen's handler: a refresh message asks the server again for the verification result,
 * as long as the screen is still there.
 */
public class FaceHandler extends Handler {
    private final WeakReference<FaceDetectionActivity> activityRef;

    public FaceHandler(FaceDetectionActivity activity, Looper looper) {
        super(looper);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        FaceDetectionActivity activity = activityRef.get();
        if (msg.what == FaceDetectionActivity.refreshMessage && activity != null && !activity.isFinishing()) {
            FaceDetectionActivity.runQueryVerifyResult(activity);
        }
    }
}
