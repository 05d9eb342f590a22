package com.evterix.dordetec.map.geocoder.entity;

/** Result of a map search: its error code, NO_ERROR when it has data. */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        POIINDOOR_BID_ERROR
    }

    public ERRORNO error;
}
