package app.core.driver.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.home.fragment.HistoryTripFragment;

/**
 * Shows the shadow under the filter bar while the list is scrolled away from its top.
 */
public class ShadowScrollListener extends RecyclerView.OnScrollListener {
    public final HistoryTripFragment fragment;
    public final View shadowView;

    public ShadowScrollListener(HistoryTripFragment fragment, View shadowView) {
        this.fragment = fragment;
        this.shadowView = shadowView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (shadowView != null) {
            shadowView.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        }
    }
}
