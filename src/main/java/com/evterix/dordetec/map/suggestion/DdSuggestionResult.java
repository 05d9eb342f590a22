package com.evterix.dordetec.map.suggestion;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;

import java.util.List;

/**
 * Result of a suggestion search. The top object carries the error and the list of places; each
 * place is itself a DdSuggestionResult with its name, address, point and coordinate type.
 */
public class DdSuggestionResult extends SearchResult {
    public String uid;
    public String showName;
    public String address;
    public String city;
    public LatLng pt;
    /** Coordinate system of pt (2 = Tencent). */
    public int point_type;
    public List<DdSuggestionResult> poiChildrenInfoList;

    public List<DdSuggestionResult> getPoiChildrenInfoList() {
        return poiChildrenInfoList;
    }
}
