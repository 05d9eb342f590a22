/*
 * Lets the user pick a location and hands it back to the calling screen as an activity result. On
 * creation it fills one list with recent "same way" history rows from the message database. It
 * resolves the current city name, either from the current location or by reverse geocoding it. It
 * also hooks the search box so every edit runs a suggestion search around the current position.
 * History and suggestions share the single locationItems list and the single
 * CommonRecyclerViewAdapter, each clearing and refilling that list before notifying the adapter.
 * Choosing an item returns RESULT_OK with the item; any back path returns RESULT_CANCELED, so
 * callers should open it through start.
 */
package com.belralor.taxidriver.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;
import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo;
import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;
import com.evterix.dordetec.map.suggestion.DdPoiResult;
import com.evterix.dordetec.map.suggestion.DdSuggestionResult;
import com.evterix.dordetec.map.suggestion.DdSuggestionSearchOption;
import com.evterix.dordetec.map.suggestion.IOnGetSuggestionResultListener;
import com.evterix.dordetec.map.suggestion.ISuggestionSearch;
import com.evterix.dordetec.map.suggestion.tx.TencentSuggestionSearch;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.db.sqlentity.SameWayHistory;
import com.belralor.taxidriver.setting.LocationProvideBinding;
import com.belralor.taxidriver.setting.item.LocationItem;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.ad.util.KeyboardHeightObserver;
import app.ad.util.ReverseGeocoder;
import app.callback3.LocationSelectListener;
import app.db.message.MessageDb;
import app.dispatch.DispatchManager;
import app.location.LocationProvider;
import shared.platform.business.view.layout.inset.TopInsetUtils;
import app.tracker.LogStore;
import app.util2.KeyboardUtils;
import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

/**
 * Passes itself as the second argument of every CommonRecyclerViewAdapter it builds;
 * onLocationSelected is the callback that closes the page with a result.
 */
public class LocationProvideActivity extends DidaBaseActivity implements LocationSelectListener {

    public RecyclerView resultList;
    public CommonRecyclerViewAdapter adapter;
    /**
     * Created lazily on the first real search and then reused; its result listener is replaced on
     * every search.
     */
    public ISuggestionSearch suggestionSearch;
    /**
     * Intent extra key under which onLocationSelected stores the chosen LocationItem for the
     * caller.
     */
    public final static String EXTRA_POI_INFO = "extra_poinfo";
    /**
     * Backing list shared by history and suggestions; it stays null until the first history load
     * or search result, and is cleared and refilled in place so the adapter built around it stays
     * valid.
     */
    public List<LocationItem> locationItems;
    public ImageView clearButton;
    public EditText searchEditText;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public KeyboardHeightObserver locationHelper;

    /**
     * Stays empty until the city is known; reverse geocoding is asynchronous, so searches made
     * before it finishes send an empty city.
     */
    public String cityName = "";

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean hasTransparentStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Set before super so that both the system back and the bottom bar's back (which calls
        // this method) report RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationProvideBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_locaiton_provide);
        // isBottomNavigationMode always returns true, so the third argument here is always false.
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.topView), !isBottomNavigationMode(), 0);

        searchEditText = binding.searchInput;
        resultList = binding.recyclerView;
        clearButton = binding.searchIcon;
        binding.bottomNavigationBar.setStyle(1, 0);
        // The bottom bar's back is routed through onBackPressed so it cancels the same way as the
        // system back.
        binding.bottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){
            @Override
            public void onBackClick() {
                LocationProvideActivity.this.onBackPressed();
            }
        });

        // The database query is asynchronous; when it answers, showHistory clears and refills
        // locationItems, replacing whatever the list shows at that moment.
        loadSameWayHistory();
        bindSearchListeners();
        // 获取地址详情
        DDLocation location = LocationProvider.getInstance().getLocation();
        // Without a fix the city stays empty, and performSearch will show a toast instead of
        // searching.
        if (location != null) {
            if (location.cityName == null || TextUtils.isEmpty(location.cityName)) {
                // cityName is filled only when the result has no error and a non-empty list,
                // taking the first entry's city; onFail and empty results leave it empty.
                ReverseGeocoder.reverseGeocode(new DDGeoCoderParam(location.getLatLng()), new ReverseGeocoder.ReverseGeocodeCallback() {
                    @Override
                    public void onResult(@Nullable DDPoiInfo info, DDReverseGeoCodeResult result) {
                        if (result != null && !(result.list == null || result.list.isEmpty())) {
                            if (result.error == SearchResult.ERRORNO.NO_ERROR){
                                cityName = result.list.get(0).city;
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }else {
                cityName = location.cityName;
            }
        }
        
        // Pads the root bottom while the keyboard is shown so the list stays above it: if 20dp
        // converts to 60px, an 800px keyboard gives 740px of padding, and hiding the keyboard sets
        // the padding back to 0.
        locationHelper = new KeyboardHeightObserver(this,binding.rootLayout);
        locationHelper.addListener();
        locationHelper.setCallback(new KeyboardHeightObserver.KeyboardCallback() {
            @Override
            public void onKeyboardChanged(boolean isShow, int height) {
                if (isShow ) {
                    binding.rootLayout.setPadding(binding.rootLayout.getPaddingLeft(), binding.rootLayout.getPaddingTop(), binding.rootLayout.getPaddingRight(), height - DensityUtils.dpToPx(LocationProvideActivity.this, 20f));
                }else {
                    binding.rootLayout.setPadding(binding.rootLayout.getPaddingLeft(), binding.rootLayout.getPaddingTop(), binding.rootLayout.getPaddingRight(), 0);
                }
            }
        });

        // Pushes the title bar below the top inset plus 25dp, so it clears the status bar area
        // even though the status bar is transparent.
        int topHeight_F = TopInsetUtils.getTopInset(binding.titleBar);
        ViewGroup.MarginLayoutParams layoutParams_F = (ViewGroup.MarginLayoutParams) binding.titleBar.getLayoutParams();
        layoutParams_F.topMargin = topHeight_F + DensityUtils.dpToPx(this, 25f);
        binding.titleBar.setLayoutParams(layoutParams_F);
        // Always true, so the top back icon is hidden and the bottom bar's back is the only
        // on-screen back.
        if (isBottomNavigationMode()) {
            binding.backIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate so the keyboard observer does not outlive the page.
        locationHelper.removeListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, not only on the first show.
        DispatchManager.getInstance().markOrderPending();
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.skin_FFFFFF_182228);
    }

    /**
     * Called on every text change and by the clear button. Without a current location it only
     * shows a toast telling the user positioning is still in progress, and the list is left
     * untouched. A non-empty keyword starts an asynchronous suggestion request biased to the
     * current coordinates and city. An empty keyword clears the shared list, which also removes
     * the history rows.
     */
    private void performSearch() {
        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location == null) {
            ToastUtils.showLongToast("正在定位中，请稍后再试");
            return;
        }
        if (suggestionSearch == null) {
            suggestionSearch = new TencentSuggestionSearch();
        }
        // Trimmed, so input of only spaces such as "   " counts as empty and clears the list
        // instead of searching.
        final String keyword = searchEditText.getText().toString().trim();
        DdSuggestionSearchOption option = new DdSuggestionSearchOption();
        option.mLocation = location.getLatLng();
        if (!TextUtils.isEmpty(keyword)) {
            if (TextUtils.isEmpty(cityName)) {
                option.city("");
            }else {
                option.mCity =  cityName.replace("", "");
            }
            option.mKeyword = keyword;
            // The listener is set again for each request so it captures that request's keyword,
            // which ends up in each LocationItem built from the results.
            suggestionSearch.setOnGetSuggestionResultListener(new IOnGetSuggestionResultListener() {
                @Override
                public void onGetSuggestionResult(DdSuggestionResult suggestionResult) {
                    // Results can arrive after the page is gone; views are left alone then.
                    if (isDestroyed()) {
                        return;
                    }
                    handleSuggestionResult(suggestionResult, keyword);
                }

                @Override
                public void onGetPoiResult(DdPoiResult poiResult) {
                }

                @Override
                public void onGetUIdResult(DdSuggestionResult uIdResult) {

                }
            });
            suggestionSearch.requestSuggestion(option);
        } else {
            // Before the first history load or search result there is no list or adapter, so there
            // is nothing to clear.
            if (adapter != null && locationItems != null) {
                locationItems.clear();
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * History loads only when the database is ready; otherwise the list stays empty until the
     * first search. The unchecked cast relies on findRecentSameWay delivering SameWayHistory rows.
     */
    private void loadSameWayHistory() {
        if (MessageDb.isDatabaseReady()) {
            MessageDb.getInstance().findRecentSameWay(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> t) {
                    if (isDestroyed() || t == null) {
                        return;
                    }
                    showHistory((List<SameWayHistory>) t);
                }
            });
        }
    }

    /**
     * Converts history rows into LocationItems with the flag true and an empty keyword, while
     * suggestions use false and the search keyword. The adapter and layout manager are set up on
     * the first fill; later fills only notify the adapter. The list is then made visible.
     */
    private void showHistory(List<SameWayHistory> locationItems ){
        if (this.locationItems == null) {
            this.locationItems = new ArrayList<>();
        }else {
            this.locationItems.clear();
        }
        for (SameWayHistory locationItem : locationItems) {
            this.locationItems.add(new LocationItem(locationItem.shortAddress, locationItem.longAddress, locationItem.latitude,
                    locationItem.longitude, true,"",locationItem.fromType));
        }
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(this.locationItems, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            resultList.setLayoutManager(layoutManager);
            resultList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        resultList.setVisibility(View.VISIBLE);
    }

    private void bindSearchListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text turns bold; afterTextChanged switches back to the default typeface
                // once the box is empty.
                searchEditText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit, including the programmatic setText from the clear button.
                performSearch();
                // The clear icon is visible only while the box holds text.
                clearButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if(TextUtils.isEmpty(s.toString())){
                    searchEditText.setTypeface(Typeface.DEFAULT);//清除后恢复原状
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                searchEditText.setTypeface(Typeface.DEFAULT);//清除后恢复原状
                performSearch();
                clearButton.setVisibility(View.GONE);
            }
        });
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll state change on a non-empty list hides the keyboard, so it does not
                // cover the results.
                if (locationItems != null && locationItems.size() > 0) {
                    KeyboardUtils.hideKeyboardFromActivity(LocationProvideActivity.this);
                }
            }
        });

    }

    /**
     * A result with an error is logged and leaves the list as it was. An empty child list clears
     * the displayed items, and a non-empty one replaces them. Exceptions are caught and printed,
     * so a malformed result does not crash the page.
     */
    private void handleSuggestionResult(DdSuggestionResult suggestionResult, String keyword) {
        try {
            if (suggestionResult == null || (suggestionResult != null && suggestionResult.error != SearchResult.ERRORNO.NO_ERROR)) {
                LogStore.logMap("search fail, code = " + suggestionResult.error);
                return;
            }
            // Only logs here; the empty case falls through to the clearing branch below.
            if (suggestionResult.getPoiChildrenInfoList() == null || suggestionResult.getPoiChildrenInfoList().isEmpty()) {
                LogStore.logMap("search result is empty");
            }
            List<DdSuggestionResult> suggestionInfos = suggestionResult.getPoiChildrenInfoList();
            if (suggestionInfos != null && suggestionInfos.size() != 0) {
                showSuggestions(suggestionInfos, keyword);
            } else {
                if (locationItems != null && adapter != null) {
                    locationItems.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Entries with no point are skipped, so the list can be shorter than the input. For example, 5
     * suggestions with one null pt give 4 rows, with lat and lng kept as strings.
     */
    private void showSuggestions(List<DdSuggestionResult> suggestionInfos, String keyword) {
        if (this.locationItems == null) {
            this.locationItems = new ArrayList<>();
        }else {
            this.locationItems.clear();
        }
        if (suggestionInfos == null || suggestionInfos.isEmpty()) {
            return;
        }
        for (DdSuggestionResult suggestionInfo : suggestionInfos) {
            if (suggestionInfo != null && suggestionInfo.pt != null) {
                locationItems.add(new LocationItem(suggestionInfo.showName, suggestionInfo.address,
                        String.valueOf(suggestionInfo.pt.lat), String.valueOf(suggestionInfo.pt.lng),
                        false,keyword,suggestionInfo.point_type));
            }
        }

        // Same lazy setup as showHistory: the first fill attaches the adapter, and later fills
        // just notify it.
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(locationItems, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            resultList.setLayoutManager(layoutManager);
            resultList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses startActivityForResult so the caller receives RESULT_OK or RESULT_CANCELED for
     * requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, LocationProvideActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public void onLocationSelected(LocationItem locationItem) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_POI_INFO, locationItem);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The page is driven from the bottom navigation bar (its back and action), so the top back
     * icon is not shown.
     */
    private boolean isBottomNavigationMode() {
        return true;
    }
}
