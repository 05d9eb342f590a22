/*
 * Collects navigation feedback data and uploads it. Static fields shared by every instance hold
 * the current route, the route-search parameters, a rolling track of matched locations and the
 * three most recent route histories; reset() clears them. Each instance links three stages through
 * callbacks: upload() reads the stored token and hands the file to FileUploader, its token
 * callback passes the file to UploadListener with auth headers, and a finished transfer submits
 * the token through Reporter. A successful submit marks the token uploaded and notifies the
 * caller's callback.
 */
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

public class UploadPercentor {
    /**
     * Shared by all instances; each constructor call replaces it with its own context, and the
     * static helpers and callbacks read whichever was set last.
     */
    public static Context appContext = null;
    public static Route route = null;
    public static boolean voiceHidden;
    public static String routeParams;
    /**
     * Copy-on-write lists let location updates append while other threads iterate a stable
     * snapshot.
     */
    public static CopyOnWriteArrayList<TrackPoint> trackPoints = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<RouteHistory> routeHistory = new CopyOnWriteArrayList<>();
    /**
     * Set by upload() before the transfer starts; the token and error callbacks read it
     * afterwards.
     */
    public File uploadFile;
    public FileUploader uploader;
    public UploadListener uploadListener;
    /**
     * Set on every upload() call and reused later by submit and by markUploaded, so calls must not
     * overlap between instances sharing the callbacks' view of this field.
     */
    public String uploadToken;
    public Reporter reporter;

    /**
     * Builds the callback chain uploader, then listener, then reporter; the listener and reporter
     * are created after the uploader but exist before any upload() can trigger the token callback.
     */
    public UploadPercentor(Context context, final UploadCallback callback) {
        appContext = context;
        this.uploader = new FileUploader(new FileUploader.TokenCallback() {
            @Override
            public void onTokenReady(UploadResponse uploadResponse) {
                String token = uploadResponse.auth.token;
                if (UploadPercentor.this.uploadListener != null) {
                    TreeMap headers = new TreeMap();
                    headers.put("Authorization", uploadResponse.auth.token);
                    // The header size is taken from the file at the moment the token arrives, so
                    // the file must not change between upload() and this callback.
                    headers.put("Content-Length", "" + UploadPercentor.this.uploadFile.length());
                    String logMessage = UploadPercentor.this.uploadFile + "  " + UploadPercentor.this.uploadFile.length() + " 请求服务器";
                    UploadPercentor.this.uploadListener.report(UploadPercentor.this.uploadFile, uploadResponse.auth.url, headers);
                }
            }
        });
        this.uploadListener = new UploadListener(new UploadListener.Callback() {
            @Override
            public void onSuccess() {
                // A finished transfer is only half the work: the token is then submitted, and the
                // caller hears of success only after Reporter confirms.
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
                // The token is marked uploaded before success is reported, so a caller reacting to
                // onSuccess sees it already recorded.
                FeedbackFiles.markUploaded(UploadPercentor.appContext, UploadPercentor.this.uploadToken);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(String reason) {
                // The failure reason is not passed on; the caller only learns that the submit
                // failed.
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Visibility is stored inverted, so the default false of voiceHidden means voice starts
     * visible.
     */
    public static boolean isVoiceVisible() {
        return !voiceHidden;
    }

    public static void setVoiceVisible(boolean visible) {
        voiceHidden = !visible;
    }

    public static void addPoi(NaviPoi naviPoi) {
    }

    public static void removePoi(NaviPoi naviPoi) {
    }

    public void upload() {
        this.uploadToken = FeedbackFiles.readUploadToken(appContext);
        // A null or empty token makes upload() return silently, with no callback of either kind.
        String token = this.uploadToken;
        if (!(token == null || token.equals(""))) {
            String uploadPath = FeedbackFiles.getUploadPath(appContext, this.uploadToken);
            // With no stored file path, the file stage is skipped and the token is submitted
            // directly.
            if (uploadPath == null || uploadPath.equals("")) {
                this.reporter.submit(this.uploadToken);
                return;
            }
            this.uploadFile = new File(uploadPath);
            this.uploader.upload(this.uploadFile, "1", appContext);
        }
    }

    public static void setOrderId(String orderId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setUserId(String userId) {
    }

    public static void setAdCode(String adCode) {
    }

    /**
     * A null route leaves both the current route and the history unchanged.
     */
    public static void updateRoute(Route newRoute, List<GpsLocation> list) {
        if (newRoute != null) {
            route = newRoute;
            saveRouteHistory(newRoute, list);
        }
    }

    public static void buildRouteParams(CarRouteSearchOptions carRouteSearchOptions) {
        // Without options the previous parameters are kept.
        String params = routeParams;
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
            params = sb.toString();
        }
        routeParams = params;
    }

    /**
     * savedRoute must be non-null, since its fields are read without a check.
     */
    public static void saveRouteHistory(Route savedRoute, List<GpsLocation> list) {
        RouteHistory history = new RouteHistory();
        if (!(savedRoute.to == null || savedRoute.from == null)) {
            LatLng fromLatLng = TurnIconLoader.toLatLng(savedRoute.from.point);
            LatLng destLatLng = TurnIconLoader.toLatLng(savedRoute.to.point);
            if (fromLatLng != null && destLatLng != null) {
                String fromText = fromLatLng.latitude + "," + fromLatLng.longitude;
                String destText = destLatLng.latitude + "," + destLatLng.longitude;
            }
            savedRoute.getRouteId();
        }
        // Each history entry gets its own point list, filled from the given GPS fixes and capped
        // at 50 by appendGpsPoint.
        history.points = new CopyOnWriteArrayList();
        if (list != null) {
            for (GpsLocation gpsLocation : list) {
                appendGpsPoint(history.points, gpsLocation);
            }
        }
        // If anything in this block throws, the entry is not added and the exception is dropped.
        try {
            String encodedPoints = encodeRoutePoints(savedRoute);
            // Only the three most recent routes are kept, newest first.
            if (routeHistory.size() >= 3) {
                routeHistory.remove(routeHistory.size() - 1);
            }
            // New entries go to index 0, after trimming the tail, so the list never exceeds three.
            routeHistory.add(0, history);
        } catch (Exception unused) {
        }
    }

    public static void recordLocation(AttachedLocation attachedLocation) {
        TrackPoint trackPoint = new TrackPoint();
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        attachedLocation.getAttachedLatitude();
        attachedLocation.getAttachedLongitude();
        // The raw latitude and longitude are stored, not the attached values read above.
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
                TrackPoint oldest = trackPoints.get(0);
                TrackPoint newest = trackPoints.get(trackPoints.size() - 1);
                // If either end point is null, nothing is removed, so the list can grow past 100
                // while the track stays short or holds nulls.
                if (!(oldest == null || newest == null || TurnIconLoader.distance(oldest.first, oldest.second, newest.first, newest.second) <= 160.0d)) {
                    trackPoints.remove(0);
                }
            }
            trackPoints.add(trackPoint);
        } catch (Exception unused) {
        }
    }

    /**
     * A null list is ignored; otherwise gpsLocation must be non-null because its getters are
     * called unchecked.
     */
    public static void appendGpsPoint(CopyOnWriteArrayList<TrackPoint> points, GpsLocation gpsLocation) {
        if (points != null) {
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
                // At 50 points the oldest is removed before the new one is appended, so a full
                // list stays at 50.
                if (points.size() >= 50) {
                    points.remove(0);
                }
                points.add(trackPoint);
            } catch (Exception unused) {
            }
        }
    }

    // First point in full, then each following point as a delta in millionths of a degree.
    public static String encodeRoutePoints(Route encodedRoute) {
        ArrayList<LatLng> points = encodedRoute.points;
        StringBuilder sb = new StringBuilder();
        // Routes with fewer than two points produce an empty string.
        if (!(points == null || points.size() < 2)) {
            LatLng previous = points.get(0);
            sb.append(previous.latitude);
            sb.append(",");
            sb.append(previous.longitude);
            for (int i = 1; i < points.size(); i++) {
                LatLng current = points.get(i);
                // Deltas are previous minus current, truncated toward zero; for points (1.5, 2.0)
                // then (1.25, 2.5) the result is "1.5,2.0,250000,-500000".
                int latDelta = (int) ((previous.latitude - current.latitude) * 1000000.0d);
                int lngDelta = (int) ((previous.longitude - current.longitude) * 1000000.0d);
                sb.append(",");
                sb.append(latDelta);
                sb.append(",");
                sb.append(lngDelta);
                previous = current;
            }
        }
        sb.toString();
        return sb.toString();
    }

    /**
     * Only route data is cleared; appContext and the voice setting keep their values.
     */
    public static void reset() {
        routeParams = null;
        trackPoints.clear();
        routeHistory.clear();
        route = null;
    }
}
