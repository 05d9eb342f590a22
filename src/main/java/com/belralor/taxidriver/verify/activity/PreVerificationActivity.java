package com.belralor.taxidriver.verify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.util3.ToastUtils;

/**
 * Pre-verification: a driver of a partner company enters the ID card number, and the
 * certification data page opens with it (AuthDataActivity.launchWithIdNo).
 */
public class PreVerificationActivity extends DidaBaseActivity {

    public EditText idNoEdit;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PreVerificationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_verification);
        idNoEdit = findViewById(R.id.etPreVerificationIdNo);
        GlobalBottomNavigationBar bottomBar = findViewById(R.id.globalBottomNavigationBar);
        bottomBar.setStyle(2, 2);
        bottomBar.setActionText(getString(R.string.pre_verification_next));
        bottomBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onActionClick() {
                String idNo = idNoEdit.getText().toString().trim();
                if (TextUtils.isEmpty(idNo)) {
                    ToastUtils.showShortToastRes(R.string.pre_verification_hint);
                    return;
                }
                AuthDataActivity.launchWithIdNo(PreVerificationActivity.this, idNo);
                finish();
            }
        });
    }
}
