package com.evterix.dordetec.map.suggestion;

/** A place suggestion search of the map layer: results go to the listener set on it. */
public interface ISuggestionSearch {

    void setOnGetSuggestionResultListener(IOnGetSuggestionResultListener listener);

    void requestSuggestion(DdSuggestionSearchOption option);
}
