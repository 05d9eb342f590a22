/*
 * Routes QoE log lines to the registered reporter's onLog, but only once QoE reports that it is
 * initialised and a reporter is present; debug messages are discarded.
 */
package app.qoe.util;

import app.qoe.QoEHelper;

import com.tortelix.library.QoE;

public class QoeLog {

    public static String PREFIX = "[QoE]-";

    public static void info(String tag, String msg) {
        if (!QoE.getInitStatus()) {
            return;
        }
        if (QoEHelper.getReporter() != null) {
            QoEHelper.getReporter().onLog(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        // debug output is disabled
    }
}
