/*
 * Lists the driver's rides and keeps them in rideList, which the adapter shows. A pull to refresh
 * and a scroll to the end both go through requestRides. The shared loading flag there allows only
 * one request at a time. A page-1 answer replaces the list and any later page is appended, and the
 * answer also decides whether scrolling may load more.
 */
package com.belralor.taxidriver.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.databinding.FragmentRideInProgressListBinding;
import com.belralor.taxidriver.entity.GetTodoListResp;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.adapter.PendingTravelAdapter;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * The "in progress" tab of the trip list: the driver's unfinished rides, 20 a page, newest pages
 * appended as the list is scrolled. A pull refreshes from page 1; a tap opens the ride.
 */
public class RideInProgressListFragment extends BaseFragment {

    /**
     * Sent as page_size with every request.
     */
    public static final int PAGE_SIZE = 20;

    public FragmentRideInProgressListBinding binding;
    public PendingTravelAdapter adapter;
    /**
     * One list, shared with the adapter, that keeps every page loaded so far.
     */
    public List<TaxiRideItemEntity> rideList = new ArrayList<>();
    /**
     * Page number of the request running now or of the last one sent. It starts at 1, and a reload
     * sets it back to 1.
     */
    public int page = 1;
    /**
     * True from the moment a request is sent until its answer or its error comes back.
     * requestRides checks it so that requests never overlap.
     */
    public boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_in_progress_list, container, false);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_ff7a3f));
        binding.refreshLayout.setOnRefreshListener(this::reload);
        adapter = new PendingTravelAdapter(context, rideList);
        // A tap does nothing unless the row has a positive focus ride id. Shared rides open their
        // own detail screen, and any other ride opens the order info screen.
        adapter.setOnItemClickListener((item, holder, position) -> {
            if (item.getFocusRideId() > 0) {
                if (item.isTogetherRide()) {
                    TogetherRideDetailActivity.launchFromActivity(getActivity(), item.getFocusRideId(), false);
                } else {
                    OrderInfoActivity.launch((BaseActivity) getActivity(), item.getFocusRideId(), 0);
                }
            }
        });
        binding.todoListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.todoListView.addItemDecoration(new SpaceItemDecoration(context, 0));
        binding.todoListView.setLoadEnable(true);
        // The page number goes up before the request is sent. If another request is still running,
        // requestRides undoes that step.
        binding.todoListView.setLoadCallback(() -> {
            page++;
            requestRides();
        });
        binding.todoListView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads as soon as the view exists, because the refresh listener is not
        // called for this first load.
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's pending requests when it is destroyed.
        ApiRequest.cancel(this);
    }

    public void reload() {
        page = 1;
        requestRides();
    }

    private void setLoading(boolean loading) {
        // The flag and the refresh spinner always change together.
        this.loading = loading;
        binding.refreshLayout.setRefreshing(loading);
    }

    /** While a request runs, a load-more step is taken back instead of sending another request. */
    private void requestRides() {
        // For example, a scroll raises page from 2 to 3 while page 2 is still loading. The page
        // goes back to 2, so the next scroll asks for page 3 again. A reload (page 1) that comes
        // in during a request is simply dropped.
        if (loading) {
            if (page > 1) {
                page--;
            }
            return;
        }
        setLoading(true);
        ApiRequest.create("taxi/list/driver/todolist")
                .addParam("page", String.valueOf(page))
                .addParam("page_size", String.valueOf(PAGE_SIZE))
                .addParam("type_filter", "1")
                .get(new ApiClient.ApiCallback<GetTodoListResp>(this) {
                    @Override
                    public void onSuccess(GetTodoListResp resp) {
                        // The view may be gone before the answer arrives, and then binding must
                        // not be touched.
                        if (!isViewAlive()) {
                            return;
                        }
                        setLoading(false);
                        // A null answer or a null list is treated as an empty page.
                        List<TaxiRideItemEntity> list = resp == null ? null : resp.list;
                        boolean empty = list == null || list.isEmpty();
                        if (page > 1) {
                            if (!empty) {
                                rideList.addAll(list);
                            }
                            // An empty later page means no rides are left, so loading more is
                            // turned off. A non-empty page keeps it on.
                            binding.todoListView.setLoadEnable(!empty);
                        } else {
                            // Page 1 replaces the whole list. Loading more is turned back on only
                            // when the page has rides; an empty first page leaves that setting as
                            // it was.
                            rideList.clear();
                            if (!empty) {
                                rideList.addAll(list);
                                binding.todoListView.setLoadEnable(true);
                            }
                        }
                        adapter.setData(rideList, context);
                        // The empty state depends on the whole list, not on the last page, so an
                        // empty later page keeps the rows already loaded.
                        showEmptyState(rideList.isEmpty());
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        // A non-success answer or an error only stops the spinner. The list and
                        // the page number stay as they are.
                        if (isViewAlive()) {
                            setLoading(false);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        if (isViewAlive()) {
                            setLoading(false);
                        }
                    }
                });
    }

    private void showEmptyState(boolean empty) {
        binding.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // The empty view gets its picture and both texts only when it is shown.
            binding.noDataLayout.show(R.drawable.img_todo_list_empty, getString(R.string.empty_todo_ride), getString(R.string.empty_ride_tip));
        }
    }
}
