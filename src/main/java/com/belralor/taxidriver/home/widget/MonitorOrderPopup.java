/*
 * Shows the same order card as the dropdown view, but through a PopupWindow placed at the top of
 * the screen just below the status bar. The content and the window are created on the first show()
 * and reused, and every show() rebinds the order. Each button tap first dismisses, which also
 * stops playback in MonitorOrderManager, then reports a bid with both ride ids or a refusal. It
 * offers the same show, dismiss, isShowing, getDataId and update calls as MonitorOrderView without
 * implementing it.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belralor.library.util.DisplayUtil;
import com.belralor.library.util.WindowUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.MonitorOrderManager;
import com.belralor.taxidriver.home.MonitorOrderPopupBinding;
import com.belralor.taxidriver.home.callback.MonitorOrderCallback;

public class MonitorOrderPopup {

    TextView tvPriceInfo;
    TextView tvBid;
    TextView tvRefuse;
    private View contentView;
    private PopupWindow popupWindow;
    View anchorView;
    private Context context;

    private TaxiRideItemEntity taxiRideItemEntity;

    private MonitorOrderPopupBinding binding;

    public MonitorOrderPopup(View view, Context context, MonitorOrderCallback callback){
        this.anchorView = view;
        this.context = context;
        this.callback = callback;

        // Read once here and used as the y offset in show().
        statusBarHeight = WindowUtil.getStatusBarHeight(context);
    }

    private MonitorOrderCallback callback;

    private int statusBarHeight;

    /**
     * Inflates and wires the content only the first time, but refreshes the binding on every call.
     * It must run before checkWindow(), which wraps contentView.
     */
    private void checkContent(){
        if (contentView == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_monitor_order_drop_down, null, false);
            contentView = binding.getRoot();
            tvPriceInfo = binding.tvPriceInfo;
            tvBid = binding.tvBidOrder;
            tvRefuse = binding.tvRefuse;

            tvBid.setOnClickListener(onClickListener);
            tvRefuse.setOnClickListener(onClickListener);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean ret = false;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            if (isShowing()) {
                                dismiss();
                                if (callback != null){
                                    callback.onRefuse(true);
                                }
                                ret = true;
                            }
                            break;
                        }
                    }
                    return ret;
                }
            });
        }

        binding.setEntity(taxiRideItemEntity);
    }

    private void checkWindow(){
        if (popupWindow == null){
            // Created once and reused. Its width is screen width minus 20dp, it is not focusable,
            // and touches outside it do not dismiss it.
            popupWindow = new PopupWindow(contentView,
                    WindowUtil.getWindowWidth(context) - DisplayUtil.dip2px(context, 20),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.monitor_order_floating);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(false);
        }

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissal comes before either callback, so the popup is already gone and playback
            // stopped when the callback runs.
            dismiss();
            if (callback != null){
                if (v == tvBid){
                    callback.onBid(taxiRideItemEntity.focus_taxi_ride.taxi_ride_id,
                            taxiRideItemEntity.another_taxi_ride == null ? 0 : taxiRideItemEntity.another_taxi_ride.taxi_ride_id);
                }else if (v == tvRefuse){
                    callback.onRefuse(true);
                }
            }
        }
    };

    public void show(TaxiRideItemEntity taxiRideItemEntity){
        this.taxiRideItemEntity = taxiRideItemEntity;
        checkContent();
        checkWindow();
        // Gravity.TOP with a y offset of statusBarHeight places the card directly under the status
        // bar.
        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, statusBarHeight);
    }

    public void dismiss(){
        // Stops playback even when no popup has been created yet.
        MonitorOrderManager.getInstance().stopPlay();
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public boolean isShowing(){
        return popupWindow != null && popupWindow.isShowing();
    }

    public long getDataId(){
        // Returns 0 before any order has been shown.
        return taxiRideItemEntity != null ? taxiRideItemEntity.focus_taxi_ride.taxi_ride_id : 0;
    }

    /**
     * Valid only after show(), which sets the order and creates the price view through
     * checkContent().
     */
    public void update(long taxi_ride_id, int total_fee) {
        taxiRideItemEntity.update(taxi_ride_id, total_fee);
        tvPriceInfo.setText(taxiRideItemEntity.getPriceInfo(context, taxiRideItemEntity.getExtraFee(), taxiRideItemEntity.getTotalFee()));
    }
}
