/*
 * Polls this process's proportional set size on a Handler and reports it in megabytes to
 * PerformanceReporter. Scheduling mirrors the CPU job: start needs a Handler as its first argument
 * and reports an alarm-on 0. run reports a reading and reposts itself after the memory interval.
 * stop removes pending runs and reports alarm off.
 */
package dida.performance.job;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;

import dida.performance.PerformanceConfig;
import dida.performance.PerformanceReporter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MemJob extends BaseJob {

    public static final String TAG = "PerformanceMemJob";

    private DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
    private Handler handler;
    /**
     * This is taken from PerformanceConfig when the job is built; if it is null, every reading is
     * 0, on all Android versions.
     */
    private ActivityManager activityManager = PerformanceConfig.getInstance().getActivityManager();

    @Override
    public void start(Object... params) {
        if(null==params||params.length<1){
            return;
        }
        if(params[0] instanceof Handler){
            super.start();
            PerformanceReporter.getInstance().updateMemory(true,0f);
            handler = (Handler) params[0];
            handler.postDelayed(this, PerformanceConfig.getInstance().getMemIntervalMs());
        }
    }

    @Override
    public void stop() {
        super.stop();
        if(null!=handler){
            handler.removeCallbacks(this);
            handler = null;
        }
        PerformanceReporter.getInstance().updateMemory(false,0f);
    }

    @Override
    public void run() {
        try {
            PerformanceReporter.getInstance().updateMemory(true,Float.parseFloat(format.format(readMemoryMB())));
            if(null!=handler) handler.postDelayed(this, PerformanceConfig.getInstance().getMemIntervalMs());
        } catch (Exception e) {
        }
    }

    private float readMemoryMB() {
        if(null==activityManager){
            return 0f;
        }
        Debug.MemoryInfo memoryInfo = null;
        try{
            // Above Android P the process's own Debug.MemoryInfo is read directly. Older versions
            // query ActivityManager for this pid and use the first entry.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
            }else{
                Debug.MemoryInfo[] infoList =  activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if(null==infoList||infoList.length<=0){
                    return 0f;
                }
                memoryInfo = infoList[0];
            }
            if(null==memoryInfo) return 0f;
            int totalPss = memoryInfo.getTotalPss();
            // getTotalPss is in kilobytes, so 153600 gives 150.0 MB; a negative value reports 0.
            return totalPss >= 0 ? totalPss / 1024f : 0f;
        }catch (Exception e){
            return 0f;
        }
    }
}
