/*
 * The menu is built in code when the dialog is created: each row is a centred TextView whose click
 * closes the dialog first and then runs its action. Each action forwards to the listener if one is
 * set. The ride decides only whether the cancel row is enabled. The setters return the dialog so
 * calls can be chained before display shows it.
 */
package app.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.TaxiRideEntity;

/**
 * The in-ride command menu: call or message the passenger, cancel the order (only before the
 * passenger is aboard), ride insurance and problem feedback. Each choice closes the menu and is
 * handed to the listener.
 */
public class OrderInfoDialog extends Dialog {

    public interface OrderActionListener {
        void onCall();

        void onSendMessage();

        void onCancelOrder();

        void onInsurance();

        void onFeedback();
    }

    /**
     * Read only in onCreate, which runs on the first show, so changing the ride later does not
     * rebuild the rows.
     */
    @Nullable
    private TaxiRideEntity ride;
    /**
     * Read when a row is clicked, not when it is built, so it can be set or replaced while the
     * menu is open. With null, every row just closes the menu.
     */
    @Nullable
    private OrderActionListener listener;

    public OrderInfoDialog(@NonNull Activity activity) {
        super(activity);
    }

    public OrderInfoDialog setRide(@Nullable TaxiRideEntity ride) {
        this.ride = ride;
        return this;
    }

    public OrderInfoDialog setListener(@Nullable OrderActionListener listener) {
        this.listener = listener;
        return this;
    }

    public OrderInfoDialog display() {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        addRow(menu, "联系乘客", true, () -> { if (listener != null) listener.onCall(); });
        addRow(menu, "发消息", true, () -> { if (listener != null) listener.onSendMessage(); });
        // With no ride the cancel row stays enabled; with a ride it is enabled only while
        // isBeforeAboard returns true.
        addRow(menu, "取消订单", ride == null || ride.isBeforeAboard(), () -> { if (listener != null) listener.onCancelOrder(); });
        addRow(menu, "行程保障", true, () -> { if (listener != null) listener.onInsurance(); });
        addRow(menu, "问题反馈", true, () -> { if (listener != null) listener.onFeedback(); });
        // The last row has no action and only closes the menu.
        addRow(menu, "取消", true, null);
        setContentView(menu);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame around the white
            // menu, which gravity and the layout below pin full width to the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addRow(LinearLayout menu, String text, boolean enabled, @Nullable Runnable action) {
        TextView row = new TextView(getContext());
        // 16 dp turned into pixels for this screen; at density 2.0 this is 32 px of padding on
        // each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(text);
        // A disabled row does not fire its click listener, so the cancel action cannot run; the
        // grey text shows the row is off.
        row.setEnabled(enabled);
        row.setTextColor(enabled ? Color.parseColor("#1C1F21") : Color.parseColor("#AEB9C4"));
        row.setOnClickListener((View v) -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        menu.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
