/*
 * Callback for a map's new vertical offset and height, and for the map being cleared.
 */
package app.map.callback2;

public interface MapOffsetListener {
    void onMapOffsetChanged(int offsetY, int height);
    void onMapCleared();
}
