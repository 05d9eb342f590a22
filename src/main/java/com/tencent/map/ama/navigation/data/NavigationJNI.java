/*
 * Bridges Java and the native navigation library: native methods create, feed, query and destroy a
 * default engine plus walk, bus, bicycle and light engines, each identified by a long handle. Data
 * mostly crosses as byte arrays with explicit lengths, or as parallel latitude and longitude int
 * arrays with a point count. The four *Callback methods hand an event to whichever listener field
 * is set and report an int back. Listener fields are public and may be replaced at any time.
 */
package com.tencent.map.ama.navigation.data;

public class NavigationJNI {
    static {
        // Runs once at class initialization; a load failure is swallowed so the class still
        // initializes, and any native method called afterwards fails with UnsatisfiedLinkError.
        try {
            System.loadLibrary("txnavengine");
        } catch (UnsatisfiedLinkError error) {
        }
    }

    /**
     * Drive events use DriveCallback with a data length; walk, bus and bicycle share NavCallback,
     * which takes a session id and an extra string instead.
     */
    public DriveCallback driveListener;
    public NavCallback walkListener;
    public NavCallback busListener;
    public NavCallback bicycleListener;

    /**
     * @param handle 导航引擎指针
     */
    public native void nativeSetNaviMode(long handle, byte[] rules, int rulesLength);

    //驾车回调
    public int driveCallback(int type, byte[] data, int dataLen) {
        // Copying the field to a local means the null check and the call see the same listener
        // even if another thread clears the field in between.
        DriveCallback listener = this.driveListener;
        if (listener == null) {
            // No listener yields 1, the same value as a handled event, so 0 comes back only when a
            // listener exists and returns false.
            return 1;
        }

        if (listener.onCallback(type, data, dataLen)) {
            return 1;

        }
        return 0;
    }

    //步行回调
    public int walkCallback(int sessionId, int type, String extData, byte[] data) {
        // Same contract as driveCallback: 1 when no walk listener is set or it returns true,
        // otherwise 0.
        NavCallback listener = this.walkListener;
        if (listener == null) {
            return 1;
        }

        if (listener.onCallback(sessionId, type, extData, data)) {
            return 1;
        }
        return 0;
    }

    //公交回调
    public int busCallback(int sessionId, int type, String extData, byte[] data) {
        // Same contract with the bus listener; session id, type, extra string and data are passed
        // through unchanged.
        NavCallback listener = this.busListener;
        if (listener == null) {
            return 1;
        }

        if (listener.onCallback(sessionId, type, extData, data)) {
            return 1;
        }
        return 0;
    }

    //骑行回调
    public int bicycleCallback(int sessionId, int type, String extData, byte[] data) {
        // Same contract for the bicycle listener; the four callbacks differ only in which field
        // they read and which arguments they forward.
        NavCallback listener = this.bicycleListener;
        if (listener == null) {
            return 1;
        }

        if (listener.onCallback(sessionId, type, extData, data)) {
            return 1;
        }
        return 0;
    }

    //获取对外版本号名
    public native String nativeGetVersionName();

    //获取对外版本号码
    public native long nativeGetVersionCode();

    /**
     * Each buffer travels with its own length argument, passed through as given rather than taken
     * from the array.
     */
    public native int nativeAddNewRoutes(long handle, byte[] routeData, int routeDataLen, byte[] extraData,
            int extraDataLen);

    public native void nativeBicycleForceReflux(long handle);

    public native void nativeClearRecommendedParkingInfo(long handle);

    public native void nativeDeleteAllCandidateRoute(long handle);

    @Deprecated
    public native void nativeDeleteRoute(long handle, byte[] routeData, int routeDataLen);

    public native void nativeDestroyBicycleEngine(long handle);

    /**
     * A synchronized native method locks this NavigationJNI object for the call; all bus and light
     * engine methods are marked this way, so they run one at a time per instance, while the rest
     * take no lock.
     */
    public synchronized native void nativeDestroyBusEngine(long handle);

    public native void nativeDestroyEngine(long handle);

    public synchronized native void nativeDestroyLightEngine(long handle);

    public native void nativeDestroyWalkEngine(long handle);

    public native void nativeForceReflux(long handle);

    public native int nativeGetBicycleDistanceToBegin(long handle);

    public native int nativeGetBicycleDistanceToPoint(long handle, byte[] point, int pointLen, int segmentIndex,
            int pointIndex);

    public native int nativeGetDistanceToBegin(long handle, byte[] data, int dataLen);

    public native int nativeGetDistanceToRouteEnd(long handle, byte[] data, int dataLen);

    public synchronized native int nativeGetLightDistanceOfA2BInRoute(long handle, int fromX, int fromY,
            int fromIndex, int toX, int toY, int toIndex);

    public synchronized native int nativeGetLightDistanceToPoint(long handle, byte[] point, int pointLen,
            int segmentIndex, int pointIndex);

    public native void nativeGetRemainRedLights(long handle, byte[] data, int[] result);

    /**
     * result and resultLen are caller-allocated holders the native side can write into, since Java
     * passes arrays by reference.
     */
    public native int nativeGetTrafficStatus(long handle, byte[] data, int dataLen, byte[] result, int[] resultLen);

    public native int nativeGetTunnelInsState(long handle);

    public native int nativeGetWalkDistanceToBegin(long handle);

    public native int nativeGetWalkDistanceToPoint(long handle, byte[] point, int pointLen, int segmentIndex,
            int pointIndex);

    /**
     * The nativeInit*Engine methods return a long and take no handle, while the calls that act on
     * an engine take a long handle as their first argument.
     */
    public native long nativeInitBicycleEngine(byte[] configData, boolean option);

    public synchronized native long nativeInitBusEngine();

    public native long nativeInitEngine(String configPath);

    /**
     * Takes two handles, the engine and a separate match engine; nativeSetMatchEngine pairs the
     * same two.
     */
    public native boolean nativeInitHmm(long handle, long matchHandle, String path);

    public synchronized native long nativeInitLightEngine();

    public native long nativeInitWalkEngine();

    public native void nativePauseHmm(long handle);

    public native void nativeResumeHmm(long handle);

    /**
     * Shape points come as parallel latitude and longitude int arrays with pointCount, and grouped
     * items as byte[][] arrays with their own counts.
     */
    public native int nativeSetBicycleData(long handle, int[] latitudes, int[] longitudes, int pointCount,
            byte[][] segments, int segmentCount, byte[][] landmarks, int landmarkCount, int totalDistance,
            int totalTime, int startIndex, int endIndex, byte[][] extraItems, int extraItemCount);

    public native void nativeSetBicycleFencePoints(long handle, int[] latitudes, int[] longitudes, int pointCount);

    public native void nativeSetBicycleGPSPoint(long handle, byte[] gpsPoint, byte[] matchedPoint, byte[] extraData,
            int extraDataLen);

    @Deprecated
    public native void nativeSetBicycleGPSTolerantRadius(long handle, int radius);

    public native void nativeSetBicycleUsingHeading(long handle, boolean usingHeading);

    public synchronized native void nativeSetBusData(long handle, int[] latitudes, int[] longitudes, int pointCount,
            byte[][] segments, int segmentCount, byte[][] stations, int stationCount, byte[][] extraItems,
            int extraItemCount);

    public synchronized native void nativeSetBusGPSPoint(long handle, byte[] gpsPoint, byte[] matchedPoint,
            int flag);

    public synchronized native void nativeSetBusGPSTolerantRadius(long handle, int radius);

    public native void nativeSetConflictReason(long handle, byte[] data, int dataLen);

    public native void nativeSetETA(long handle, byte[] data, int dataLen);

    public native void nativeSetEstrella(long handle, byte[] data, int dataLen);

    public native void nativeSetFencePoints(long handle, byte[] data, int dataLen);

    public native void nativeSetFirstMapPoint(long handle, byte[] data, int dataLen);

    public native void nativeSetForbiddenActions(long handle, int actions);

    /**
     * Output goes into result and resultLen; nativeSetGPSPointNoGpsAngle has an identical
     * signature, so only the method name selects the behaviour.
     */
    public native void nativeSetGPSPoint(long handle, byte[] gpsPoint, int gpsPointLen, byte[] result,
            int[] resultLen);

    public native void nativeSetGPSPointNoGpsAngle(long handle, byte[] gpsPoint, int gpsPointLen, byte[] result,
            int[] resultLen);

    public synchronized native int nativeSetLightData(long handle, int[] latitudes, int[] longitudes,
            int pointCount);

    public synchronized native void nativeSetLightFencePoints(long handle, int[] latitudes, int[] longitudes,
            int pointCount);

    public synchronized native boolean nativeSetLightGPSPoint(long handle, byte[] gpsPoint, byte[] result);

    public synchronized native void nativeSetLightGPSTolerantRadius(long handle, int radius);

    public synchronized native void nativeSetLightUsingHeading(long handle, boolean usingHeading);

    public native long nativeSetMatchEngine(long handle, long matchHandle);

    public native void nativeSetMatchedPoint(long handle, byte[] matchedPoint, int matchedPointLen, byte[] result,
            int[] resultLen);

    public native int nativeSetNavData(long handle, byte[] navData, int navDataLen, byte[] extraData,
            int extraDataLen);

    public native int nativeSetRecommendedParkingInfo(long handle, byte[] data, int dataLen);

    public native int nativeSetRoute(long handle, byte[] routeData, int routeDataLen);

    public native void nativeSetRoutesEta(long handle, byte[] data, int dataLen);

    public native int nativeSetTollFee(long handle, byte[] data, int dataLen);

    public native void nativeSetTrafficStatus(long handle, byte[] data, int dataLen);

    /**
     * Same layout as nativeSetBicycleData, except extraItems and extraItemCount come before
     * totalDistance, totalTime and the start and end indexes.
     */
    public native int nativeSetWalkData(long handle, int[] latitudes, int[] longitudes, int pointCount,
            byte[][] segments, int segmentCount, byte[][] landmarks, int landmarkCount, byte[][] extraItems,
            int extraItemCount, int totalDistance, int totalTime, int startIndex, int endIndex);

    public native void nativeSetWalkFencePoints(long handle, int[] latitudes, int[] longitudes, int pointCount);

    public native void nativeSetWalkGPSPoint(long handle, byte[] gpsPoint, byte[] matchedPoint, byte[] extraData,
            int extraDataLen);

    @Deprecated
    public native void nativeSetWalkGPSTolerantRadius(long handle, int radius);

    public native void nativeSetWalkUsingHeading(long handle, boolean usingHeading);

    public native void nativeSetWeather(long handle, byte[] data, int dataLen);

    public native void nativeSetZeroNetwork(long handle, byte[] data, int dataLen);

    public native void nativeUpdateRoute(long handle, byte[] routeData, int routeDataLen, byte[] extraData,
            int extraDataLen);

    public native void nativeWalkForceReflux(long handle);
}
