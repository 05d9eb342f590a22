package app.map.ride;

import android.view.View;

/**
 * Display settings for a ride view. No ranges or units are fixed here.
 */
public interface SctxViewConfig {
    int getRefreshInterval();

    int getIconRes();

    String getTitleText();

    String getSubtitleText();

    int getColorRes();

    View getInfoView();

    float getAlpha();

    int getPadding();

    int getMaxLines();

    boolean isEnabled();

    int getSpanCount();

    float getZoomLevel();

    boolean isVisibleOnMap();
}
