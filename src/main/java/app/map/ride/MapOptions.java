/*
 * Holds map display settings as mutable public fields with getters and setters, so callers can
 * read or write them either way. Until set, numeric settings are -1, strings are empty, flags are
 * false and scale is 1. Zoom level and tilt each keep an int form and a separate text form, and
 * different setter overloads fill each one.
 */
package app.map.ride;

public class MapOptions {

    public boolean visible = false;

    public String title = "";

    public String subtitle = "";

    /**
     * Starts at -1 until setZoomLevel(int) is called, and getZoomLevel returns that value as is.
     */
    public int zoomLevel = -1;

    public boolean trafficEnabled = false;

    /**
     * Defaults to 1, unlike the other numeric fields, which start at -1.
     */
    public float scale = 1;

    public String style = "";

    public boolean indoorEnabled = false;

    /**
     * Stays -1 until setMapType is called.
     */
    public int mapType = -1;

    public int tilt = -1;

    public boolean compassEnabled = false;

    /**
     * Raw text forms of the zoom level and tilt (for instance the SCTX smart-interval JSON).
     */
    public String zoomLevelText = "";

    public String tiltText = "";

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public int getMapType() {
        return mapType;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTilt() {
        return tilt;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * The String overload stores only the text form and leaves zoomLevel unchanged, so
     * getZoomLevel still returns -1 if only this overload was called.
     */
    public void setZoomLevel(String zoomLevelText) {
        this.zoomLevelText = zoomLevelText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public String getStyle() {
        return style;
    }

    public void setIndoorEnabled(boolean indoorEnabled) {
        this.indoorEnabled = indoorEnabled;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public float getScale() {
        return scale;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    /**
     * Like the zoom text overload, this leaves tilt unchanged, and getTilt never reads tiltText.
     */
    public void setTilt(String tiltText) {
        this.tiltText = tiltText;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }
}
