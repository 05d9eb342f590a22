/*
 * Receives each parsed position pushed by the server, delivered through the UI handler.
 */
package com.belralor.taxidriver.im.listener;

import com.belralor.taxidriver.im.entity.PositionEntity;

public interface PositionListener  extends BaseListener{
    void onPosMsgArrived(PositionEntity pe);
}
