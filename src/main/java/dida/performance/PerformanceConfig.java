/*
 * Process-wide singleton for performance monitoring that keeps the sampling intervals and the
 * latest CPU, memory and FPS readings. initialize runs once: it stores the Application, registers
 * an internal listener with PerformanceReporter and starts the CPU, memory and FPS jobs through
 * PerformanceInfoManager. PerformanceReporter calls that listener on the main thread, and the
 * listener copies each report into the fields the getters return. Outside listeners register on
 * the same reporter, and stopMonitoring stops every job without unregistering anything.
 */
package dida.performance;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.tracker.performance.data.PerformanceData;

public class PerformanceConfig {

    /**
     * The intervals are static, so the setters act for the whole process; the jobs read them each
     * time they reschedule, and the FPS interval is used by PerformanceReporter as the minimum gap
     * between reports, not by FpsJob.
     */
    private static int cpuIntervalMs = 500;

    private static int memIntervalMs = 1000;

    private static int fpsIntervalMs = 1500;

    // 应用状态
    private Application application;
    
    private volatile static PerformanceConfig instance;
    private float cpuUsage = 0f;
    private float memUsage = 0f;
    private int fps = 0;
    private boolean initialized = false;
    /**
     * The only writer of the cached readings; it goes through getInstance, which returns this same
     * object.
     */
    private Listener listener = new Listener() {
        @Override
        public void onPerformanceData(PerformanceData data) {
            PerformanceConfig.getInstance().setCpuUsage(data.getCpuUsage());
            PerformanceConfig.getInstance().setMemUsage(data.getMemUsage());
            PerformanceConfig.getInstance().setFps(data.getFps());
        }
    };
    

    @Nullable
    public ActivityManager getActivityManager(){
        // Null until initialize has stored the Application; MemJob reads this once, when it is
        // constructed.
        if(null==application){
            return null;
        }
        return (ActivityManager) PerformanceConfig.getInstance().getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public void setCpuIntervalMs(int cpuIntervalMs) {
        PerformanceConfig.cpuIntervalMs = cpuIntervalMs;
    }

    public void setFpsIntervalMs(int fpsIntervalMs) {
        PerformanceConfig.fpsIntervalMs = fpsIntervalMs;
    }

    public void setMemIntervalMs(int memIntervalMs) {
        PerformanceConfig.memIntervalMs = memIntervalMs;
    }
    
    public static PerformanceConfig getInstance(){
        if(null!=instance){
            return instance;
        }
        synchronized (PerformanceConfig.class){
            if(null != instance){
                return instance;
            }
            instance = new PerformanceConfig();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        PerformanceReporter.getInstance().addListener(listener);
    }

    public void removeListener(Listener listener) {
        PerformanceReporter.getInstance().removeListener(listener);
    }

    public void stopMonitoring() {
        getPerformanceManager().stopAll();
    }

    private void setCpuUsage(float cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    private void setMemUsage(float memUsage) {
        this.memUsage = memUsage;
    }

    private void setFps(int fps) {
        this.fps = fps;
    }

    /**
     * Returns true only on the first call; later calls return false and change nothing.
     */
    public boolean initialize(@NonNull Application application, boolean loadCache) {
        if(!initialized){
            initialized = true;
            start(application);
        }else{
            return false;
        }
        return true;
    }
    
    
    private void start(@NonNull Application application){
        // The Application is set before getPerformanceManager is first used, so the MemJob built
        // with the manager can obtain an ActivityManager, unless the manager was already created
        // by an earlier call.
        this.application = application;
        addListener(listener);
        // 开启性能检测job
        getPerformanceManager().startAll();
    }
    
    private PerformanceInfoManager getPerformanceManager(){
        return PerformanceInfoManager.getInstance();
    }

    /**
     * 获取cpu使用率
     * 单位是%
     */
    public float getCpuUsage() {
        return cpuUsage;
    }

    /**
     * 获取内存占用
     * 单位是MB
     */
    public float getMemUsage() {
        return memUsage;
    }

    /**
     * 获取fps
     */
    public int getFps() {
        return fps;
    }
    
    @Nullable
    private Application getApplication(){
        return this.application;
    }

    public int getMemIntervalMs() {
        return memIntervalMs;
    }

    public int getFpsIntervalMs() {
        return fpsIntervalMs;
    }

    public int getCpuIntervalMs() {
        return cpuIntervalMs;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface Listener {

        void onPerformanceData(PerformanceData data);
    }
}
