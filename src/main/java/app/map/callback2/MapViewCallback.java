/*
 * Attach, visibility and lifecycle hooks that a map view owner forwards to its map.
 */
package app.map.callback2;

import android.view.ViewGroup;

public interface MapViewCallback {

    void attachView(ViewGroup parent);

    void setMapVisible(boolean visible);

    void onStart();

    void onStop();

    void onResume();

    void onPause();
}
