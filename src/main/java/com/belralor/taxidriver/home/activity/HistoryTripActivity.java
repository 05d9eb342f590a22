/*
 * Shows the driver's trip history for one month as a paged list grouped by day, filtered by order
 * status and order type. Changing the month, status or type updates the filter fields and calls
 * reload, which resets to page 1 and sends requestTrips; reaching the list end raises page and
 * requests again. Each response passes a sequence check so that only the newest request reaches
 * tripCallback. tripCallback merges pages into tripList, rebuilds the row list with day headers
 * and passes it to updateAdapter. The loading flag, page and filter fields are state shared by all
 * these paths.
 */
package com.belralor.taxidriver.home.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.adapter.CommonAdapter;
import com.belralor.business.adapter.ListItemDecoration;
import com.belralor.business.config.ConfigManager;
import com.belralor.business.http.HttpRequest;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.listener.NoDoubleClickListener;
import com.belralor.library.net.callback.HttpCallback;
import com.belralor.library.util.LogUtil;
import com.belralor.library.util.TimeUtil;
import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.BaseActivity;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.entity.CommonConfigEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;
import com.belralor.taxidriver.home.item.HistoryDateItem;
import com.belralor.taxidriver.home.item.HistoryNoMoreItem;
import com.belralor.taxidriver.home.item.HistoryTripItem;
import com.belralor.taxidriver.home.listener.HistoryItemListener;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.widget.DatePicekerDialog;
import com.belralor.taxidriver.widget.FixAppBarLayoutBehavior;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row taps and payment-reminder taps from the list items arrive through the HistoryItemListener
 * methods.
 */
public class HistoryTripActivity extends BaseActivity implements HistoryItemListener {

    /**
     * Both dialogs are created on first tap and reused, so their selection is reset from the
     * current filter before each show.
     */
    HistoryOrderStatusDialog statusDialog;
    HistoryOrderTypeDialog typeDialog;
    @BindView(R.id.rv_trip_list)
    PullLoadMoreRecyclerView rvTripList;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout swLayout;
    @BindView(R.id.layout_no_data)
    NoDataLayout layoutNoData;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    private CommonAdapter adapter;
    /**
     * Raw rides of all pages loaded so far. A non-empty first page replaces it with the response
     * list itself, and later pages are appended to that list.
     */
    private List<TaxiRideItemEntity> tripList = new ArrayList<>();
    /**
     * 1-based page number sent to the server. It is raised before a load-more request and lowered
     * again when that request is skipped or fails.
     */
    private int page = 1;
    /**
     * Month fields hold 1–12, not Calendar's zero-based months. The selected pair drives the query
     * range; the current pair only decides whether the month button shows the current-month label.
     */
    private int selectedYear;
    private int selectedMonth;
    private int currentYear;
    private int currentMonth;
    /**
     * Lower bound for the month picker, taken from ridehis_begintime; it stays null when the
     * config or that value is missing.
     */
    private String earliestDate;
    /**
     * Only one page request is current at a time; reload supersedes a running one. Every callback
     * outcome of the current request clears this flag: success, fail and error.
     */
    boolean loading;
    /**
     * Raised for every request sent. A response is handled only if its captured number still
     * equals this, so the results of a request superseded by reload are dropped.
     */
    private int requestSeq;
    /**
     * Set false when a later page comes back empty, which also turns load-more off; a non-empty
     * first page turns load-more back on without changing this flag.
     */
    boolean hasMore = true;
    private String startTime, endTime;
    private Calendar calendar;

    /**
     * Sent to the server as state_filter.
     */
    public static final int STATUS_ALL = 1;
    public static final int STATUS_ONLINE = 2;
    public static final int STATUS_OFFLINE = 3;
    public static final int STATUS_INVALID = 4;
    private int statusFilter = STATUS_ALL;

    /**
     * Sent to the server as type_filter.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ONLINE_ORDER = 2;
    public static final int TYPE_RECOMMEND = 3;
    private int typeFilter = TYPE_ALL;

    /**
     * Divider under the toolbar, shown only while the app bar is fully collapsed.
     */
    private View shadowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_trip);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    private void initViews() {
        swLayout.setColorSchemeColors(getResources().getColor(R.color.color_e79c1e));

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, so adding 1 gives 1–12, matching the picker and the label
        // text.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        selectedMonth = currentMonth;
        selectedYear = currentYear;
        // The range must be built before reload, because requestTrips copies startTime and endTime
        // into the query.
        updateDateRange();
        reload();

        // Read after the first request has been sent; it only sets the month picker's lower bound.
        CommonConfigEntity commonConfig = (CommonConfigEntity) ConfigManager.getInstance().getConfig(CommonConfigEntity.class);
        if (commonConfig != null && !TextUtils.isEmpty(commonConfig.ridehis_begintime)) {
            earliestDate = commonConfig.ridehis_begintime;
        }

        shadowView = findViewById(R.id.shadow);

        CommonToolBar toolbar = (CommonToolBar) findViewById(R.id.toolBar);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) toolbar.getLayoutParams();
        params.setBehavior(new FixAppBarLayoutBehavior());
        toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.log(String.valueOf(verticalOffset));
                // 完全折叠时显示阴影
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Visibility is checked first so the many offset callbacks during a scroll do
                    // not set it again each time. Example: with a scroll range of 200, an offset
                    // of -200 shows the shadow and -150 hides it.
                    if (shadowView.getVisibility() != View.VISIBLE) {
                        shadowView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (shadowView.getVisibility() != View.GONE) {
                        shadowView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initListeners() {
        // The status, type and month buttons share this one listener, so the interval of 200
        // applies to all three.
        clickListener.setInterval(200);
        tvStatus.setOnClickListener(clickListener);
        tvType.setOnClickListener(clickListener);
        tvMonth.setOnClickListener(clickListener);

        // Pull-to-refresh reloads page 1 with the current filters and month.
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_status:

                    if (statusDialog == null) {
                        statusDialog = new HistoryOrderStatusDialog(HistoryTripActivity.this);
                    }
                    // The dialog instance is reused, so its selection is set from the current
                    // filter before each show.
                    statusDialog.selectedStatus = statusFilter;
                    statusDialog.show();

                    break;

                case R.id.tv_type:

                    if (typeDialog == null) {
                        typeDialog = new HistoryOrderTypeDialog(HistoryTripActivity.this);
                    }
                    typeDialog.selectedType = typeFilter;
                    typeDialog.show();

                    break;

                case R.id.tv_month:

                    // A new picker is built on each tap. It opens on the selected month and is
                    // bounded by the current time and earliestDate.
                    final DatePicekerDialog dialog = new DatePicekerDialog(HistoryTripActivity.this, selectedYear + "年" + selectedMonth + "月");
                    dialog.setMaxDate(Calendar.getInstance());
                    dialog.setMinDate(earliestDate);
                    dialog.setOnDateSelectedListener(new DatePicekerDialog.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month) {

                            selectedMonth = month;
                            selectedYear = year;
                            // Only the current month gets the plain "本月" style; any other month
                            // shows its year and month in bold on the highlighted background.
                            if (year == currentYear && month == currentMonth) {
                                tvMonth.setText("本月");
                                tvMonth.setTypeface(Typeface.DEFAULT);
                                tvMonth.setTextColor(getResources().getColor(R.color.skin_ff292d39));
                                tvMonth.setBackgroundResource(R.drawable.btn_screen_white);
                                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow), null);

                            } else {
                                tvMonth.setText(year + "年" + month + "月");
                                tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
                                tvMonth.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
                                tvMonth.setBackgroundResource(R.drawable.button_screen_highlight_white);
                                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);

                            }

                            // The range is rebuilt before reload so the new request covers the
                            // chosen month.
                            updateDateRange();
                            reload();

                        }
                    });
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * Sends one page request with the current filters and range. It sets loading on start, and
     * tripCallback clears it on every outcome of the current request.
     */
    private void requestTrips() {

        if (!loading) {
            setLoading(true);
        } else {
            // 正在加载时回退页码
            if (page > 1) {
                --page;
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10.
        params.put("page_size", "10");
        params.put("type_filter", String.valueOf(typeFilter));
        params.put("state_filter", String.valueOf(statusFilter));
        // start_time and end_time are the yyyyMMddHHmmss strings built by updateDateRange.
        params.put("start_time", startTime);
        params.put("end_time", endTime);

        // The number is captured for this request and compared in each callback below.
        final int seq = ++requestSeq;
        HttpRequest.create("Taxi/Driver/getTaxiRideHis").params(params).execute(new HttpCallback<TaxiRideListResp>(this) {
            @Override
            public void onSuccess(TaxiRideListResp resp) {
                if (seq == requestSeq) tripCallback.onSuccess(resp);
            }

            @Override
            public void onFail(BaseHttpResp resp) {
                if (seq == requestSeq) tripCallback.onFail(resp);
            }

            @Override
            public void onError(Exception exception) {
                if (seq == requestSeq) tripCallback.onError(exception);
            }
        });

    }

    /**
     * Shared result handler. It is called directly from the per-request callback in requestTrips,
     * and only for the newest request.
     */
    HttpCallback<TaxiRideListResp> tripCallback = new HttpCallback<TaxiRideListResp>(this) {
        @Override
        public void onSuccess(TaxiRideListResp resp) {
            // Responses that arrive after the activity is destroyed are dropped before any view is
            // touched.
            if (isDestroyed()) {
                return;
            }
            List<CommonAdapter.Item> groupList = new ArrayList<>();

            setLoading(false);
            // For later pages, a non-empty page is appended and an empty page marks the end with a
            // HistoryNoMoreItem footer. Example: page 3 returns 0 rides, so hasMore becomes false,
            // load-more is turned off and the footer follows the existing rows.
            if (page > 1) {
                if (resp.list != null && resp.list.size() != 0) {
                    hasMore = true;
                    tripList.addAll(resp.list);
                } else {
                    hasMore = false;
                    groupList.add(new HistoryNoMoreItem());
                }
                rvTripList.setLoadEnable(hasMore);
            } else {
                // For the first page, an empty result shows the empty view and clears the list;
                // otherwise the response list replaces tripList.
                if (resp.list == null || resp.list.size() == 0) {
                    showEmptyView();
                    tripList.clear();
                } else {
                    tripList = resp.list;
                    rvTripList.setLoadEnable(true);
                }
            }

            // A header is inserted whenever a ride's "MM月dd日" day differs from the previous
            // ride's. Example: rides on days A, A, B give header A, two rows, header B, one row.
            // If day A appears again after B, it gets a second header.
            if (tripList != null && tripList.size() > 0) {
                String date = "";
                for (TaxiRideItemEntity ride : tripList) {
                    String stime = TimeUtil.format(ride.focus_taxi_ride.plan_start_time, "MM月dd日");
                    if (!date.equals(stime)) {
                        date = stime;
                        groupList.add(new HistoryDateItem(date));
                    }

                    HistoryTripItem hisItem = HistoryTripItem.create(ride);
                    groupList.add(hisItem);
                }
            }
            // The row list is rebuilt from every page loaded so far, not only the new one.
            updateAdapter(groupList);
        }

        @Override
        public void onFail(BaseHttpResp resp) {
            super.onFail(resp);
            // Lowering page after a failed load-more makes the next load-more ask for the same
            // page again. Clearing loading lets that request be sent.
            if (page > 1) --page;
            setLoading(false);
        }

        @Override
        public void onError(Exception exception) {
            super.onError(exception);
            if (page > 1) --page;
            setLoading(false);
        }
    };

    /**
     * Starts over from page 1. Clearing loading first lets requestTrips send even while an earlier
     * request is running; that request's number is then stale and its response is ignored.
     */
    public void reload() {
        rvTripList.scrollToPosition(0);
        tripList.clear();
        page = 1;
        loading = false;
        requestTrips();
    }

    /**
     * Keeps the swipe spinner in step with the flag.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        swLayout.setRefreshing(loading);

    }

    /**
     * The first call creates the adapter and sets up the layout manager, decoration and load-more
     * callback. Later calls hide the empty view when there are rows, sort the rows by their
     * natural ordering and replace the adapter data.
     */
    private void updateAdapter(List<CommonAdapter.Item> allList) {
        if (adapter == null) {
            adapter = new CommonAdapter(allList, context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvTripList.setLayoutManager(layoutManager);
            rvTripList.addItemDecoration(new ListItemDecoration(context, 0));
            rvTripList.setLoadEnable(true);
            rvTripList.setLoadCallback(new PullLoadMoreRecyclerView.LoadCallback() {
                @Override
                public void onLoadMore() {
                    // page is raised before the request; requestTrips and the failure handlers
                    // lower it again when the request is skipped or fails.
                    ++page;
                    requestTrips();
                }
            });
            rvTripList.setAdapter(adapter);
        } else {
            if (allList.size() > 0) {
                layoutNoData.setVisibility(View.GONE);
            }
            Collections.sort(allList);
            adapter.setData(allList);
        }
    }

    private void showEmptyView() {
        // Called only when the first page comes back empty.
        layoutNoData.showNoData(R.drawable.img_history_list_empty, "", "未找到符合条件的历史行程");
    }

    @Override
    protected boolean supportSkin() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the HTTP requests tied to this activity.
        HttpRequest.cancel(this);
    }

    @Override
    public void onItemClick(long rideId) {
        OrderInfoActivity.launch(this, rideId, 3);
    }

    @Override
    public void onRemindPayment(long rideId) {
        String rideIdStr = String.valueOf(rideId);
        // The ride id is sent as a string. Only a success shows the server's message.
        HttpRequest.create("Taxi/Driver/remindPayment").param("taxi_ride_id", rideIdStr).execute(new HttpCallback<BaseHttpResp>(this) {
            @Override
            public void onSuccess(BaseHttpResp baseHttpResp) {
                ToastUtil.show(baseHttpResp.message);
            }
        });
    }

    /**
     * Builds the first and last instant of the selected month. Example: selectedMonth 2 sets
     * Calendar month 1 and day 1 at 00:00:00. Adding 7 days lands on day 8 of the same month, and
     * then the day is set to that month's actual maximum, 28 or 29, at 23:59:59. Milliseconds are
     * set, but the format has no field for them.
     */
    private void updateDateRange() {

        Calendar cal = Calendar.getInstance();
        // Subtracting 1 converts the 1–12 month to Calendar's zero-based month.
        cal.set(selectedYear, selectedMonth - 1, 1, 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        startTime = sdf.format(cal.getTime());

        cal.add(Calendar.DAY_OF_WEEK, 7);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        endTime = sdf.format(cal.getTime());

    }

    /**
     * An unchanged value returns early, so picking the current status again neither restyles nor
     * reloads. A value outside the four constants is stored and sent, but the label text is not
     * changed and the button still gets the highlighted style.
     */
    public void setStatusFilter(int status) {

        if (statusFilter == status) {
            return;
        }

        statusFilter = status;

        if (statusFilter == STATUS_ALL) {
            tvStatus.setText(getString(R.string.history_status_all));
        } else if (statusFilter == STATUS_ONLINE) {
            tvStatus.setText(getString(R.string.history_status_online));
        } else if (statusFilter == STATUS_OFFLINE) {
            tvStatus.setText(getString(R.string.history_status_offline));
        } else if (statusFilter == STATUS_INVALID) {
            tvStatus.setText(getString(R.string.history_status_invalid));
        }

        // Only the "all" filter uses the plain style; every other value uses the highlighted one.
        if (statusFilter == STATUS_ALL) {
            tvStatus.setTextColor(getResources().getColor(R.color.skin_ff292d39));
            tvStatus.setBackgroundResource(R.drawable.btn_screen_white);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow), null);
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            tvStatus.setBackgroundResource(R.drawable.button_screen_highlight_white);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }

        reload();

    }

    /**
     * Same flow as setStatusFilter: an unchanged value is ignored, and any change restyles the
     * button and reloads from page 1.
     */
    public void setTypeFilter(int type) {
        if (typeFilter == type) {
            return;
        }

        typeFilter = type;

        if (typeFilter == TYPE_ALL) {
            tvType.setText(getString(R.string.history_order_type_all));
        } else if (typeFilter == TYPE_ONLINE_ORDER) {
            tvType.setText(getString(R.string.history_order_type_online_order));
        } else if (typeFilter == TYPE_RECOMMEND) {
            tvType.setText(getString(R.string.history_order_type_recommend));
        }

        if (typeFilter == TYPE_ALL) {
            tvType.setTextColor(getResources().getColor(R.color.skin_ff292d39));
            tvType.setBackgroundResource(R.drawable.btn_screen_white);
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow), null);
        } else {
            tvType.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            tvType.setBackgroundResource(R.drawable.button_screen_highlight_white);
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }
        reload();

    }

}
