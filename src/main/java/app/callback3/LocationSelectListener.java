/*
 * Callback that receives the chosen LocationItem when a location is selected.
 */
package app.callback3;

import com.belralor.taxidriver.setting.item.LocationItem;

public interface LocationSelectListener {
    void onLocationSelected(LocationItem item);
}
