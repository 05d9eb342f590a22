package com.evterix.dordetec.entity;

/** A place on the map: its position, addresses and the POI id it came from. */
public interface IMapPoint {

    String getCityName();

    String getLatitude();

    String getLongitude();

    LatLng getLatLng();

    String getLongAddress();

    String getShortAddress();

    String getUID();

    int getUIDType();
}
