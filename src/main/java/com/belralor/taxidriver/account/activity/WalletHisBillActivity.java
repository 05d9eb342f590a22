/*
 * Shows a driver's paged wallet balance history for one selected month, filtered by all, income or
 * expense. onCreate binds the views, sets the selected month to the current one, computes that
 * month's start and end timestamps and sends the first request. The month picker and the type
 * dialog each change this shared state, reset paging to page 1 and reload. loadBills sends the
 * page, type and time range to the balance history endpoint and merges the results into one list,
 * which a lazily created adapter displays. A sequence counter lets a newer request make older
 * success callbacks return early.
 */
package com.belralor.taxidriver.account.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.adapter.CommonItemDecoration;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.BalanceChangeResp;
import com.belralor.taxidriver.widget.FixAppBarLayoutBehavior;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.ui.widget.DatePickerDialog;
import app.ui.widget.DatePickerListeners;
import app.ui.dialog.RadioItemListDialog;
import app.home.items.HistoryTripTipsItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 历史钱包账单
 */
public class WalletHisBillActivity extends DidaBaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, so every bound view is null until then;
     * initViews and initListeners must run after the bind.
     */
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.income_load_fail)
    public LoadFailedView loadFailedView;
    @BindView(R.id.income_rv)
    public PullLoadMoreRecyclerView balanceRv;
    @BindView(R.id.layout_no_data)
    public NoDataLayout noDataLayout;
    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;
    @BindView(R.id.imgBg)
    public ImageView imgBg;

    /**
     * Created on the first tap of the month label and reused afterwards, so its min, max and
     * initially selected dates keep the values from that first tap.
     */
    private DatePickerDialog monthPicker;

    /**
     * One-based page index sent to the server; a retry, month change or type change sets it back
     * to 1, and load-more increments it.
     */
    private int page = 1;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Backing list passed to the adapter on the first success and reused for every page; page 1
     * results clear it and later pages append to it.
     */
    private List<CommonRecyclerViewAdapter.WeightedItem> billItems;
    private boolean loading;
    /**
     * Incremented for each request; a success callback whose captured value no longer matches
     * belongs to a superseded request and is ignored, so a slow old page cannot overwrite a newer
     * filter's results.
     */
    private int requestSeq;

    /**
     * Month bounds in yyyyMMddHHmmss form, recomputed by refreshDateRange whenever the selected
     * month changes.
     */
    private String startTime, endTime;
    private Calendar calendar;
    private int currentYear, currentMonth;
    /**
     * These months are 1-based, unlike Calendar.MONTH, hence the +1 when reading the calendar and
     * the -1 when setting it.
     */
    private int selectedYear, selectedMonth;
    private String currentMonthString;

    private int typeIndex = 0;
    /**
     * The position of each name is also the change_type value sent to the server: 0 all, 1 income,
     * 2 expense.
     */
    private static final List<String> changeTypeNames = new ArrayList<>();

    static {
        changeTypeNames.add("全部");
        changeTypeNames.add("收入");
        changeTypeNames.add("支出");
    }

    // 计算所选月份的起止时间
    private void refreshDateRange() {
        Calendar c = Calendar.getInstance();
        // Converts the 1-based selectedMonth to Calendar's 0-based month; milliseconds are not
        // cleared, but the output pattern omits them.
        c.set(selectedYear, selectedMonth - 1, 1, 0, 0, 0);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 0);
        final SimpleDateFormat yyyyMMddHHmmssFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // For example, selectedYear 2024 and selectedMonth 2 give "20240201000000".
        startTime = yyyyMMddHHmmssFormat.format(c.getTime());
        // Seven days after the 1st is the 8th, still inside the same month, so getActualMaximum
        // below measures the selected month.
        c.add(Calendar.DAY_OF_WEEK, 7);
        // Continuing the example, February 2024 has 29 days, so endTime becomes "20240229235959";
        // the 999 ms is not part of the pattern.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        endTime = yyyyMMddHHmmssFormat.format(c.getTime());
    }

    private void initViews() {
        globalBottomNavigationBar.setStyle(GlobalBottomNavigationBar.BackStyle.BACK_SHADOW, GlobalBottomNavigationBar.ActionStyle.ACTION_HIDDEN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WalletHisBillActivity.this, LinearLayoutManager.VERTICAL, false);
        balanceRv.setLayoutManager(linearLayoutManager);
        balanceRv.addItemDecoration(new CommonItemDecoration(WalletHisBillActivity.this, 0, DensityUtils.dp2px(WalletHisBillActivity.this, 0.5f),
                ContextCompat.getColor(WalletHisBillActivity.this, R.color.skin_aeb9c4_6c757e), DensityUtils.dp2px(WalletHisBillActivity.this, 6)));
        billItems = new ArrayList<>();

        CommonToolBar mToolbar = findViewById(R.id.toolBar);
        // The toolbar's params are cast to CoordinatorLayout.LayoutParams, so the toolbar must be
        // a direct child of a CoordinatorLayout, or the cast throws.
        CoordinatorLayout.LayoutParams barParams = (CoordinatorLayout.LayoutParams) mToolbar.getLayoutParams();
        barParams.setBehavior(new FixAppBarLayoutBehavior());
        // In dark mode the background image is hidden; otherwise it keeps its layout visibility.
        if (isDarkMode()) {
            imgBg.setVisibility(View.GONE);
        }

        // The toolbar is pushed below the status bar by its height plus 28dp.
        int arcHeight = DensityUtils.getStatusBarHeight(mToolbar.getContext());
        // The same params object is reused as MarginLayoutParams (CoordinatorLayout.LayoutParams
        // extends it), so the behavior set above is kept; setLayoutParams makes the new margin
        // take effect.
        ViewGroup.MarginLayoutParams ivParams = (ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams();
        ivParams.topMargin = arcHeight + DensityUtils.dp2px(WalletHisBillActivity.this, 28);
        mToolbar.setLayoutParams(ivParams);
    }

    private void loadBills() {
        // The dialog is dismissed by the callbacks below.
        showLoadingDialog();
        loading = true;
        // Captures this call's sequence number for the stale-response check.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("change_type", changeTypeParam());
        params.put("page", "" + page);
        params.put("page_size", "20");
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        ApiRequest.create("taxi/driver/balance/his")
                .addParams(params)
                .get(new ApiClient.ApiCallback<BalanceChangeResp>() {

                    @Override
                    public void onSuccess(BalanceChangeResp response) {
                        // A newer loadBills call has started since this one, so this result is
                        // dropped and the newer call's callback dismisses the dialog.
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();
                        loadFailedView.setVisibility(View.GONE);
                        if (response.list != null && response.list.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            balanceRv.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list, and any later page is appended to it.
                            if (page == 1) {
                                billItems.clear();
                            }
                            balanceRv.setLoadEnable(true);
                            billItems.addAll(response.list);
                        } else {
                            // An empty first page shows the empty-state layout in place of the
                            // list.
                            if (page == 1) {
                                // 显示无订单记录
                                noDataLayout.show(R.drawable.img_history_list_empty, "", "账单空空，还没接单，要多多赚钱");
                                balanceRv.setVisibility(View.GONE);
                            }
                            balanceRv.setLoadEnable(false);
                            // An empty later page means the end was reached, so a tips item is
                            // appended as the final row and load-more is turned off.
                            if (page > 1) {
                                billItems.add(new HistoryTripTipsItem());
                            }
                        }
                        // The first successful response creates the adapter and registers
                        // load-more; every later response sorts the shared list and hands it to
                        // setItems.
                        if (adapter == null) {
                            adapter = new CommonRecyclerViewAdapter(billItems, WalletHisBillActivity.this);
                            balanceRv.setLoadEnable(true);
                            balanceRv.setLoadCallback(new PullLoadMoreRecyclerView.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Advances the page and reuses loadBills, which appends the
                                    // results because page is now above 1.
                                    page++;
                                    loadBills();
                                }
                            });
                            balanceRv.setAdapter(adapter);
                        } else {
                            Collections.sort(billItems);
                            adapter.setItems(billItems);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Hides both the list and the empty state and shows the retry view, whose
                        // listener restarts from page 1.
                        super.onError(e);
                        dismissLoadingDialog();
                        noDataLayout.setVisibility(View.GONE);
                        balanceRv.setVisibility(View.GONE);
                        loadFailedView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp httpResp) {
                        // Shows the same failure state as onError for a response routed here.
                        super.onApiResponse(httpResp);
                        dismissLoadingDialog();
                        noDataLayout.setVisibility(View.GONE);
                        balanceRv.setVisibility(View.GONE);
                        loadFailedView.setVisibility(View.VISIBLE);
                    }
                });
    }

    private String changeTypeParam() {
        // Sends the selected index as text, e.g. "1" for income.
        return String.valueOf(typeIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_his_bill);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.topView), !isDarkMode(), 0);
        ButterKnife.bind(WalletHisBillActivity.this);

        // Sets the selected month to the current one; refreshDateRange must run before loadBills
        // because the request reads startTime and endTime.
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        currentMonthString = DatePickerDialog.defaultYearMonth();
        refreshDateRange();

        // Views and listeners are set up before the first load, so the callbacks find the list and
        // views ready.
        initViews();
        initListeners();

        loadBills();
    }

    @Override
    public int getThemeBackgroundColor() {
        return getResources().getColor(R.color.skin_FFFFFF_182228);
    }

    private void initListeners() {
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }
        });

        loadFailedView.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry starts again from the first page of the current month and type.
                page = 1;
                loadBills();
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthPicker == null) {
                    monthPicker = new DatePickerDialog(WalletHisBillActivity.this)
                            .setMode(DatePickerDialog.MODE_YEAR_MONTH)
                            .setMinDate(DatePickerDialog.parseCalendar(currentMonthString, "yyyyMM"))
                            .setMaxDate(Calendar.getInstance())
                            .setSelectedDate(DatePickerDialog.parseCalendar(String.format(Locale.getDefault(), "%d%d",
                                    selectedYear, selectedMonth), "yyyyMM"))
                            .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(int year, int month, int dayOfMonth) {
                                    // The picker's month is compared with currentMonth below,
                                    // which is also 1-based.
                                    selectedMonth = month;
                                    selectedYear = year;
                                    // The current month is labelled "本月" in the regular typeface;
                                    // any other month shows a label such as "2024年3月" in bold.
                                    if (year == currentYear && month == currentMonth) {
                                        tvMonth.setText("本月");
                                        tvMonth.setTypeface(Typeface.DEFAULT);
                                        tvMonth.setTextColor(getResources().getColor(R.color.skin_1C1F21_aeb9c4));
                                    } else {
                                        tvMonth.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
                                        tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
                                        tvMonth.setTextColor(getResources().getColor(R.color.skin_1C1F21_aeb9c4));
                                    }
                                    // Recomputes the range first, then resets paging and scrolls
                                    // to the top, so the reloaded page 1 replaces the old list.
                                    refreshDateRange();
                                    page = 1;
                                    balanceRv.scrollToPosition(0);
                                    loadBills();
                                }

                                @Override
                                public void onCancel() {
                                    DatePickerListeners.attachListener(this);
                                }
                            });
                }
                monthPicker.show();
            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, with the current typeIndex preselected.
                new RadioItemListDialog(WalletHisBillActivity.this)
                        .setTitle("请选择分类")
                        .setMultiSelect(true)
                        .setItems(changeTypeNames)
                        .setSelectedIndex(typeIndex)
                        .setCallback(typeListener)
                        .show();
            }
        });
    }

    /**
     * Initialized with the instance, before onCreate, so it is ready when the type dialog is first
     * shown; it maps the chosen name back to its list position.
     */
    private final RadioItemListDialog.OnItemSelectListener typeListener = new RadioItemListDialog.OnItemSelectListener() {
        @Override
        public void onItemSelected(RadioItemListDialog dialog, String name) {
            int index = changeTypeNames.indexOf(name);
            onTypeSelected(index);
        }
    };

    public void onTypeSelected(int index) {
        // Choosing the type that is already active returns at once, so no redundant reload is
        // sent.
        if (typeIndex == index) {
            return;
        }
        typeIndex = index;
        tvType.setText(changeTypeNames.get(typeIndex));
        page = 1;
        loadBills();
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public int getSkinBackgroundColor() {
        return ContextCompat.getColor(this, R.color.skin_000000_182228);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}
