package com.tencent.map.navi.feedback.screen.percentor;

import navisdk.internal.core.util.TurnIconLoader;

import android.content.Context;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.report.upload.model.RouteHistory;
import com.tencent.map.navi.report.upload.model.TrackPoint;
import com.tencent.map.navi.report.upload.model.UploadResponse;
import com.tencent.map.navi.report.upload.net.FileUploader;
import com.tencent.map.navi.report.upload.net.Reporter;
import com.tencent.map.navi.report.upload.net.UploadListener;
import com.tencent.map.navi.report.upload.store.FeedbackFiles;
import com.tencent.map.navi.report.upload.callback.UploadCallback;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds route and location state in static fields that every instance shares, while each instance
 * drives one feedback upload; reset() clears the shared route data.
 */
public class UploadPercentor {
    public static Context appContext = null;
    public static Route route = null;
    public static boolean voiceHidden;
    public static String routeParams;
    public static CopyOnWriteArrayList<TrackPoint> trackPoints = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<RouteHistory> routeHistory = new CopyOnWriteArrayList<>();
    public File uploadFile;
    public FileUploader uploader;
    public UploadListener uploadListener;
    public String uploadToken;
    public Reporter reporter;

    /**
     * Upload chain: the uploader's token reply sends the file, a successful send submits the
     * token, and the submission result reaches the callback. Each new instance overwrites the
     * static context.
     */
    public UploadPercentor(Context context, final UploadCallback callback) {
        appContext = context;
        this.uploader = new FileUploader(new FileUploader.TokenCallback() {
            @Override
            public void onTokenReady(UploadResponse uploadResponse) {
                String str = uploadResponse.auth.token;
                // With no listener the file is not sent, and the chain stops without calling the
                // callback.
                if (UploadPercentor.this.uploadListener != null) {
                    TreeMap treeMap = new TreeMap();
                    treeMap.put("Authorization", uploadResponse.auth.token);
                    // The header is the file size in bytes; the TreeMap keeps the headers in key
                    // order.
                    treeMap.put("Content-Length", "" + UploadPercentor.this.uploadFile.length());
                    String str2 = UploadPercentor.this.uploadFile + "  " + UploadPercentor.this.uploadFile.length() + " 请求服务器";
                    UploadPercentor.this.uploadListener.report(UploadPercentor.this.uploadFile, uploadResponse.auth.url, treeMap);
                }
            }
        });
        this.uploadListener = new UploadListener(new UploadListener.Callback() {
            @Override
            public void onSuccess() {
                // The token is submitted only after the file transfer succeeds.
                UploadPercentor.this.reporter.submit(UploadPercentor.this.uploadToken);
            }

            @Override
            public void onError() {
                // A transfer error is logged and reported to the callback as a failure.
                TLog.e("UploadPercentor", 1, "report onUploadErr!!" + UploadPercentor.this.uploadFile);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
        this.reporter = new Reporter(appContext, new Reporter.Callback() {
            @Override
            public void onSubmitted() {
                // The token is marked uploaded before the caller is told of success.
                FeedbackFiles.markUploaded(UploadPercentor.appContext, UploadPercentor.this.uploadToken);
                UploadCallback uploadCallback = callback;
                if (uploadCallback != null) {
                    uploadCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(String str) {
                // A null callback makes both outcomes silent.
                UploadCallback uploadCallback = callback;
                if (uploadCallback != null) {
                    uploadCallback.onFailure();
                }
            }
        });
    }

    /**
     * voiceHidden starts false, so voice is visible by default.
     */
    public static boolean isVoiceVisible() {
        return !voiceHidden;
    }

    public static void setVoiceVisible(boolean z) {
        voiceHidden = !z;
    }

    public static void addPoi(NaviPoi naviPoi) {
    }

    public static void removePoi(NaviPoi naviPoi) {
    }

    /**
     * Does nothing when the stored token is null or empty.
     */
    public void upload() {
        this.uploadToken = FeedbackFiles.readUploadToken(appContext);
        String str = this.uploadToken;
        if (!(str == null || str.equals(""))) {
            String uploadPath = FeedbackFiles.getUploadPath(appContext, this.uploadToken);
            // With no file path, the token is submitted directly and no file is transferred.
            if (uploadPath == null || uploadPath.equals("")) {
                this.reporter.submit(this.uploadToken);
                return;
            }
            this.uploadFile = new File(uploadPath);
            this.uploader.upload(this.uploadFile, "1", appContext);
        }
    }

    public static void setOrderId(String str) {
    }

    public static void setApiKey(String str) {
    }

    public static void setUserId(String str) {
    }

    public static void setAdCode(String str) {
    }

    /**
     * A null route is ignored, so the current route and history stay as they were.
     */
    public static void updateRoute(Route route2, List<GpsLocation> list) {
        if (route2 != null) {
            route = route2;
            saveRouteHistory(route2, list);
        }
    }

    public static void buildRouteParams(CarRouteSearchOptions carRouteSearchOptions) {
        // Without options the previous parameters are kept.
        String str = routeParams;
        // With only highway avoidance enabled, this builds
        // "cond=0&nohighway=1&notoll=0&traffic=0".
        if (carRouteSearchOptions != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("cond=");
            sb.append(0);
            sb.append("&nohighway=");
            sb.append(carRouteSearchOptions.isAvoidHighwayEnabled() ? 1 : 0);
            sb.append("&notoll=");
            sb.append(carRouteSearchOptions.isAvoidTollEnabled() ? 1 : 0);
            sb.append("&traffic=");
            sb.append(carRouteSearchOptions.isAvoidCongestionEnabled() ? 1 : 0);
            str = sb.toString();
        }
        routeParams = str;
    }

    /**
     * route2 must be non-null, since its fields are read without a check.
     */
    public static void saveRouteHistory(Route route2, List<GpsLocation> list) {
        RouteHistory routeHistory2 = new RouteHistory();
        if (!(route2.to == null || route2.from == null)) {
            LatLng latLng = TurnIconLoader.toLatLng(route2.from.point);
            LatLng latLng2 = TurnIconLoader.toLatLng(route2.to.point);
            if (latLng != null && latLng2 != null) {
                String str = latLng.latitude + "," + latLng.longitude;
                String str3 = latLng2.latitude + "," + latLng2.longitude;
            }
            route2.getRouteId();
        }
        routeHistory2.points = new CopyOnWriteArrayList();
        if (list != null) {
            for (GpsLocation gpsLocation : list) {
                appendGpsPoint(routeHistory2.points, gpsLocation);
            }
        }
        // If encoding throws, the history is left unchanged, because insertion comes after
        // encoding.
        try {
            String encodeRoutePoints = encodeRoutePoints(route2);
            // Only the three most recent routes are kept, newest first.
            if (routeHistory.size() >= 3) {
                routeHistory.remove(routeHistory.size() - 1);
            }
            routeHistory.add(0, routeHistory2);
        } catch (Exception unused) {
        }
    }

    /**
     * attachedLocation must be non-null. The time is in whole seconds.
     */
    public static void recordLocation(AttachedLocation attachedLocation) {
        TrackPoint trackPoint = new TrackPoint();
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        attachedLocation.getAttachedLatitude();
        attachedLocation.getAttachedLongitude();
        trackPoint.first = attachedLocation.getLatitude();
        trackPoint.second = attachedLocation.getLongitude();
        attachedLocation.getDirection();
        attachedLocation.getRoadDirection();
        attachedLocation.getVelocity();
        attachedLocation.getAttachedIndex();
        attachedLocation.getAccuracy();
        Route currentRoute = route;
        if (currentRoute != null) {
            currentRoute.getRouteId();
        }
        try {
            // With 100 points stored, the oldest is dropped once the track spans more than 160.
            if (trackPoints.size() >= 100) {
                TrackPoint trackPoint2 = trackPoints.get(0);
                CopyOnWriteArrayList<TrackPoint> copyOnWriteArrayList = trackPoints;
                TrackPoint trackPoint3 = copyOnWriteArrayList.get(copyOnWriteArrayList.size() - 1);
                // If either end point is null, or the span is 160 or less, nothing is dropped, so
                // the list can grow past 100.
                if (!(trackPoint2 == null || trackPoint3 == null || TurnIconLoader.distance(trackPoint2.first, trackPoint2.second, trackPoint3.first, trackPoint3.second) <= 160.0d)) {
                    trackPoints.remove(0);
                }
            }
            trackPoints.add(trackPoint);
        } catch (Exception unused) {
        }
    }

    /**
     * A null list is ignored, but gpsLocation must be non-null.
     */
    public static void appendGpsPoint(CopyOnWriteArrayList<TrackPoint> copyOnWriteArrayList, GpsLocation gpsLocation) {
        if (copyOnWriteArrayList != null) {
            TrackPoint trackPoint = new TrackPoint();
            trackPoint.first = gpsLocation.getLatitude();
            trackPoint.second = gpsLocation.getLongitude();
            gpsLocation.getDirection();
            gpsLocation.getVelocity();
            Route currentRoute = route;
            if (currentRoute != null) {
                currentRoute.getRouteId();
            }
            try {
                // Keeps at most 50 points: adding the 51st drops the oldest.
                if (copyOnWriteArrayList.size() >= 50) {
                    copyOnWriteArrayList.remove(0);
                }
                copyOnWriteArrayList.add(trackPoint);
            } catch (Exception unused) {
            }
        }
    }

    // First point in full, then each following point as a delta in millionths of a degree.
    public static String encodeRoutePoints(Route route2) {
        ArrayList<LatLng> arrayList = route2.points;
        StringBuilder sb = new StringBuilder();
        // With fewer than two points the result is an empty string.
        if (!(arrayList == null || arrayList.size() < 2)) {
            LatLng latLng = arrayList.get(0);
            sb.append(latLng.latitude);
            sb.append(",");
            sb.append(latLng.longitude);
            for (int i = 1; i < arrayList.size(); i++) {
                LatLng latLng2 = arrayList.get(i);
                // The delta is the previous point minus the current one, truncated toward zero; a
                // latitude going from 0.5 to 0.25 gives 250000.
                int i2 = (int) ((latLng.latitude - latLng2.latitude) * 1000000.0d);
                int i3 = (int) ((latLng.longitude - latLng2.longitude) * 1000000.0d);
                sb.append(",");
                sb.append(i2);
                sb.append(",");
                sb.append(i3);
                latLng = latLng2;
            }
        }
        sb.toString();
        return sb.toString();
    }

    /**
     * The voice flag and the context are left as they are.
     */
    public static void reset() {
        routeParams = null;
        trackPoints.clear();
        routeHistory.clear();
        route = null;
    }
}
