/*
 * Lets the user pick a city from a province-grouped list and returns its name and id to the
 * caller. loadCities reads cities from cached JSON when that cache is under a day old, otherwise
 * shows loading and requests them through CityListCallback. buildCityGroups folds the sorted
 * cities into province groups, and setupListAdapters shows them in a sticky-header list with a
 * letter index and a drawer holding one province's cities. A search keyword filters cities into a
 * separate list that replaces the drawer while it has results. Public static wrappers give other
 * classes the activity's fields and private methods.
 */
package com.belralor.taxidriver.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.adapter.CityAdapter;
import com.belralor.taxidriver.account.adapter.CityStickyAdapter;
import com.belralor.taxidriver.account.item.ProvinceItem;
import com.belralor.taxidriver.account.ui.CityItemClickListener;
import com.belralor.taxidriver.account.ui.CityListCallback;
import com.belralor.taxidriver.account.ui.CitySearchListener;
import com.belralor.taxidriver.account.ui.ProvinceItemClickListener;
import com.belralor.taxidriver.account.ui.SearchItemClickListener;
import com.belralor.taxidriver.account.widget.CommonSearchView;
import com.belralor.taxidriver.account.widget.MyLetterListView;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.CityResp;
import com.belralor.taxidriver.entity.ProvinceCityEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * <p/>
 * Description: 选择城市
 */
public class CityActivity extends DidaBaseActivity implements MyLetterListView.OnTouchingLetterChangedListener, View.OnClickListener {

    public static final String EXTRA_CITY_NAME = "city_name";
    public static final String EXTRA_CITY_ID = "city_id";

    /**
     * ARGB with alpha 0x99, so the drawer scrim is a partly transparent grey.
     */
    public static final int SCRIM_COLOR = 0x99888888;

    public ImageView backImageButton;

    public CommonSearchView searchView;

    // 定义TextView、ListView与IndexerView对象
    public CityStickyAdapter stickyAdapter;
    public StickyListHeadersListView stickyListView;
    public TextView provinceTextView;
    public ListView listView;
    public CityAdapter cityAdapter;
    public DrawerLayout drawerLayout;
    public MyLetterListView letterListView;

    public ListView searchListView;
    public CityAdapter searchAdapter;
    /**
     * Flat list of every loaded city; buildCityGroups sorts it in place and the search filters
     * copies of it.
     */
    public List<ProvinceCityEntity> cities;
    /**
     * Province groups in display order; each holds consecutive sorted cities sharing the same
     * province name and province_ename initial.
     */
    public List<ProvinceItem> cityGroups;

    /**
     * loadCities must run first because setupListAdapters reads cities and cityGroups; on the
     * network path cities is still empty here, so the adapter setup does nothing.
     */
    private void initData() {
        loadCities();
        setupListAdapters();
    }

    private void bindViews() {
        letterListView = findViewById(R.id.letterListView);
        stickyListView = findViewById(R.id.stickyListView);
        provinceTextView = findViewById(R.id.provinceTextView);
        listView = findViewById(R.id.listView);
        drawerLayout = findViewById(R.id.drawerLayout);
        backImageButton = findViewById(R.id.backImageButton);
        searchView = findViewById(R.id.layoutSearch);
        searchListView = findViewById(R.id.searchListView);

        searchView.editText.setHint(getString(R.string.city_pick_search_hint));
        letterListView.setDefaultLetterColor(ContextCompat.getColor(this, R.color.color_61b2eb));
    }

    /**
     * Relies on the sort bringing cities of one province together: a city joins the last group
     * when both its province initial and province name match, otherwise it opens a new group.
     * Example: sorted cities from provinces A, A, B give two groups, of two and one. Groups are
     * appended without clearing cityGroups.
     */
    private void buildCityGroups() {
        if (cities != null && cities.size() > 0) {
            Collections.sort(cities);
            for (ProvinceCityEntity city : cities) {
                if (cityGroups.size() == 0) {
                    ProvinceItem group = new ProvinceItem(city);
                    cityGroups.add(group);
                } else {
                    ProvinceItem lastGroup = cityGroups.get(cityGroups.size() - 1);
                    String lastProvinceESName = lastGroup.getLatter();
                    String lastProvinceName = lastGroup.getProvinceName();
                    // substring(0, 1) needs province_ename to have at least one character.
                    String currentProvinceESName = city.province_ename.substring(0, 1);
                    String currentProvinceName = city.province_name;
                    if (!lastProvinceESName.equals(currentProvinceESName) || !lastProvinceName.equals(currentProvinceName)) {
                        ProvinceItem group = new ProvinceItem(city);
                        cityGroups.add(group);
                    } else {
                        // 将城市归到上一个省里面去
                        lastGroup.addProvinceCityEntity(city);
                    }
                }
            }
        }
    }

    private void bindListeners() {
        backImageButton.setOnClickListener(this);

        letterListView.setOnTouchingLetterChangedListener(this);
        listView.setOnItemClickListener(new CityItemClickListener(this));
        // 点击搜索后item事件
        searchListView.setOnItemClickListener(new SearchItemClickListener(this));
        // 搜索操作
        searchView.setSearchListener(new CitySearchListener(this));
    }

    /**
     * Does nothing on an empty list; otherwise binds the groups to the sticky list, feeds the
     * adapter's section letters to the index bar, loads the first group's cities into the drawer
     * and opens it on the end side.
     */
    private void setupListAdapters() {
        if (cities != null && cities.size() > 0) {
            stickyAdapter = new CityStickyAdapter(this, cityGroups);
            stickyListView.setAdapter(stickyAdapter);
            stickyListView.setOnItemClickListener(new ProvinceItemClickListener(this));
            letterListView.setLetters((String[]) stickyAdapter.getSections());

            provinceTextView.setText(cityGroups.get(0).getProvinceName());
            // The city adapter is created once and reused, so later calls only swap its data.
            if (cityAdapter == null) {
                cityAdapter = new CityAdapter(this);
                listView.setAdapter(cityAdapter);
            }
            cityAdapter.setData(cityGroups.get(0).getList());
            provinceTextView.setText(cityGroups.get(0).getProvinceName());
            cityAdapter.setData(cityGroups.get(0).getList());
            drawerLayout.openDrawer(Gravity.END);
            // 侧滑打开时的遮罩颜色
            drawerLayout.setScrimColor(SCRIM_COLOR);
        }
    }

    private void loadCities() {
        cityGroups = new ArrayList<>();
        cities = new ArrayList<>();
        String cityJson = PrefStore.getInstance().getString("sp_city_cache", "");
        // 86400000 ms is 24 hours: cached JSON is used only when it is non-empty and its timestamp
        // is under a day old; a missing timestamp reads as 0 and so always counts as stale.
        if (System.currentTimeMillis() - PrefStore.getInstance().getLong("sp_bankcard_and_city_cache_time_tag", 0L) < 86400000L && !TextUtils.isEmpty(cityJson)) {
            cities.addAll(new Gson().fromJson(cityJson, CityResp.class).list);
            buildCityGroups();
        } else {
            // Remote path: cities stays empty, so setupListAdapters in initData finds no data and
            // shows nothing yet.
            showLoading("");
            ApiRequest.create("carpool/support/base/data/provinces")
                    .get(new CityListCallback(this, this));
        }
    }

    /**
     * These static accessors and wrappers take the activity explicitly and expose its fields and
     * private methods to other classes.
     */
    public static CityAdapter getCityAdapter(CityActivity activity) {
        return activity.cityAdapter;
    }

    public static void setupListAdapters(CityActivity activity) {
        activity.setupListAdapters();
    }

    public static CityAdapter getSearchAdapter(CityActivity activity) {
        return activity.searchAdapter;
    }

    public static CommonSearchView getSearchView(CityActivity activity) {
        return activity.searchView;
    }

    public static List getCityGroups(CityActivity activity) {
        return activity.cityGroups;
    }

    public static TextView getProvinceTextView(CityActivity activity) {
        return activity.provinceTextView;
    }

    public static DrawerLayout getDrawerLayout(CityActivity activity) {
        return activity.drawerLayout;
    }

    public static void buildCityGroups(CityActivity activity) {
        activity.buildCityGroups();
    }

    public static void finishWithCity(CityActivity activity, ProvinceCityEntity city) {
        activity.finishWithCity(city);
    }

    public static void filterCities(CityActivity activity, String keyword) {
        activity.filterCities(keyword);
    }

    /**
     * Replaces the city list with the given one and returns it; cityGroups is not rebuilt here.
     */
    public static List setCities(CityActivity activity, List list) {
        activity.cities = list;
        return list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImageButton) {
            finishWithAnimation();
        }
    }

    /**
     * Order matters: views are bound before listeners are attached to them and before initData
     * fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        bindViews();
        bindListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiRequest.cancel(this);
    }

    /**
     * An empty keyword hides search results and restores the drawer. Otherwise a copy of cities is
     * filtered, leaving the source list untouched: a city is kept when its province_ename is not
     * "#" and either its city_ename contains the keyword ignoring case or its city_name contains
     * it exactly. Example: keyword "BEI" keeps a city whose city_ename is "beijing".
     */
    private void filterCities(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            drawerLayout.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
        } else {
            List<ProvinceCityEntity> filteredCities = new ArrayList<>();
            filteredCities.addAll(cities);
            Iterator<ProvinceCityEntity> iterator = filteredCities.iterator();
            while (iterator.hasNext()) {
                ProvinceCityEntity city = iterator.next();
                if (!city.province_ename.equals("#")
                        && (city.city_ename.toLowerCase().contains(keyword.toLowerCase())
                        || city.city_name.contains(keyword)))
                    continue;
                iterator.remove();
            }
            showSearchResults(filteredCities);
        }
    }

    /**
     * Scans the adapter's section letters for the touched one and scrolls the sticky list to that
     * section's first position; with no match nothing moves, and with no adapter yet the touch is
     * ignored.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        if (stickyAdapter != null) {
            String[] array = (String[]) stickyAdapter.getSections();
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(s)) {
                    int position = stickyAdapter.getPositionForSection(i);
                    stickyListView.setSelection(position);
                }
            }
        }
    }

    /**
     * No matches fall back to the drawer, so the search list and the drawer are never shown
     * together.
     */
    private void showSearchResults(List<ProvinceCityEntity> list) {
        if (list == null || list.size() == 0) {
            drawerLayout.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
        } else {
            if (searchAdapter == null) {
                searchAdapter = new CityAdapter(this);
                searchListView.setAdapter(searchAdapter);
            }
            searchAdapter.setData(list);
            searchListView.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null city leaves the screen open. The launching intent is reused as the result, with the
     * id turned into a string, and RESULT_OK is set before finishing.
     */
    private void finishWithCity(ProvinceCityEntity city) {
        if (city != null) {
            Intent result = getIntent();
            result.putExtra(EXTRA_CITY_NAME, city.city_name);
            result.putExtra(EXTRA_CITY_ID, city.id + "");
            setResult(RESULT_OK, result);
            finishWithAnimation();
        }
    }
}
