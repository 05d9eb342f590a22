/*
 * Thin wrappers over android.util.Log that turn a null message into the text "null" through
 * String.valueOf, plus a recursive search that gathers the text of matching TextViews in a view
 * tree. The forms without a tag use the first stack frame outside this class as the tag.
 */
package app.util3;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Debug logging; the tag defaults to the calling class. */
public class DebugLog {

    public static final String DEFAULT_TAG = "DebugLog";

    private static String callerTag() {
        // A new Throwable's trace starts in this method, so the loop passes over DebugLog's own
        // frames and takes the class that called in; for com.example.Foo the tag is Foo.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement e : trace) {
            if (!e.getClassName().equals(DebugLog.class.getName())) {
                String cls = e.getClassName();
                return cls.substring(cls.lastIndexOf('.') + 1);
            }
        }
        // Reached only if every frame belongs to DebugLog.
        return DEFAULT_TAG;
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logVerbose(String msg) {
        Log.v(callerTag(), String.valueOf(msg));
    }

    public static void logVerboseTagged(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logErrorTagged(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs an error under the caller's class name. */
    public static void logCallerError(String msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    /** The texts of the TextViews with id {@code textId} below {@code root}, one a line. */
    public static StringBuilder collectViewText(ViewGroup root, int textId) {
        StringBuilder sb = new StringBuilder();
        collect(root, textId, sb);
        return sb;
    }

    /**
     * Depth-first in child order with the root included, so the lines follow the layout order; a
     * null root gives an empty result.
     */
    private static void collect(View view, int textId, StringBuilder sb) {
        if (view == null) return;
        if (view.getId() == textId && view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), textId, sb);
            }
        }
    }
}
