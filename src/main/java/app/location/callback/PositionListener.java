/*
 * Callback that receives a location fix together with an integer type code.
 */
package app.location.callback;

import com.evterix.dordetec.location.entity.DDLocation;

public interface PositionListener {
    void onPosition(int type, DDLocation location);
}
