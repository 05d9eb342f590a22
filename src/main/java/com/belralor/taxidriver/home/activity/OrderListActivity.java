/*
 * Shows a paged, pull-to-refresh list of taxi rides a driver can take, fetched from the
 * "taxi/list/driver/ride/panorama" endpoint with the chosen sort position sent as order_by.
 * refresh resets to page 1 and calls requestRides, and the list's load-more callback increments
 * page and calls the same method, so page, loading and requestSeq are shared state that the
 * request callbacks adjust. Each successful response rebuilds the whole item list from rides and
 * passes it to updateAdapter, which creates the adapter on its first call and replaces the items
 * afterwards. A tip banner offering a manual refresh reappears 30 seconds after each successful
 * load, and selecting a ride opens the bid dialog.
 */
package com.belralor.taxidriver.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.adapter.CommonRecyclerViewAdapter.WeightedItem;
import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.ui.click.ThrottledClickListener;
import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.ui.callback.RideSelectListener;
import app.home.items.BottomItem;
import app.home.items.RealtimeOrderItem;
import app.home.items.ReservationOrderItem;
import app.support.MainThreadUtils;
import app.dispatch.DispatchManager;
import app.ui.dialog.RadioItemListDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public final class OrderListActivity extends DidaBaseActivity implements RideSelectListener {

    /**
     * Sort labels in display order. A label's index is what getOrderBy sends, so reordering this
     * list changes the query the server receives.
     */
    public static final List<String> SORT_OPTIONS = new ArrayList<>();

    static {
        SORT_OPTIONS.add("综合排序");
        SORT_OPTIONS.add("起点最近");
        SORT_OPTIONS.add("里程最长");
    }

    /**
     * Sent as page_size on every request, whatever the page number.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Delay after a successful load before the refresh tip banner is shown again.
     */
    public static final int REFRESH_INTERVAL_MS = 30000;

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for Android to allow the start.
     */
    public static void launchFromApp() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), OrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    @BindView(R.id.ctb)
    public CommonToolBar ctb;
    @BindView(R.id.flSortParent)
    public FrameLayout flSortParent;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.clTipsParent)
    public ViewGroup clTipsParent;
    @BindView(R.id.ivTips)
    public ImageView ivTips;
    @BindView(R.id.tvTips2)
    public TextView tvTips2;
    @BindView(R.id.layoutNoData)
    public NoDataLayout layoutNoData;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;

    public CommonRecyclerViewAdapter adapter;
    /**
     * Mirrors the swipe-refresh spinner through setLoading, and makes requestRides drop load-more
     * calls while a request runs.
     */
    public boolean loading;
    /**
     * Incremented for each request sent. Callbacks compare it with their captured id, so only the
     * latest request's response changes the screen.
     */
    private int requestSeq;
    /**
     * Index into SORT_OPTIONS. It starts at 0, which selects the first label.
     */
    public int sortIndex;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        // Updates the tip text while scrolling. With item 0 fully visible it reads as
        // pull-to-refresh and shows the icon. Otherwise it reads as tap-to-refresh and hides the
        // icon.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Until updateAdapter installs a LinearLayoutManager, this returns without touching
            // the tip views.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() != 0) {
                tvTips2.setText("点击刷新");
                ivTips.setVisibility(View.GONE);
            } else {
                tvTips2.setText("下拉刷新");
                ivTips.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * One-based number of the page being requested. Load-more raises it, and failed or dropped
     * requests lower it again.
     */
    public int page = 1;

    /**
     * Changed only by responses for pages after the first. It becomes false once such a page comes
     * back empty.
     */
    public boolean hasMore = true;

    /**
     * All rides loaded for the current sort. A first-page response replaces it, and later pages
     * are appended to it.
     */
    public List<TaxiRideItemEntity> rides = new ArrayList<>();

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DispatchManager.getInstance().clearOrderPending();
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_FF7700));
        // The sort bar gets the opaque skin color once the app bar has scrolled by any amount, and
        // goes back to transparent at offset 0.
        ctb.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > 0) {
                flSortParent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_FFFFFF_182228, null));
            } else {
                flSortParent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_transparent, null));
            }
        });
        globalBottomNavigationBar.setStyle(1, 0);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {

            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }
        });

        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this screen's tip runnables on the shared main handler so they cannot touch views
        // after destroy.
        MainThreadUtils.getMainHandler().removeCallbacks(showTipsRunnable);
        MainThreadUtils.getMainHandler().removeCallbacks(hideTipsRunnable);

        // recyclerView is only set after ButterKnife.bind in onCreate.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 with the current sort.
        refresh();
    }

    private String getOrderBy() {
        // Sends the position in SORT_OPTIONS as a decimal string. For example, index 2 gives "2".
        return String.valueOf(sortIndex);
    }

    public void refresh() {
        // The hide is posted to the main thread and only when the banner is showing.
        if (tipsShown) {
            MainThreadUtils.runOnMainThread(hideTipsRunnable);
        }
        tvTips2.setText("下拉刷新");
        ivTips.setVisibility(View.VISIBLE);
        // The list is scrolled to the top and cleared before the request. Resetting page to 1
        // makes requestRides send the request even while another is loading.
        recyclerView.scrollToPosition(0);
        rides.clear();
        page = 1;
        requestRides();
    }

    /**
     * Clicks that arrive within the interval set in bindListeners are ignored.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            int id = v.getId();
            if (id == R.id.clTipsParent) {
                refresh();
            } else if (id == R.id.tvSort) {
                // The dialog preselects the current sort, and its choice comes back through
                // sortSelectListener.
                new RadioItemListDialog(OrderListActivity.this).setTitle("请选择排序").setMultiSelect(true).setItems(SORT_OPTIONS).setSelectedIndex(sortIndex).setCallback(sortSelectListener).show();
            }
        }
    };

    public final RadioItemListDialog.OnItemSelectListener sortSelectListener = new RadioItemListDialog.OnItemSelectListener() {
        @Override
        public void onItemSelected(RadioItemListDialog radioItemListDialog, String selectedText) {
            // Maps the chosen label back to its position, which onSortSelected stores and
            // getOrderBy sends.
            onSortSelected(SORT_OPTIONS.indexOf(selectedText));
        }
    };


    public void onSortSelected(int index) {
        // Picking the sort already in use does nothing, so no reload happens.
        if (sortIndex == index) {
            return;
        }
        sortIndex = index;
        tvSort.setText(SORT_OPTIONS.get(index));
        this.refresh();
    }

    /**
     * Both tip runnables check tipsShown, so posting one twice has no further effect. They run on
     * the shared main handler.
     */
    public final Runnable showTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!tipsShown) {
                tipsShown = true;
                clTipsParent.setVisibility(View.VISIBLE);
            }
        }
    };

    public final Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (tipsShown) {
                tipsShown = false;
                clTipsParent.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Tracks whether the tip banner is visible. refresh and both tip runnables read it.
     */
    public boolean tipsShown = false;

    /**
     * Keeps the flag and the spinner in step. Every response path that is not ignored calls this
     * with false.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        swipeRefreshLayout.setRefreshing(loading);
    }

    private void bindListeners() {
        clickListener.setIntervalMillis(200);
        tvSort.setOnClickListener(clickListener);
        clTipsParent.setOnClickListener(clickListener);
        // Pulling the list down runs the same refresh as tapping the tip banner.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void requestRides() {
        // A load-more is dropped while a request runs. Load-more increments page before calling
        // here, so a dropped call undoes that increment. For example, while page 2 loads, a
        // load-more moves page to 3 and this returns it to 2. A refresh supersedes a running request.
        if (loading && page > 1) {
            page--;
            return;
        }
        // Captured so the callbacks can tell whether a newer request has replaced this one.
        final int requestId = ++requestSeq;
        setLoading(true);
        ApiRequest.create("taxi/list/driver/ride/panorama").addParam("user_cid", UserSession.getInstance().getCid()).addParam("page", String.valueOf(page)).addParam("page_size", String.valueOf(PAGE_SIZE)).addParam("order_by", getOrderBy()).get(new ApiClient.ApiCallback<TaxiRideListResp>() {

            @Override
            public void onSuccess(TaxiRideListResp res) {
                if (isDestroyed() || requestId != requestSeq) {
                    return;
                }
                setLoading(false);
                List<WeightedItem> weightedItemList = new ArrayList<>();
                // For a later page, an empty result sets hasMore to false, adds a BottomItem
                // footer and turns load-more off. A non-empty result is appended to rides.
                if (page > 1) {
                    if (res.list != null && res.list.size() > 0) {
                        hasMore = true;
                        rides.addAll(res.list);
                    } else {
                        hasMore = false;
                        weightedItemList.add(new BottomItem());
                    }
                    recyclerView.setLoadEnable(hasMore);
                } else {
                    // For page 1, a non-empty result replaces rides and turns load-more on. An
                    // empty result clears rides and shows the no-data layout.
                    if (res.list != null && res.list.size() > 0) {
                        rides = res.list;
                        recyclerView.setLoadEnable(true);
                    } else {
                        rides.clear();
                        layoutNoData.show(R.drawable.img_history_list_empty, null, "暂时没有可接订单，一会再来看看吧");
                    }
                }
                // Every loaded ride, not just the new page, becomes a realtime or a reservation
                // item depending on isRealTime.
                if (rides != null && rides.size() > 0) {
                    for (TaxiRideItemEntity ride : rides) {
                        if (ride.isRealTime()) {
                            weightedItemList.add(RealtimeOrderItem.createFromEntity(ride));
                        } else if (!ride.isRealTime()) {
                            weightedItemList.add(ReservationOrderItem.createFromEntity(ride));
                        }
                    }
                }
                updateAdapter(weightedItemList);
                // Show the refresh tip again once the list has gone unrefreshed for a while
                MainThreadUtils.getMainHandler().removeCallbacks(showTipsRunnable);
                // Removing any pending post first restarts the 30-second delay from the latest
                // successful load.
                MainThreadUtils.runOnMainThreadDelayed(showTipsRunnable, REFRESH_INTERVAL_MS);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                // A stale failure is ignored so it cannot clear the loading state or change page
                // for the newer request.
                if (requestId != requestSeq) {
                    return;
                }
                // Both failure paths must clear loading. Otherwise requestRides would drop every
                // later request.
                setLoading(false);
                if (page > 1) {
                    // Undoes the load-more increment so the next load-more asks for the same page.
                    // For example, if page 3 fails, page returns to 2 and the next load-more
                    // requests 3 again.
                    page--;
                }
            }

            @Override
            public void onApiResponse(BaseHttpResp resp) {
                // Handled like onError: if this request is still current, loading is cleared and a
                // load-more page increment is undone.
                super.onApiResponse(resp);
                if (requestId != requestSeq) {
                    return;
                }
                setLoading(false);
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Opens this screen with the caller's transition animation. The context is an activity, so no
     * new-task flag is set.
     */
    public static void launchFrom(BaseActivity activity) {
        activity.startActivityWithAnim(new Intent(activity, OrderListActivity.class));
    }

    private void updateAdapter(List<WeightedItem> weightedItemList) {
        if (adapter == null) {
            // On the first call the adapter receives the items unsorted, and the layout manager,
            // spacing, load-more switch and load-more callback are set up only here.
            adapter = new CommonRecyclerViewAdapter(weightedItemList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0));
            recyclerView.setLoadEnable(true);
            // Load-more advances page before requesting. requestRides reverts it if a request is
            // already running.
            recyclerView.setLoadCallback(() -> {
                page++;
                requestRides();
            });
            recyclerView.setAdapter(adapter);
        } else {
            // The no-data layout is hidden only on later calls and only when there are items.
            if (weightedItemList.size() > 0) {
                layoutNoData.setVisibility(View.GONE);
            }
            // Orders items by WeightedItem's natural ordering before they replace the adapter's
            // contents.
            Collections.sort(weightedItemList);
            adapter.setItems(weightedItemList);
        }
    }


    @Override
    public void onRideSelected(TaxiRideItemEntity taxiRideItemEntity) {
        // The ride is marked before the bid dialog opens, and the other two arguments are passed
        // through unchanged.
        taxiRideItemEntity.markIsPickupDistanceUpdated();
        showBidDialog(taxiRideItemEntity, -1, 2);
    }
}
