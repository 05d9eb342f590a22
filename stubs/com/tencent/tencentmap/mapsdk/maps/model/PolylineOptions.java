// Stand-in for the Tencent map SDK's PolylineOptions: the points and look of a line.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF0000FF;
    private float width = 10f;
    private int borderColor;
    private float borderWidth;
    private boolean lineCap;
    private boolean arrow;
    private int arrowSpacing;
    private boolean clickable = true;
    private int lineType;
    private BitmapDescriptor colorTexture;
    private int[] colors;
    private int[] colorIndexes;
    private int[] borderColors;
    private int eraseColor;
    private float zIndex;
    private int level;
    private List<Integer> pattern;

    public PolylineOptions add(LatLng... latLngs) {
        points.addAll(Arrays.asList(latLngs));
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        if (latLngs != null) {
            for (LatLng p : latLngs) {
                points.add(p);
            }
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions borderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public PolylineOptions borderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public PolylineOptions lineCap(boolean lineCap) {
        this.lineCap = lineCap;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions arrowSpacing(int spacing) {
        this.arrowSpacing = spacing;
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public PolylineOptions lineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public PolylineOptions colorTexture(BitmapDescriptor texture) {
        this.colorTexture = texture;
        return this;
    }

    /** A color for each section: colors[i] from point indexes[i] on. */
    public PolylineOptions colors(int[] colors, int[] indexes) {
        this.colors = colors;
        this.colorIndexes = indexes;
        return this;
    }

    public PolylineOptions borderColors(int[] borderColors) {
        this.borderColors = borderColors;
        return this;
    }

    public PolylineOptions eraseColor(int eraseColor) {
        this.eraseColor = eraseColor;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions level(int level) {
        this.level = level;
        return this;
    }

    public PolylineOptions pattern(List<Integer> pattern) {
        this.pattern = pattern;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public boolean isArrow() {
        return arrow;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getLineType() {
        return lineType;
    }

    public BitmapDescriptor getColorTexture() {
        return colorTexture;
    }

    public int[] getColors() {
        return colors;
    }

    public int[] getColorIndexes() {
        return colorIndexes;
    }

    public float getZIndex() {
        return zIndex;
    }

    public int getLevel() {
        return level;
    }
}
