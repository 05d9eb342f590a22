/*
 * Shows a ride over the lock screen. On creation it clears the pending order, then asks the window
 * to dismiss the keyguard, show when locked and turn the screen on. The first time the window
 * gains focus, it opens the bid dialog for the ride passed in the intent. The activity finishes
 * once that dialog is dismissed.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.dispatch.DispatchManager;

public class LockScreenActivity extends DidaBaseActivity {
    /**
     * Makes the focus handler open the dialog at most once per instance, since the window can
     * regain focus many times.
     */
    public boolean pendingRideLaunch = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DispatchManager.getInstance().clearOrderPending();
        //获取窗口管理者，加入Flag
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );
        setContentView(R.layout.activity_lock_screen);
        // Portrait is forced on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        DispatchManager.getInstance().acquireWakeLock();
        super.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && pendingRideLaunch) {
            pendingRideLaunch = false;
            Intent intent = getIntent();
            if (intent != null) {
                // The extra may be absent, in which case a null entity is passed on to
                // showBidDialog.
                TaxiRideItemEntity itemEntity = intent.getParcelableExtra("extra_taxi_ride_item");
                showBidDialog(itemEntity, 10, 1);
            }
        }

    }

    @Override
    public void onBidDismissed() {
        finish();
    }

}
