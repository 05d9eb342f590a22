/*
 * Sends the driver's location to the IM service and collects remote positions coming back. Two
 * self-repeating runnables share one main-looper Handler. locationBuffer samples a location every
 * historySize seconds into a short buffer. reportTask, every reportIntervalSec seconds, drains
 * that buffer and sends it when the user has a cid, the distance gate passes and at least 5 s have
 * passed since the last send. The interval switches between the low and high frequencies on each
 * LocationStateManager change. start begins both loops and stop removes them.
 */
package im.handler;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.imlib.entity.IMLocEntity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.im.entity.PositionEntity;

import app.common2.UserSession;
import app.location.LocationProvider;
import app.state.LocationStateManager;
import app.support.MainThreadUtils;
import app.util3.GeoUtils;
import im.callback.PositionCallback;
import im.client.ImEntityFactory;
import im.client.ImManager;
import im.client.ImWriter;
import im.client.LocationConverter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocationHandler extends AbstractImHandler {

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Seconds between report attempts; selectReportFreq replaces it with reportFreqLow or
     * reportFreqHigh.
     */
    public int reportIntervalSec = 10;

    /**
     * Minimum gap in milliseconds between two sends from reportTask, however short the report
     * interval is.
     */
    public final static int MIN_REPORT_INTERVAL_MS = 5000;

    public int reportFreqLow;

    public int reportFreqHigh;

    /**
     * Seconds between buffer samples; only reconfigure changes it, taking the config's
     * reportFreqHigh.
     */
    public int historySize = 5;

    public int distanceThresholdMeters;

    public LocationBuffer locationBuffer = new LocationBuffer();

    public long lastReportTimeMs;

    public Map<String, LatLng> lastPositions;

    public PositionCallback positionCallback;

    /**
     * Anchor for the distance gate. Both coordinates start at 0.0, so the first check measures
     * from latitude 0, longitude 0.
     */
    public double lastLat;

    public double lastLng;

    public class LocationBuffer implements Runnable {

        public LinkedList<DDLocation> locations = new LinkedList<>();

        public int maxSize = 8;

        public LocationProvider locator = LocationProvider.getInstance();

        /**
         * Returns the buffered samples plus one extra current point, then empties the buffer. The
         * extra point is a fresh location when passive location is enabled and the provider is
         * paused or the app is in the foreground; otherwise it is the cached last location.
         */
        public LinkedList<DDLocation> drainLocations() {
            LinkedList<DDLocation> listCopy = new LinkedList<>(locations);
            DDLocation last;

            if (LocationProvider.getInstance().isPassiveEnabled() && (LocationProvider.getInstance().isPaused() || !TaxiDriverApplication.isBackgroundState())) {
                last = locator.getLocation();
            } else {
                last = locator.getLastLocation();
            }

            if (last != null) {
                listCopy.add(last);
            }
            synchronized (this) {
                locations.clear();
            }
            return listCopy;
        }

        @Override
        public void run() {
            DDLocation ddLocation;
            if (LocationProvider.getInstance().isPassiveEnabled() && (LocationProvider.getInstance().isPaused() || !TaxiDriverApplication.isBackgroundState())) {
                //最后一个定位点
                ddLocation = locator.getLocation();
            } else {

                //读取缓存定位
                ddLocation = locator.getLastLocation();
            }


            synchronized (this) {
                if (ddLocation != null) {
                    locations.add(ddLocation);
                }
                // Keeps only the newest maxSize samples, so a ninth sample evicts the oldest.
                while (locations.size() > maxSize) {
                    locations.pollFirst();
                }
            }
            // Reschedules itself, so one post starts a sampling loop that runs until the handler
            // is cleared.
            handler.postDelayed(this, historySize * 1000);
        }
    }

    public final Runnable reportTask = new Runnable() {
        @Override
        public void run() {

            // Returning here skips the reschedule below, so without a cid the report loop ends
            // until scheduleTasks posts it again.
            if (!UserSession.getInstance().hasCid()) {
                return;
            }

            // A threshold of zero or less turns the distance gate off. The distance check runs
            // first and can move the anchor even when the 5 s check then fails, so that movement
            // is not counted again.
            if (distanceThresholdMeters <= 0 || checkMovedDistance()) {
                if (hasReportIntervalElapsed()) {
                    ImManager msgManager = TaxiDriverApplication.getIMServiceManager();
                    if (msgManager != null) {
                        synchronized (this) {
                            ImWriter msgSender = msgManager.obtainWriter();
                            if (msgSender != null) {
                                LinkedList<DDLocation> locations = locationBuffer.drainLocations();
                                msgSender.sendLocations(LocationConverter.convert(locations));
                            }
                        }
                    }
                }
            }
            // The delay is read on every run, so a new reportIntervalSec takes effect from the
            // next cycle.
            handler.postDelayed(this, reportIntervalSec * 1000L);
        }
    };

    /**
     * Measures from the last accepted point, not from the last sample. With a 50 m threshold, two
     * 30 m moves give false and then true (60 m), and only then does the anchor move.
     */
    private boolean checkMovedDistance() {
        DDLocation ddLocation = LocationProvider.getInstance().getLocation();
        if (ddLocation == null) return false;
        double dis = GeoUtils.distanceMeters(lastLat, lastLng, ddLocation.getBDLatLng().lat, ddLocation.getBDLatLng().lng);
        if ((float) dis >= distanceThresholdMeters) {
            lastLat = ddLocation.getBDLatLng().lat;
            lastLng = ddLocation.getBDLatLng().lng;
            return true;
        }
        return false;
    }

    private boolean hasReportIntervalElapsed() {
        long now = System.currentTimeMillis();
        // Updates lastReportTimeMs whenever it returns true, even if no writer is then available
        // to send.
        if (now - lastReportTimeMs >= MIN_REPORT_INTERVAL_MS) {
            lastReportTimeMs = now;
            return true;
        } else {
            return false;
        }
    }


    public static class LocationHandlerHolder {

        public final static LocationHandler INSTANCE = new LocationHandler();

        public static LocationHandler getInstance() {
            return INSTANCE;
        }
    }

    public static LocationHandler getInstance() {
        return LocationHandlerHolder.getInstance();
    }

    /**
     * The state listener is registered once, when the singleton is created; each state change
     * recomputes the report interval.
     */
    public LocationHandler() {

        // 接单状态变化监听
        LocationStateManager.getInstance().setListener(() -> {
            selectReportFreq();
        });
    }


    private void selectReportFreq() {
        reportIntervalSec = useLowFreq() ? reportFreqLow : reportFreqHigh;
    }

    private boolean useLowFreq() {
        // Low frequency when not started or while in a ride; high frequency only when started and
        // not in a ride.
        return !LocationStateManager.getInstance().isStarted() || LocationStateManager.getInstance().isInRide();
    }

    @Override
    public void init(LocationConfig config) {
        // 读取开工进行中位置上报参数
        reportFreqHigh = config.getUploadIntervalSec();
        // 读取收工上报参数
        reportFreqLow = config.loadReportFreqLow();
        // 读取订单进行中高频上报距离参数
        distanceThresholdMeters = config.getDistanceThresholdMeters();
        // Picks the interval for the current state right away. historySize keeps its value here.
        selectReportFreq();
    }

    @Override
    public void reconfigure(LocationConfig config) {
        // Nothing changes unless one of the four values differs. historySize is compared with, and
        // taken from, the config's reportFreqHigh, while this class's reportFreqHigh comes from
        // the upload interval.
        if (reportFreqHigh != config.getUploadIntervalSec()
                || reportFreqLow != config.loadReportFreqLow()
                || distanceThresholdMeters != config.getDistanceThresholdMeters()
                || historySize != config.getReportFreqHigh()

        ) {
            reportFreqHigh = config.getUploadIntervalSec();
            // 读取收工上报参数
            reportFreqLow = config.loadReportFreqLow();
            // 读取订单进行中高频上报距离参数
            distanceThresholdMeters = config.getDistanceThresholdMeters();
            historySize = config.getReportFreqHigh();

            selectReportFreq();
        }
    }

    public void start() {
        if (handler == null) {
            handler = MainThreadUtils.getMainHandler();
        }
        scheduleTasks();
    }


    public void scheduleTasks() {
        // Clearing first keeps repeated start calls from running two copies of each loop.
        handler.removeCallbacksAndMessages(null);
        handler.post(locationBuffer);
        handler.post(reportTask);
    }

    public void stopTasks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onLocations(List<IMLocEntity> locations, String reqSid) {
        for (IMLocEntity location : locations) {
            PositionEntity position = ImEntityFactory.toPositionEntity(location, reqSid);
            if (lastPositions == null) {
                lastPositions = new HashMap<>();
            }
            // A later entry with the same sid overwrites an earlier one, so the map holds the
            // newest position per sid.
            lastPositions.put(position.sid, new LatLng(position.latitude, position.longitude));
            // Reading the field once means a clear between the null check and the call cannot
            // cause a null dereference.
            PositionCallback callback = positionCallback;
            if (null != callback) {
                callback.onPosition(position);
            }
        }
    }

    /**
     * Sends the buffer at once, skipping the distance gate and the 5 s floor, and leaves
     * lastReportTimeMs unchanged.
     */
    public void reportCurrentLocation() {
        if (UserSession.getInstance().hasCid() && (TaxiDriverApplication.getIMServiceManager() != null)) {
            ImWriter msgSender = TaxiDriverApplication.getIMServiceManager().obtainWriter();
            if (msgSender != null) {
                LinkedList<DDLocation> locations = locationBuffer.drainLocations();
                msgSender.sendLocations(LocationConverter.convert(locations));
            }
        }
    }

    /**
     * Looks up by the sid keys stored in onLocations; returns null before any location has
     * arrived.
     */
    public LatLng getLastLatLng(String passengerId) {
        if (lastPositions != null) {
            return lastPositions.get(passengerId);
        }
        return null;
    }

    public void clearPositionCallback(PositionCallback positionCallback) {
        this.positionCallback = null;
    }

    public void setPositionCallback(@NonNull PositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }

    @Override
    public void stop() {
        stopTasks();
    }
}
