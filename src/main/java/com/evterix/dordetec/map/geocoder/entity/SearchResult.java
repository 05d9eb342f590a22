package com.evterix.dordetec.map.geocoder.entity;

/** Result of a map search: its error code, NO_ERROR when it has data. */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        POIINDOOR_BID_ERROR,
        /** The search service could not be reached or gave no readable answer. */
        NETWORK_ERROR,
        /** The service answered with an error status. */
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
