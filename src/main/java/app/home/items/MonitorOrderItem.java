/*
 * A card for an ongoing ride group that can pair a focus ride with a second ride. create copies
 * the start and end points of both rides, the total distance, the group start time, the real-time
 * flag and the time display type out of a TaxiRideItemEntity. Bound views read these through
 * getters. The summary text is not set by create: it arrives later through updateSummary and is
 * checked with hasSummary.
 */
package app.home.items;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.util3.DateTimeUtils;

public class MonitorOrderItem extends CommonRecyclerViewAdapter.WeightedItem {
    public boolean realTime;
    public String displayTimeType;
    public MapPointEntity fromPoi;
    public MapPointEntity toPoi;
    public MapPointEntity anotherFromPoi;
    public MapPointEntity anotherToPoi;
    public String totalDistance;
    public SpannableStringBuilder summary;
    public TaxiRideItemEntity rideItem;
    public String startTime;
    /**
     * Only ever 0 or 1 here, set by whether another_taxi_ride is present.
     */
    public int anotherCount;

    public void setRideItem(TaxiRideItemEntity rideItem) {
        this.rideItem = rideItem;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public MapPointEntity getFromPoi() {
        return fromPoi;
    }

    public void setToPoi(MapPointEntity toPoi) {
        this.toPoi = toPoi;
    }

    public int getAnotherCount() {
        return anotherCount;
    }

    public MapPointEntity getAnotherFromPoi() {
        return anotherFromPoi;
    }

    public MapPointEntity getToPoi() {
        return toPoi;
    }

    public TaxiRideItemEntity getRideItem() {
        return rideItem;
    }

    public void setAnotherCount(int anotherCount) {
        this.anotherCount = anotherCount;
    }

    public void setAnotherFromPoi(MapPointEntity anotherFromPoi) {
        this.anotherFromPoi = anotherFromPoi;
    }

    public void onBind(Context context) {
        
    }

    /**
     * Needs rideItem and its focus_taxi_ride to be non-null; create stores the entity even when
     * focus_taxi_ride is missing.
     */
    public long getRideId() {
        return rideItem.focus_taxi_ride.taxi_ride_id;
    }

    /**
     * A null summary and an empty one both count as absent.
     */
    public boolean hasSummary() {
        return summary != null && summary.length() > 0;
    }

    public void setFromPoi(MapPointEntity fromPoi) {
        this.fromPoi = fromPoi;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public MapPointEntity getAnotherToPoi() {
        return anotherToPoi;
    }

    public void setAnotherToPoi(MapPointEntity anotherToPoi) {
        this.anotherToPoi = anotherToPoi;
    }

    public void updateSummary(SpannableStringBuilder summary) {
        setSummary(summary);
    }

    public String getTotalDistanceText() {
        // Plain concatenation: a totalDistance of "12.3" gives 全程12.3公里, and a null distance puts
        // the text "null" between the two labels.
        return "全程"+totalDistance+"公里";
    }

    public void setSummary(SpannableStringBuilder summary) {
        this.summary = summary;
    }

    public MonitorOrderItem() {
        // Weight 4, compared with 1 for the history trip rows.
        weight = 4;
    }

    public String getFormattedStartTime() {
        // A null or empty start time gives "" without calling the formatter.
        return TextUtils.isEmpty(startTime) ? "" : DateTimeUtils.formatRelativeDayWithWeekday(startTime);
    }

    /**
     * item must not be null. A missing focus ride or second ride, or a missing point inside one,
     * leaves the matching point fields null.
     */
    public static MonitorOrderItem create(TaxiRideItemEntity item, Context context) {
        MonitorOrderItem arrivedPassengerItem = new MonitorOrderItem();
        arrivedPassengerItem.setRideItem(item);
        // The count depends only on the second ride being present, so a second ride with null
        // points still counts as 1.
        arrivedPassengerItem.setAnotherCount(item.another_taxi_ride == null ? 0 : 1);
        if (item.focus_taxi_ride != null) {
            if (item.focus_taxi_ride.from_poi != null) {
                arrivedPassengerItem.setFromPoi(item.focus_taxi_ride.from_poi);
            }

            if (item.focus_taxi_ride.to_poi != null) {
                arrivedPassengerItem.setToPoi(item.focus_taxi_ride.to_poi);
            }
        }
        if (item.another_taxi_ride != null) {
            if (item.another_taxi_ride.from_poi != null) {
                arrivedPassengerItem.setAnotherFromPoi(item.another_taxi_ride.from_poi);
            }

            if (item.another_taxi_ride.to_poi != null) {
                arrivedPassengerItem.setAnotherToPoi(item.another_taxi_ride.to_poi);
            }
        }

        arrivedPassengerItem.setTotalDistance(item.total_distance);
        arrivedPassengerItem.setStartTime(item.aggregate_start_time);
        arrivedPassengerItem.realTime = item.isRealTime();
        arrivedPassengerItem.displayTimeType = item.getDisplayTimeType();
        return arrivedPassengerItem;
    }

    @Override
    public int getLayout() {
        return R.layout.item_monitor_order;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    public boolean isRealTime() {
        return realTime;
    }

    public String getDisplayTimeType() {
        return displayTimeType;
    }

    public SpannableStringBuilder getSummary() {
        return summary;
    }
}
