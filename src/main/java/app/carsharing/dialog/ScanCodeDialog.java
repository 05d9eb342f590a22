/*
 * Asks the driver to confirm how many passengers are boarding for a scanned order. Three count
 * buttons start from the order's people number and update the confirm button's label. The confirm
 * button reports the order id and the chosen count to ScanCodeCallback. The caller sets the order,
 * and the callback with cancelable, through the chained setters before showing, because onCreate
 * reads them once. Every dismiss reports onCancel with the order id, so a confirmation yields
 * onConfirm followed by onCancel. show() logs a tracking event only for orders with a non-zero
 * together id.
 */
package app.carsharing.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;

import app.ad.util.FontUtils;
import app.ad.util.TrackEventUtils;
import com.belralor.business.widget.dialog.BaseDialog;
import app.image.ImageLoadBuilder;

import java.util.HashMap;
import java.util.Map;

public class ScanCodeDialog extends BaseDialog {

    public ImageView avatarView;
    public CarSharingStartEndInfoView routeView;
    public TextView nickNameView;
    public TextView countOneView;
    public TextView countTwoView;
    public TextView countThreeView;
    public TextView confirmView;
    public ScanCodeCallback callback;
    public CarSharingOrderPushEntity order;
    /**
     * The count sent on confirm. It starts at the order's people number and then follows the last
     * count button tapped.
     */
    public int selectedCount;
    /**
     * Read only in onCreate, so changing it after the dialog is first created has no effect on
     * cancelling.
     */
    public boolean cancelable = true;
    /**
     * Set just before the confirming dismiss, so code running during or after onCancel can tell a
     * confirmation from a plain close.
     */
    public boolean confirmed = false;


    public ScanCodeDialog(@NonNull Context context) {
        super(context);
    }

    // The callback is told on every dismissal, also right after a confirmation.
    @Override
    public void dismiss() {
        if (callback != null) {
            // order.getId() is read without a null check, so whenever a callback is set the order
            // must be set too.
            callback.onCancel(order.getId());
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_sharing_scan_code);
        // The back key and outside touches follow the same flag. With false, the dialog closes
        // only through confirm or a direct dismiss call.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        avatarView = findViewById(R.id.img_car_sharing_passenger_head_info);
        routeView = findViewById(R.id.view_start_and_end_poi);
        nickNameView = findViewById(R.id.tv_passenger_nick_name);
        countOneView = findViewById(R.id.tv_passenger_count1);
        countTwoView = findViewById(R.id.tv_passenger_count2);
        countThreeView = findViewById(R.id.tv_passenger_count3);
        confirmView = findViewById(R.id.tv_confirm_passenger_num);

        countOneView.setOnClickListener(clickListener);
        countTwoView.setOnClickListener(clickListener);
        countThreeView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);

        if (getContext() != null) {
            ImageLoadBuilder.fromUrl(order.getAvatar())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(avatarView)
                    .into(getContext());
        }
        routeView.setPoiNames(order.getStartAddr(), order.getEndAddr());

        Typeface demiBoldTF = FontUtils.getDemiBoldTypeface();
        SpannableStringBuilder nickNameText = new SpanUtils()
                .append(order.getNickname()).setTypeface(demiBoldTF)
                .append(" · ")
                .append(String.valueOf(order.getPeopleNum())).setTypeface(demiBoldTF)
                .append("人")
                .create();
        nickNameView.setText(nickNameText);

        // Preselects from the order. For example, an order for 2 highlights the middle button and
        // labels confirm with 2 before any tap.
        updatePassengerCount(order.getPeopleNum());
    }

    @Override
    public void show() {
        // A null order or a zero together id skips the event, but the dialog is still shown.
        if (order != null && order.getTogetherId() != 0) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("together_ride_id", order.getTogetherId());
            eventMap.put("new_ride_id", order.getId());
            eventMap.put("new_ride_type", order.getRideJoinType());
            eventMap.put("together_ride_staus", order.getTogetherStatus());
            TrackEventUtils.onEvent(getContext(), "sjd_newOrder_pop_view", eventMap);
        }

        super.show();
    }

    public ScanCodeDialog setOrder(CarSharingOrderPushEntity order) {
        this.order = order;
        return this;
    }

    public ScanCodeDialog setCallback(ScanCodeCallback callback, boolean cancelable) {
        this.callback = callback;
        this.cancelable = cancelable;
        return this;
    }

    /**
     * The label and selectedCount are updated for any count, but buttons are restyled only for 1
     * to 3. For example, a people number of 5 shows 5 on the label, restyles no button, and
     * confirms 5.
     */
    private void updatePassengerCount(int count) {
        confirmView.setText("确认" + count + "人上车");
        if (count == 1) {
            // Each branch gives the chosen button the highlight colour and rounded background and
            // clears the other two with setBackgroundResource(0), so exactly one button looks
            // selected.
            countOneView.setTextColor(getContext().getResources().getColor(R.color.skin_FF7700_1C1F21));
            countOneView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_color_fff4d5_aeb9c4_corner_10, null));
            countTwoView.setTextColor(getContext().getResources().getColor(R.color.skin_6C757E_EFF1F3));
            countTwoView.setBackgroundResource(0);
            countThreeView.setTextColor(getContext().getResources().getColor(R.color.skin_6C757E_EFF1F3));
            countThreeView.setBackgroundResource(0);
        } else if (count == 2) {
            countOneView.setTextColor(getContext().getResources().getColor(R.color.skin_6C757E_EFF1F3));
            countOneView.setBackgroundResource(0);
            countTwoView.setTextColor(getContext().getResources().getColor(R.color.skin_FF7700_1C1F21));
            countTwoView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_color_fff4d5_aeb9c4_corner_10, null));
            countThreeView.setTextColor(getContext().getResources().getColor(R.color.skin_6C757E_EFF1F3));
            countThreeView.setBackgroundResource(0);
        } else if (count == 3) {
            countOneView.setTextColor(getContext().getResources().getColor(R.color.skin_6C757E_EFF1F3));
            countOneView.setBackgroundResource(0);
            countTwoView.setTextColor(getContext().getResources().getColor(R.color.skin_6C757E_EFF1F3));
            countTwoView.setBackgroundResource(0);
            countThreeView.setTextColor(getContext().getResources().getColor(R.color.skin_FF7700_1C1F21));
            countThreeView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_color_fff4d5_aeb9c4_corner_10, null));
        }
        selectedCount = count;
    }

    /**
     * One listener serves all four views and dispatches on the view id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_passenger_count1:
                    updatePassengerCount(1);
                    break;
                case R.id.tv_passenger_count2:
                    updatePassengerCount(2);
                    break;
                case R.id.tv_passenger_count3:
                    updatePassengerCount(3);
                    break;
                case R.id.tv_confirm_passenger_num:
                    // Without a callback or an order, tapping confirm does nothing and the dialog
                    // stays open.
                    if (callback != null && order != null) {
                        callback.onConfirm(order.getId(), selectedCount);
                        confirmed = true;
                        // confirmed is already true when dismiss calls onCancel.
                        dismiss();
                    }
                    break;
            }
        }
    };

    public interface ScanCodeCallback {

        /**
         * Receives the order id on every dismiss, including right after onConfirm.
         */
        void onCancel(long orderId);

        void onConfirm(long orderId, int passengerCount);
    }
}
