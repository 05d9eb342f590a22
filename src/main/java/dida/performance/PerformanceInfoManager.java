/*
 * Owns the three performance jobs (CPU, memory, FPS) as a lazily created singleton and starts or
 * stops them one at a time or together. Its constructor launches a dedicated HandlerThread whose
 * looper backs workerHandler, and the CPU and memory jobs are scheduled on that handler. The FPS
 * job is instead started on the main thread, with no handler argument. Start calls are skipped
 * while a job reports itself running, so repeated calls do not schedule it twice.
 */
package dida.performance;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.booster.NamedThread;
import app.booster.TracedHandlerThread;
import dida.performance.factory.JobFactory;
import dida.performance.job.Job;

public class PerformanceInfoManager {

    private static final String TAG = "Tracker-PerformanceInfoManager";
    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * partly built instance.
     */
    private static volatile PerformanceInfoManager instance;
    private Job cpuJob;
    private Job fpsJob;
    private Job memJob;
    private HandlerThread thread;
    private Handler workerHandler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private PerformanceInfoManager() {
        thread = new TracedHandlerThread(TAG,"\u200bcom.evterix.tracker.performance.PerformanceInfoManager");
        // The thread is started before getLooper is called on the next line, so that it has a
        // looper to give the worker handler.
        NamedThread.wrap(thread,"\u200bcom.evterix.tracker.performance.PerformanceInfoManager").start();
        workerHandler = new Handler(thread.getLooper());
        fpsJob = JobFactory.create(JobFactory.TYPE_FPS);
        cpuJob = JobFactory.create(JobFactory.TYPE_CPU);
        memJob = JobFactory.create(JobFactory.TYPE_MEM);
    }

    public static PerformanceInfoManager getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (PerformanceInfoManager.class) {
            if (null != instance) {
                return instance;
            }
            instance = new PerformanceInfoManager();
            return instance;
        }
    }

    public boolean isCpuRunning() {
        return null != cpuJob && cpuJob.isRunning();
    }

    public boolean isFpsRunning() {
        return null != fpsJob && fpsJob.isRunning();
    }

    public boolean isMemRunning() {
        return null != memJob && memJob.isRunning();
    }

    public void startFps(){
        if(null!=this.fpsJob&&!this.fpsJob.isRunning()){
            // This is posted to the main looper so that fpsJob.start() runs on the main thread
            // even when startFps is called from another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    fpsJob.start();
                }
            });
        }
    }

    public void startMem(){
        if(null != memJob && !memJob.isRunning()){
            memJob.start(workerHandler);
        }
    }

    public void startCpu(){
        if(null != cpuJob && !cpuJob.isRunning()){
            cpuJob.start(workerHandler);
        }
    }

    public void stopCpu() {
        if (null == cpuJob) return;
        cpuJob.stop();
    }

    public void stopMem() {
        if (null == memJob) return;
        memJob.stop();
    }

    public void stopFps() {
        if (null == fpsJob) return;
        fpsJob.stop();
    }


    public void stopAll() {
        stopCpu();
        stopMem();
        stopFps();
    }

    public void startAll(){
        startCpu();
        startMem();
        startFps();
    }
}
