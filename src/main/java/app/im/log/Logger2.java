/*
 * Stores log lines, exception records and tracking rows in a content provider whose authority
 * depends on appType, and can copy log lines to a LocalWriter file. init must run first: until it
 * sets context, every insert method returns at once, and logUri is also set only there. Context,
 * debug, appType and logUri are static. File-logging state belongs to the instance, so
 * enableFileLogging and setLogFile must be called on the same instance that logs, normally the one
 * from getInstance. Exceptions thrown by provider inserts are caught and ignored.
 */
package app.im.log;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Logger for the log content provider and a local file
 */

public class Logger2 {

    public final String tag = "Logger";
    public static Context context = null;
    public static boolean debug;
    public static int appType;
    /**
     * Lazily created singleton, assigned only inside the synchronized getInstance.
     */
    public static volatile Logger2 instance;
    public static Uri logUri;

    public boolean fileLogging = false;
    public LocalWriter localWriter = null;

    /**
     * Calling init again replaces the context, flags and log URI used by every later call on any
     * instance.
     */
    public static void init(Context c, int app_type, boolean debugEnabled) {
        context = c;
        appType = app_type;
        debug = debugEnabled;
        // app type 1 uses the carpool provider, any other the taxi provider
        if (appType == 1) {
            logUri = Uri.parse("content://com.evterix.carpool.provider/LOG");
        } else {
            logUri = Uri.parse("content://com.evterix.taxi.provider/LOG");
        }
    }

    /**
     * Synchronized so that concurrent first calls create one instance. The constructor is public,
     * so separately built instances with their own file settings can still exist.
     */
    public static synchronized Logger2 getInstance() {
        if (instance == null) {
            instance = new Logger2();
        }
        return instance;
    }

    public static int getAppType() {
        return appType;
    }

    public Logger2() {

    }

    public void enableFileLogging() {
        fileLogging = true;
    }


    public void disableFileLogging() {
        fileLogging = false;
    }

    public void setLogFile(String path) {
        localWriter = new LocalWriter(path);
    }

    /**
     * Stores info.toString() under the column "info"; info must not be null, since toString is
     * called on it.
     */
    public void log(Object info) {
        if (debug) {
            String message = info.toString();
        }

        if (context == null)
            return;
        ContentValues cv = new ContentValues();
        cv.put("info", info.toString());

        try {
            context.getContentResolver().insert(logUri, cv);
        } catch (Exception e) {
        }
        // Copying to disk needs both enableFileLogging and setLogFile; either one alone writes
        // nothing to the file.
        if (fileLogging && localWriter != null) {
            localWriter.write(info.toString());
        }
    }

    /**
     * Puts the name under "EVENT" in the caller's own map, overwriting any existing EVENT entry
     * and leaving the map changed after the call. Each map entry then becomes one column of the
     * TRACK row.
     */
    public void trackEvent(String name, Map<String, String> data) {
        if (context == null)
            return;
        data.put("EVENT", name);
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            cv.put(entry.getKey(), entry.getValue());
        }
        Uri trackUri;
        if (appType == 1) {
            trackUri = Uri.parse("content://com.evterix.carpool.provider/TRACK");
        } else {
            trackUri = Uri.parse("content://com.evterix.taxi.provider/TRACK");
        }

        try {
            context.getContentResolver().insert(trackUri, cv);
        } catch (Exception e) {
        }
    }


    /**
     * Stores a row with "message" and "tag" columns in EXCEPTION; unlike log, nothing is copied to
     * the file.
     */
    public void logException(String tag, String message) {
        if (context == null)
            return;
        ContentValues cv = new ContentValues();
        cv.put("message", message);
        cv.put("tag", tag);
        Uri log;
        if (appType == 1) {
            log = Uri.parse("content://com.evterix.carpool.provider/EXCEPTION");
        } else {
            log = Uri.parse("content://com.evterix.taxi.provider/EXCEPTION");
        }

        try {
            context.getContentResolver().insert(log, cv);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts caller-built values into TRACK unchanged, with no EVENT key added.
     */
    public void insertTrack(ContentValues cv) {
        if (context == null)
            return;
        Uri track;
        if (appType == 1) {
            track = Uri.parse("content://com.evterix.carpool.provider/TRACK");
        } else {
            track = Uri.parse("content://com.evterix.taxi.provider/TRACK");
        }

        try {
            context.getContentResolver().insert(track, cv);
        } catch (Exception e) {
        }
    }

    public void debugPrint(String key, Object info) {
        if (debug) {
            String line = key + " = " + info;
        }
    }

    /**
     * Splits the brackets across label and info. Example: location "Net", info "up" stores
     * "[Net]up" plus the CallSite text, while the file line reads "[Net : ]up" plus the same text.
     */
    public void logWithLocation(String location, Object info) {
        logInfo("[" + location, "]" + info + app.im.core.util.CallSite.current());
    }

    /**
     * The provider column joins label and info with no separator, while the file line puts " : "
     * between them.
     */
    public void logInfo(String label, Object info) {
        if (context == null)
            return;
        ContentValues cv = new ContentValues();
        cv.put("info", label + info.toString());

        try {
            context.getContentResolver().insert(logUri, cv);
        } catch (Exception e) {
        }
        if (fileLogging && localWriter != null) {
            localWriter.write(label + " : " + info.toString());
        }
    }
}
