/*
 * Lists current stations near the driver, as returned by "taxi/driver/thermo/station/realtime" for
 * the device location. onCreate binds the views and sends one request. The callback turns each
 * StationThermoEntity into a StationListItem, appends a PlaceholderItem and hands the list to
 * setupAdapter, or shows the no-data layout when the list is empty. setupAdapter builds the
 * adapter, layout manager and spacing decoration on its first call, and sorts and replaces the
 * items on later calls.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.GetStationRealtimeThermoResp;
import com.belralor.taxidriver.entity.StationThermoEntity;
import com.belralor.taxidriver.widget.NoDataLayout;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.home.items.PlaceholderItem;
import app.home.items.StationListItem;
import app.ad.util.IntentFlags;
import app.location.LocationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场站列表
 */
public class StationListActivity extends DidaBaseActivity {

    @BindView(R.id.station_list)
    public RecyclerView stationListView;
    @BindView(R.id.layout_no_data)
    public NoDataLayout noDataLayout;

    public CommonRecyclerViewAdapter adapter;
    /**
     * Each response's station_list overwrites this list, and that value may be null.
     */
    public List<StationThermoEntity> stations = new ArrayList<>();

    /**
     * Coordinates kept as strings for the query. They persist between calls, so a missing location
     * reuses the last values, which are null before any fix.
     */
    public String latitude, longitude;

    public static void start(Context context) {
        Intent starter = new Intent(context, StationListActivity.class);
        IntentFlags.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    private void requestStations() {
        // Reads the provider's current location; the coordinates sent come from its BD lat/lng.
        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location != null) {
            longitude = String.valueOf(location.getBDLatLng().lng);
            latitude = String.valueOf(location.getBDLatLng().lat);
        }
        // Both keys are always added, even when their values are null.
        Map<String, String> param = new HashMap<>();
        param.put("lon", longitude);
        param.put("lat", latitude);

        ApiRequest.create("taxi/driver/thermo/station/realtime")
                .addParams(param)
                .get(new ApiClient.ApiCallback<GetStationRealtimeThermoResp>() {
                    @Override
                    public void onSuccess(GetStationRealtimeThermoResp resp) {
                        if (StationListActivity.this.isDestroyed()) {
                            return;
                        }
                        if (resp == null) {
                            return;
                        }
                        stations = resp.station_list;
                        if (stations != null && stations.size() > 0) {
                            List<CommonRecyclerViewAdapter.WeightedItem> stationItems = new ArrayList<>();
                            for (StationThermoEntity entity : stations) {
                                stationItems.add(StationListItem.fromThermoEntity(entity));
                            }
                            // A placeholder row follows the last station, so 3 stations give 4
                            // items.
                            stationItems.add(new PlaceholderItem());
                            setupAdapter(stationItems);
                        } else {
                            // A null or empty list shows the empty image with the two messages and
                            // leaves the list view untouched.
                            noDataLayout.show(R.drawable.img_history_list_empty,
                                    "暂时没有场站信息", "过一会儿再来看看吧");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);
        ButterKnife.bind(this);
        requestStations();
    }

    /**
     * The first call creates the adapter with the items in response order and sets up layout and
     * spacing. Later calls hide the no-data layout when items exist, sort them by their Comparable
     * order (the placeholder is sorted too), and replace the adapter's items.
     */
    private void setupAdapter(List<CommonRecyclerViewAdapter.WeightedItem> stations) {
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(stations, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            stationListView.setLayoutManager(mLayoutManager);
            stationListView.addItemDecoration(new SpaceItemDecoration(this, 0));
            stationListView.setAdapter(adapter);
        } else {
            if (stations.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
            }
            Collections.sort(stations);
            adapter.setItems(stations);
        }
    }
}
