/*
 * Binds the activity's list and refresh views by id from a root view into its public fields, and
 * unbind clears them again so the activity is no longer referenced.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import butterknife.internal.Utils;

public class PendingTravelActivity_ViewBinding implements Unbinder {
  public PendingTravelActivity target;

  @UiThread
  public PendingTravelActivity_ViewBinding(PendingTravelActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingTravelActivity_ViewBinding(PendingTravelActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name goes into
    // the error message.
    target.pullTodoList = Utils.findRequiredViewAsType(source, R.id.pull_todo_list, "field 'pullTodoList'", PullLoadMoreRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingTravelActivity target = this.target;
    // A second unbind fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullTodoList = null;
    target.swipeRefreshLayout = null;
  }
}
