package com.evterix.dordetec.map.suggestion;

/**
 * Receives the results of an ISuggestionSearch.
 */
public interface IOnGetSuggestionResultListener {
    void onGetSuggestionResult(DdSuggestionResult suggestionResult);

    void onGetPoiResult(DdPoiResult poiResult);

    void onGetUIdResult(DdSuggestionResult uIdResult);
}
