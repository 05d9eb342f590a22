/*
 * Shows a new carsharing order pushed to the driver, with the passenger's avatar, nickname, party
 * size and route. The dialog closes either on a tap or after a short countdown, and both paths
 * call the same confirmation callback. The caller sets the order and callback through the chained
 * setters before showing; show and onCreate both read the order, so it must be set first. As a
 * queue popup it has single show and dismiss listener slots, and the dismiss override reports
 * every close, whether from a tap, the countdown or outside code.
 */
package app.carsharing.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;

import app.ad.util.FontUtils;
import app.ad.util.TrackEventUtils;
import com.belralor.business.widget.dialog.BaseDialog;
import app.image.ImageLoadBuilder;
import ui.popup.queue.DismissListener;
import ui.popup.queue.Popup;
import ui.popup.queue.ShowListener;

import java.util.HashMap;
import java.util.Map;

public class OnlineOrderDialog extends BaseDialog implements Popup {

    /**
     * These are single slots: each add method replaces any earlier listener rather than adding to
     * a list.
     */
    public ShowListener showListener;
    public DismissListener dismissListener;
    public ImageView avatarView;
    public TextView nickNameView;
    public TextView confirmView;
    public CarSharingStartEndInfoView routeView;
    public ConfirmCallback callback;
    public CarSharingOrderPushEntity order;
    /**
     * The handler is bound to the main looper, so countdown ticks run on the UI thread and can
     * update views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Remaining seconds. The first tick runs right after creation, so the button shows 3, 2, 1 and
     * 0 across four ticks, and the fifth tick, about four seconds after the first, auto-confirms.
     */
    public int countdown = 4;


    public OnlineOrderDialog(@NonNull Context context) {
        super(context);
        setStyle(3);
    }

    @Override
    public void dismiss() {
        // The listener is notified before the window closes, so the popup queue learns of every
        // close, including one triggered by the countdown.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_sharing_order_online);

        avatarView = findViewById(R.id.img_car_sharing_passenger_head_info);
        nickNameView = findViewById(R.id.tv_passenger_nick_name);
        confirmView = findViewById(R.id.tv_confirm);
        routeView = findViewById(R.id.view_start_and_end_poi);

        confirmView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
                dismiss();
            }
        });
        if (getContext() != null) {
            // Loads the avatar from the order's URL, showing the default avatar while it loads and
            // if loading fails.
            ImageLoadBuilder.fromUrl(order.getAvatar())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(avatarView)
                    .into(getContext());
        }
        routeView.setPoiNames(order.getStartAddr(), order.getEndAddr());

        Typeface demiBoldTF = FontUtils.getDemiBoldTypeface();
        // Builds text such as "Ann · 2" plus the people suffix, with the name and the count in
        // demi-bold and the separator and suffix in the regular face.
        SpannableStringBuilder nickNameText = new SpanUtils()
                .append(order.getNickname()).setTypeface(demiBoldTF)
                .append(" · ")
                .append(String.valueOf(order.getPeopleNum())).setTypeface(demiBoldTF)
                .append("人")
                .create();
        nickNameView.setText(nickNameText);
        // Starts the countdown loop. Posting instead of running inline lets the first tick run
        // after show has returned, when isShowing is true.
        handler.post(countdownTask);
    }

    // Ticks once per second while showing; confirms automatically when the countdown runs out.
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick reschedules itself only while the dialog is showing, so once the dialog is
            // dismissed the next tick posts nothing and the loop ends.
            if (isShowing()) {
                if (countdown <= 0) {
                    // On auto-confirm the dialog closes first and then calls the callback, the
                    // reverse of the order used on the tap path.
                    dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                } else {
                    countdown--;
                    confirmView.setText("我知道了（" + countdown + "s）");
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void show() {
        // Records a view event with the order's identifiers and status just before the dialog
        // appears; every value comes from the order, so it must already be set.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("together_ride_id", order.getTogetherId());
        eventMap.put("new_ride_id", order.getId());
        eventMap.put("new_ride_type", order.getRideJoinType());
        eventMap.put("together_ride_staus", order.getTogetherStatus());
        TrackEventUtils.onEvent(getContext(), "sjd_newOrder_pop_view", eventMap);

        super.show();
    }

    public OnlineOrderDialog setOrder(CarSharingOrderPushEntity order) {
        this.order = order;
        return this;
    }

    public OnlineOrderDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void addOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void addOnShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    /**
     * The activity argument is not used: the dialog shows on its own context and then notifies the
     * show listener.
     */
    @Override
    public void show(Activity activity) {
        show();
        if (showListener != null) {
            showListener.onShow();
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
