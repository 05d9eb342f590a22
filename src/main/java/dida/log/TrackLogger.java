/*
 * Formats messages and fans them out to registered LogChannel targets. Every level method funnels
 * into println. println applies String.format when args are given, appends a stack trace for a
 * throwable, resolves the tag, and writes to each channel whose accepts returns true. A tag set by
 * withTag applies only to the next println, because println resets it to empty; otherwise
 * defaultTag is used. Channels are added by logEvent under their getName and removed all at once
 * by flush.
 */
package dida.log;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackLogger implements Logger {
    public final int level = Log.VERBOSE;
    /**
     * local tag
     */
    public String tag;
    public String defaultTag = "DIDA";

    /**
     * Keyed by LogChannel.getName. HashMap gives no fixed order, so channels may receive a line in
     * any order.
     */
    public final Map<String, LogChannel> targets = new HashMap();

    public TrackLogger() {
    }

    @Override
    public Logger withTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Logger withTagPrefix(@Nullable String tag) {
        this.defaultTag = tag;
        return this;
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        println(Log.VERBOSE, message, args);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        println(Log.DEBUG, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        println(Log.DEBUG, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        println(Log.WARN, message, args);
    }

    @Override
    public void logError(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        println(Log.ERROR, message, throwable, args);
    }


    @NonNull
    private String format(@NonNull String message, @Nullable Object... args) {

        try {
            // Formats only when args are present, so a message containing % with no args passes
            // through unchanged. A format failure yields an empty message.
            message = (args == null || args.length == 0) ? message :
                    String.format(message, args);
        } catch (Exception e) {
            message = "";
            e.printStackTrace();
        }

        return message;
    }

    @Override
    public void println(int priority, @Nullable String message, @Nullable Object... args) {
        println(priority, message, null, args);
    }

    @Override
    public void println(int priority, @Nullable String message, @Nullable Throwable throwable, @Nullable Object... args) {
        message = format(message, args);
        if (message == null)
            message = "";

        if (throwable != null) {
            message += "\n" + LogUtils.stackTraceOf(throwable);
        }
        // The withTag value serves this one call only. Clearing it makes later calls use
        // defaultTag.
        String localTag = TextUtils.isEmpty(tag)? defaultTag: tag;
        tag = "";
        for (String key: targets.keySet()) {
            // defaultTag is passed as the category. When no tag was set, the line's tag equals the
            // category, and both the crash and non-crash targets reject it for that reason.
            if(targets.get(key).accepts(priority, localTag, defaultTag)) {
                targets.get(key).write(priority, localTag, message);
            }
        }
    }

    @Override
    public void logObject(@Nullable Object object) {
        // No args are passed, so the stringified object is not run through String.format.
        println(Log.DEBUG, LogUtils.stringify(object));
    }

    @Override
    public void logEvent(@Nullable LogChannel logChannel) {
        // A later channel with an already registered name is ignored, and the first one is kept.
        if (!targets.containsKey(logChannel.getName())) {
            targets.put(logChannel.getName(), LogUtils.wrap(logChannel));
        }
    }

    @Override
    public void logFormatted(@NonNull String message, @Nullable Object... args) {
        println(Log.INFO, message, args);
    }

    @Override
    public void flush() {
        // Removes every channel; lines go nowhere until logEvent registers one again.
        targets.clear();
    }

    @Override
    public void printRaw(@Nullable String rawString, String pojoString) {
        if (TextUtils.isEmpty(pojoString)) {
            pojoString = "Invalid Json";
        }
        try {
            String validJson = rawString.trim();
            // Objects and arrays are pretty-printed with an indent of 2 and logged at DEBUG. Any
            // other text, or JSON that fails to parse, logs pojoString instead, which becomes
            // Invalid Json when it is empty.
            if (validJson.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(validJson);
                String message = jsonObject.toString(2);
                logObject(message);

            } else if (validJson.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(validJson);
                String message = jsonArray.toString(2);
                logObject(message);
            } else {
                debug(pojoString);
            }

        } catch (JSONException e) {
            debug(pojoString);
        }
    }

}
