package app.core.driver.home.fragment;

import com.belralor.taxidriver.home.fragment.HistoryTripFragment;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

/**
 * Scrolling to the end of the history list asks for the next page, unless a request is running
 * or the last page came back short.
 */
public class LoadMoreCallback implements PullLoadMoreRecyclerView.LoadMoreListener {
    public final HistoryTripFragment fragment;

    public LoadMoreCallback(HistoryTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.refreshing || !fragment.hasMore) {
            return;
        }
        fragment.page++;
        fragment.requestTrips();
    }
}
