/*
 * Callback that receives each new location object as it changes.
 */
package app.map.view.listener;

import com.evterix.dordetec.location.entity.DDLocation;

/**
 * 位置监听
 *
 */
public interface LocationListener {

    void onLocationChanged(DDLocation location);
}
