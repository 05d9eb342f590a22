package app.booster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class StackTraceTrimmer {

    /**
     * Remove matched elements from a Throwable stack trace.
     *
     * @param error throwable to trim
     * @param className the class whose frames are removed
     * @param <T> throwable or subclass
     * @return the input error
     */
    public static <T extends Throwable> T trimStackTrace(T error, Class<?> className) {
        // Matches the binary class name, so frames of nested classes such as Outer$Inner stay.
        return trimStackTrace(error, className.getName());
    }

    /**
     * Remove matched elements from a Throwable stack trace.
     *
     * @param error throwable to trim
     * @param firstHiddenPackage name of the class whose frames are removed
     * @param <T> throwable or subclass
     * @return the input error
     */
    public static <T extends Throwable> T trimStackTrace(T error, String firstHiddenPackage) {
        StackTraceElement[] stackTrace = error.getStackTrace();

        List<StackTraceElement> lowerStack = new ArrayList<>(Arrays.asList(stackTrace));
        for (Iterator<StackTraceElement> iterator = lowerStack.iterator(); iterator.hasNext(); ) {
            StackTraceElement element = iterator.next();
            // This is an exact match on the class name despite the parameter name; package
            // prefixes don't match.
            if (firstHiddenPackage.equals(element.getClassName())) {
                iterator.remove();
            }
        }

        // The trace is replaced only when a frame was removed; the same throwable is returned
        // either way.
        if (stackTrace.length != lowerStack.size()) {
            StackTraceElement[] newWrapperStack = lowerStack.toArray(new StackTraceElement[0]);
            error.setStackTrace(newWrapperStack);
        }

        return error;
    }
}
