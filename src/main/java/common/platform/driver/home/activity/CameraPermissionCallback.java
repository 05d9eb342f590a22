/*
 * Asks again for the camera permission when the avatar screen's permission hint is confirmed.
 * Android delivers the answer to the activity's permission result under cameraPermissionRequest.
 */
package common.platform.driver.home.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.home.activity.HeadViewSetActivity;

/**
 * "开启" in the avatar screen's permission hint: asks for the camera permission again.
 */
public class CameraPermissionCallback implements DialogItemHolder.ConfirmListener {
    private final HeadViewSetActivity activity;

    public CameraPermissionCallback(HeadViewSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The request code lets the activity tell this answer apart from its other permission
        // requests.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, HeadViewSetActivity.cameraPermissionRequest);
    }
}
