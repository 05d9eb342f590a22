/*
 * Collects the latest CPU, memory and FPS readings, with their alarm flags, into one
 * PerformanceData and pushes copies to registered listeners on the main thread. Each synchronized
 * update method writes its two fields and then calls dispatchIfDue. dispatchIfDue throttles
 * delivery by time unless an alarm flag changed. The jobs may call these methods from worker
 * threads, and the lock keeps currentData, lastData and lastTime consistent between them.
 */
package dida.performance;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.evterix.tracker.performance.data.PerformanceData;

import java.util.ArrayList;
import java.util.List;

public class PerformanceReporter {

    private volatile static PerformanceReporter instance;
    private List<PerformanceConfig.Listener> listeners = new ArrayList<>();
    private long lastTime;

    private PerformanceData currentData = new PerformanceData();
    private PerformanceData lastData;

    private Handler handler = new Handler(Looper.getMainLooper());

    // 未到上报间隔且告警状态未变化时不上报
    private void dispatchIfDue() {
        // The FPS interval throttles all three metrics. Example with 1000 ms: an update 400 ms
        // after the last dispatch with the same alarm flags is dropped, but one where the CPU
        // alarm flipped is sent at once.
        if (System.currentTimeMillis() - lastTime < PerformanceConfig.getInstance().getFpsIntervalMs() && !hasDataChanged()) {
            return;
        }
        lastTime = System.currentTimeMillis();
        // lastData only serves hasDataChanged, which compares the alarm flags and ignores the
        // numeric values.
        lastData = new PerformanceData(currentData);
        final PerformanceData snapshot = new PerformanceData(currentData);
        post(new Runnable() {
            @Override
            public void run() {
                for (PerformanceConfig.Listener listener : listeners) {
                    // Listeners get a copy of currentData taken at dispatch time.
                    listener.onPerformanceData(snapshot);
                }
            }
        });
    }

    public static PerformanceReporter getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (PerformanceReporter.class) {
            if (null != instance) {
                return instance;
            }
            instance = new PerformanceReporter();
            return instance;
        }
    }

    public synchronized void removeListener(PerformanceConfig.Listener listener){
        listeners.remove(listener);
    }

    private boolean hasDataChanged() {
        // With no earlier dispatch, the first update is always sent.
        if (null == lastData) return true;
        return lastData.isCpuAlarm() != currentData.isCpuAlarm() ||
                lastData.isMemAlarm() != currentData.isMemAlarm() ||
                lastData.isFpsAlarm() != currentData.isFpsAlarm();
    }

    public synchronized void updateCpu(boolean isAlarm, float cpuUsage) {
        currentData.setCpuAlarm(isAlarm);
        currentData.setCpuUsage(cpuUsage);
        dispatchIfDue();
    }

    public synchronized void updateMemory(boolean isAlarm, float memUsage) {
        currentData.setMemAlarm(isAlarm);
        currentData.setMemUsage(memUsage);
        dispatchIfDue();
    }

    public synchronized void updateFps(boolean isAlarm, int fps) {
        currentData.setFpsAlarm(isAlarm);
        currentData.setFps(fps);
        dispatchIfDue();
    }

    public synchronized void addListener(PerformanceConfig.Listener listener) {
        if (null == listener) {
            return;
        }
        for (PerformanceConfig.Listener l : listeners) {
            // The comparison is by identity, so the same listener object is kept only once, while
            // an equal but distinct object is still added.
            if (l == listener) {
                return;
            }
        }
        listeners.add(listener);
    }

    private void post(@NonNull Runnable runnable) {
        handler.post(runnable);
    }
}
