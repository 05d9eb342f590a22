/*
 * Shows an incoming order as a floating card added directly to a WindowManager, and implements
 * MonitorOrderView. The constructor inflates the layout into the card and wires bid, refuse and
 * back-key handling. show() binds the order, builds the window parameters once and adds the card;
 * dismiss() removes it. isShowing() treats having a parent as being attached, and update() changes
 * the fee on the held order and rewrites only the price text.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.cardview.widget.CardView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belralor.library.util.DisplayUtil;
import com.belralor.library.util.WindowUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.MonitorOrderPopupBinding;
import com.belralor.taxidriver.home.callback.MonitorOrderCallback;

public class MonitorOrderDropdownView extends CardView implements MonitorOrderView {
    private TaxiRideItemEntity taxiRideItemEntity;

    private MonitorOrderCallback callback;

    TextView tvPriceInfo;
    TextView tvBid;
    TextView tvRefuse;

    private WindowManager wm;

    private WindowManager.LayoutParams lp;

    private MonitorOrderPopupBinding binding;

    private Context context;

    public MonitorOrderDropdownView(Context context, WindowManager wm, MonitorOrderCallback monitorOrderCallback) {
        super(context);
        this.context = context;
        this.wm = wm;
        this.callback = monitorOrderCallback;

        // With attachToRoot set to true, the layout is inflated as children of this card.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_monitor_order_drop_down, this, true);
        tvPriceInfo = binding.tvPriceInfo;
        tvBid = binding.tvBidOrder;
        tvRefuse = binding.tvRefuse;

        tvBid.setOnClickListener(onClickListener);
        tvRefuse.setOnClickListener(onClickListener);
        // The back key, while the card is attached, removes it and reports a refusal. Other keys,
        // and back while detached, are not consumed.
        setOnKeyListener(new OnKeyListener() {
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

    /**
     * Builds the window parameters lazily on the first show and reuses them afterwards. The flags
     * let touches outside the card pass to windows behind it while still reporting outside
     * touches. The card is screen width minus 20dp, anchored at top centre.
     */
    private void checkLayoutParams() {
        if (lp == null) {
            lp = new WindowManager.LayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

            lp.type = WindowManager.LayoutParams.TYPE_TOAST;
            lp.width = WindowUtil.getWindowWidth(context) - DisplayUtil.dip2px(context, 20);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.windowAnimations = R.style.monitor_order_floating;
        }

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null){
                // Bidding leaves the card attached; only refusing removes it before reporting.
                if (v == tvBid){
                    callback.onBid(taxiRideItemEntity.focus_taxi_ride.taxi_ride_id,
                            taxiRideItemEntity.another_taxi_ride == null ? 0 : taxiRideItemEntity.another_taxi_ride.taxi_ride_id);
                }else if (v == tvRefuse){
                    dismiss();
                    callback.onRefuse(true);
                }
            }
        }
    };

    public void show(TaxiRideItemEntity taxiRideItemEntity){
        this.taxiRideItemEntity = taxiRideItemEntity;
        binding.setEntity(this.taxiRideItemEntity);
        checkLayoutParams();
        // Relies on checkLayoutParams() having just filled lp.
        wm.addView(MonitorOrderDropdownView.this, lp);
    }

    public void dismiss(){
        if (isShowing()) {
            wm.removeView(MonitorOrderDropdownView.this);
        }
    }

    /**
     * WindowManager gives the view a parent when it is added; after removeView the parent is null
     * again.
     */
    public boolean isShowing(){
        if (MonitorOrderDropdownView.this.getParent()==null) {
            return false;
        }else{
            return true;
        }
    }

    /**
     * Valid only after show(), since it reads the held order.
     */
    public long getDataId(){
        return taxiRideItemEntity.focus_taxi_ride.taxi_ride_id;
    }

    @Override
    public void update(long taxi_ride_id, int total_fee) {
        taxiRideItemEntity.update(taxi_ride_id, total_fee);
        tvPriceInfo.setText(taxiRideItemEntity.getPriceInfo(context, taxiRideItemEntity.getExtraFee(), taxiRideItemEntity.getTotalFee()));
    }

    @Override
    public void visualize(boolean visualize) {
        // Hides or shows the card in place without removing it from the window, so isShowing()
        // stays true while it is hidden.
        setVisibility(visualize ? VISIBLE : GONE);
    }
}
