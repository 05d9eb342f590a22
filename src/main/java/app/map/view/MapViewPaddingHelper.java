/*
 * Combines edge offsets reported by tracked overlay views with a base padding into one rectangle
 * that describes how much of the map is left visible, and reports that rectangle to a listener.
 * Views join through addView, which makes this helper their listener. Each edge change or detach
 * restarts a one-second timer on the main thread, so a burst of changes leads to one recompute.
 * The recompute takes the largest offset on each side, adds the base padding, and stores the
 * result in a reused rect. getVisibleRect returns fallbackRect instead when that rect is missing
 * or all zero.
 */
package app.map.view;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evterix.dordetec.entity.ViewPlace;
import com.evterix.dordetec.map.view.DordeTecView;

import app.nav.walk.ViewEdgeTracker;

import java.util.ArrayList;

/**
 * 地图多View的帮助类,初始化时调用{@link #setFallbackRect(Rect)} 或者 {@link #setPadding(Rect)}
 */

public class MapViewPaddingHelper implements ViewEdgeTracker.Listener {

    public interface PaddingListener {
        void onPaddingChanged(Rect rect);
    }

    /**
     * Stays null until the first addView; edge callbacks that arrive before then are dropped.
     */
    public ArrayList<ViewEdgeTracker> viewList = null;
    public Rect padding = new Rect(0, 0, 0, 0);
    public Rect fallbackRect;
    public PaddingListener listener;
    public DordeTecView mapView;

    /**
     * Null until the first recompute, then the same instance is updated in place, so a rect handed
     * to the listener changes on later recomputes.
     */
    public Rect paddingRect;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            computePadding();
            Log.e(MapViewPaddingHelper.class.getSimpleName(), paddingRect.toShortString());
            if (listener != null) {
                listener.onPaddingChanged(getVisibleRect());
            }
        }
    };

    private void computePadding() {
        int left = 0, top = 0, right = 0, bottom = 0;
        // Example: LEFT views with offsets 120 and 80 plus padding.left 16 give a left of 136.
        // Places other than the four sides add nothing.
        for (ViewEdgeTracker edgeView : viewList) {
            if (edgeView.getPlace() == ViewPlace.LEFT) {
                left = Math.max(left, edgeView.getOffset());
            } else if (edgeView.getPlace() == ViewPlace.RIGHT) {
                right = Math.max(right, edgeView.getOffset());
            } else if (edgeView.getPlace() == ViewPlace.TOP) {
                top = Math.max(edgeView.getOffset(), top);
            } else if (edgeView.getPlace() == ViewPlace.BOTTOM) {
                bottom = Math.max(edgeView.getOffset(), bottom);
            }
        }
        if (paddingRect == null) {
            paddingRect = new Rect(left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
        } else {
            paddingRect.set(left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
        }
    }

    @Override
    public void onEdgeChanged(ViewEdgeTracker tracker) {
        if (viewList == null) {
            return;
        }
        // Removing before posting keeps at most one run pending, and each change inside the second
        // pushes the run back by a full second.
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 1000);
    }

    @Override
    public void onEdgeDetached(ViewEdgeTracker tracker) {
        if (viewList == null) {
            return;
        }
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 1000);
    }

    /**
     * 相应用的有几个子view设置到这里面去.
     *
     * @param view
     */
    public void addView(ViewEdgeTracker view) {
        if (view == null) {
            return;
        }
        if (viewList == null) {
            viewList = new ArrayList<>(6);
        }
        // A view that is already tracked is not added or wired again.
        if (viewList.contains(view)) {
            return;
        }
        viewList.add(view);
        view.setListener(this);
    }

    /**
     * 如果padding源全是0的情况 就走这里
     *
     * @param fallbackRect
     */
    public void setFallbackRect(Rect fallbackRect) {
        this.fallbackRect = fallbackRect;
    }

    public void setPadding(Rect rect) {
        if (rect == null) {
            return;
        }
        // Copies the values, so later edits to the caller's rect have no effect; the new padding
        // only shows up after the next recompute.
        padding.set(rect);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    /**
     * 如果padding源为空,默认会reurn  fallbackRect
     *
     * @return
     */
    public Rect getVisibleRect() {
        // When every side of the padding is 0, fallbackRect is returned. That is null if it was
        // never set.
        if (paddingRect == null || (paddingRect.left == 0 && paddingRect.top == 0
                && paddingRect.right == 0 && paddingRect.bottom == 0)) {
            return fallbackRect;
        } else {
            return paddingRect;
        }
    }

    public void setListener(PaddingListener listener) {
        this.listener = listener;
    }
}
