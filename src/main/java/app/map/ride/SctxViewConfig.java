/*
 * Display settings a ride map view reads: marker icons, intervals, a strategy, visibility flags, a
 * file path, extra text and a custom view.
 */
package app.map.ride;

import android.view.View;

public interface SctxViewConfig {
    int getEndPointIcon();

    int getStartPointIcon();

    float getSendInterval();

    float getPickInterval();

    int getPassengerIcon();

    int getEndSmallPointIcon();

    int getStrategy();

    boolean isRouteVisible();

    int getCarIcon();

    String getFilePath();

    String getExtraText();

    View getCustomView();

    boolean isMarkerVisible();
}
