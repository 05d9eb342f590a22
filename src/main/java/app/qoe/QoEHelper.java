/*
 * Tracks named units in a static deque and forwards unit, node, event and crash records as maps to
 * one QoeEventListener. init must run first: it stores the Application used for SharedPreferences,
 * restores tolerance counts saved within a time window, and installs xCrash with one callback for
 * Java, native and ANR crashes. startUnit moves a unit to the deque's tail, so reportWithUnit
 * attaches events to the most recently started unit. Per-name tolerance counts build up in
 * toleranceMap until persistTolerance writes them as JSON and clears the map.
 */
package app.qoe;

import android.app.Application;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.qoe.listener.QoeEventListener;
import app.qoe.util.BuildInfoProvider;
import app.qoe.util.CollectionUtils;
import app.qoe.util.QoeLog;

import com.tortelix.library.config.QoEEventType;
import com.tortelix.library.data.UnitBean;
import com.tortelix.library.data.UriMappingBean;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import xcrash.ICrashCallback;
import xcrash.TombstoneManager;
import xcrash.XCrash;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import xcrash.TombstoneParser;

public class QoEHelper {
    public static final String TAG = "QoEHelper";
    /**
     * Set by init; persistTolerance, restoreTolerance and the xCrash setup all pass it, so init
     * must run before them.
     */
    public static Application application;
    /**
     * While null, reportTracker drops every event.
     */
    public static QoeEventListener reporter;
    /**
     * Ordered by start, with the most recently started unit at the tail; startUnit removes a
     * same-named entry before adding, so it never adds a second unit with an existing name.
     */
    public static Deque<UnitBean> units = new ArrayDeque<>();
    /**
     * Non-net tolerance counts keyed by unit name, plus a timestamp under KEY_TOLERANCE_TIME after
     * persisting or restoring.
     */
    public static Map<String, Long> toleranceMap = new ArrayMap();
    /**
     * getUriMappings returns this same instance, so readers see later setUriMappings contents.
     */
    public static List<UriMappingBean> uriMappings = new ArrayList();

    /**
     * A null app throws IllegalStateException; application is assigned before restoreTolerance and
     * initCrashHandler because both read it.
     */
    public static void init(Application app) {
        if (app != null) {
            QoeLog.info(TAG, "init QeE");
            application = app;
            restoreTolerance();
            initCrashHandler();
            return;
        }
        throw new IllegalStateException("QeE init failure");
    }

    public static void setReporter(QoeEventListener reporter2) {
        reporter = reporter2;
    }

    /**
     * Clears and refills the existing list instead of replacing it, keeping earlier getUriMappings
     * references current.
     */
    public static void setUriMappings(List<UriMappingBean> uriMappings2) {
        uriMappings.clear();
        uriMappings.addAll(uriMappings2);
    }

    public static List<UriMappingBean> getUriMappings() {
        return uriMappings;
    }

    public static QoeEventListener getReporter() {
        return reporter;
    }

    /**
     * An empty name is ignored. A unit with the same name is reset and moved to the tail rather
     * than duplicated, e.g. [A, B] then startUnit("A") gives [B, A] with A reset; the start event
     * is then reported.
     */
    public static void startUnit(String unitName) {
        if (!TextUtils.isEmpty(unitName)) {
            UnitBean unit = null;
            if (!units.isEmpty()) {
                Iterator<UnitBean> it = units.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    UnitBean temp = it.next();
                    if (unitName.equals(temp.getUnitName())) {
                        unit = temp;
                        unit.reset();
                        // The loop breaks right after this removal, so the iterator is never
                        // advanced after the deque has changed.
                        units.remove(unit);
                        break;
                    }
                }
            }
            if (unit == null) {
                unit = new UnitBean(unitName);
            }
            QoeLog.info(TAG, "startUnit: " + unit.toString());
            units.add(unit);
            reportTracker(QoEConstants.EVENT_START_UNIT, unit.obtainStartTrackerParam());
        }
    }

    /**
     * The id is looked up before removeUnit discards the bean; the stop event is sent only if a
     * started unit with a non-empty id was found.
     */
    public static void stopUnit(String unitName) {
        if (!TextUtils.isEmpty(unitName)) {
            String unitId = findUnitId(unitName);
            removeUnit(unitName);
            if (!TextUtils.isEmpty(unitId)) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("unitId", unitId);
                map.put("unitName", unitName);
                map.put("stopTime", Long.valueOf(System.currentTimeMillis()));
                reportTracker(QoEConstants.EVENT_STOP_UNIT, map);
            }
        }
    }

    /**
     * Removes only the first unit with this name and returns at once, so the iterator is not used
     * after the removal.
     */
    public static void removeUnit(String unitName) {
        if (!TextUtils.isEmpty(unitName) && !units.isEmpty()) {
            Iterator<UnitBean> it = units.iterator();
            while (it.hasNext()) {
                UnitBean unit = it.next();
                if (unitName.equals(unit.getUnitName())) {
                    units.remove(unit);
                    return;
                }
            }
        }
    }

    /**
     * Searches from the oldest unit and returns the first name match, or null.
     */
    public static UnitBean findUnit(String unitName) {
        if (!units.isEmpty()) {
            Iterator<UnitBean> it = units.iterator();
            while (it.hasNext()) {
                UnitBean unit = it.next();
                if (unitName.equals(unit.getUnitName())) {
                    return unit;
                }
            }
        }
        return null;
    }

    /**
     * Same oldest-first search as findUnit, returning only the matched unit's id.
     */
    public static String findUnitId(String unitName) {
        UnitBean temp = null;
        if (!units.isEmpty()) {
            Iterator<UnitBean> it = units.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                UnitBean unit = it.next();
                if (unitName.equals(unit.getUnitName())) {
                    temp = unit;
                    break;
                }
            }
        }
        if (temp != null) {
            return temp.getUnitId();
        }
        return null;
    }

    /**
     * Sent only for a started unit; tolerance is fixed at 1 here, unlike reportWithUnit, and
     * attachInfo is flattened with toString.
     */
    public static void reportEvent(String unitName, String nodeName, QoEEventType eventType, String eventName, String errorInfo, Map<String, String> attachInfo) {
        if (!TextUtils.isEmpty(unitName) && !TextUtils.isEmpty(nodeName)) {
            String unitId = findUnitId(unitName);
            if (!TextUtils.isEmpty(unitId)) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("unitId", unitId);
                map.put("unitName", unitName);
                map.put("nodeName", nodeName);
                map.put("startTime", Long.valueOf(System.currentTimeMillis()));
                map.put("qoeEventType", eventType.getTypeId());
                map.put("tolerance", 1);
                map.put("eventName", eventName);
                map.put("eventMsg", errorInfo);
                if (!CollectionUtils.isEmpty(attachInfo)) {
                    map.put("attributes", attachInfo.toString());
                }
                reportTracker(QoEConstants.EVENT_SEND_EVENT, map);
            }
        }
    }

    /**
     * Stores nodeName as the unit's current node, which reportWithUnit later copies into
     * "nodeName".
     */
    public static void reportNode(String unitName, String nodeName) {
        if (!TextUtils.isEmpty(unitName) && !TextUtils.isEmpty(nodeName)) {
            UnitBean unit = findUnit(unitName);
            if (unit != null) {
                unit.setCurrentNodeId(nodeName);
                Map<String, Object> map = new ArrayMap<>();
                map.put("unitId", unit.getUnitId());
                map.put("unitName", unitName);
                map.put("nodeName", nodeName);
                map.put("startTime", Long.valueOf(System.currentTimeMillis()));
                reportTracker(QoEConstants.EVENT_SEND_NODE, map);
            }
        }
    }

    /**
     * Attaches the event to the newest unit. With no unit, a non-net event is still sent without
     * unit fields and a net event is dropped. The count is raised before it is read, so a unit
     * name's first non-net event reports 1 and its second reports 2, unless persistTolerance
     * cleared the map in between.
     */
    public static void reportWithUnit(Map<String, Object> map, boolean isNet) {
        if (!CollectionUtils.isEmpty(map)) {
            if (units.isEmpty()) {
                if (!isNet) {
                    map.put("startTime", Long.valueOf(System.currentTimeMillis()));
                    reportTracker(QoEConstants.EVENT_SEND_EVENT, map);
                }
            } else {
                UnitBean unit = units.getLast();
                map.put("unitId", unit.getUnitId());
                map.put("unitName", unit.getUnitName());
                map.put("nodeName", unit.getCurrentNodeId());
                map.put("startTime", Long.valueOf(System.currentTimeMillis()));
                updateToleranceValue(isNet);
                if (isNet) {
                    map.put("tolerance", unit.getToleranceBeans());
                } else {
                    map.put("tolerance", Integer.valueOf(getToleranceValue(unit.getUnitName())));
                }
                reportTracker(QoEConstants.EVENT_SEND_EVENT, map);
            }
        }
    }

    /**
     * Same as persistTolerance: writes the counts and clears the in-memory map.
     */
    public static void flushTolerance() {
        persistTolerance();
    }

    /**
     * Defaults to 1 when the name is empty, the map is empty or the name has no entry.
     */
    public static int getToleranceValue(String unitName) {
        int value = 1;
        if (!TextUtils.isEmpty(unitName) && !toleranceMap.isEmpty()) {
            Long cache = toleranceMap.get(unitName);
            if (cache != null) {
                value = cache.intValue();
            }
            QoeLog.info(TAG, "obtainToleranceValue unitName: " + unitName + ",value: " + value);
        }
        return value;
    }

    /**
     * Callers must ensure units is non-empty, since getLast on an empty ArrayDeque throws
     * NoSuchElementException; reportWithUnit calls it only in its non-empty branch. Net counts
     * live on the UnitBean, other counts in toleranceMap by name.
     */
    public static void updateToleranceValue(boolean isNet) {
        UnitBean task = units.getLast();
        if (task != null && !TextUtils.isEmpty(task.getUnitName())) {
            if (isNet) {
                task.addTolerance();
                QoeLog.info(TAG, "updateToleranceValue isNet unitName: " + task.getUnitName() + ",value: " + task.getToleranceBeans());
                return;
            }
            if (toleranceMap.containsKey(task.getUnitName())) {
                Long cache = toleranceMap.get(task.getUnitName());
                long value = cache + 1;
                toleranceMap.put(task.getUnitName(), value);
                QoeLog.info(TAG, "updateToleranceValue unitName: " + task.getUnitName() + ",value: " + value);
                return;
            }
            toleranceMap.put(task.getUnitName(), 1L);
            QoeLog.info(TAG, "updateToleranceValue unitName: " + task.getUnitName() + ",value: 1");
        }
    }

    /**
     * Adds qoeVersion to the caller's own map before forwarding it; nothing is sent when there is
     * no reporter or the map is empty.
     */
    public static void reportTracker(String eventCode, Map<String, Object> map) {
        if (reporter != null && !CollectionUtils.isEmpty(map)) {
            map.put("qoeVersion", QoEConstants.SDK_VERSION);
            QoeLog.info(TAG, "reportTracker eventId: " + eventCode);
            QoeLog.debug(TAG, "reportTracker eventId: " + eventCode + ",params: " + map.toString());
            reporter.onEvent(eventCode, map);
        }
    }

    /**
     * Does nothing on an empty map. Otherwise stamps the current time, writes the whole map as
     * JSON with a synchronous commit, then clears it, so counting starts again from the default.
     */
    public static void persistTolerance() {
        if (!CollectionUtils.isEmpty(toleranceMap)) {
            toleranceMap.put(QoEConstants.KEY_TOLERANCE_TIME, Long.valueOf(System.currentTimeMillis()));
            PreferenceManager.getDefaultSharedPreferences(application).edit().putString(QoEConstants.KEY_TOLERANCE_INFO, new GsonBuilder().enableComplexMapKeySerialization().create().toJson(toleranceMap)).commit();
            toleranceMap.clear();
        }
    }

    /**
     * Restores counts only when the saved timestamp is positive and less than TOLERANCE_WINDOW
     * before now; an older or missing timestamp discards the saved data. The timestamp entry is
     * copied into toleranceMap along with the counts.
     */
    public static void restoreTolerance() {
        QoeLog.info(TAG, "initToleranceMap");
        String info = PreferenceManager.getDefaultSharedPreferences(application).getString(QoEConstants.KEY_TOLERANCE_INFO, null);
        if (!TextUtils.isEmpty(info)) {
            Map<String, Long> map = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(info, new TypeToken<Map<String, Long>>() {
            }.getType());
            if (map.containsKey(QoEConstants.KEY_TOLERANCE_TIME)) {
                long lastTime = map.get(QoEConstants.KEY_TOLERANCE_TIME).longValue();
                if (lastTime > 0 && System.currentTimeMillis() - lastTime < QoEConstants.TOLERANCE_WINDOW.longValue()) {
                    toleranceMap.putAll(map);
                    QoeLog.info(TAG, "initToleranceMap info: " + toleranceMap.toString());
                }
            }
        }
    }

    /**
     * One callback serves all three crash kinds. params starts as CRASH and becomes ANT when the
     * parsed "Crash type" is "anr". An IOException or NullPointerException while parsing is only
     * printed, so the report still goes out with the CRASH default.
     */
    public static void initCrashHandler() {
        QoeLog.info(TAG, "initXCrash");
        ICrashCallback callback = new ICrashCallback() {
            @Override
            public void onCrash(String logPath, String emergency) {
                QoeLog.info(QoEHelper.TAG, "onCrash path: " + (logPath != null ? logPath : "(null)") + ", emergency: " + (emergency != null ? emergency : "(null)"));
                Map<String, Object> params = new ArrayMap<>();
                params.put("qoeEventType", QoEEventType.CRASH.getTypeId());
                try {
                    Map<String, String> map = TombstoneParser.parse(logPath, emergency);
                    if (CollectionUtils.isEmpty(map)) {
                        // An empty parse result ends the callback with no report and without
                        // deleting the tombstone.
                        return;
                    }
                    String crashType = map.get("Crash type");
                    params.put("qoeEventType", ("anr".equals(crashType) ? QoEEventType.ANT : QoEEventType.CRASH).getTypeId());
                    if (!TextUtils.isEmpty(crashType)) {
                        params.put("eventName", crashType);
                    }
                    if (!TextUtils.isEmpty(logPath)) {
                        TombstoneManager.deleteTombstone(logPath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
                // Sent as a non-net event, so it raises the newest unit's count; flushTolerance
                // then writes the counts at once, since the handlers are configured to rethrow.
                QoEHelper.reportWithUnit(params, false);
                QoEHelper.flushTolerance();
            }
        };
        // Each crash kind rethrows, keeps at most 10 log files and routes to the same callback;
        // all-thread dumps are limited to threads whose names match the listed patterns.
        XCrash.init(application, new XCrash.InitParameters().setAppVersion(BuildInfoProvider.getAppVersion(application)).setJavaRethrow(true).setJavaLogCountMax(10).setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"}).setJavaDumpAllThreadsCountMax(10).setJavaCallback(callback).setNativeRethrow(true).setNativeLogCountMax(10).setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"}).setNativeDumpAllThreadsCountMax(10).setNativeCallback(callback).setAnrRethrow(true).setAnrLogCountMax(10).setAnrCallback(callback).setPlaceholderCountMax(3).setPlaceholderSizeKb(512).setLogFileMaintainDelayMs(1000));
    }
}
