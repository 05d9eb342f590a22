/*
 * Lets the user set a profile photo by taking a new one or picking an existing image, then returns
 * RESULT_OK to the caller. Each choice first checks its runtime permission. If the permission was
 * refused before, a dialog whose positive button runs a permission callback is shown; otherwise
 * the permission is requested, and a grant continues in onRequestPermissionsResult. A camera
 * result finishes at once, while a picked image goes through a 4:3 crop written to
 * CameraActivity.CROP_IMAGE_PATH before finishing. Leaving the screen always uses the fade
 * animations.
 */
package com.belralor.taxidriver.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import common.platform.driver.home.activity.CameraPermissionCallback;
import common.platform.driver.home.activity.StoragePermissionCallback;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.photo.chooser.ChooserActivity;
import com.belralor.taxidriver.photo.cropper.CropImageActivity;

import java.io.File;

/**
 * 设置头像页面
 */
public class HeadViewSetActivity extends DidaBaseActivity {

    /**
     * Extra keys: the aspect pair goes to the camera and crop screens, and path is read from the
     * chooser's result.
     */
    public static final String extraAspectX = "aspectX";
    public static final String extraAspectY = "aspectY";
    public static final String extraPath = "path";

    /**
     * Distinct request codes let onActivityResult tell the camera, chooser and crop results apart.
     */
    public static final int cameraRequest = 10000;
    public static final int chooserRequest = 10001;
    public static final int cropRequest = 10002;

    /**
     * Sent to CropImageActivity under the "type" extra.
     */
    public static final int cropType = 5;

    /**
     * Permission request codes matched in onRequestPermissionsResult.
     */
    public static final int storagePermissionRequest = 72;
    public static final int cameraPermissionRequest = 71;

    public boolean isTranslucentStyle() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_head_view_set);

        // Binding connects the @OnClick handler below to its four views.
        ButterKnife.bind(this);
    }

    /**
     * Cancel and the outside area both close the screen without setting a result, so the caller
     * receives RESULT_CANCELED.
     */
    @OnClick({R.id.takePhotoButton, R.id.selectPhotoButton, R.id.cancelButton, R.id.view_out_bound})
    public void clickButton(View view) {
        switch (view.getId()) {
            case R.id.takePhotoButton:
                checkCameraPermission();
                break;
            case R.id.selectPhotoButton:
                checkStoragePermission();
                break;
            case R.id.cancelButton:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.view_out_bound:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    /**
     * The caller's flag becomes the request code it will receive back in onActivityResult.
     */
    public static void startForResult(Activity activity, int flag) {
        Intent intent = new Intent(activity, HeadViewSetActivity.class);
        activity.startActivityForResult(intent, flag);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * On a denial nothing happens and the screen stays open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case storagePermissionRequest:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openChooser();
                }
                break;
            case cameraPermissionRequest:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as the user backing out of the camera or crop screen, is ignored
        // and this screen stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case cameraRequest:
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case chooserRequest:
                // An empty or missing path skips the crop step, and the screen stays open.
                String path = data.getStringExtra(extraPath);
                if (!TextUtils.isEmpty(path)) {
                    Uri uri = Uri.fromFile(new File(path));
                    cropImage(uri);
                }
                break;
            case cropRequest:
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    /**
     * Asks for a 4:3 crop of the picked image and has the cropper write its output to the shared
     * crop path.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(uri);
        intent.putExtra(extraAspectX, 4);
        intent.putExtra(extraAspectY, 3);
        intent.putExtra("type", cropType);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CameraActivity.CROP_IMAGE_PATH)));
        startActivityForResult(intent, cropRequest);
    }

    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // A true rationale means the permission was refused before, so a dialog is shown
            // instead of the system request; its positive button runs StoragePermissionCallback.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getProgressDialog().setContent("提示", "您已禁止该权限，需要重新开启!", "取消", "开启")
                        .setOnPositiveClick(new StoragePermissionCallback(this))
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequest);
            }
        } else {
            openChooser();
        }
    }

    private void openChooser() {
        Intent intent = new Intent(this, ChooserActivity.class);
        startActivityForResult(intent, chooserRequest);
    }

    /**
     * Same flow as the storage check, with the CAMERA permission and CameraPermissionCallback.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                getProgressDialog().setContent("提示", "您已禁止该权限，需要重新开启!", "取消", "开启")
                        .setOnPositiveClick(new CameraPermissionCallback(this))
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraPermissionRequest);
            }
        } else {
            openCamera();
        }
    }

    /**
     * Passes a 4:3 aspect ratio to the camera; its OK result finishes this screen directly without
     * going through the crop step.
     */
    private void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(extraAspectX, 4);
        intent.putExtra(extraAspectY, 3);
        startActivityForResult(intent, cameraRequest);
    }
}
