package common.platform.driver.home.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.home.activity.HeadViewSetActivity;

/**
 * "开启" in the avatar screen's permission hint: asks for the write external storage permission again.
 */
public class StoragePermissionCallback implements DialogItemHolder.ConfirmListener {
    private final HeadViewSetActivity activity;

    public StoragePermissionCallback(HeadViewSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, HeadViewSetActivity.storagePermissionRequest);
    }
}
