/*
 * Declares how a view is attached to a ViewGroup, optionally within a Rect, shown or hidden, and
 * told of pause, start and stop.
 */
package app.ride.listener;

import android.graphics.Rect;
import android.view.ViewGroup;

public interface NavViewLifecycle {

    void attachView(ViewGroup viewGroup);

    void attachViewInBounds(ViewGroup vg, Rect rect);

    void setVisible(boolean visible);

    void onPause();

    void onStart();

    void onStop();
}
