/*
 * Triggers a load-more callback when the user scrolls a list down to its very end. The scroll
 * listener built in the constructor records the direction of each scroll step in onScrolled. It
 * checks the end condition only when scrolling settles to idle. Callers must turn loading on with
 * setLoadEnable and supply a LoadMoreListener with setLoadCallback; the list also needs a
 * LinearLayoutManager, because the listener casts to it.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PullLoadMoreRecyclerView extends RecyclerView {

    /**
     * Starts false, so nothing is reported until setLoadEnable(true) is called.
     */
    public boolean loadEnable; //是否上拉加载开启
    public RecyclerView.OnScrollListener scrollListener;

    public LoadMoreListener loadCallback;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollListener = new OnScrollListener() {
            public boolean isIdle;
            // Set from the last onScrolled delta, so it reflects the final movement before the
            // list stopped.
            public boolean isScrollingDown;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                isIdle = newState == SCROLL_STATE_IDLE;
                Adapter adapter = recyclerView.getAdapter();
                // All five checks must hold. For example, with 20 items the last fully visible
                // position must be 19, and the last scroll step must have moved the content down.
                if (isIdle && adapter != null && loadEnable &&
                        layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1 && isScrollingDown) {
                    loadCallback.onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved toward later items. Zero or negative
                // values clear the flag, so a fling back up does not trigger a load.
                isScrollingDown = dy > 0;
            }

        };

        addOnScrollListener(scrollListener);
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    public void setLoadCallback(LoadMoreListener loadCallback) {
        this.loadCallback = loadCallback;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
