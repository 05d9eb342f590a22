/*
 * Holds one station's queue statistics as strings for a list card and supplies the data-binding
 * helpers the card needs. fromThermoEntity copies the fields of a StationThermoEntity, and
 * buildSummarySpan formats four of them into a four-line styled summary. navigateToStation starts
 * navigation from the device's current location to the station's coordinates. The two static
 * binding adapters load the card background image and feed the prediction list to a BarGraphView.
 */
package app.home.items;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.GeneralPredictEntity;
import com.belralor.taxidriver.entity.StationThermoEntity;
import com.belralor.taxidriver.home.activity.StationListActivity;
import com.belralor.taxidriver.map.TencentNaviActivity;
import com.belralor.taxidriver.widget.BarGraphView;

import app.image.ImageLoadBuilder;
import app.location.LocationProvider;
import app.util3.DensityUtils;

import java.text.DecimalFormat;
import java.util.List;

public class StationListItem extends CommonRecyclerViewAdapter.WeightedItem {
    /**
     * All values are kept as the strings received. Only avgRidePrice, latitude and longitude are
     * parsed as numbers, in buildSummarySpan and navigateToStation.
     */
    public String stationName;
    public String backgroundUrl;
    public String waitTaxiNum;
    public String waitTime;
    public String departSpeed;
    public String avgRidePrice;
    public String latitude;
    public String longitude;
    /**
     * Wait-time predictions that are handed to BarGraphView through bindPredictChart.
     */
    public List<GeneralPredictEntity> predictList;

    public String getAvgRidePrice() {
        return avgRidePrice;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getDepartSpeed() {
        return departSpeed;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setWaitTaxiNum(String waitTaxiNum) {
        this.waitTaxiNum = waitTaxiNum;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getStationName() {
        return stationName;
    }

    public String getWaitTaxiNum() {
        return waitTaxiNum;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public List<GeneralPredictEntity> getPredictList() {
        return predictList;
    }

    public void setAvgRidePrice(String avgRidePrice) {
        this.avgRidePrice = avgRidePrice;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setDepartSpeed(String departSpeed) {
        this.departSpeed = departSpeed;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public SpannableStringBuilder buildSummarySpan() {
        // 平均客单价以分为单位，换算成元并保留一位小数
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        // Double.valueOf throws on a null or non-numeric avgRidePrice. Example: 2350 becomes 23.5
        // and 800 becomes 8.0, because the pattern keeps one decimal and at least one integer
        // digit.
        String format = decimalFormat.format(Double.valueOf(avgRidePrice) * 0.01);

        // Each of the four newline-separated lines pairs a label in color_ccced6 with a bold value
        // in color_ffffff. Colors are resolved with the application context, not a view's.
        return new SpanUtils()
                .append("预计等待时间：").setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ccced6))
                .append(waitTime).setBold().setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ffffff))
                .append("\n")
                .append("当前排队车辆：").setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ccced6))
                .append(waitTaxiNum).setBold().setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ffffff))
                .append("\n")
                .append("发车速度：").setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ccced6))
                .append(departSpeed).setBold().setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ffffff))
                .append("\n")
                .append("平均客单价：").setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ccced6))
                .append("￥"+format).setBold().setForegroundColor(ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_ffffff))
                .create();
    }

    public void setPredictList(List<GeneralPredictEntity> predictList) {
        this.predictList = predictList;
    }

    /**
     * A null entity returns an item with every field null; navigateToStation then returns early
     * for it.
     */
    public static StationListItem fromThermoEntity(StationThermoEntity thermoEntity) {
        StationListItem stationListItem = new StationListItem();
        if (thermoEntity != null) {
            stationListItem.setStationName(thermoEntity.station_name);
            stationListItem.setWaitTime(thermoEntity.wait_time);
            stationListItem.setWaitTaxiNum(thermoEntity.wait_taxi_num);
            stationListItem.setDepartSpeed(thermoEntity.depart_speed);
            stationListItem.setAvgRidePrice(thermoEntity.avg_ride_price);
            stationListItem.setBackgroundUrl(thermoEntity.background_url);
            stationListItem.setPredictList(thermoEntity.wait_time_predict);
            stationListItem.setLatitude(thermoEntity.lat);
            stationListItem.setLongitude(thermoEntity.lon);
        }
        return stationListItem;
    }


    public void navigateToStation(Context context) {
        // Does nothing unless the context is a StationListActivity.
        if (context instanceof StationListActivity) {
            DDLocation location = LocationProvider.getInstance().getLocation();
            // Returns silently when there is no location fix.
            if (location == null) {
                return;
            }
            final LatLng from = location.getLatLng();
            // Both coordinates are checked before parsing, since Double.valueOf would throw on
            // null. A non-numeric string would still throw at the parse below.
            if (getLatitude() == null || getLongitude() == null) {
                return;
            }
            // Latitude goes first in LatLng, matching the entity's lat then lon.
            LatLng latLng = new LatLng(Double.valueOf(getLatitude()), Double.valueOf(getLongitude()));
            TencentNaviActivity.start(context, from, latLng);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.item_station_list;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    /**
     * Binding adapter for views that set both url_data and context. The same drawable serves as
     * placeholder and error image, and 12dp is converted to pixels with the bound context before
     * loadAt.
     */
    @BindingAdapter({"url_data", "context"})
    public static void bindCardImage(ImageView view, String url_data, Context context) {
        ImageLoadBuilder.fromUrl(url_data)
                .setImageView(view)
                .error(R.drawable.heat_map_station_card_grey)
                .placeholder(R.drawable.heat_map_station_card_grey)
                .loadAt(view.getContext(), DensityUtils.dipToPx(context, 12f));
    }

    /**
     * Runs on every binding of data, so each rebind replaces the list and restarts the grow
     * animation with 2000.
     */
    @BindingAdapter("data")
    public static void bindPredictChart(BarGraphView barGraphView, List<GeneralPredictEntity> predictEntities) {
        barGraphView.setList(predictEntities);
        barGraphView.startGrowAnimation(2000);
    }
}
