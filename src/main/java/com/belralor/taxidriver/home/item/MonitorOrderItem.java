/*
 * Turns a TaxiRideItemEntity into a row for the monitor-order layout. The static factory from
 * copies addresses, distance, start time and price text out of the entity, and the getters shape
 * them for display. The focus ride gives the start and end points; a second ride, when present,
 * gives the two via points and sets the order type to 1. A tap hands the entity to
 * HomeCallback.onOrderPreview when the context implements it, and update replaces only the price
 * text.
 */
package com.belralor.taxidriver.home.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.util.TimeUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.callback.HomeCallback;

public class MonitorOrderItem extends CommonRecyclerViewAdapter.WeightedItem {
    private int orderType;
    private String displayOrderType;
    private String startTime;
    private String distance;
    private String startPoint;
    private String pastPoint1;
    private String pastPoint2;
    private String endPoint;
    private SpannableStringBuilder priceInfo;

    private TaxiRideItemEntity taxiRideItemEntity;

    public TaxiRideItemEntity getTaxiRideItemEntity() {
        return taxiRideItemEntity;
    }

    public void setTaxiRideItemEntity(TaxiRideItemEntity taxiRideItemEntity) {
        this.taxiRideItemEntity = taxiRideItemEntity;
    }


    /**
     * Private, so rows are made only through from(), which sets every field after this weight is
     * set.
     */
    private MonitorOrderItem() {
        weight = 4;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public void setPastPoint1(String pastPoint1) {
        this.pastPoint1 = pastPoint1;
    }

    public void setPastPoint2(String pastPoint2) {
        this.pastPoint2 = pastPoint2;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setDisplayOrderType(String displayOrderType) {
        this.displayOrderType = displayOrderType;
    }

    public String getDisplayOrderType() {
        return displayOrderType;
    }

    public String getStartTime() {
        // A null or empty start time gives an empty string instead of being passed to the
        // formatter.
        return TextUtils.isEmpty(startTime)  ? "" : TimeUtil.getFormateTime(startTime);
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getDistance() {
        // The raw distance is wrapped in the Chinese words for whole trip and kilometres, so
        // "12.5" becomes "全程12.5公里".
        return "全程" + distance + "公里";
    }

    public String getPastPoint1() {
        return pastPoint1;
    }

    public String getPastPoint2() {
        return pastPoint2;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public SpannableStringBuilder getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(SpannableStringBuilder priceInfo) {
        this.priceInfo = priceInfo;
    }

    public static MonitorOrderItem from(TaxiRideItemEntity monitorOrderEntity, Context context){
        MonitorOrderItem monitorOrderItem = new MonitorOrderItem();
        monitorOrderItem.setTaxiRideItemEntity(monitorOrderEntity);
        // 0 marks a single ride and 1 marks a ride paired with another_taxi_ride.
        monitorOrderItem.setOrderType(monitorOrderEntity.another_taxi_ride == null ? 0 : 1);
        monitorOrderItem.setDisplayOrderType(monitorOrderEntity.getDisplayTimeType());
        OnAirTaxiRideEntity focusTaxiRide = monitorOrderEntity.focus_taxi_ride;
        // Any address whose ride or point is missing stays null.
        if (focusTaxiRide != null) {
            if (focusTaxiRide.from_poi != null) {
                monitorOrderItem.setStartPoint(focusTaxiRide.from_poi.getUIAddress());
            }
            if (focusTaxiRide.to_poi != null) {
                monitorOrderItem.setEndPoint(focusTaxiRide.to_poi.getUIAddress());
            }

        }
        OnAirTaxiRideEntity anotherTaxiRide = monitorOrderEntity.another_taxi_ride;
        if (anotherTaxiRide != null) {
            if(anotherTaxiRide.from_poi != null){
                monitorOrderItem.setPastPoint1(anotherTaxiRide.from_poi.getUIAddress());
            }
            if(anotherTaxiRide.to_poi != null){
                monitorOrderItem.setPastPoint2(anotherTaxiRide.to_poi.getUIAddress());
            }
        }
        monitorOrderItem.setDistance(monitorOrderEntity.total_distance);
        monitorOrderItem.setStartTime(monitorOrderEntity.aggregate_start_time);
        // The price text is built once from the entity's extra and total fees; only update
        // replaces it later.
        monitorOrderItem.setPriceInfo(monitorOrderEntity.getPriceInfo(context, monitorOrderEntity.getExtraFee(), monitorOrderEntity.getTotalFee()));
        return monitorOrderItem;
    }

    public void update(SpannableStringBuilder priceString) {
        setPriceInfo(priceString);
    }

    @Override
    public int getLayout() {
        return R.layout.item_monitor_order;
    }

    @Override
    public int getVariableId() {
        return 15;
    }

    public long getId() {
        // The id comes from the focus ride, so the entity's focus_taxi_ride must be set when this
        // is called.
        return taxiRideItemEntity.focus_taxi_ride.taxi_ride_id;
    }

    public void doClick(Context context) {

        // A context that does not implement HomeCallback makes the tap do nothing.
        if (context instanceof HomeCallback){
            ((HomeCallback) context).onOrderPreview(taxiRideItemEntity);
        }

    }
}
