package app.core.driver.home.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.home.fragment.HistoryTripFragment;

/**
 * Pull to refresh of the history list: reloads from page 1.
 */
public class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryTripFragment fragment;

    public HistoryRefreshListener(HistoryTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.resetAndReload();
    }
}
