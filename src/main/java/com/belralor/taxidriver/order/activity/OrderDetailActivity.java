/*
 * Lists up to two rides, each in its own OrderDetailItemView. start packs both rides into the
 * intent and opens the screen for a result with a slide transition. onCreate unpacks them and adds
 * a view for each one present, main ride first. Every view shares one cancel callback, and
 * onDestroy releases each detail view it finds.
 */
package com.belralor.taxidriver.order.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.ActivityOrderDetailBinding;
import com.belralor.taxidriver.order.widget.OrderDetailItemView;
import com.belralor.taxidriver.widget.CustomTitleView;

/**
 * description：即将废弃，废弃订单详情页面，同时合并两种订单状况为同一个页面
 * <p/>
 */
@Deprecated
public class OrderDetailActivity extends com.belralor.taxidriver.app.base.BaseActivity {
    LinearLayout detailContainer;
    CustomTitleView titleView;

    private static final String RIDE_DETAIL_KEY = "order_ride_detail";
    private static final String ANOTHER_RIDE_DETAIL_KEY = "another_order_ride_detail";

    private TaxiRideEntity rideEntity;
    private TaxiRideEntity anotherRideEntity;

    /**
     * Either ride may be null, and onCreate then skips it. The transition is applied right after
     * startActivityForResult so it affects this launch.
     */
    public static void start(Activity context, int requestCode, TaxiRideEntity rideDetail, TaxiRideEntity anotherRideDetail) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(RIDE_DETAIL_KEY, rideDetail);
        intent.putExtra(ANOTHER_RIDE_DETAIL_KEY, anotherRideDetail);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * One instance is handed to every detail view, so a cancel from either ride reports through
     * the same OrderDetailCanceledCallback.
     */
    OrderCanceledCallback orderCanceledCallback = new OrderDetailCanceledCallback(this);

    /**
     * The interface for order cancel callback.
     */
    public interface OrderCanceledCallback {
        /**
         * Receives the id of the ride that was cancelled.
         */
        void onOrderCanceled(long taxiRideId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityOrderDetailBinding binding = (ActivityOrderDetailBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_order_detail);

        detailContainer = binding.detailContainer;

        titleView = binding.titleView;
        titleView.setTitle("订单详情");

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read only when an intent exists; otherwise both fields stay null and
            // no views are added.
            rideEntity = intent.getParcelableExtra(RIDE_DETAIL_KEY);
            anotherRideEntity = intent.getParcelableExtra(ANOTHER_RIDE_DETAIL_KEY);
        }

        if (rideEntity != null){
            addDetailView(rideEntity);
        }
        if (anotherRideEntity != null){
            addDetailView(anotherRideEntity);
        }
    }

    private void addDetailView(TaxiRideEntity entity) {
        OrderDetailItemView detailView = new OrderDetailItemView(context);
        detailView.setEntity(entity);
        detailView.setOrderCanceledCallback(orderCanceledCallback);
        detailContainer.addView(detailView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only OrderDetailItemView children are released; other children of the container are left
        // alone.
        for (int i = 0; i < detailContainer.getChildCount(); i++) {
            if (detailContainer.getChildAt(i) instanceof OrderDetailItemView) {
                ((OrderDetailItemView) detailContainer.getChildAt(i)).release();
            }
        }
    }

}
