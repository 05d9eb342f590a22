/*
 * Holds a navigation target until the permissions it needs are granted. start packs the URL,
 * permission flags, title, pop-order flag and rationale into extras. onCreate reads them, shows
 * the request layout and asks for the permissions. After the permission result for request code
 * 100, or on returning from system settings, a check runs 500 ms later. If the flags are now
 * granted, the screen closes and the URL is routed with the same values; otherwise the request
 * layout is swapped for the no-permission view.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;

import app.support.MainThreadUtils;
import app.support.PermissionUtils;
import app.util3.StatusBarUtil;
import app.build.router.DeepLinkRouter;

public final class PermissionCheckActivity extends DidaBaseActivity {

    public static final String EXTRA_URL = "extra_data_url";
    public static final String EXTRA_TITLE = "extra_data_title";
    public static final String EXTRA_PERMISSION_FLAG = "extra_data_permission_flag";
    public static final String EXTRA_IS_POP_ORDER = "extra_data_is_pop_order";
    public static final String EXTRA_CUSTOM_RATIONALE = "extra_data_custom_rationale";
    //请求核查权限页面
    public ConstraintLayout requestPermissionLayout;
    //无权限显示页面
    public TextView noPermissionView;
    //透传url
    public String url;
    //权限类型
    public int permissionFlag = 0;
    public String title;
    public boolean isPopOrder;
    public String customRationale;

    public static final long DELAY_MILLIS = 500;

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is added, and callers need no
     * activity at hand.
     */
    public static void start(String url, int permissionFlag, String title, boolean isPopOrder, String customRationale) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), PermissionCheckActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PERMISSION_FLAG, permissionFlag);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IS_POP_ORDER, isPopOrder);
        intent.putExtra(EXTRA_CUSTOM_RATIONALE, customRationale);
        TaxiDriverApplication.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_check);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
        readExtras();
        setupViews();
        checkPermission(permissionFlag, customRationale);
    }

    @Override
    public void onResume() {
        // jumpToSystemSettings is a static flag on the base class. When it is set, the permissions
        // are checked again, since the user may have changed them in system settings.
        if (DidaBaseActivity.jumpToSystemSettings) {
            recheckPermission();
        }
        super.onResume();
    }

    @Override
    public void onPermissionsChecked(int requestCode, String[] perms, boolean permissionsGranted) {
        super.onPermissionsChecked(requestCode, perms, permissionsGranted);
        // Only request code 100 leads to a recheck; other codes are left to the base class.
        if (requestCode == 100) {
            recheckPermission();
        }
    }


    private void recheckPermission() {
        // The check runs DELAY_MILLIS (500 ms) later on the main thread. finish is called before
        // routing, so this screen closes whatever the router then does.
        MainThreadUtils.getMainHandler().postDelayed(() -> {
            if (PermissionUtils.hasPermissionFlags(this, permissionFlag)) {
                finish();
                DeepLinkRouter.getInstance().routeWithPermission(url, PermissionCheckActivity.this, title, isPopOrder, permissionFlag);
            } else {
                // The views are swapped only if setupViews has assigned both of them.
                if (requestPermissionLayout != null && noPermissionView != null) {
                    requestPermissionLayout.setVisibility(View.GONE);
                    noPermissionView.setVisibility(View.VISIBLE);
                }
            }
        }, DELAY_MILLIS);
    }

    private void setupViews() {
        requestPermissionLayout = findViewById(R.id.clRequestPermissionParent);
        noPermissionView = findViewById(R.id.tvNoPermissionParent);
        requestPermissionLayout.setVisibility(View.VISIBLE);
        noPermissionView.setVisibility(View.GONE);
    }

    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL);
            // Missing extras fall back to 0, false or null; with no intent at all, the fields keep
            // their declared defaults.
            permissionFlag = intent.getIntExtra(EXTRA_PERMISSION_FLAG, 0);
            title = intent.getStringExtra(EXTRA_TITLE);
            isPopOrder = intent.getBooleanExtra(EXTRA_IS_POP_ORDER, false);
            customRationale = intent.getStringExtra(EXTRA_CUSTOM_RATIONALE);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

}
