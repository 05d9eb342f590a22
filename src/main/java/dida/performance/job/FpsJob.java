/*
 * Counts Choreographer frame callbacks on the main thread and reports the count once a second as
 * FPS, e.g. 58 callbacks in a window reports 58. doFrame re-registers itself every frame; run
 * reports, resets the counter and reposts itself, and stop removes both callbacks.
 */
package dida.performance.job;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import dida.performance.PerformanceReporter;

public class FpsJob extends BaseJob implements Choreographer.FrameCallback {

    private static final String TAG = "PerformanceFPSJob";

    private static final int FRAME_INTERVAL_MS = 1000;
    private int frameCount;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void start(Object... params) {
        super.start();
        try {
            PerformanceReporter.getInstance().updateFps(true, 0);
            Choreographer.getInstance().postFrameCallback(this);
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        } catch (Exception e) {
            // If registering the frame callback throws, the timer still runs and reports 0 each
            // second.
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    }


    @Override
    public void doFrame(long frameTimeNanos) {
        frameCount++;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void stop() {
        super.stop();
        Choreographer.getInstance().removeFrameCallback(this);
        handler.removeCallbacks(this);
        PerformanceReporter.getInstance().updateFps(false, 0);
    }

    @Override
    public void run() {
        final int fps = frameCount;
        PerformanceReporter.getInstance().updateFps(true, fps);
        frameCount = 0;
        handler.postDelayed(this, FRAME_INTERVAL_MS);
    }
}
