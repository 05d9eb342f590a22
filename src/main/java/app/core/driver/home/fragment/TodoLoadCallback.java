package app.core.driver.home.fragment;

import com.belralor.taxidriver.home.fragment.TodoListFragment;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

/**
 * Scrolling to the end of the to-do list asks for the next page (requestList takes the page back
 * when a request is still running).
 */
public class TodoLoadCallback implements PullLoadMoreRecyclerView.LoadMoreListener {
    public final TodoListFragment fragment;

    public TodoLoadCallback(TodoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.hasMore) {
            return;
        }
        fragment.page++;
        fragment.requestList();
    }
}
