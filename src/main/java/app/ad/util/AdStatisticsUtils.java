/*
 * Reports ad presentation and click events. The report methods route through reportAdEvents, which
 * drops the whole batch for an AdEntity whose expire_time has passed and then handles each URL in
 * turn. A URL on a host that UrlDomainUtils accepts as first-party becomes an in-app tracker
 * event, built from the URL's query parameters with fields from the entity laid over them. Any
 * other URL is fetched with a plain GET. Home-page ad button exposure is reported separately, as
 * one event that lists ad ids.
 */
package app.ad.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.StartupPageEntity;

import app.driver.util.AdUtils;
import app.net.http.ApiRequest;
import app.tracker.TrackerFacade;
import app.util.ParamUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AdStatisticsUtils {
    /**
     * Parses expire_time as fourteen digits, from year through second, in the device's default
     * time zone.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * A null context drops the report silently. Otherwise the URLs are reported as a presentation,
     * not a click.
     */
    public static void reportAdPresent(@Nullable Context context, AdEntity adEntity, List<String> urls) {
        if (context == null) return;
        reportAdEvents(context, false, adEntity, urls);
    }

    public static void reportStartupPagePresent(@Nullable Context context, StartupPageEntity startupPageEntity, List<String> urls) {
        if (context == null) return;
        reportAdEvents(context, false, startupPageEntity, urls);
    }

    /**
     * Sends the ids of the ads that AdUtils marks as hidden or shown, skipping nulls, joined by
     * commas: ids 12 and 7 give "12,7". The event still goes out with an empty ad_list when no ad
     * qualifies, and it uses the application context.
     */
    public static void reportHomeAdButtonShow(@Nullable List<AdEntity> adEntities) {
        if (CollectionUtils.isEmpty(adEntities)) return;

        List<String> adButtonList = new ArrayList<>();
        for (AdEntity adEntity : adEntities) {
            if (adEntity != null && (AdUtils.isAdHidden(adEntity) || AdUtils.isAdShown(adEntity))) {
                adButtonList.add(String.valueOf(adEntity.id));
            }
        }

        Map<String, Object> param = new HashMap<>(adButtonList.size());

        param.put("ad_list", String.join(",", adButtonList));

        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_home_page_ad_button_sw", param);
    }

    /**
     * Same as the presentation path, but the URLs are reported as a click.
     */
    public static void reportAdClick(@Nullable Context context, Object adEntity, List<String> urls) {
        if (context == null) return;
        reportAdEvents(context, true, adEntity, urls);
    }

    public static void reportStartupPageClick(@Nullable Context context, StartupPageEntity startupPageEntity, List<String> urls) {
        if (context == null) return;
        reportAdEvents(context, true, startupPageEntity, urls);
    }

    /**
     * A null or empty URL list sends nothing. Expiry is checked only for an AdEntity, so a
     * StartupPageEntity is reported regardless of time.
     */
    public static void reportAdEvents(Context context, boolean isClick, Object entity, List<String> urls) {
        if (CollectionUtils.isEmpty(urls)) return;

        if (entity instanceof AdEntity) {
            AdEntity adEntity = (AdEntity) entity;

            if (adEntity.expire_time != null) {
                try {
                    // An expired ad sends nothing for any URL. A parse failure, or a null from
                    // parse, is caught and the ad is treated as still live.
                    if (Objects.requireNonNull(dateFormat.parse(adEntity.expire_time)).getTime() < System.currentTimeMillis()) {
                        return;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        for (String url : urls) {
            URL httpUrl = null;
            try {
                // A malformed URL leaves httpUrl null, which is not first-party. The string then
                // goes to requestUrl, which drops it unless it starts with http.
                httpUrl = new URL(url);
            } catch (MalformedURLException ignore) {
            }

            if (UrlDomainUtils.isFirstPartyUrl(httpUrl)) {
                sendAdEvent(context, isClick, entity, url);
            } else {
                requestUrl(url);
            }
        }
    }

    /**
     * Builds tracker parameters from the URL's query string, then lets non-empty entity fields
     * override them.
     */
    public static void sendAdEvent(Context context, boolean isClick, Object entity, String url) {
        Uri uri = Uri.parse(url);
        String adTitle = uri.getQueryParameter("ad_title");
        String adType = uri.getQueryParameter("ad_type");
        String adId = uri.getQueryParameter("ad_id");
        String src = uri.getQueryParameter("src");
        String tracking = uri.getQueryParameter("tracking");
        String adDescriptionV2 = uri.getQueryParameter("ad_descriptionV2");
        String adDescription = uri.getQueryParameter("ad_description");
        String channelId = uri.getQueryParameter("channel_id");

        Map<String, Object> mapParam = new HashMap<>();
        // user_type is always an empty string. A query parameter missing from the URL is stored as
        // a null value.
        mapParam.put("user_type", "");
        mapParam.put("ad_title", adTitle);
        mapParam.put("ad_id", adId);
        mapParam.put("ad_type", adType);
        mapParam.put("src", src);
        mapParam.put("tracking", ParamUtils.format(tracking));
        mapParam.put("ad_descriptionV2", ParamUtils.format(adDescriptionV2));
        mapParam.put("ad_description", ParamUtils.format(adDescription));
        mapParam.put("channel_id", ParamUtils.format(channelId));

        if (entity instanceof AdEntity) {
            AdEntity adEntity = (AdEntity) entity;

            if (!TextUtils.isEmpty(adEntity.title)) {
                mapParam.put("ad_title", adEntity.title);
            }
            // An id of 0 counts as unset and keeps the URL's ad_id. A set id replaces that string
            // with a number.
            if (adEntity.id != 0) {
                mapParam.put("ad_id", adEntity.id);
            }
            if (!TextUtils.isEmpty(adEntity.ad_type) && !TextUtils.isEmpty(adEntity.ad_position)) {
                // Both type and position must be non-empty, and they are joined with a dot, so
                // "banner" and "top" give "banner.top".
                mapParam.put("ad_type", adEntity.ad_type + "." + adEntity.ad_position);
            }
        } else if (entity instanceof StartupPageEntity) {
            StartupPageEntity startupPageEntity = (StartupPageEntity) entity;
            if (startupPageEntity.id != 0) {
                mapParam.put("ad_id", startupPageEntity.id);
            }
            if (startupPageEntity.src != 0) {
                mapParam.put("src", startupPageEntity.src);
            }
        }

        // The event id depends only on isClick, not on the entity type.
        if (isClick) {
            trackAdEvent(context, "sjd_ad_click", mapParam);
        } else {
            trackAdEvent(context, "sjd_ad_present", mapParam);
        }
    }

    public static void trackAdEvent(Context context, String eventId, Map<String, Object> param) {
        // A null context is logged and the event is dropped.
        if (context == null) {
            Log.e("onAdEvent", "StatisticalAnalysisUtils onAdEvent context is null");
            return;
        }
        TrackerFacade.onAdEvent(context, eventId, param, false);
    }

    public static void requestUrl(String url) {
        // Any string starting with http, which includes https, is fetched. Anything else,
        // including an empty string, is ignored.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            ApiRequest.create(url).get(null);
        }
    }
}
