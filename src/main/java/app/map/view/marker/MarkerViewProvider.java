/*
 * Builds a marker's view for a position and tag, and reports its position and height.
 */
package app.map.view.marker;

import android.view.View;

import com.evterix.dordetec.entity.LatLng;

public interface MarkerViewProvider {
    View createView(LatLng position, Object tag);

    LatLng getPosition();

    int getHeight();
}
