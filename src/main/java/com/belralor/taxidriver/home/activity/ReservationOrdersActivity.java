/*
 * Shows a paged list of reservation orders. Pages of 20 are requested from
 * "Taxi/Driver/getTaxiBookingList" on every resume, on pull-to-refresh, on the title-bar refresh
 * button and on load-more. All these paths share the page, loading and hasMore state. A response
 * for page 1 replaces the list, and later pages are appended. The whole accumulated list is then
 * mapped through RideItemMapper, sorted and handed to the adapter. The loading flag keeps only one
 * request in flight, and the page number a response was requested for is compared with the current
 * page so that stale responses are dropped.
 */
package com.belralor.taxidriver.home.activity;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.adapter.TaxiRideAdapter;
import com.belralor.business.http.ApiRequest;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.callback.HttpCallback;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.BaseActivity;
import com.belralor.taxidriver.databinding.ActivityReservationOrdersBinding;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;
import com.belralor.taxidriver.home.listener.ReservationOrderListener;
import com.belralor.taxidriver.home.item.EmptyItem;
import com.belralor.taxidriver.home.item.RideItemMapper;
import com.belralor.taxidriver.home.HomeStateManager;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 预约订单页
 */
public class ReservationOrdersActivity extends BaseActivity implements ReservationOrderListener {
    private TaxiRideAdapter adapter;
    /**
     * Accumulates order entities across pages. It is replaced by the response list whenever page 1
     * returns data.
     */
    private List<TaxiRideItemEntity> rideItems = new ArrayList<>();
    private NoDataLayout noDataLayout;

    /**
     * The page number starts at 1. Refresh paths reset it to 1, and load-more increments it before
     * calling loadRideOrders.
     */
    private int page = 1;
    boolean hasMore = true;
    /**
     * Set while a request is in flight and cleared by every callback except onSuccess after the
     * activity is destroyed.
     */
    boolean loading;

    private SwipeRefreshLayout swipeRefreshLayout;
    private PullLoadMoreRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeStateManager.getInstance().reset();
        ActivityReservationOrdersBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reservation_orders);
        noDataLayout = binding.noDataLayout;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        binding.titleBar.titleText.setText("预约订单");

        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        binding.titleBar.rightText.setText("刷新");
        binding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as pull-to-refresh, but starts the spinner itself because no swipe
                // gesture started it.
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                loadRideOrders();
            }
        });

        binding.titleBar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_e79c1e));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRideOrders();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, restarting from page 1.
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        loadRideOrders();
    }

    private void loadRideOrders() {

        // While a request is in flight the call is dropped, and a page above 1 is stepped back.
        // For example, a load-more to page 3 during the page-2 request returns page to 2. A
        // refresh during that request leaves page at 1, and the page-2 response then triggers the
        // reload of page 1.
        if (!loading) {
            loading = true;
        } else {
            if (page > 1) {
                page--;
            }
            return;
        }
        // requestPage captures the page at send time so the callbacks can tell whether page
        // changed meanwhile.
        final int requestPage = page;
        ApiRequest.create("Taxi/Driver/getTaxiBookingList")
                .param("page", String.valueOf(requestPage))
                .param("page_size", "20")
                .enqueue(new HttpCallback<TaxiRideListResp>() {
                    @Override
                    public void onSuccess(TaxiRideListResp taxiRideListResp) {
                       // A response that arrives after the activity is destroyed returns before
                       // any view is touched, and loading is not cleared in that case.
                       if(isDestroyed()){
                           return;
                       }
                        loading = false;
                        // A response for a page that is no longer current is dropped and the
                        // current page is requested instead.
                        if (requestPage != page) {
                            loadRideOrders();
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        List<TaxiRideAdapter.Item> items = new ArrayList<>();
                        // For a later page, a non-empty list is appended and keeps load-more on.
                        // An empty list sets hasMore false, disables load-more and adds an
                        // EmptyItem to the items.
                        if (page > 1) {
                            if (taxiRideListResp.list != null && taxiRideListResp.list.size() > 0) {
                                hasMore = true;
                                rideItems.addAll(taxiRideListResp.list);
                            } else {
                                hasMore = false;
                                items.add(new EmptyItem());
                            }
                            recyclerView.setLoadEnable(hasMore);
                        } else {
                            if (taxiRideListResp.list != null && taxiRideListResp.list.size() > 0) {
                                // The response list itself becomes rideItems, so later pages are
                                // appended into it.
                                rideItems = taxiRideListResp.list;
                                recyclerView.setLoadEnable(true);
                            } else {
                                // For an empty first page the list is cleared and the empty-state
                                // layout is shown, leaving items empty.
                                rideItems.clear();
                                noDataLayout.show(R.drawable.img_history_list_empty,"暂时没有预约订单","过一会儿再来看看吧");
                            }
                        }

                        // Every accumulated entity is mapped, not only the new page. For example,
                        // 20 orders on page 1 and an empty page 2 give 20 mapped items plus one
                        // EmptyItem.
                        if (rideItems != null && rideItems.size() > 0) {
                            for (TaxiRideItemEntity rideOrder : rideItems) {
                                items.add(RideItemMapper.toItem(rideOrder));
                            }
                        }

                        showRideItems(items);
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loading = false;
                        // The page rolls back only when the failed request is still the current
                        // page, so the next load-more retries it. For example, a failed page 3
                        // leaves page at 2, and load-more asks for 3 again.
                        if (page > 1 && page == requestPage) {
                            page--;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(BaseHttpResp baseHttpResp) {
                        super.onFailure(baseHttpResp);
                        loading = false;
                        if (page > 1 && page == requestPage) {
                            page--;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showRideItems(List<TaxiRideAdapter.Item> items) {
        // Items are sorted before they are handed to the adapter, on the first call and on later
        // calls.
        if (adapter == null) {
            Collections.sort(items);
            // The first call creates the adapter and wires the RecyclerView once: a vertical
            // layout manager, 5 units of spacing, load-more enabled, and a load callback that
            // increments page and loads.
            adapter = new TaxiRideAdapter(items, context);
            // 设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 5));
            recyclerView.setLoadEnable(true);
            recyclerView.setLoadCallback(new PullLoadMoreRecyclerView.LoadCallback() {
                @Override
                public void onLoadMore() {
                    page++;
                    loadRideOrders();
                }
            });
            // 设置Adapter
            recyclerView.setAdapter(adapter);
        } else {
            if (items.size() > 0) {
                // The empty-state layout is hidden here only when there are items to show. The
                // first-call branch above does not hide it.
                noDataLayout.setVisibility(View.GONE);
            }

            Collections.sort(items);
            adapter.setItems(items);
        }
    }

    @Override
    public void onRideItemClick(TaxiRideItemEntity rideItemEntity) {
        showRideItem(rideItemEntity, -1);
    }

}
