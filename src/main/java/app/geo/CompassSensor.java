/*
 * Turns orientation-sensor events into a heading adjusted for the screen's rotation, and reports
 * it with the latest location to one BearingListener. start registers for sensor events and
 * location updates and seeds the location; stop undoes both. A location update only stores the
 * location and sets forceUpdate, so the next accepted sensor event is reported even if the heading
 * barely moved. Sensor events are dropped until a location exists, are handled at most once per
 * 100 ms, and are reported only on a change of 3 degrees or more.
 */
package app.geo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;

import app.location.LocationProvider;
import app.location.callback.LocationCallback;

/**
 * 获得当前位置，获得方向角等
 */
public class CompassSensor implements SensorEventListener {
    public Context context;
    public SensorManager sensorManager;
    public Sensor sensor = null;
    public DDLocation location;
    public boolean started = false;

    /**
     * 最后一次更新时间
     */
    public long lastUpdate = 0;
    /**
     * 定位更新后强制回调一次方向
     */
    public boolean forceUpdate = false;

    /**
     * Degrees added to the raw heading for the current display rotation; the value is taken once,
     * in the constructor.
     */
    public int rotationOffset;

    /**
     * 方向变化回调
     **/
    public BearingListener listener;

    /**
     * Runs on each location update from LocationProvider; a null location makes onSensorChanged
     * drop events again until a non-null one arrives.
     */
    public final LocationCallback locationListener = new LocationCallback() {
        @Override
        public void onLocation(@Nullable DDLocation platComprehensiveLocation) {
            location = platComprehensiveLocation;
            forceUpdate = true;
        }

    };

    public CompassSensor(Context context) {
        this.context = context;
        rotationOffset = computeRotationOffset(context);
    }


    /**
     * 是否已开始监听方向
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * 启动方向传感器并监听定位
     */
    public void start() {
        if (started) {
            return;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }

        // started becomes true only if an orientation sensor exists; without one, neither listener
        // is registered and a later start tries again.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            LocationProvider.getInstance().addListener(locationListener);
            location = LocationProvider.getInstance().getLocation();
            started = true;
        }
    }

    /**
     * 停止方向传感器和定位监听
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        LocationProvider.getInstance().removeListener(locationListener);
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // if we don't have the location yet
        if (location == null) {
            return;
        }
        long now = System.currentTimeMillis();

        // lastUpdate moves only once this check passes, so events are handled at most once per 100
        // ms whether or not they are reported.
        if (Math.abs(now - this.lastUpdate) < 100) {
            return;
        }

        // Java's % keeps the sign, and the fold below maps the sum into -180..180: raw 350 with
        // offset 90 gives 440 % 360 = 80; raw 270 with offset 0 gives 270, folded to -90.
        float heading = (sensorEvent.values[0] + rotationOffset) % 360;

        if (heading > 180) {
            heading -= 360;
        } else if (heading < -180) {
            heading += 360;
        }

        //当与上一方向角度相差至少3度时
        if (Math.abs(this.bearing - heading) >= 3 || forceUpdate) {
            // Reached on a change of at least 3 degrees or after a location update; a NaN heading
            // fails the difference test, so it only gets here when forced and is then stored as 0.
            this.bearing = Float.isNaN(heading) ? 0 : heading;

            if (this.listener != null) {
                this.listener.onBearingChanged(this.bearing, location);
            }

            if (forceUpdate) {
                forceUpdate = false;
            }
        }

        lastUpdate = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * BearingListener
     */
    public interface BearingListener {
        void onBearingChanged(float heading, DDLocation location);
    }

    public float bearing;

    /**
     * 设置方向变化回调
     **/
    public void setListener(BearingListener listener) {
        this.listener = listener;
    }

    /**
     * 返回地点
     */
    public LatLng getLatLng() {
        return location == null ? null : location.getLatLng();
    }

    private int computeRotationOffset(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                int rot = windowManager.getDefaultDisplay().getRotation();

                // Rotation 270 maps to -90, the same direction as 270 modulo 360; any other
                // rotation, a null context or a missing WindowManager gives 0.
                if (rot == Surface.ROTATION_90) {
                    return 90;
                } else if (rot == Surface.ROTATION_180) {
                    return 180;
                } else if (rot == Surface.ROTATION_270) {
                    return -90;
                }
            }
        }
        return 0;
    }
}
