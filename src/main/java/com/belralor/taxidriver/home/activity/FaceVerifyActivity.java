package com.belralor.taxidriver.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityFaceVerifyBinding;

import app.ui.dialog.FaceVerifyAgreementDialog;

/**
 * Face verification of the driver for a scene (1 driver certification, 2 login, 3 going on duty,
 * 4 change of phone / account recovery, 5 a web page's request). The user agrees to the face
 * recognition terms once per scene, then the detection itself runs in FaceDetectionActivity. A
 * passed check ends this screen with RESULT_OK; a failed one offers retry and cancel.
 */
public class FaceVerifyActivity extends DidaBaseActivity {

    public static final String EXTRA_SCENE = "face_verify_scene";
    public static final String EXTRA_PHONE = "face_verify_phone";
    public static final String EXTRA_TOKEN = "face_verify_token";
    public static final String EXTRA_UNIT = "face_verify_unit";
    public static final int DEFAULT_REQUEST_CODE = 100;
    private static final String AGREEMENT_NAME = "《人脸识别服务协议》";

    public ActivityFaceVerifyBinding binding;
    public int scene;
    public String phone;
    public String token;
    public String unit;
    public boolean verifyFailed;
    public String failMessage;

    /** Starts the check; the caller hears the outcome in onActivityResult with requestCode 100. */
    public static void start(int scene, Activity activity, String phone, String unit) {
        start(scene, activity, phone, unit, false);
    }

    /**
     * With byToken, the third argument is the account token the server gave for the check (account
     * recovery), otherwise the phone number of the user to check.
     */
    public static void start(int scene, Activity activity, String value, String unit, boolean byToken) {
        Intent intent = buildIntent(scene, activity, unit);
        intent.putExtra(byToken ? EXTRA_TOKEN : EXTRA_PHONE, value);
        activity.startActivityForResult(intent, DEFAULT_REQUEST_CODE);
    }

    public static void startForResult(int scene, Activity activity, int requestCode) {
        startForResult(scene, activity, requestCode, null);
    }

    public static void startForResult(int scene, Activity activity, int requestCode, String unit) {
        activity.startActivityForResult(buildIntent(scene, activity, unit), requestCode);
    }

    public static void launch(int scene, Activity activity, int requestCode) {
        startForResult(scene, activity, requestCode, null);
    }

    public static void launch(int scene, Activity activity, int requestCode, String unit) {
        startForResult(scene, activity, requestCode, unit);
    }

    private static Intent buildIntent(int scene, Activity activity, String unit) {
        Intent intent = new Intent(activity, FaceVerifyActivity.class);
        intent.putExtra(EXTRA_SCENE, scene);
        intent.putExtra(EXTRA_UNIT, unit);
        return intent;
    }

    /** The agreement sentence, with the agreement's name in bold. */
    public static CharSequence buildAgreementText(@NonNull BaseActivity activity) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        int start = text.length();
        text.append(AGREEMENT_NAME);
        text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        scene = intent.getIntExtra(EXTRA_SCENE, 0);
        phone = intent.getStringExtra(EXTRA_PHONE);
        token = intent.getStringExtra(EXTRA_TOKEN);
        unit = intent.getStringExtra(EXTRA_UNIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_verify);
        binding.setActivity(this);
        binding.userAgreementText.setText(buildAgreementText(this));
        boolean accepted = FaceVerifyAgreementDialog.isPolicyAccepted(scene);
        binding.userAgreementCheckBox.setChecked(accepted);
        binding.userAgreementLayout.setVisibility(accepted ? View.GONE : View.VISIBLE);
        binding.submitButton.setOnClickListener(v -> onSubmit());
        binding.retryButton.setOnClickListener(v -> startDetection());
        binding.cancelButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /** Text under the picture: how to hold the phone, or why the last check failed. */
    public String getMessageText() {
        if (verifyFailed) {
            return TextUtils.isEmpty(failMessage) ? "人脸识别未通过，请重试" : failMessage;
        }
        return "请正对手机，确保光线充足，完成人脸识别";
    }

    private void onSubmit() {
        if (FaceVerifyAgreementDialog.isPolicyAccepted(scene) || binding.userAgreementCheckBox.isChecked()) {
            FaceVerifyAgreementDialog.setPolicyAccepted(scene);
            startDetection();
        } else {
            new FaceVerifyAgreementDialog(this, scene).show();
        }
    }

    /** Called by the agreement dialog once the user agreed. */
    public void onAgreementConfirmed() {
        binding.userAgreementCheckBox.setChecked(true);
        startDetection();
    }

    private void startDetection() {
        if (!TextUtils.isEmpty(phone)) {
            FaceDetectionActivity.startWithPhone(this, phone);
        } else if (!TextUtils.isEmpty(token)) {
            // Account recovery: the server's token names the account whose face is checked.
            FaceDetectionActivity.startWithCid(this, token);
        } else {
            FaceDetectionActivity.startForResult(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FaceDetectionActivity.faceRequest) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            verifyFailed = true;
            binding.setActivity(this);
        }
    }
}
