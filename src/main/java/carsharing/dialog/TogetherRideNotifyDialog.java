/*
 * Shows a carpool ride reminder whose confirm button counts down and closes the dialog after about
 * 4 seconds. Only a tap on the button logs a click event with the ride id; the automatic close
 * logs nothing.
 */
package carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.R;

import com.belralor.business.widget.dialog.BaseDialog;

/**
 * 拼车行程提醒弹窗。
 */
public final class TogetherRideNotifyDialog extends BaseDialog {
    public final long rideId;

    public TextView confirmButton;

    /**
     * Ticks show 3s, 2s, 1s and 0s one second apart from creation, and the next tick dismisses.
     */
    public int countdown = 4;

    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                if (countdown <= 0) {
                    dismiss();
                } else {
                    countdown--;
                    confirmButton.setText("知道了（" + countdown + "s）");
                }
                // Rescheduled on the button's queue; the loop ends at the first tick that finds
                // the dialog hidden.
                confirmButton.postDelayed(this, 1000);
            }
        }
    };

    public TogetherRideNotifyDialog(@NonNull Context context, long rideId) {
        super(context);
        this.rideId = rideId;
        setStyle(3);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_together_ride_notify);
        confirmButton = findViewById(R.id.tv_confirm);
        // Dismisses first so the countdown stops at its next tick, then logs the click with ride
        // id and zeros for the other values.
        confirmButton.setOnClickListener(v -> {
            dismiss();
            EventTracker.trackRideEventWithNum("sjd_carpool_prebookRemindPop_iknow_click",
                    0, rideId, 0, 0, 0);
        });
        confirmButton.post(countdownTask);
    }
}
