/*
 * Logging helpers that write everything at error level under the tag "PUSH", framing each message
 * with START and END lines. logPair and logPairAlt produce identical output; logPrefixed adds an
 * arrow before the message, while logMessage writes it bare. Each call makes three separate Log
 * calls, so output from different threads can interleave.
 */
package push.util;

import android.util.Log;

public class PushLog {

    public static void logPair(String tag, String state) {
        Log.e("PUSH", "------>"+"  START" );
        Log.e("PUSH", tag + "------>" + state);
        Log.e("PUSH", "------>"+"  END" );
    }

    public static void logPairAlt(String tag, String state) {
        Log.e("PUSH", "------>"+"  START" );
        Log.e("PUSH", tag + "------>" + state);
        Log.e("PUSH", "------>"+"  END" );
    }

    public static void logPrefixed(String message) {
        Log.e("PUSH", "------>"+"  START" );
        Log.e("PUSH", "------>" + message);
        Log.e("PUSH", "------>"+"  END" );
    }

    public static void logMessage(String message) {
        Log.e("PUSH", "------>"+"  START" );
        Log.e("PUSH", message);
        Log.e("PUSH", "------>"+"  END" );
    }

}
