package com.evterix.dordetec.map.suggestion;

import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;

import java.util.List;

/**
 * Result of a place (POI) search.
 */
public class DdPoiResult extends SearchResult {
    public List<DDPoiInfo> poiList;
}
