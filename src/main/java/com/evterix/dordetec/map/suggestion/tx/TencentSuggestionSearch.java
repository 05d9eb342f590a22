/*
 * Sends a suggestion query to the Tencent place web service through OkHttp and turns the JSON
 * reply into a DdSuggestionResult, with the places in poiChildrenInfoList. buildUrl always adds
 * keyword, key and output, and adds region and location only when they are given. Unreadable JSON
 * and transport failures become NETWORK_ERROR, a nonzero status becomes RESULT_NOT_FOUND, and
 * anything else becomes NO_ERROR. Every outcome is posted through MainThreadRunner to
 * onGetSuggestionResult of whatever listener is set at delivery time; the other two listener
 * methods are not called here.
 */
package com.evterix.dordetec.map.suggestion.tx;

import android.text.TextUtils;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.suggestion.DdSuggestionResult;
import com.evterix.dordetec.map.suggestion.DdSuggestionSearchOption;
import com.evterix.dordetec.map.suggestion.IOnGetSuggestionResultListener;
import com.evterix.dordetec.map.suggestion.ISuggestionSearch;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.common.LocationSdk;
import app.nav.walk.MainThreadRunner;
import app.sctx.net.OverviewPathClient;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Place suggestions from the Tencent map web service (place/v1/suggestion): keyword, region and
 * the point to rank around go out, the places come back to the listener on the main thread.
 */
public class TencentSuggestionSearch implements ISuggestionSearch {

    static final String URL_SUGGESTION = "https://apis.map.qq.com/ws/place/v1/suggestion/?";

    /**
     * Read when the answer is delivered, not when it is requested. If it is null then, the result
     * is dropped.
     */
    private IOnGetSuggestionResultListener listener;

    /** The web service's answer, as far as it is read here. */
    static class Answer {
        /**
         * Gson fills these by field name. A reply with no status field leaves status at 0, so it
         * counts as success.
         */
        int status;
        String message;
        List<Place> data;
    }

    static class Place {
        String id;
        String title;
        String address;
        String city;
        Location location;
    }

    static class Location {
        double lat;
        double lng;
    }

    @Override
    public void setOnGetSuggestionResultListener(IOnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestSuggestion(DdSuggestionSearchOption option) {
        // A null option or an empty keyword sends nothing and calls the listener back with
        // nothing.
        if (option == null || TextUtils.isEmpty(option.mKeyword)) {
            return;
        }
        // Each call makes its own client and nothing cancels an earlier request, so answers to
        // overlapping requests may arrive in any order.
        new OverviewPathClient().getByUrl(buildUrl(option), new OverviewPathClient.OverviewCallback() {
            @Override
            public void success(Call call, Response response) throws IOException {
                DdSuggestionResult result;
                // A non-2xx reply or a missing body is reported as NETWORK_ERROR, the same as a
                // transport failure.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    result = failure(SearchResult.ERRORNO.NETWORK_ERROR);
                } else {
                    result = parse(response.body().string());
                }
                deliver(result);
            }

            @Override
            public void failed(Call call, IOException e) {
                deliver(failure(SearchResult.ERRORNO.NETWORK_ERROR));
            }
        });
    }

    static String buildUrl(DdSuggestionSearchOption option) {
        // Keyword and key are URL-encoded as UTF-8, so a keyword of "a b" is sent as "a+b".
        StringBuilder url = new StringBuilder(URL_SUGGESTION)
                .append("keyword=").append(encode(option.mKeyword))
                .append("&key=").append(encode(LocationSdk.getInstance().getSessionKey()))
                .append("&output=json");
        if (!TextUtils.isEmpty(option.mCity)) {
            url.append("&region=").append(encode(option.mCity));
        }
        if (option.mLocation != null) {
            com.tencent.tencentmap.mapsdk.maps.model.LatLng tx = option.mLocation.getTX();
            // Latitude and longitude are joined by a comma and not encoded, for example
            // location=39.9,116.4.
            url.append("&location=").append(tx.latitude).append(',').append(tx.longitude);
        }
        return url.toString();
    }

    /** The service's JSON to a result whose children are the places (Tencent coordinates). */
    static DdSuggestionResult parse(String json) {
        Answer answer;
        try {
            // Any parse exception, such as malformed JSON, is handled the same way as an empty
            // reply.
            answer = new Gson().fromJson(json, Answer.class);
        } catch (Exception e) {
            answer = null;
        }
        if (answer == null) {
            return failure(SearchResult.ERRORNO.NETWORK_ERROR);
        }
        // Any nonzero status becomes RESULT_NOT_FOUND, and the message is not passed on.
        if (answer.status != 0) {
            return failure(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        }
        DdSuggestionResult result = new DdSuggestionResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        // On success the list is never null; it stays empty when data is absent, so callers can
        // iterate it without a check.
        result.poiChildrenInfoList = new ArrayList<>();
        if (answer.data != null) {
            for (Place place : answer.data) {
                DdSuggestionResult item = new DdSuggestionResult();
                item.error = SearchResult.ERRORNO.NO_ERROR;
                item.uid = place.id;
                item.showName = place.title;
                item.address = place.address;
                item.city = place.city;
                if (place.location != null) {
                    // A place without a location is still listed, with pt left null.
                    item.pt = new LatLng(place.location.lat, place.location.lng, TYPE.TENCENT);
                }
                // 2 marks pt as Tencent coordinates, matching the TENCENT type given to the point.
                item.point_type = 2;
                result.poiChildrenInfoList.add(item);
            }
        }
        return result;
    }

    static DdSuggestionResult failure(SearchResult.ERRORNO error) {
        // Failure results leave poiChildrenInfoList null, so callers should check error before
        // reading the list.
        DdSuggestionResult result = new DdSuggestionResult();
        result.error = error;
        return result;
    }

    private void deliver(final DdSuggestionResult result) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }

    private static String encode(String s) {
        try {
            // Null is sent as an empty string, and an encoding failure also yields an empty value
            // for that parameter.
            return URLEncoder.encode(s == null ? "" : s, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }
}
