/*
 * Smaller callback set for map and marker clicks, marker long clicks and drags, item clicks and
 * removal, touch, idle and load events.
 */
package app.map.listener;

import android.view.MotionEvent;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;

import app.map.view.MapStatus;

public interface MapListener {

	void onMapClick(LatLng latLng);

	boolean onMarkerLongClick(IMarker marker);

	void onMarkerDragged(IMarker marker);

	void onItemClick(MapStatus item);

	void onItemRemoved(MapStatus item);

	void onMapTouchEvent(MotionEvent event);

	void onMapIdle();

	void onMarkerClick(IMarker marker);

	void onMapLoaded();
}
