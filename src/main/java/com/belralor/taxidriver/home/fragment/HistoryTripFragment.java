/*
 * Lists the driver's past taxi trips for one chosen month, filtered by trip status and order type.
 * The filter and month state live in fields. updateDateRange turns the selected year and month
 * into start and end timestamps, and requestTrips sends them, with the page number and both
 * filters, to the history endpoint; requestCallback handles the response. Changing a filter goes
 * through resetAndReload, which clears the list and restarts at page 1. bindList builds the
 * adapter on its first call and replaces the items, sorted, on later calls.
 */
package com.belralor.taxidriver.home.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common2.UserSession;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.ui.click.ThrottledClickListener;
import app.core.driver.home.fragment.HistoryClickHandler;
import app.core.driver.home.fragment.HistoryRefreshListener;
import app.core.driver.home.fragment.HistoryRequestCallback;
import app.core.driver.home.fragment.LoadMoreCallback;
import app.core.driver.home.fragment.ShadowScrollListener;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryTripFragment extends BaseFragment {
    /**
     * Values accepted by setStatusFilter and sent as state_filter; 1 means no filter.
     */
    public static final int STATUS_ALL = 1;
    public static final int STATUS_INVALID = 4;
    public static final int STATUS_OFFLINE = 3;
    public static final int STATUS_ONLINE = 2;
    /**
     * Values accepted by setTypeFilter and sent as type_filter; 1 means no filter.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ONLINE_ORDER = 2;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_WISDOM_CODE = 4;
    /**
     * Taken from the common config's ridehis_begintime when that is present and not empty; stays
     * null otherwise.
     */
    public String beginTime;
    public Calendar calendar;
    /**
     * Month fields hold 1 to 12, unlike Calendar's zero-based MONTH.
     */
    public int currentMonth;
    public int currentYear;
    public String endTime;
    @BindView(R.id.layout_no_data)
    public NoDataLayout layoutNoData;
    public boolean refreshing;
    public int selectedMonth;
    public int selectedYear;
    /**
     * Both are formatted as yyyyMMddHHmmss by updateDateRange and sent as start_time and end_time.
     */
    public String startTime;
    public HistoryOrderStatusDialog statusDialog;
    public int statusFilter = 1;
    public HistoryOrderTypeDialog typeDialog;
    public int typeFilter = 1;
    @BindView(R.id.rv_trip_list)
    public PullLoadMoreRecyclerView rvTripList;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    public CommonRecyclerViewAdapter adapter;
    /**
     * One throttled handler is shared by the status, type and month views.
     */
    public ThrottledClickListener clickHandler = new HistoryClickHandler(this);
    public ApiClient.ApiCallback<TaxiRideListResp> requestCallback = new HistoryRequestCallback(this, this);
    public List<TaxiRideItemEntity> tripList = new ArrayList<>();
    /**
     * One-based page of the history list; resetAndReload sets it back to 1.
     */
    public int page = 1;
    public boolean hasMore = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_history_trip, container, false);
        ButterKnife.bind(this, view);
        this.swLayout.setColorSchemeColors(getResources().getColor(R.color.color_e79c1e));
        this.calendar = Calendar.getInstance();
        // Field 1 is YEAR and field 2 is MONTH, which counts from 0, so adding 1 gives a month
        // from 1 to 12.
        this.currentYear = this.calendar.get(1);
        this.currentMonth = this.calendar.get(2) + 1;
        this.selectedMonth = this.currentMonth;
        this.selectedYear = this.currentYear;
        // The date range must be set before resetAndReload, because requestTrips sends startTime
        // and endTime.
        updateDateRange();
        resetAndReload();
        CommonConfigEntity entity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (entity != null && !TextUtils.isEmpty(entity.ridehis_begintime)) {
            this.beginTime = entity.ridehis_begintime;
        }
        setClickListeners();
        View shadowView = view.findViewById(R.id.shadow);
        // The scroll listener that drives the shadow view is only added on API 23 and up, so on
        // older devices the shadow stays as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.rvTripList.addOnScrollListener(new ShadowScrollListener(this, shadowView));
        }
        return view;
    }

    // Computes the start and end timestamps of the selected month.
    public void updateDateRange() {
        Calendar cl = Calendar.getInstance();
        // Calendar field numbers: 5 is DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14
        // MILLISECOND and 7 DAY_OF_WEEK. The first set subtracts 1 because MONTH counts from 0.
        cl.set(this.selectedYear, this.selectedMonth - 1, 1, 0, 0, 0);
        cl.set(5, cl.getActualMinimum(5));
        cl.set(11, 0);
        // Milliseconds are not in the pattern, so the leftover millisecond value from getInstance
        // never reaches startTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        this.startTime = sdf.format(cl.getTime());
        // Adding 7 days to day 1 lands on day 8 of the same month, so the following set to the
        // month's last day stays in that month.
        cl.add(7, 7);
        // For a 30-day month, endTime ends in 30235959; for February, getActualMaximum gives 28 or
        // 29.
        cl.set(5, cl.getActualMaximum(5));
        cl.set(11, 23);
        cl.set(12, 59);
        cl.set(13, 59);
        cl.set(14, 999);
        this.endTime = sdf.format(cl.getTime());
    }

    public void showEmptyState() {
        // Shows the empty-list image and message; bindList hides this view again only when a later
        // call receives items.
        this.layoutNoData.show(R.drawable.img_history_list_empty, "", "未找到符合条件的历史行程");
    }

    public void requestTrips() {
        // Turns the spinner on before sending; this method never turns it off.
        setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(this.page));
        params.put("page_size", "10");
        params.put("type_filter", String.valueOf(this.typeFilter));
        params.put("state_filter", String.valueOf(this.statusFilter));
        params.put("start_time", this.startTime);
        params.put("end_time", this.endTime);
        ApiRequest.create("taxi/list/driver/history").addParams(params).get(this.requestCallback);
    }

    private void setClickListeners() {
        this.clickHandler.setIntervalMillis(200);
        this.tvStatus.setOnClickListener(this.clickHandler);
        this.tvType.setOnClickListener(this.clickHandler);
        this.tvMonth.setOnClickListener(this.clickHandler);
        this.swLayout.setOnRefreshListener(new HistoryRefreshListener(this));
    }

    public void setStatusFilter(int filter) {
        // Selecting the current value again returns early, so nothing is restyled or reloaded.
        if (this.statusFilter == filter) {
            return;
        }
        this.statusFilter = filter;
        // A value outside 1 to 4 is still stored and reloaded, but the label text stays unchanged.
        if (this.statusFilter == 1) {
            this.tvStatus.setText(getString(R.string.history_status_all));
        } else if (this.statusFilter == 2) {
            this.tvStatus.setText(getString(R.string.history_status_online));
        } else if (this.statusFilter == 3) {
            this.tvStatus.setText(getString(R.string.history_status_offline));
        } else if (this.statusFilter == 4) {
            this.tvStatus.setText(getString(R.string.history_status_invalid));
        }
        // Value 1 uses the plain white style with a dark arrow; any other value uses the
        // highlighted style with a white arrow.
        if (this.statusFilter == 1) {
            this.tvStatus.setTextColor(getResources().getColor(R.color.skin_ff292d39));
            this.tvStatus.setBackgroundResource(R.drawable.btn_screen_white);
            this.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow), null);
        } else {
            this.tvStatus.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            this.tvStatus.setBackgroundResource(R.drawable.button_screen_highlight_white);
            this.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }
        resetAndReload();
    }

    public void setTypeFilter(int filter) {
        if (this.typeFilter == filter) {
            return;
        }
        this.typeFilter = filter;
        // These independent ifs behave like the status method's else-if chain, since only one
        // value can match.
        if (this.typeFilter == 1) {
            this.tvType.setText(getString(R.string.history_order_type_all));
        }
        if (this.typeFilter == 2) {
            this.tvType.setText(getString(R.string.history_order_type_online_order));
        }
        if (this.typeFilter == 3) {
            this.tvType.setText(getString(R.string.history_order_type_recommend));
        }
        if (this.typeFilter == 4) {
            this.tvType.setText(getString(R.string.history_wisdom_code));
        }
        if (this.typeFilter == 1) {
            this.tvType.setTextColor(getResources().getColor(R.color.skin_ff292d39));
            this.tvType.setBackgroundResource(R.drawable.btn_screen_white);
            this.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow), null);
        } else {
            this.tvType.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            this.tvType.setBackgroundResource(R.drawable.button_screen_highlight_white);
            this.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }
        resetAndReload();
    }

    public void resetAndReload() {
        // Scrolls to the top and empties tripList before requesting page 1, so results from
        // earlier filters are not kept.
        this.rvTripList.scrollToPosition(0);
        this.tripList.clear();
        this.page = 1;
        requestTrips();
    }

    public void bindList(List<CommonRecyclerViewAdapter.WeightedItem> tripList) {
        // The first call only sets up the list: a vertical layout manager (orientation 1), a
        // spacing decoration, load-more through LoadMoreCallback, and an adapter built from these
        // items. It returns without sorting them or touching the empty view.
        if (this.adapter == null) {
            this.adapter = new CommonRecyclerViewAdapter(tripList, this.context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 1, false);
            this.rvTripList.setLayoutManager(layoutManager);
            this.rvTripList.addItemDecoration(new SpaceItemDecoration(this.context, 0));
            this.rvTripList.setLoadEnable(true);
            this.rvTripList.setLoadCallback(new LoadMoreCallback(this));
            this.rvTripList.setAdapter(this.adapter);
            return;
        }
        if (tripList.size() > 0) {
            // An empty result leaves the empty view as it was.
            this.layoutNoData.setVisibility(View.GONE);
        }
        // Sorts the given list in place by the items' natural order before handing it to the
        // adapter.
        Collections.sort(tripList);
        this.adapter.setItems(tripList);
    }

    public void setRefreshing(boolean refreshing) {
        // Keeps the flag and the spinner in step.
        this.refreshing = refreshing;
        this.swLayout.setRefreshing(refreshing);
    }
}
