/*
 * Callbacks for pushed orders. MonitorOrderModule calls one per parsed message on the UI handler:
 * type 1 is a new ride, 2 an update, 3 a position change.
 */
package com.belralor.taxidriver.im.listener;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;

/**
 * @description 一个司机监听推送过来的状态并进行处理
 */

public interface MonitorOrderListener extends BaseListener {
    void  onPositionChanged();
    void  onNewRide(TaxiRideItemEntity taxiRideItemEntity);           //推送新订单
    void  onUpdateRide(OrderUpdateEntity orderUpdateEntity);              //推送订单状态更新
}
