package app.im.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers of the IM library for its log lines: where a call comes from, exception text, and the
 * current network.
 */
public class CallSite {

    /**
     * " (File.java:line)" of the caller of the method that calls this, or "" when unknown.
     */
    public static String current() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 1; i < trace.length; i++) {
            String cls = trace[i].getClassName();
            if (!cls.equals(CallSite.class.getName()) && !cls.startsWith("app.im.log.")) {
                return " (" + trace[i].getFileName() + ":" + trace[i].getLineNumber() + ")";
            }
        }
        return "";
    }

    /** The full stack trace text of t, or "" for null. */
    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static String stackTraceOf(Throwable t) {
        return getStackTraceString(t);
    }

    /** Class and message of t on one line. */
    public static String describe(Throwable t) {
        return t == null ? "" : t.getClass().getName() + ": " + t.getMessage();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE_<subtype>", another type name, or "NONE" without a network. */
    public static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE_" + info.getSubtypeName();
        }
        return info.getTypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
