/*
 * Declares the events a home-page host receives, such as navigation, UI refreshes, order previews
 * and monitor status changes; MonitorOrderItem sends onOrderPreview to any Context that implements
 * it.
 */
package com.belralor.taxidriver.home.callback;

import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

public interface HomeCallback {

    /**
     * The four status values run from 0 to 3 in the order they are declared.
     */
    int STATUS_STOPPED = 0;
    int STATUS_STARTING = 1;

    int STATUS_STARTED = 2;

    int STATUS_PAUSED = 3;

    void onToHomePage();

    void onPageSwitch(int page);

    void onUpdateHead();

    void onUpdateHomeUI(HomePageInfoResp pageInfoResp);

    void onToOrder(long orderId);

    void onOrderPreview(TaxiRideItemEntity itemEntity);

    void onMonitorStatusChanged(int status);

    void onCommonConfigChanged();

    void closeApp();
}
