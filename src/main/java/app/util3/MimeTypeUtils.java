/*
 * Looks up a MIME type string for a file name through a static extension table that the static
 * block fills once when the class loads. It also renders the tool type of every pointer in a
 * MotionEvent as text, for logging. Lookups take the text after the last dot and match it exactly,
 * so case matters.
 */
package app.util3;

import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

public class MimeTypeUtils {
    /**
     * Public and mutable, so other code can add entries; every entry put here uses a lowercase
     * key.
     */
    public static Map<String, String> mimeTypeMap = new HashMap<>();

    public static String getMimeType(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return null;
        }
        String fileExt = null;
        // A name with no dot gives one element, and the whole string is used as the extension.
        // split drops trailing empty strings, so "a." looks up "a", and "photo.JPG" finds nothing.
        String[] data = fileUrl.split("\\.");
        if (data.length > 0) {
            fileExt = data[data.length - 1];
        }
        return mimeTypeMap.get(fileExt);
    }

    /**
     * 打印出触摸点的接触部件
     */
    public static String describeToolTypes(MotionEvent event) {
        StringBuilder result = new StringBuilder();
        final int pointerCount = event.getPointerCount();
        // Each pointer adds a leading space and its type. Two fingers give " TOOL_TYPE_FINGER
        // TOOL_TYPE_FINGER", and tool types not listed add nothing.
        for (int i = 0; i < pointerCount; i++) {
            switch (event.getToolType(i)) {
                case MotionEvent.TOOL_TYPE_FINGER:
                    result.append(" TOOL_TYPE_FINGER");
                    break;
                case MotionEvent.TOOL_TYPE_STYLUS:
                    result.append(" TOOL_TYPE_STYLUS");
                    break;
                case MotionEvent.TOOL_TYPE_ERASER:
                    result.append(" TOOL_TYPE_ERASER");
                    break;
                case MotionEvent.TOOL_TYPE_MOUSE:
                    result.append(" TOOL_TYPE_MOUSE");
                    break;
                case MotionEvent.TOOL_TYPE_UNKNOWN:
                    result.append(" TOOL_TYPE_UNKNOWN");
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    static {
        mimeTypeMap.put("bmp", "application/x-bmp");
        mimeTypeMap.put("doc", "application/msword");
        mimeTypeMap.put("gif", "image/gif");
        mimeTypeMap.put("java", "java/*");
        mimeTypeMap.put("jpeg", "image/jpeg");
        mimeTypeMap.put("jpg", "image/jpeg");
        mimeTypeMap.put("jpe", "image/jpeg");
        mimeTypeMap.put("js", "application/x-javascript");
        mimeTypeMap.put("jsp", "text/html");
        mimeTypeMap.put("png", "image/png");
        mimeTypeMap.put("amr", "audio/amr");
    }
}
