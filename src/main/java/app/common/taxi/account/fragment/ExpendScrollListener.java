package app.common.taxi.account.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.account.fragment.ExpendFragment;

/**
 * Asks ExpendFragment for the next page when scrolling stops with the last row shown and no
 * request is running.
 */
public class ExpendScrollListener extends RecyclerView.OnScrollListener {
    public final ExpendFragment fragment;

    public ExpendScrollListener(ExpendFragment fragment) {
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
