/*
 * Finds the stack frame of the code that made a logging call. It skips a fixed number of frames,
 * then any frame whose class is in a shared ignore list, and returns that frame's file, class,
 * method and line. The ignore list is static and starts empty, so ignoreDefaultClasses or
 * ignoreClasses must run first for logger frames to be skipped.
 */
package dida.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LogCallerUtils {
    /**
     * Frames below this index are never examined, whatever their class.
     */
    public static final int STACK_SKIP_DEPTH = 5;

    /*
     *  List of classes that should be ignored when determining the log caller's
     *  trace entry.
     */
    public static final String LOGGER_CLASS_NAME = TrackLogger.class.getName();
    public static final String FALLBACK_CLASS_NAME = AppLog.class.getName();
    /**
     * One list shared by every caller, and no method here removes entries from it.
     */
    public static List<String> ignoredClassNames = new ArrayList<String>();

    public static void ignoreClasses(Class... classes) {
        try {
            for (Class clazz : classes) {
                // Duplicate names are skipped, so registering a class again leaves the list
                // unchanged.
                if (!ignoredClassNames.contains(clazz.getName())) {
                    ignoredClassNames.add(clazz.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ignoreDefaultClasses() {
        if (!ignoredClassNames.contains(LOGGER_CLASS_NAME)) {
            ignoredClassNames.add(LOGGER_CLASS_NAME);
        }
        if (!ignoredClassNames.contains(FALLBACK_CLASS_NAME)) {
            ignoredClassNames.add(FALLBACK_CLASS_NAME);
        }

    }

    /**
     * Returns null when every frame from index 5 on is ignored, or when the stack has fewer frames
     * than that.
     */
    public static Object[] getCallerInfo() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int traceOffset = findCallerIndex(stackTrace);

        if (traceOffset != -1) {
            // Slot 3 holds the line number as a boxed Integer.
            Object[] stack = new Object[4];//fileName, className, methodName, lineNumber
            if (traceOffset < stackTrace.length) {
                stack[0] = stackTrace[traceOffset].getFileName();
                stack[1] = stackTrace[traceOffset].getClassName();
                stack[2] = stackTrace[traceOffset].getMethodName();
                stack[3] = stackTrace[traceOffset].getLineNumber();
            }
            return stack;
        }
        return null;
    }

    /*
     * 从调用者位置之后第depth帧起向调用者方向遍历，最终取紧随调用者之后且在StackTrace范围内的一帧信息；
     * depth <= 0 时各项均为null
     */
    public static Object[] getCallerInfoAt(int depth) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int traceOffset = findCallerIndex(stackTrace);
        int msgOffset = traceOffset;

        // For example, with the caller at index 7, a stack of length 9 and depth 4: 7+4 > 9, so
        // depth becomes 1 and only frame 8 is read.
        if(msgOffset + depth > stackTrace.length) {
            depth = stackTrace.length - msgOffset - 1;
        }

        Object[] stack = new Object[4];//fileName, className, methodName, lineNumber
        for (int i = depth; i > 0; i--) {
            if (msgOffset + i < stackTrace.length) {
                stack[0] = stackTrace[msgOffset + i].getFileName();
                stack[1] = stackTrace[msgOffset + i].getClassName();
                stack[2] = stackTrace[msgOffset + i].getMethodName();
                stack[3] = stackTrace[msgOffset + i].getLineNumber();
            }
        }
        return stack;
    }

    public static int findCallerIndex(@NonNull final StackTraceElement[] stackTrace) {
        if(stackTrace == null) {
            return -1;
        }
        // For example, if frames 5 and 6 belong to ignored classes and frame 7 does not, the
        // result is 7.
        for (int i = STACK_SKIP_DEPTH; i < stackTrace.length; i++) {
            final String className = stackTrace[i].getClassName();
            
            if (ignoredClassNames!=null && !ignoredClassNames.contains(className)) {
                return i;
            }
        }
        return -1;
    }

    public static String getSimpleName(@NonNull String name){
        if(TextUtils.isEmpty(name)){
            return "";
        }
        // "a.b.Foo" gives "Foo". A name with no dot is returned whole, because lastIndexOf gives
        // -1 and the substring starts at 0.
        return name.substring(name.lastIndexOf(".") + 1);
    }

}
