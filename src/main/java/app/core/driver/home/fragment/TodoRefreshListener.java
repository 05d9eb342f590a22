package app.core.driver.home.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.home.fragment.TodoListFragment;

/**
 * Pull to refresh of the to-do list: reloads from page 1.
 */
public class TodoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TodoListFragment fragment;

    public TodoRefreshListener(TodoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.resetAndReload();
    }
}
