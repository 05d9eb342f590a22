package com.belralor.taxidriver.verify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivitySubmitBinding;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.util3.StatusBarUtil;

/**
 * Shown once the certification data went to the server: the data is being checked. A change of
 * data already certified (isModify) says so in the title.
 */
public class SubmitActivity extends DidaBaseActivity {

    public static final String EXTRA_IS_MODIFY = "is_modify";

    public static void start(Activity activity, boolean isModify) {
        Intent intent = new Intent(activity, SubmitActivity.class);
        intent.putExtra(EXTRA_IS_MODIFY, isModify);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySubmitBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_submit);
        StatusBarUtil.fitViewToStatusBar(this, binding.statusBarPlaceHolder, true, 0);
        boolean isModify = getIntent().getBooleanExtra(EXTRA_IS_MODIFY, false);
        binding.toolbar.setTitle(getString(isModify ? R.string.submit_modify_title : R.string.status_checking));
        binding.tvSubTitle.setText(R.string.status_check_info);
        binding.globalBottomNavigationBar.setStyle(2, 2);
        binding.globalBottomNavigationBar.setActionText(getString(R.string.submit_done));
        binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onActionClick() {
                finish();
            }
        });
    }
}
