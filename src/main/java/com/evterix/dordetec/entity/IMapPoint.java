package com.evterix.dordetec.entity;

import android.os.Parcelable;

/** A place on the map: its position, addresses and the POI id it came from. */
public interface IMapPoint extends Parcelable {

    String getCityName();

    String getLatitude();

    String getLongitude();

    LatLng getLatLng();

    String getLongAddress();

    String getShortAddress();

    String getUID();

    int getUIDType();
}
