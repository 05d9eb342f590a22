/*
 * Two-pane picker: the left list shows provinces and the right list shows the cities of the
 * selected province, and tapping a city returns it under "CITY_ENTITY" with RESULT_OK. loadCities
 * takes city data from JSON cached in PrefStore when it is under a day old and non-empty,
 * otherwise it requests "taxi/base/city/new" and refreshes the cache. Either path fills cityList
 * and calls showProvinces, which groups the cities into provinceItems and fills both adapters. The
 * click listeners then read provinceItems and cityAdapter to switch provinces or return the chosen
 * city.
 */
package com.belralor.taxidriver.verify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.GetCityListResp;
import com.belralor.taxidriver.entity.TaxiCityEntity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.util3.GsonUtils;
import app.shared.taxi.city.adapter.CityAdapter;
import app.shared.taxi.city.adapter.ProvinceAdapter;
import app.city.model.ProvinceGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CityDistrictListActivity extends DidaBaseActivity {

    public ListView provinceListView;
    public ListView cityListView;
    public TextView titleView;
    public ImageView backButton;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public List<ProvinceGroup> provinceItems;
    public List<TaxiCityEntity> cityList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citydistrict_list);

        provinceListView = (ListView) findViewById(R.id.proviceListView);
        cityListView = (ListView) findViewById(R.id.cityListView);

        titleView = (TextView) findViewById(R.id.title_name);
        backButton = (ImageView) findViewById(R.id.title_back);

        titleView.setText("");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        provinceAdapter = new ProvinceAdapter(this);
        provinceListView.setAdapter(provinceAdapter);

        // Creates the city adapter only if one is not already set, so showProvinces always has an
        // adapter to fill.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(this);
            cityListView.setAdapter(cityAdapter);
        }

        loadCities();

        bindListClickListeners();
    }

    /**
     * Resets both lists on every call, so grouping never appends to data from an earlier load.
     */
    private void loadCities() {
        cityList = new ArrayList<>();
        provinceItems = new ArrayList<>();
        String cityCache = PrefStore.getInstance().getString("sp_taxicompany_city_cache", "");
        // The cache is used only when both conditions hold. Example: JSON stored 23 hours ago is
        // used; JSON stored 25 hours ago, or no stored time (default 0), leads to a network
        // request.
        if (System.currentTimeMillis() - PrefStore.getInstance().getLong("sp_taxicompany_city_cache_time", 0L) < TimeUnit.DAYS.toMillis(1) && !TextUtils.isEmpty(cityCache)) {
            GetCityListResp resp = GsonUtils.fromJson(cityCache, GetCityListResp.class);
            cityList.addAll(resp.getList());
            showProvinces();
        } else {
            ApiRequest.create("taxi/base/city/new")
                    .get(new ApiClient.ApiCallback<GetCityListResp>() {
                        @Override
                        public void onSuccess(GetCityListResp getCityListResp) {
                            if (getCityListResp != null) {
                                // The time is stamped for any non-null response, but the JSON is
                                // overwritten only when the list is non-empty. After an empty
                                // response, the next open within a day reuses the JSON stored
                                // earlier, or fetches again if none was ever stored.
                                PrefStore.getInstance().putLong("sp_taxicompany_city_cache_time", System.currentTimeMillis());
                                if (getCityListResp.getList() != null && getCityListResp.getList().size() > 0) {
                                    PrefStore.getInstance().putString("sp_taxicompany_city_cache", GsonUtils.toJson(getCityListResp));
                                }
                                // The list may be null here; groupCitiesByProvince checks for null
                                // before iterating.
                                cityList = getCityListResp.getList();
                                showProvinces();
                            }
                        }
                    });
        }
    }

    /**
     * Groups only consecutive cities that share a province name. Example: P1, P2, Q1, P3 becomes
     * P[P1, P2], Q[Q1], P[P3], so the source list must already be ordered by province to get one
     * group per province.
     */
    private void groupCitiesByProvince() {
        if (cityList != null && cityList.size() > 0) {
            for (TaxiCityEntity entity : cityList) {
                if (provinceItems == null || provinceItems.size() == 0) {
                    provinceItems.add(new ProvinceGroup(entity));
                } else {
                    if (provinceItems.get(provinceItems.size() - 1).getProvinceName().equals(entity.province_name)) {
                        provinceItems.get(provinceItems.size() - 1).addCity(entity);
                    } else {
                        provinceItems.add(new ProvinceGroup(entity));
                    }
                }
            }
        }
    }

    /**
     * Preselects the first province's cities, so the right pane is filled as soon as data arrives;
     * with no groups, both panes stay as they were.
     */
    private void showProvinces() {
        groupCitiesByProvince();
        if (provinceItems != null && provinceItems.size() > 0) {
            provinceAdapter.setProvinces(provinceItems);
            cityAdapter.setCities(provinceItems.get(0).getCities());
        }
    }

    private void bindListClickListeners() {
        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped province and swaps the right pane to that province's cities.
                provinceAdapter.setSelected(position);
                cityAdapter.setCities(provinceItems.get(position).getCities());
            }
        });
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the tapped city to the caller and closes the picker.
                cityAdapter.setSelected(position);
                Intent intent = new Intent();
                if (cityAdapter != null) {
                    intent.putExtra("CITY_ENTITY", cityAdapter.getItem(position));
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

}
