/*
 * Notified when a POI search starts and again with the resulting item list.
 */
package app.map.view.poi;

import com.evterix.dordetec.location.entity.DDPoiItem;

import java.util.List;

public interface PoiListener {

    void onStart();

    void onPoiResult(List<DDPoiItem> pois);
}
