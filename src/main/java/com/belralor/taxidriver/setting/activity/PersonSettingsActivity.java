/*
 * Personal settings screen with entries to change the phone number, change the password and close
 * the account. Views are injected by ButterKnife once the layout is set. The close-account entry
 * is shown only when the cached common config enables it. The screen is full screen, draws its own
 * status-bar spacer, supports night mode and hides its top background image in dark mode.
 */
package com.belralor.taxidriver.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.ad.util.TrackEventUtils;

public class PersonSettingsActivity extends DidaBaseActivity {

    /**
     * Injected by ButterKnife.bind in onCreate; these are null before that call.
     */
    @BindView(R.id.changPsdw) public TextView changePsd;
    @BindView(R.id.changePhone) public TextView changePhone;
    @BindView(R.id.cancellationAccount) public TextView cancellationAccount;
    @BindView(R.id.ivTopBg) public ImageView ivTopBg;
    @BindView(R.id.globalBottomNavigationBar) public GlobalBottomNavigationBar globalBottomNavigationBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_settings);

        // Must follow setContentView so the bound ids exist in the view tree.
        ButterKnife.bind(this);
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);

        // A missing config or any flag value other than 1 hides the close-account entry.
        if (commonConfig != null && commonConfig.user_close_account_open == 1) {
            cancellationAccount.setVisibility(View.VISIBLE);
        } else {
            cancellationAccount.setVisibility(View.GONE);
        }

        changePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries open ChangePhoneActivity: TYPE_CHANGE_PHONE for phone, TYPE_VERIFY_PHONE for password.
                ChangePhoneActivity.launch(PersonSettingsActivity.this, ChangePhoneActivity.TYPE_CHANGE_PHONE);
            }
        });

        changePsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePhoneActivity.launch(PersonSettingsActivity.this, ChangePhoneActivity.TYPE_VERIFY_PHONE);
            }
        });

        cancellationAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户注销账号（司机端）
                try{
                    // A tracking failure is caught and printed so the tap still opens the
                    // cancellation screen.
                    TrackEventUtils.onEvent(PersonSettingsActivity.this,"sjd_driver_click_to_unregister");
                }catch(Exception e){
                    e.printStackTrace();
                }
                CancellationAccountActivity.start(PersonSettingsActivity.this);
            }
        });
        if (isDarkMode()) {
            ivTopBg.setVisibility(View.GONE);
        }
        // Looks up the same id ButterKnife already bound, so the field ends up holding the same
        // view.
        globalBottomNavigationBar = findViewById(R.id.globalBottomNavigationBar);
        globalBottomNavigationBar.setStyle(1, 0);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }
        });
        // The statusBarPlaceHolder view is passed together with the inverted dark-mode flag.
        StatusBarUtil.fitViewToStatusBar(this,findViewById(R.id.statusBarPlaceHolder),!isDarkMode(),0);
    }

    /**
     * Base-class hooks: no base status-bar handling, full-screen layout and night-mode support,
     * which together suit the placeholder set up above.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }
}
