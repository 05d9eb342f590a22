package com.belralor.taxidriver.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.http.ApiRequest;
import app.core.driver.home.fragment.TodoLoadCallback;
import app.core.driver.home.fragment.TodoRefreshListener;
import app.core.driver.home.fragment.TodoRequestCallback;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TodoListFragment extends BaseFragment {
    public boolean hasMore;
    public CommonRecyclerViewAdapter adapter;
    @BindView(R.id.layout_no_data)
    public NoDataLayout layoutNoData;
    public int page;
    @BindView(R.id.pull_todo_list)
    public PullLoadMoreRecyclerView pullTodoList;
    /**
     * Changed only through setRefreshing, which keeps it in step with the spinner; requestList
     * reads it to avoid overlapping requests.
     */
    public boolean refreshing;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public List<TaxiRideItemEntity> todoList = new ArrayList<>();

    public TodoListFragment() {
        this.page = 1;
        this.hasMore = true;
    }

    public void resetAndReload() {
        this.page = 1;
        requestList();
    }

    // While a request is running, the page advanced for it is taken back instead of sending another one.
    public void requestList() {
        if (!this.refreshing) {
            setRefreshing(true);
            // type_filter is fixed at 2 and the page size at 20; the spinner is turned on before
            // the call and is never turned off in this method.
            ApiRequest.create("taxi/list/driver/todolist").addParam("page", String.valueOf(this.page)).addParam("page_size", "20").addParam("type_filter", "2").get(new TodoRequestCallback(this));
        } else if (this.page > 1) {
            // Example: at page 3 while busy, this leaves page 2; page 1 is never lowered to 0.
            this.page--;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo_list, container, false);
        ButterKnife.bind(this, view);
        // The refresh listener is set before the first requestList, which starts loading as soon
        // as the view is created.
        this.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_ff7a3f));
        this.swipeRefreshLayout.setOnRefreshListener(new TodoRefreshListener(this));
        requestList();
        return view;
    }

    public void bindList(List<CommonRecyclerViewAdapter.WeightedItem> tripList) {
        // Sorting and the empty view apply on every call; the first call then only creates the
        // adapter, wires the list and returns.
        if (tripList.size() > 0) {
            // An empty result leaves the empty view as it was.
            this.layoutNoData.setVisibility(View.GONE);
        }
        // Sorts the caller's list in place, so the adapter receives the same list object,
        // reordered.
        Collections.sort(tripList);
        if (this.adapter == null) {
            this.adapter = new CommonRecyclerViewAdapter(tripList, this.context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 1, false);
            this.pullTodoList.setLayoutManager(layoutManager);
            this.pullTodoList.addItemDecoration(new SpaceItemDecoration(this.context, 0));
            this.pullTodoList.setLoadEnable(true);
            this.pullTodoList.setLoadCallback(new TodoLoadCallback(this));
            this.pullTodoList.setAdapter(this.adapter);
            return;
        }
        this.adapter.setItems(tripList);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        this.swipeRefreshLayout.setRefreshing(refreshing);
    }
}
