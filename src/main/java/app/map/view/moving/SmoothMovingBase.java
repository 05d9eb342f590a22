/*
 * Abstract base for moving a marker smoothly between points. Subclasses implement start, stop,
 * single steps, icon updates and smoothMove, and report each step and the end through
 * MovingListener. All instances share one static executor. The moving flag is volatile, so
 * isMoving sees writes made on other threads.
 */
package app.map.view.moving;

import android.graphics.Bitmap;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.view.DordeTecView;

import app.booster.BoostThreadPoolExecutor;
import app.map.view.marker.MarkerViewProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * 平滑移动
 */
public abstract class SmoothMovingBase {

    /**
     * Core size 0, at most 127 threads, idle threads end after 60 seconds. A SynchronousQueue
     * holds no tasks, so each submission must be handed straight to a thread.
     */
    public static ExecutorService executor = new BoostThreadPoolExecutor(
            0, 127, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            "\u200bcom.evterix.dordetec.map.moving.AbstractSmoothMoving", true
    );
    public final int frameCount = 15;
    public final double minDistance = 1E-5;
    public final int delayMillis = 1000;
    /**
     * Set only by the constructor; currentStep counts upward from 0 against it.
     */
    public int totalSteps;
    public int currentStep = 0;
    /**
     * Read by isMoving; volatile gives cross-thread visibility, not atomic updates.
     */
    public volatile boolean moving;

    public MovingListener listener;
    public MarkerViewProvider marker;

    public SmoothMovingBase(DordeTecView mapView, int totalSteps, LatLng first, int deltaT) {
        this.totalSteps = totalSteps;
    }

    /**
     * 移动一步
     */
    public abstract void move(int middleValue, LatLng delta);

    public void setMarkerView(MarkerViewProvider markerView) {
        this.marker = markerView;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setListener(MovingListener listener) {
        this.listener = listener;
    }

    public abstract void start();

    public abstract void updateIcon(Bitmap bitmap);

    public abstract void smoothMove(LatLng pre, LatLng targetLatLng);

    /**
     * 停止
     */
    public abstract void stop();

    public interface MovingListener {
        void onMoveStep(LatLng latLng);
        void onMoveEnd(LatLng latLng);
    }
}
