/*
 * Shows a driver's completed taxi rides for one chosen month as a paged, pull-to-refresh list,
 * filtered by order status and order type. Tapping one of the three header labels opens a dialog.
 * The chosen value updates statusIndex, typeIndex or year/month, restyles the label and calls
 * reloadRides(true), which resets paging to page 1. Each request builds its query from the shared
 * page counter and filter state. rideListCallback then replaces or extends rideList, rebuilds
 * every list item from it and hands them to updateAdapter. Load-more increments page before
 * requesting, and a failed response steps it back so the same page is asked again.
 */
package com.belralor.taxidriver.home.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentRideCompletedListBinding;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.ui.click.ThrottledClickListener;
import app.ui.widget.DatePickerDialog;
import app.ui.dialog.RadioItemListDialog;
import app.home.items.HistoryTripItem;
import app.home.items.HistoryTripTipsItem;
import app.home.ridecompleted.RideCompletedCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Must be hosted where BaseFragment supplies context, since the dialogs and the adapter are built
 * from it.
 */
public class RideCompletedListFragment extends BaseFragment {

    /**
     * Sent as page_size on every request; an empty later page is what disables further loading,
     * not this count.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Position in this list is statusIndex; index 0 is the unfiltered choice, given neutral
     * styling in setStatusIndex, and getStatusFilter sends index + 1.
     */
    public static final List<String> STATUS_LABELS = new ArrayList<>();
    /**
     * Position in this list is typeIndex; index 0 is the unfiltered choice, and getTypeFilter maps
     * each index to the server's type code.
     */
    public static final List<String> TYPE_LABELS = new ArrayList<>();
    /**
     * Both time-range methods use this pattern, so start_time and end_time come out with the same
     * fourteen-digit layout.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    static {
        STATUS_LABELS.add("全部状态");
        STATUS_LABELS.add("线上支付");
        STATUS_LABELS.add("线下支付");
        STATUS_LABELS.add("已失效");

        TYPE_LABELS.add("全部类型");
        TYPE_LABELS.add("线上订单");
        TYPE_LABELS.add("智慧码订单");
    }
    public FragmentRideCompletedListBinding binding;
    public CommonRecyclerViewAdapter adapter;
    /**
     * One-based page number: refresh resets it to 1, the load callback increments it, and the
     * error callbacks decrement it when above 1.
     */
    public int page = 1;
    /**
     * Holds every ride loaded so far across pages; each success rebuilds all adapter items from
     * the whole list.
     */
    public List<TaxiRideItemEntity> rideList = new ArrayList<>();
    public int statusIndex;
    public int typeIndex;
    /**
     * Scratch calendar shared by the two time methods: getStartTimeString replaces it, and
     * getEndTimeString moves that same instance, so end must be computed after start.
     */
    public Calendar calendar;
    public int year;
    /**
     * One-based month (1–12), unlike Calendar.MONTH, which is zero-based.
     */
    public int month;
    public String currentDate;
    /**
     * Built on first use and reused afterwards, like the two filter dialogs below.
     */
    public DatePickerDialog datePicker;
    public RadioItemListDialog statusDialog;
    public RadioItemListDialog typeDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in yyyyMM form; showDatePicker parses it as the picker's earliest date.
        currentDate = DatePickerDialog.defaultYearMonth();
        initDefaultMonth();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must exist before setupViews runs; the first load waits until onViewCreated,
        // when the view is attached.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_completed_list, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this fragment, so no list response is handled once it
        // is destroyed.
        ApiRequest.cancel(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadRides(true);
    }

    private void showDatePicker() {
        // The picker is configured only once, so its min, max and selected date come from the
        // state at the first tap; later taps reopen the same instance.
        if (datePicker == null) {
            datePicker = new DatePickerDialog(context)
                    .setMode(0)
                    .setMinDate(DatePickerDialog.parseCalendar(currentDate, "yyyyMM"))
                    .setMaxDate(Calendar.getInstance())
                    .setTitle("你选择的日期是...")
                    .setSelectedDate(DatePickerDialog.parseCalendar(String.format(Locale.getDefault(), "%d%d", year, month), "yyyyMM"))
                    .setOnDateSelectedListener(new RideCompletedCallback(this));
        }
        datePicker.show();
    }

    private void initDefaultMonth() {
        // Calendar.MONTH is zero-based, so + 1 gives the one-based month, e.g. MONTH 0 becomes
        // month 1.
        setYearMonth(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    private boolean isCurrentMonth(int year, int month) {
        // Compares against the clock at call time, using the same one-based month as setYearMonth.
        return year == Calendar.getInstance().get(Calendar.YEAR) && month == Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    private void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    private void setupViews() {
        binding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_e79c1e));

        // One shared listener serves all three header labels and dispatches on view id in
        // onThrottledClick.
        clickListener.setIntervalMillis(200);
        binding.tvStatus.setOnClickListener(clickListener);
        binding.tvType.setOnClickListener(clickListener);
        binding.tvMonth.setOnClickListener(clickListener);

        // Pull-to-refresh starts over at page 1 with the current filters.
        binding.swipeLayout.setOnRefreshListener(() -> reloadRides(true));

        // The shadow toggle is only installed on API 23 and above; below that the shadow keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tripListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = binding.tripListView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // The header shadow hides only while item 0 is fully visible and shows as
                        // soon as the list is scrolled away from the top.
                        boolean scrolledToTop = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
                        binding.shadowView.setVisibility(scrolledToTop ? View.GONE :View.VISIBLE);
                    }
                }
            });

        }

    }

    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()){
                case R.id.tv_month:
                    showDatePicker();
                    break;
                case R.id.tv_type:
                    // The dialog is created with the index current at the first tap and is reused
                    // on later taps.
                    if (typeDialog == null) {
                        typeDialog = new RadioItemListDialog(context)
                                .setTitle("你选择的订单类型是…")
                                .setMultiSelect(true)
                                .setItems(TYPE_LABELS)
                                .setSelectedIndex(typeIndex)
                                .setCallback(filterSelectListener);
                    }
                    typeDialog.show();
                    break;
                case R.id.tv_status:
                    if (statusDialog == null) {
                        statusDialog = new RadioItemListDialog(context)
                                .setTitle("你选择的订单状态是…")
                                .setMultiSelect(true)
                                .setItems(STATUS_LABELS)
                                .setSelectedIndex(statusIndex)
                                .setCallback(filterSelectListener);
                    }
                    statusDialog.show();
                    break;
            }
        }
    };

    public final RadioItemListDialog.OnItemSelectListener filterSelectListener = (dlg, t) -> {
                // Both dialogs share this listener, so identity tells which one fired; t is the
                // chosen label, looked up back to its list position.
                if (dlg == statusDialog) {
                    setStatusIndex(STATUS_LABELS.indexOf(t));
                } else if (dlg == typeDialog) {
                    setTypeIndex(TYPE_LABELS.indexOf(t));
                }
            };


    private void reloadRides(boolean refresh) {
        if (refresh) {
            // Scrolling to the top and clearing the rides before the request keeps old rows from
            // mixing with the new first page.
            binding.tripListView.scrollToPosition(0);
            rideList.clear();
            page = 1;
        }
        showRefreshing(true);
        requestRideList();
    }

    private void requestRideList() {
        // A GET to the history endpoint; every outcome arrives through rideListCallback.
        ApiRequest.create("taxi/list/driver/history")
                .addParams(buildQueryParams())
                .get(rideListCallback);
    }

    //设置start_time 开始时间；end_time 结束时间，值为 yyyyMMddHHmmss
    private Map<String, String> buildQueryParams() {
        // The start_time entry must be computed before end_time, because getEndTimeString reuses
        // the calendar that getStartTimeString sets.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        params.put("type_filter", getTypeFilter());
        params.put("state_filter", getStatusFilter());
        params.put("start_time", getStartTimeString());
        params.put("end_time", getEndTimeString());
        return params;
    }

    /**
     * Starts from day 1 as left by getStartTimeString. Adding 7 days stays inside that month, and
     * the day is then set to the month's last. For month 4 this gives day 1, then day 8, then day
     * 30 at 23:59:59.999.
     */
    private String getEndTimeString() {
        // 获取当月的最后一天
        calendar.add(Calendar.DAY_OF_WEEK, 7);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return dateFormat.format(calendar.getTime());
    }

    private String getStartTimeString() {
        // 获取当月的第一天
        calendar = Calendar.getInstance();
        // month - 1 converts back to Calendar's zero-based month, e.g. month 4 sets index 3;
        // milliseconds are left as they were, but the format does not print them.
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return dateFormat.format(calendar.getTime());
    }

    private String getStatusFilter() {
        // Status codes are one-based positions: index 0 sends "1" and index 3 sends "4".
        return String.valueOf(statusIndex + 1);
    }

    private String getTypeFilter() {
        // Index 0 maps to 1, 1 maps to 2 and 2 maps to 4; any other index falls back to 1.
        int type = 1;
        if (typeIndex == 0 || typeIndex == 1) {
            type = typeIndex + 1;
        } else if (typeIndex == 2) {
            type = 4;
        }
        return String.valueOf(type);
    }

    public final ApiClient.ApiCallback<TaxiRideListResp> rideListCallback = new ApiClient.ApiCallback<TaxiRideListResp>(this)  {
        @Override
        public void onSuccess(TaxiRideListResp resp) {
            // A response that arrives after the view is gone is dropped before the binding is
            // touched.
            if (!isViewAlive()) {
                return;
            }
            List<CommonRecyclerViewAdapter.WeightedItem> weightedItemList = new ArrayList<>();
            showRefreshing(false);
            // A page above 1 means this is a load-more result rather than a fresh first page.
            if (page > 1) {
                boolean enable = false;
                // An empty later page adds the end-of-list tips item and turns loading off; a
                // non-empty one appends its rides and keeps loading on.
                if (resp.list == null || resp.list.size() == 0) {
                    weightedItemList.add(new HistoryTripTipsItem());
                } else {
                    enable = true;
                    rideList.addAll(resp.list);
                }
                binding.tripListView.setLoadEnable(enable);
            }else {
                // An empty first page shows the empty view with no rows; otherwise rideList
                // becomes the response's own list, and later pages append into it.
                if (resp.list == null || resp.list.size() == 0) {
                    showEmptyView();
                    rideList.clear();
                }else {
                    rideList = resp.list;
                    binding.tripListView.setLoadEnable(true);
                }
            }
            // Old and new rides alike are rebuilt into fresh items, so the adapter always receives
            // the full list, plus the tips item when one was added.
            if (rideList != null && rideList.size() > 0) {
                for (TaxiRideItemEntity item : rideList) {
                    HistoryTripItem tripItem = HistoryTripItem.create(item, true);
                    weightedItemList.add(tripItem);
                }
            }
            updateAdapter(weightedItemList);
        }

        @Override
        public void onApiResponse(BaseHttpResp baseHttpResp) {
            super.onApiResponse(baseHttpResp);
            // A server error on load-more gives back the page too, as in onError.
            if (page > 1) {
                page--;
            }
            // The spinner stops on every failure path, whatever page was being loaded.
            showRefreshing(false);
        }

        @Override
        public void onError(Exception e) {
            super.onError(e);
            // A failed load-more gives back the page the load callback took, so it is asked again.
            if (page > 1) {
                page--;
            }
            showRefreshing(false);
        }
    };

    private void showEmptyView() {
        // The empty view gets no title, only the image and the message.
        binding.noDataLayout.show(R.drawable.img_empty_complete_ride_list, "", "未找到符合条件的历史行程");
    }

    private void updateAdapter(List<CommonRecyclerViewAdapter.WeightedItem> itemList) {
        // The first call wires the layout manager, spacing, load callback and adapter; later calls
        // only replace the items.
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(itemList,context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.tripListView.setLayoutManager(layoutManager);
            binding.tripListView.addItemDecoration(new SpaceItemDecoration(context, 0));
            binding.tripListView.setLoadEnable(true);
            binding.tripListView.setLoadCallback(() -> {
                // page advances before the request so buildQueryParams asks for the next page; the
                // error callbacks step it back.
                page++;
                reloadRides(false);
            });
            binding.tripListView.setAdapter(adapter);
        }else {
            // Only later calls hide the empty view and sort; the first batch goes into the new
            // adapter in arrival order.
            if (itemList.size() > 0) {//有数据隐藏空view
                binding.noDataLayout.setVisibility(View.GONE);
            }
            // The sort uses the items' own natural ordering, so where the tips item ends up
            // depends on how it compares with the trip items.
            Collections.sort(itemList);
            adapter.setItems(itemList);
        }
    }

    private void showRefreshing(boolean show) {
        binding.swipeLayout.setRefreshing(show);
    }

    /**
     * The label is restyled first, then the new month is stored and the list reloads from page 1.
     */
    private void selectMonth(int year, int month) {
        updateMonthLabel(year, month);
        setYearMonth(year, month);
        reloadRides(true);
    }

    private void updateMonthLabel(int year, int month) {
        // The current month shows a fixed neutral label; any other month shows its year and month
        // number with highlight styling.
        if (isCurrentMonth(year, month)) {
            binding.tvMonth.setText("本月订单");
            binding.tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvMonth.setBackground(null);
            binding.tvMonth.setTextColor(getResources().getColor(R.color.skin_1C1F21_eff1f3));
            binding.tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.icon_down_arrow), null);
        } else {
            binding.tvMonth.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
            binding.tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvMonth.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            binding.tvMonth.setBackgroundResource(R.drawable.button_screen_highlight_white);
            binding.tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }
    }

    private void setStatusIndex(int value) {
        // Picking the value already in effect returns early, so it neither restyles nor reloads.
        if (statusIndex == value) {
            return;
        }
        statusIndex = value;
        binding.tvStatus.setText(STATUS_LABELS.get(statusIndex));
        // Index 0 is the unfiltered choice and gets neutral styling; any other index is
        // highlighted.
        if (statusIndex == 0) {
            binding.tvStatus.setTextColor(getResources().getColor(R.color.skin_1C1F21_eff1f3));
            binding.tvStatus.setBackground(null);
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow), null);
        } else {
            binding.tvStatus.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            binding.tvStatus.setBackgroundResource(R.drawable.button_screen_highlight_white);
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }
        reloadRides(true);
    }

    private void setTypeIndex(int value) {
        if (typeIndex == value) {
            return;
        }
        typeIndex = value;
        binding.tvType.setText(TYPE_LABELS.get(typeIndex));
        // The same styling rule as the status filter: neutral for index 0, highlighted otherwise.
        if (typeIndex == 0) {
            binding.tvType.setTextColor(getResources().getColor(R.color.skin_1C1F21_eff1f3));
            binding.tvType.setBackground(null);
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow), null);
        } else {
            binding.tvType.setTextColor(getResources().getColor(R.color.skin_ffffff_3));
            binding.tvType.setBackgroundResource(R.drawable.button_screen_highlight_white);
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.history_right_arrow_white), null);
        }
        reloadRides(true);
    }

    /**
     * Only year and month are used, since queries cover a whole month; dayOfMonth is ignored.
     */
    public void onDateSelected(int year, int month, int dayOfMonth) {
        this.selectMonth(year, month);
    }

    public void setHeaderBackground(boolean transparent) {
        // Does nothing until onCreateView has set binding, so it may be called before the view
        // exists.
        if (binding != null && binding.selectHeadScrollView != null) {
            if (transparent) {
                binding.selectHeadScrollView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                binding.selectHeadScrollView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_FFFFFF_182228, null));
            }
        }
    }
}
