package app.core.driver.home.fragment;

import android.view.View;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.GetTodoListResp;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.fragment.TodoListFragment;

import app.net.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to one page of the to-do list: page 1 replaces the list, later pages are appended; a
 * page shorter than 20 ends paging, and an empty list shows the empty view.
 */
public class TodoRequestCallback extends ApiClient.ApiCallback<GetTodoListResp> {
    public static final int PAGE_SIZE = 20;
    public final TodoListFragment fragment;

    public TodoRequestCallback(TodoListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetTodoListResp resp) {
        if (!fragment.isAdded() || fragment.swipeRefreshLayout == null) {
            return;
        }
        fragment.setRefreshing(false);
        List<TaxiRideItemEntity> list = resp == null || resp.list == null ? new ArrayList<>() : resp.list;
        if (fragment.page == 1) {
            fragment.todoList.clear();
        }
        fragment.todoList.addAll(list);
        fragment.hasMore = list.size() >= PAGE_SIZE;
        fragment.pullTodoList.setLoadEnable(fragment.hasMore);
        if (fragment.todoList.isEmpty()) {
            fragment.layoutNoData.setVisibility(View.VISIBLE);
        }
        fragment.bindList(new ArrayList<CommonRecyclerViewAdapter.WeightedItem>(fragment.todoList));
    }

    @Override
    public void onApiResponse(BaseHttpResp baseHttpResp) {
        super.onApiResponse(baseHttpResp);
        if (fragment.isAdded() && fragment.swipeRefreshLayout != null) {
            fragment.setRefreshing(false);
        }
    }

    @Override
    public void onError(Exception ex) {
        super.onError(ex);
        if (fragment.isAdded() && fragment.swipeRefreshLayout != null) {
            fragment.setRefreshing(false);
        }
    }
}
