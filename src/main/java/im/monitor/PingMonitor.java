/*
 * Runs a background looper for monitoring: start builds a handler thread, starts it through
 * NamedThread and binds handler to its looper; stop quits that looper and clears handler;
 * getQuality returns the quality field, which begins as UNKNOWN.
 */
package im.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import com.evterix.imlib.monitor.Quality;

import app.im.log.Logger2;
import app.booster.NamedThread;
import app.booster.TracedHandlerThread;

public class PingMonitor implements Monitor{
    @Override
    public Quality getQuality() {
        return quality;
    }
    public Handler handler =  null;
    public Quality quality = Quality.UNKNOWN ;
    public String tag = "unKnown";


    @Override
    public String getName() {
        return null;
    }

    @Override
    public void start() {
        HandlerThread handlerThread = new TracedHandlerThread("Ping-Monitor", "\u200bcom.evterix.imlib.monitor.PingMonitor");
        NamedThread.withName(handlerThread, "\u200bcom.evterix.imlib.monitor.PingMonitor").start();
        // HandlerThread.getLooper waits until the thread has prepared its looper, and returns null
        // if the thread is not alive.
        handler = new Handler(handlerThread.getLooper());
        Logger2.getInstance().logInfo("AcmeIM","PingMonitor start... ");
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
    }

    public Runnable noopTask = new Runnable() {
        @Override
        public void run() {

        }
    };


}
