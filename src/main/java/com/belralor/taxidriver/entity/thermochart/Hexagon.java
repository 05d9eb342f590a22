/*
 * Holds the six corner points of one grid hexagon, as built by ThermoDistrict, and derives its
 * center as the plain mean of those corners.
 */
package com.belralor.taxidriver.entity.thermochart;

public class Hexagon {

    public HexagonPoint down_point;

    public HexagonPoint left_down;

    public HexagonPoint left_top;

    public HexagonPoint top_point;

    public HexagonPoint right_top;

    public HexagonPoint right_down;


    public Hexagon(HexagonPoint down_point, HexagonPoint left_down, HexagonPoint left_top,
                   HexagonPoint top_point, HexagonPoint right_top, HexagonPoint right_down) {
        this.down_point = down_point;
        this.left_down = left_down;
        this.left_top = left_top;
        this.top_point = top_point;
        this.right_top = right_top;
        this.right_down = right_down;

    }

    public HexagonPoint getCenterPos(){
        double add_lat = down_point.lat + left_down.lat + left_top.lat +top_point.lat +right_top.lat +right_down.lat;
        double add_lon = down_point.lon + left_down.lon + left_top.lon +top_point.lon +right_top.lon +right_down.lon;
        // Each mean is rounded to six decimals by formatting with Locale.US, so the decimal point
        // is a dot that Double can parse back; for a hexagon whose corners span lon to lon+x_step,
        // the mean longitude comes out at lon+x_step/2.
        add_lon=new Double(String.format(java.util.Locale.US, "%.06f", add_lon / 6.0)) ;
        add_lat=new Double(String.format(java.util.Locale.US, "%.06f", add_lat / 6.0)) ;
        return new HexagonPoint(add_lon,add_lat);
    }
}
