// Stand-in for the Tencent navigation SDK's GeoCoordinate (com.tencent.pangu.mapbase.common): a point.
package com.tencent.pangu.mapbase.common;

public class GeoCoordinate {

    public double latitude;
    public double longitude;

    public GeoCoordinate() {
    }

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeoCoordinate)) return false;
        GeoCoordinate g = (GeoCoordinate) o;
        return Double.compare(latitude, g.latitude) == 0 && Double.compare(longitude, g.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
