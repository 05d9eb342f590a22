/*
 * Loads a driver's trips over HTTP into a pull-to-refresh RecyclerView in one of two modes, chosen
 * by a bundle argument. The to-do mode fetches its list whole and refetches on message 102, and
 * the history mode fetches ten rows per page with load-more. The first lazy load, refreshList,
 * pull-to-refresh and load-more all go through requestTripList, and its loading flag lets only one
 * request run at a time. A refresh that comes in while a request runs sets refreshPending, so the
 * callback drops that stale response and sends a new request. Page 1 replaces the list, later
 * pages append to it, and handleData builds the adapter once and then only passes the list on.
 */
package com.belralor.taxidriver.home.fragment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.base.LazyLoadFragment;
import com.belralor.business.http.HttpReq;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.library.msg.Msg;
import com.belralor.library.msg.MsgHelper;
import com.belralor.library.msg.OnMsg;
import com.belralor.library.msg.OnMsgCallback;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;
import com.belralor.taxidriver.home.TripListFragmentBinding;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TripListFragment extends LazyLoadFragment {

    CommonRecyclerViewAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    PullLoadMoreRecyclerView rvTripList;
    NoDataLayout noDataLayout;
    LinearLayoutManager layoutManager;
    /**
     * Set when a request is sent and cleared only in the response or failure callbacks, so
     * requestTripList drops any call made in between.
     */
    boolean loading;

    /**
     * The adapter's rows; page-1 responses swap in the response's own list object and later pages
     * add to it.
     */
    List<TaxiRideItemEntity> list = new ArrayList<>();
    /**
     * One-based history page; load-more raises it before requesting, and a dropped or failed
     * request lowers it again.
     */
    private int page = 1;
    boolean hasMore = true;
    /**
     * True when a refresh came in during a running request, so that request's result is thrown
     * away and page 1 is requested again.
     */
    boolean refreshPending;

    private int listType;

    public static final int LIST_TODO = 0;
    public static final int LIST_HISTORY = 1;
    public static final String LIST_TYPE = "list_type";

    /**
     * The type is stored in the arguments and read back in onCreateView, where a missing value
     * becomes LIST_TODO.
     */
    public static TripListFragment newInstance(int type) {
        TripListFragment tripListFragment = new TripListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIST_TYPE, type);
        tripListFragment.setArguments(bundle);
        return tripListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null){
            listType = bundle.getInt(LIST_TYPE, 0);
        }

        TripListFragmentBinding binding = DataBindingUtil.inflate(inflater,R.layout.fragment_trip_list, container, false);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_ff7a3f));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response replaces the list instead of appending to it.
                page = 1;
                // If a request is in flight, the call below is dropped; with page already 1
                // nothing is stepped back, and the running request's callback starts the refresh.
                refreshPending = loading;
                requestTripList();
            }
        });

        rvTripList = binding.rvTripList;

        noDataLayout = binding.layoutNoData;

        // Only the to-do list listens for message 102; onDestroyView unregisters under the same
        // condition.
        if(listType == LIST_TODO){
            MsgHelper.getInstance().register(this);
        }

        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        load();
    }

    private void load(){
        // The spinner stays on until a response is applied or a failure is handled.
        swipeRefreshLayout.setRefreshing(true);
        requestTripList();
    }

    public void refreshList() {
        // The adapter only exists after the first response, so a call before that does nothing and
        // lazyLoad does the first load.
        if (adapter == null || rvTripList == null) {
            // view还没有被初始化
        } else {
            load();
        }
    }

    private void requestTripList() {
        if (!loading){

            loading = true;

            if (listType == LIST_TODO){
                // The to-do request sends no paging, so page stays 1 and every response replaces
                // the list.
                HttpReq.url("Taxi/Driver/getTodoList")
                        .callback(responseCallback);
            } else if (listType == LIST_HISTORY){
                HttpReq.url("Taxi/Driver/getTaxiRideHis")
                        .params("page", String.valueOf(page))
                        .params("page_size", "10")
                        .callback(responseCallback);
            }

        } else {
            // a request is already running, undo the page step of this call
            if (page > 1){
                // For example, with page 2 in flight a second load-more raises page to 3 and this
                // lowers it to 2, so the next load-more asks for 3 again.
                page--;
            }
        }
    }

    @OnMsg(msgs = 102)
    OnMsgCallback onMsgCallback = new OnMsgCallback() {
        @Override
        public void handleMessage(Msg msg) {
            // While a request runs this call is dropped, and no refresh is queued for it.
            if (listType == LIST_TODO){
                requestTripList();
            }
        }
    };

    HttpClient.ResponseCallback<TaxiRideListResp> responseCallback = new HttpClient.ResponseCallback<TaxiRideListResp>() {
        @Override
        public void onResponse(TaxiRideListResp response) {
            // Cleared first so the queued refresh below is not dropped by the loading check.
            loading = false;
            // This response belongs to a request that started before the refresh, so it is
            // discarded without touching the list or spinner.
            if (refreshPending) {
                refreshPending = false;
                requestTripList();
                return;
            }
            swipeRefreshLayout.setRefreshing(false);

            // Only history load-more reaches here. An empty page turns load-more off and leaves
            // the list as it was; a page with rows turns it back on and appends them.
            if (page > 1){
                if (response.list != null && response.list.size() != 0){
                    hasMore = true;
                    list.addAll(response.list);
                } else {
                    hasMore = false;
                }
                rvTripList.setLoadEnable(hasMore);
            } else {
                // A fresh first page turns load-more on again after an earlier empty page turned
                // it off.
                if (listType == LIST_HISTORY){
                    hasMore = true;
                    rvTripList.setLoadEnable(true);
                }
                if (response.list != null && response.list.size() != 0){
                    // The response's list becomes the backing list; handleData passes it to the
                    // adapter with setData, or builds the adapter around it.
                    list = response.list;
                } else {
                    // An empty first page shows the empty view and clears the rows still on
                    // screen.
                    handleNoData();
                    list.clear();
                }
            }
            handleData();
        }

        @Override
        public void onFail(BaseHttpResp baseResp) {
            super.onFail(baseResp);
            onRequestFailed();
        }

        @Override
        public void onNetError(Exception e) {
            super.onNetError(e);
            onRequestFailed();
        }
    };

    /**
     * A failed request rolls a later page back, so the next load-more asks for it again, unless a
     * refresh waits for this request to end.
     */
    private void onRequestFailed() {
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            requestTripList();
            return;
        }
        if (page > 1){
            page--;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void handleData(){
        // On the first response the adapter is built around the current list, and only the history
        // mode gets a load-more callback.
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(list, context);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvTripList.setLayoutManager(layoutManager);
            rvTripList.addItemDecoration(new SpaceItemDecoration(context, 10));
            if (listType == LIST_HISTORY){
                rvTripList.setLoadEnable(true);
                rvTripList.setLoadCallback(new PullLoadMoreRecyclerView.LoadCallback() {
                    @Override
                    public void onLoadMore() {
                        // The page is raised before requesting; requestTripList or onRequestFailed
                        // lowers it again if the request is dropped or fails.
                        page++;
                        requestTripList();
                    }
                });
            }
            rvTripList.setAdapter(adapter);

        } else {
            // The empty view from handleNoData is hidden only here, once a later response brings
            // rows; the first pass never hides it.
            if (list.size() > 0){
                noDataLayout.setVisibility(View.GONE);
            }
            adapter.setData(list);
        }
    }

    private void handleNoData() {
        // Each list type gets its own empty image and title and shares the same tip text.
        if (listType == LIST_TODO){
            noDataLayout.show(R.drawable.img_todo_list_empty,getString(R.string.empty_todo_ride), getString(R.string.empty_ride_tip));
        } else if (listType == LIST_HISTORY) {
            noDataLayout.show(R.drawable.img_history_list_empty,getString(R.string.empty_history_ride), getString(R.string.empty_ride_tip));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(listType == LIST_TODO){
            MsgHelper.getInstance().unRegister(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
