package app.common.taxi.account.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.account.fragment.BalanceFragment;

/**
 * Asks BalanceFragment for the next page when scrolling stops with the last row shown and no
 * request is running.
 */
public class BalanceScrollListener extends RecyclerView.OnScrollListener {
    public final BalanceFragment fragment;

    public BalanceScrollListener(BalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.loading) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (layoutManager != null && total > 0 && layoutManager.findLastVisibleItemPosition() == total - 1) {
            fragment.page++;
            fragment.loadHistory();
        }
    }
}
