/*
 * Wraps one map line, area or arc in the app's overlay holder and forwards getId and remove to
 * whichever of the three the held value is.
 */
package app.map.overlay2;

import com.tencent.tencentmap.mapsdk.maps.model.Arc;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

/** A line, area or arc the Tencent map holds, as the app's overlay item (its id, and removing it). */
public class MapOverlayImpl extends OverlayHolder<Object> {

    public MapOverlayImpl(Polyline polyline) {
        super(polyline);
    }

    public MapOverlayImpl(Polygon polygon) {
        super(polygon);
    }

    public MapOverlayImpl(Arc arc) {
        super(arc);
    }

    @Override
    public String getId() {
        Object v = getValue();
        if (v instanceof Polyline) return ((Polyline) v).getId();
        if (v instanceof Polygon) return ((Polygon) v).getId();
        // Any value that is neither Polyline nor Polygon is cast to Arc, which holds when one of
        // the three constructors set it.
        return ((Arc) v).getId();
    }

    @Override
    public void remove() {
        Object v = getValue();
        if (v instanceof Polyline) ((Polyline) v).remove();
        else if (v instanceof Polygon) ((Polygon) v).remove();
        else ((Arc) v).remove();
    }
}
