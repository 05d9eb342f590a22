/*
 * Describes one route segment between two coordinates kept as strings, with counts, a heat level
 * and a segment id. Besides plain field access, it maps heat to a draw color and to a texture
 * slot, and it can build an instance with generated values.
 */
package com.belralor.taxidriver.cruise.model;

import java.io.Serializable;
import java.util.Random;

public final class RouteInfoEntity implements Serializable {

    public static final long serialVersionUID = 1509599608942483771L;

    public int emptyNum;
    public String endLat;
    public String endLon;
    public int heat;
    public int rideNum;
    public String startLat;
    public String startLon;
    public int wayId;


    /**
     * Coordinates are stored as given. The id is drawn from 1 to 100 and heat from 1 to 3, while
     * the two counts are fixed at 10 and 20. Each call creates fresh Random objects.
     */
    public static RouteInfoEntity getInstance(String startLon, String startLat, String endLon, String endLat) {
        RouteInfoEntity entity = new RouteInfoEntity();
        entity.setWayId(new Random().nextInt(100) + 1);
        entity.setStartLon(startLon);
        entity.setStartLat(startLat);
        entity.setEndLon(endLon);
        entity.setEndLat(endLat);
        entity.setEmptyNum(10);
        entity.setRideNum(20);
        entity.setHeat(new Random().nextInt(3) + 1);
        return entity;
    }


    /**
     * Heat 1, 2 and 3 each map to an opaque ARGB color. Any other value, including 0 or a negative
     * one, falls through to the same color as heat 3.
     */
    public int getColorIntWithHeat() {
        switch (heat) {
            case 1:
                return 0xffffe100;
            case 2:
                return 0xffffa800;
            case 3:
                return 0xffff4c00;
            default:
                return 0xffff4c00;
        }
    }

    public int getEmptyNum() {
        return emptyNum;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public int getHeat() {
        return heat;
    }

    public int getRideNum() {
        return rideNum;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public int getTextureIndex() {
        // Clamps heat minus one into 0..2: heat 0 gives 0, heat 2 gives 1, and heat 7 gives 6 and
        // then 2.
        int index = heat < 1 ? 0 : heat - 1;
        return index > 2 ? 2 : index; // max index is 2
    }

    public int getWayId() {
        return wayId;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setRideNum(int rideNum) {
        this.rideNum = rideNum;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public void setWayId(int wayId) {
        this.wayId = wayId;
    }
}
