/*
 * Shows an incoming ride offer as a full-window dialog. The order details are bound through data
 * binding, and a Baidu map shows the route. The driver can bid, refuse, or slide the details up to
 * reveal the map. Callers pass the ride to show(entity), which rebinds it and redraws the map when
 * the ride changes; onCreate builds the views on the first show and draws the route once the map
 * has loaded. handleMap places markers and requests driving route segments; each result comes back
 * through mapCallback, is appended to the shared overlay list, and the whole list is redrawn. Bids
 * and refusals go to the MonitorOrderCallback given at construction.
 */
package com.belralor.taxidriver.home.widget;

import android.app.Dialog;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.belralor.library.util.DisplayUtil;
import com.belralor.library.util.WindowUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.MonitorOrderLayoutBinding;
import com.belralor.taxidriver.home.callback.MonitorOrderCallback;
import com.belralor.taxidriver.map.CustomRouteOverlay;
import com.belralor.taxidriver.map.MapCallback;
import com.belralor.taxidriver.map.MapHelper;

import java.util.ArrayList;
import java.util.List;

public class MonitorOrderDialog extends Dialog {

    ImageView ivClose;

    TextView tvBidOrder;
    TextView tvPriceText;
    TextView tvNoPassengerExtraInfo;
    TextView tvMapAction;
    MapView mapView;
    LinearLayout llOrderContainer;
    FrameLayout flContainer;
    View lineView;

    MonitorOrderLayoutBinding binding;

    private TaxiRideItemEntity rideItemEntity;

    private CustomRouteOverlay customRouteOverlay;
    /**
     * Holds the markers and route polylines drawn so far. It grows as route results arrive and is
     * cleared only when show() switches to a different ride. show() also uses its size to tell
     * whether a map has been drawn yet.
     */
    private List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    /**
     * True while the order panel is slid up to reveal the map; closeMap resets it on dismiss.
     */
    private boolean isMapShown;

    /**
     * The distance the order panel slides up. It stays 0 until the first layout pass has run, so
     * toggling earlier moves nothing.
     */
    private int containerHeight;

    public MonitorOrderDialog(Context context, MonitorOrderCallback callback) {
        super(context, R.style.no_mask_dialog);
        this.callback = callback;
    }

    MonitorOrderCallback callback;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_close:
                    dismiss();
                    if (callback != null){
                        callback.onRefuse(true);
                    }
                    break;
                case R.id.tv_map_action:
                    showOrHideMap();
                    break;
                case R.id.tv_bid_order:
                    dismiss();
                    if (callback != null){
                        // When there is no second ride, 0 is reported as the other ride id.
                        callback.onBid(rideItemEntity.focus_taxi_ride.taxi_ride_id,
                                rideItemEntity.another_taxi_ride == null ? 0 : rideItemEntity.another_taxi_ride.taxi_ride_id);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_monitor_order, null, false);
        setContentView(binding.getRoot());
        binding.setEntity(rideItemEntity);
        mapView = binding.map;
        tvBidOrder = binding.tvBidOrder;
        ivClose = binding.ivClose;
        tvPriceText = binding.tvPriceText;
        tvNoPassengerExtraInfo = binding.tvNoPassengerInfoPlace;
        tvMapAction = binding.tvMapAction;
        llOrderContainer = binding.llOrderContainer;
        flContainer = binding.flContainer;
        lineView = binding.viewLine;

        // A view's height is only known after layout, so it is read in the first global layout
        // pass. The listener then removes itself so later layouts do not overwrite the value.
        flContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerHeight = flContainer.getHeight();
                flContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        MapHelper.initMapView(mapView);

        customRouteOverlay = new CustomRouteOverlay(mapView.getMap());
        // The first route drawing waits until the map has loaded; rides passed in later are
        // redrawn by show() instead.
        mapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                handleMap();
            }
        });
        tvBidOrder.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        tvMapAction.setOnClickListener(onClickListener);

        // Stretches the window to the full screen size with a translucent backdrop instead of the
        // default dialog size.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.color_00000099);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowUtil.getWindowHeight(this.getContext());
        params.width = WindowUtil.getWindowWidth(this.getContext());
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Pauses map rendering while hidden, and show() resumes it. closeMap runs after the
        // dismissal so the next show starts with the panel back in place.
        mapView.onPause();
        super.dismiss();
        closeMap();
    }

    @Override
    public void onBackPressed() {
        // Pressing back counts as a refusal, the same as the close button.
        if (callback != null){
            callback.onRefuse(true);
        }
        super.onBackPressed();
    }

    public void show(TaxiRideItemEntity taxiRideItemEntity){
        // The comparison is by reference, so showing the same object again keeps the current
        // bindings and overlays. A non-empty overlay list means a map was already drawn, so it is
        // cleared and redrawn; with an empty list, the first drawing is left to onMapLoaded.
        if (rideItemEntity != taxiRideItemEntity){
            rideItemEntity = taxiRideItemEntity;
            if (binding != null){
                binding.setEntity(rideItemEntity);
            }
            if (overlayOptionsList.size() > 0 && mapView != null){
                mapView.getMap().clear();
                overlayOptionsList.clear();
                handleMap();
            }
        }
        getWindow().setWindowAnimations(R.style.fade_dialog_animation);
        super.show();
        // Runs after super.show() because on the first show onCreate runs inside it, and binding
        // is still null before that.
        checkExtraInfo();
        mapView.onResume();
    }

    private void checkExtraInfo(){
        if (rideItemEntity == null || binding == null){
            return;
        }
        // Hides the placeholder first so a state left over from the previous ride never carries
        // into this one.
        tvNoPassengerExtraInfo.setVisibility(View.GONE);
        if (rideItemEntity.isDoubleRide()){
            // For a double ride, the placeholder appears, with a small icon to the left of its
            // text, only when neither passenger has extra info; otherwise both passengers' texts
            // are filled in.
            if ((!rideItemEntity.hasAnotherExtraInfo() && !rideItemEntity.hasFocusExtraInfo())){
                tvNoPassengerExtraInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_passenger_extra_info_small, 0, 0, 0);
                tvNoPassengerExtraInfo.setCompoundDrawablePadding(DisplayUtil.dip2px(getContext(), 35));
                tvNoPassengerExtraInfo.setVisibility(View.VISIBLE);
            }else{
                tvNoPassengerExtraInfo.setVisibility(View.GONE);
                binding.tvExtraInfo.setText(rideItemEntity.getFocusExtraInfo());
                binding.tvAnotherExtraInfo.setText(rideItemEntity.getAnotherExtraInfo());
            }
        }else{
            if (!rideItemEntity.hasFocusExtraInfo()){
                // For a single ride, the placeholder uses the large icon above its text.
                tvNoPassengerExtraInfo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_no_passenger_extra_info_big, 0, 0);
                tvNoPassengerExtraInfo.setCompoundDrawablePadding(DisplayUtil.dip2px(getContext(), 9));
                tvNoPassengerExtraInfo.setVisibility(View.VISIBLE);
            }else{
                tvNoPassengerExtraInfo.setVisibility(View.GONE);
                binding.tvExtraInfo.setText(rideItemEntity.getFocusExtraInfo());
            }
        }
    }

    private void showOrHideMap(){

        if (isMapShown){
            llOrderContainer.animate().translationY(0).start();
        }else {
            // A negative translation moves the order panel up by the container's height,
            // uncovering the map underneath.
            llOrderContainer.animate().translationY(-containerHeight).start();
        }

        isMapShown = !isMapShown;
        tvMapAction.setText(isMapShown ? "收起地图" : "展开地图");
        lineView.setVisibility(isMapShown ? View.GONE : View.VISIBLE);
    }

    private void closeMap(){
        if (isMapShown){
            llOrderContainer.animate().translationY(0).start();
            isMapShown = false;
            tvMapAction.setText("展开地图" );
            lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every point from rideItemEntity, so it must only run after a ride has been set; the
     * focus ride and, for a double ride, the other ride must both carry their points.
     */
    private void handleMap(){
        mapView.getMap().clear();
        LatLng focus_start = rideItemEntity.focus_taxi_ride.from_poi.toLatLng();
        LatLng focus_end = null;
        LatLng another_start = null;
        LatLng another_end = null;
        overlayOptionsList.add(MapHelper.addMark(focus_start, R.drawable.icon_start_point));
        if (rideItemEntity.isDoubleRide()){
            // the drop-off reached first becomes a waypoint, the other one is the final destination
            if (rideItemEntity.focus_arrive_first == 1){
                focus_end = rideItemEntity.focus_taxi_ride.to_poi.toLatLng();
                another_start = rideItemEntity.another_taxi_ride.from_poi.toLatLng();
                another_end = rideItemEntity.another_taxi_ride.to_poi.toLatLng();
            }else{
                focus_end = rideItemEntity.another_taxi_ride.to_poi.toLatLng();
                another_start = rideItemEntity.another_taxi_ride.from_poi.toLatLng();
                another_end = rideItemEntity.focus_taxi_ride.to_poi.toLatLng();
            }
        }else{
            focus_end = rideItemEntity.focus_taxi_ride.to_poi.toLatLng();
        }
        overlayOptionsList.add(MapHelper.addMark(focus_start, R.drawable.icon_start_point,11));
        overlayOptionsList.add(MapHelper.addMark(focus_end, R.drawable.icon_end_point,11));
        // Both points are set only on the double-ride branch, so this chooses between a
        // three-segment route and a single segment.
        if (another_start != null && another_end != null){
            overlayOptionsList.add(MapHelper.addMark(another_start, R.drawable.icon_past_point));
            overlayOptionsList.add(MapHelper.addMark(another_end, R.drawable.icon_past_point));

            // Three requests produce three separate results, and each one triggers a full redraw
            // through mapCallback.
            MapHelper.requestDrivingRoute(focus_start, another_start, mapCallback);
            MapHelper.requestDrivingRoute(another_start, another_end, mapCallback);
            MapHelper.requestDrivingRoute(another_end, focus_end, mapCallback);
        }else {
            MapHelper.requestDrivingRoute(focus_start, focus_end, mapCallback);
        }

    }

    MapCallback mapCallback = new MapCallback() {
        @Override
        public void onGetDrivingRoute(PolylineOptions polygonOptions) {
            // Segments are appended in the order they arrive, which may differ from the order they
            // were requested; each redraw then fits the view to everything drawn so far.
            overlayOptionsList.add(polygonOptions);
            addOverLayout();
        }
    };

    private void addOverLayout(){
        // Hands the whole accumulated list to the overlay each time, draws it, and zooms the
        // camera to span it.
        customRouteOverlay.setOptionses(overlayOptionsList);
        customRouteOverlay.addToMap();
        customRouteOverlay.zoomToSpan();
    }
}
