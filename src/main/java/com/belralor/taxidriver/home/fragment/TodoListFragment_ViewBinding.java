package com.belralor.taxidriver.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public class TodoListFragment_ViewBinding implements Unbinder {
  public TodoListFragment target;

  @UiThread
  public TodoListFragment_ViewBinding(TodoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these three ids fails here, at bind time.
    target.pullTodoList = Utils.findRequiredViewAsType(source, R.id.pull_todo_list, "field 'pullTodoList'", PullLoadMoreRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoListFragment target = this.target;
    // Because target is cleared right after this check, a second unbind() call reaches the check
    // with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullTodoList = null;
    target.swipeRefreshLayout = null;
    target.layoutNoData = null;
  }
}
