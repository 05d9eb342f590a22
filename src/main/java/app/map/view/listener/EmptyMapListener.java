package app.map.view.listener;

import android.view.MotionEvent;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;

import app.map.listener.ExtendedMapListener;
import app.map.view.MapStatus;

/**
 * Every callback does nothing, so subclasses override only what they need. The one boolean
 * callback returns false. Camera moves are handed on as onMapStatusChangeStart (first change of a
 * move), onMapStatusChange (each change) and onMapStatusChangeFinish (move finished).
 */
public class EmptyMapListener implements ExtendedMapListener {
    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapTouchEvent(MotionEvent event) {
    }

    @Override
    public void onMapIdle() {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onInfoWindowClickLocation(int x, int y, int width, int height) {
    }

    @Override
    public void onMapDragEnd() {
    }

    @Override
    public void onMarkerClick(IMarker marker) {
    }

    @Override
    public void onMarkerDragged(IMarker marker) {
    }

    @Override
    public boolean onMarkerLongClick(IMarker marker) {
        return false;
    }

    @Override
    public void onPoiClick(String poi, LatLng latLng) {
    }

    @Override
    public void onItemClick(MapStatus mapStatus) {
    }

    @Override
    public void onItemSelected(MapStatus mapStatus, boolean select) {
        onMapStatusChangeFinish(mapStatus, select);
    }

    @Override
    public void onItemRemoved(MapStatus mapStatus) {
        onMapStatusChange(mapStatus);
    }

    @Override
    public void onItemClickAt(MapStatus mapStatus, int index) {
        onMapStatusChangeStart(mapStatus);
    }

    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * byGesture is true when the move began with a touch on the map.
     */
    public void onMapStatusChangeFinish(MapStatus mapStatus, boolean byGesture) {
    }
}
