/*
 * Feeds mock positions to the listener by polling a content provider: start creates a worker
 * HandlerThread, startMock begins a query loop on it, and every 800 ms each cursor row becomes a
 * DDLocation posted to the main thread. mainHandler stores the fix as lastLocation and hands it to
 * the listener, so getCurrentLocation returns the most recently delivered fix. stopMock cancels
 * the loop; pause and resume do nothing.
 */
package app.location.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.location.entity.LocationOption;

import app.booster.NamedThread;
import app.booster.TracedHandlerThread;
import app.location.callback.PositionListener;
import app.nav.walk.Logger2;

public class MockLocationProvider extends LocationProvider {
    /**
     * Volatile because the worker thread writes it while isRunning may read it on another thread.
     */
    public volatile boolean running;
    public Context context;
    public DDLocation lastLocation;
    public Handler workerHandler = null;
    public Uri queryUri = Uri.parse("content://utils.locmock.example/CARPOOL_QUERY");

    public final int MSG_START = 1, MSG_STOP = 2, MSG_QUERY = 4, MSG_RETRY = 8;

    /**
     * Fixes are stored and delivered only while a listener is set; any arriving earlier are
     * dropped, not cached.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.obj instanceof DDLocation) {
                if (locationListener != null) {
                    lastLocation = (DDLocation) msg.obj;
                    locationListener.onPosition(999, lastLocation);
                }
            }
        }
    };

    /**
     * Requires start to have run first, because workerHandler is created there.
     */
    @Override
    public void startMock() {
        workerHandler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void stopMock() {
        workerHandler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void restart() {
        // Both messages go to the same worker queue in order, so the stop clears any pending query
        // before the start runs a fresh one.
        stopMock();
        startMock();
    }

    public final Handler.Callback workerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            if (what == MSG_START) {
                running = true;
                // Runs the query within this call instead of queueing it, so the first fix is read
                // without waiting for a delay.
                handleMessage(Message.obtain(workerHandler, MSG_QUERY));
            } else if (what == MSG_QUERY) {
                try {
                    if(context != null) {
                        // Columns are read by position: 0 latitude, 1 longitude, 2 direction.
                        Cursor rs = context.getContentResolver().query(queryUri, null, null, new String[]{"query_location"}, null);
                        if (rs != null) {
                            try {
                            while (rs.moveToNext()) {
                                double lat = rs.getDouble(0);
                                double lng = rs.getDouble(1);
                                DDLocation ddLocation = new DDLocation(lat, lng);
                                ddLocation.fromMock = true;
                                // Source code 999 matches the code mainHandler passes to
                                // onPosition.
                                ddLocation.from = 999;
                                ddLocation.direction = rs.getDouble(2);
                                ddLocation.accuracy = 10;
                                ddLocation.type = 99;
                                ddLocation.timeStamp = System.currentTimeMillis();
                                ddLocation.locationTime = String.valueOf(ddLocation.timeStamp);
                                // Each row is posted separately, so a cursor with several rows
                                // yields several callbacks and the last one becomes lastLocation.
                                mainHandler.sendMessage(mainHandler.obtainMessage(0, ddLocation));
                                Logger2.error(ddLocation.toString());
                            }
                            } finally {
                                rs.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // poll the mock provider again in 800 ms
                workerHandler.removeMessages(MSG_QUERY);
                // The removal just above keeps at most one query pending, even if MSG_START
                // arrives while a poll is already scheduled.
                workerHandler.sendEmptyMessageDelayed(MSG_QUERY, 800);
            } else if (what == MSG_STOP) {
                workerHandler.removeMessages(MSG_QUERY);
                running = false;
            }
            // Returning true marks every message as handled by this callback.
            return true;
        }
    };

    @Override
    public void setLocationListener(PositionListener ddLocationListener) {
        this.locationListener = ddLocationListener;
    }

    @Override
    public DDLocation getCurrentLocation() {
        return lastLocation;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start(Context context, LocationOption options) {
        this.context = context;
        // One specific host package name switches polling to a different query URI; all others
        // keep the default.
        if(context.getPackageName().equals("com.belralor.taxidriver")) {
            queryUri = Uri.parse("content://utils.locmock.example/TAXI_QUERY");
        }
        HandlerThread drivingThread = new TracedHandlerThread("mock-location",
                "\u200bcom.evterix.dordetec.location.provider.MockLocationProvider");
        NamedThread.setThreadName(drivingThread, "\u200bcom.evterix.dordetec.location.provider.MockLocationProvider").start();
        // The thread is started before getLooper, which waits until its looper is ready; startMock
        // and stopMock need workerHandler to exist.
        workerHandler = new Handler(drivingThread.getLooper(), workerCallback);
    }
}
