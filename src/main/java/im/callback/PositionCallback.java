/*
 * Receives each remote position that LocationHandler converts from IM location messages.
 */
package im.callback;

import com.belralor.taxidriver.im.entity.PositionEntity;

public interface PositionCallback extends CallbackBase {
    void onPosition(PositionEntity position);
}
