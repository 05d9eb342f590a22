package com.evterix.dordetec.map.suggestion;

import com.evterix.dordetec.entity.LatLng;

/**
 * Input of a place suggestion search: the keyword, the city to search in and the point the
 * results are ranked around.
 */
public class DdSuggestionSearchOption {
    public LatLng mLocation;
    public String mCity;
    public String mKeyword;

    public DdSuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public DdSuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public DdSuggestionSearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }
}
