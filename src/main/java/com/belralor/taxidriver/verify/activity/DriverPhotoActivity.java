package com.belralor.taxidriver.verify.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityDriverPhotoBinding;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.util3.StatusBarUtil;

/**
 * Shows how a certificate photo should look (an example picture and a hint) and opens the camera.
 * The cropped photo is left at CameraActivity.CROP_IMAGE_PATH; RESULT_OK goes back to the caller.
 */
public class DriverPhotoActivity extends DidaBaseActivity {

    public static final String EXTRA_VERIFY_TYPE = "verify_type";
    public static final String EXTRA_EXAMPLE_RES = "example_res";
    public static final String EXTRA_EXAMPLE_TEXT = "example_text";
    public static final int REQUEST_CAMERA = 10003;

    public int verifyType;

    /**
     * @param verifyType 1 the car's driving licence, 2 driver's licence, 3 car and driver photo, 4 supervision card
     */
    public static void startForResult(Fragment fragment, int requestCode, int verifyType, int exampleRes, String exampleText) {
        Intent intent = new Intent(fragment.getContext(), DriverPhotoActivity.class);
        intent.putExtra(EXTRA_VERIFY_TYPE, verifyType);
        intent.putExtra(EXTRA_EXAMPLE_RES, exampleRes);
        intent.putExtra(EXTRA_EXAMPLE_TEXT, exampleText);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDriverPhotoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_driver_photo);
        StatusBarUtil.fitViewToStatusBar(this, binding.statusBarPlaceHolder, true, 0);
        Intent intent = getIntent();
        verifyType = intent.getIntExtra(EXTRA_VERIFY_TYPE, 0);
        int exampleRes = intent.getIntExtra(EXTRA_EXAMPLE_RES, 0);
        if (exampleRes != 0) {
            binding.exampleImage.setImageResource(exampleRes);
        }
        binding.exampleText.setText(intent.getStringExtra(EXTRA_EXAMPLE_TEXT));
        binding.globalBottomNavigationBar.setStyle(2, 2);
        binding.globalBottomNavigationBar.setActionText("拍照");
        binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onActionClick() {
                openCamera();
            }
        });
    }

    public void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra(EXTRA_VERIFY_TYPE, verifyType);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
