/*
 * Callback set for map events that covers every MapListener event plus info-window, POI, indexed
 * item click, selection and drag-end events.
 */
package app.map.listener;

import android.view.MotionEvent;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;

import app.map.view.MapStatus;

/**
 * It does not extend MapListener, so an implementation of one is not usable as the other.
 */
public interface ExtendedMapListener {

	void onInfoWindowClickLocation(int offsetX, int offsetY, int anchorX, int anchorY);

	void onItemClickAt(MapStatus item, int index);

	void onPoiClick(String poi, LatLng latLng);

	void onItemClick(MapStatus item);

	void onMapDragEnd();

	void onItemRemoved(MapStatus item);

	void onMapClick(LatLng latLng);

	boolean onMarkerLongClick(IMarker marker);

	void onMarkerDragged(IMarker marker);

	void onMapTouchEvent(MotionEvent event);

	void onMapIdle();

	void onMarkerClick(IMarker marker);

	void onMapLoaded();

	void onItemSelected(MapStatus item, boolean force);
}
