/*
 * Full-screen camera screen that sizes a mask over the preview from the caller's aspect ratio,
 * takes a picture, then sends the temporary image to a cropping screen. A capture click shows a
 * loading dialog and passes this activity as listener to the CameraHelper singleton; onToggled
 * then either starts cropping or restarts the preview. The crop result returns through
 * onActivityResult, which passes a successful result to the caller and finishes, or restarts the
 * preview so the user can retry. onCreate must assign the view fields before initMaskSize and
 * bindClickListeners use them.
 */
package com.belralor.taxidriver.photo.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityPhotoCameraBinding;
import com.belralor.taxidriver.photo.cropper.CropImageActivity;

import app.photo.callback.ToggleListener;
import app.util3.FileUtils2;

import java.io.File;

public class CameraActivity extends DidaBaseActivity implements ToggleListener, View.OnClickListener {

    public static final String TEMP_IMAGE_PATH;
    public static final String CROP_IMAGE_PATH;

    static {
        // The external cache path is preferred, with the app cache directory as fallback; both
        // file paths are plain concatenations in one directory, so each new capture and crop
        // reuses the same two files.
        String dir = FileUtils2.getExternalCachePath();
        if (dir == null) {
            dir = FileUtils2.getAppCacheDir();
        }
        TEMP_IMAGE_PATH = dir + "temp.jpg";
        CROP_IMAGE_PATH = dir + "crop.jpg";
    }

    public TextView backTextView;
    public TextView switchTextView;
    public TextView captureTextView;
    public MaskSurfaceView maskView;
    public int aspectX = 1;
    public int aspectY = 1;
    public int verifyType = 0;

    /**
     * 跳转到裁剪页面
     */
    private void startCrop() {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(Uri.fromFile(new File(TEMP_IMAGE_PATH)));
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // The caller's value arrives under "verify_type" in initMaskSize but is forwarded here
        // under "type".
        intent.putExtra("type", verifyType);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CROP_IMAGE_PATH)));
        // onActivityResult never checks this request code and acts on resultCode alone.
        this.startActivityForResult(intent, 10002);
    }

    public void initMaskSize() {
        Intent intent = getIntent();
        if (intent != null) {
            aspectX = intent.getIntExtra("aspectX", 1);
            aspectY = intent.getIntExtra("aspectY", 1);
            verifyType = intent.getIntExtra("verify_type", 0);
        }

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Height scales the screen width by the requested ratio with truncating integer division,
        // e.g. width 1080, aspectX 4, aspectY 3 gives 3240 / 4 = 810.
        int height = (aspectY * width) / aspectX;
        maskView.setMaskSize(width, height);
    }

    public void bindClickListeners() {
        backTextView.setOnClickListener(this);
        switchTextView.setOnClickListener(this);
        captureTextView.setOnClickListener(this);
    }

    @Override
    public void onToggled(boolean open) {
        dismissLoadingDialog();
        // A true flag goes on to crop TEMP_IMAGE_PATH; false restarts the preview without leaving
        // the screen.
        if (open) {
            startCrop();
        } else {
            CameraHelper.getInstance().restartPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the crop screen's result Intent goes back to this activity's caller
        // unchanged.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            CameraHelper.getInstance().restartPreview();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backTextView:
                // Back returns RESULT_CANCELED, so the caller can tell a dismissal from a finished
                // crop.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.switchTextView:
                maskView.refreshPreview();
                break;
            case R.id.captureTextView:
                showLoadingDialog();
                CameraHelper.getInstance().takePicture(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityPhotoCameraBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_camera);
        backTextView = binding.backTextView;
        switchTextView = binding.switchTextView;
        captureTextView = binding.captureTextView;
        maskView = binding.surfaceView;
        initMaskSize();
        bindClickListeners();
    }

}
