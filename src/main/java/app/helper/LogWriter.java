/*
 * Appends timestamped lines to a log file in the background. log stamps each message on the
 * caller's thread and submits a LogTask to a small pool. Each task locks on the shared singleton,
 * so only one task touches the file at a time.
 */
package app.helper;

import app.booster.ThreadPools;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.concurrent.ExecutorService;

public class LogWriter {
    private static LogWriter instance;
    /**
     * With three worker threads, messages logged close together may reach the file in a different
     * order than log was called.
     */
    private ExecutorService executor = ThreadPools.createPool(3, "\u200bcom.caltavex.hollyphonesdk_a.utils.LogWriteUtils");

    public static synchronized LogWriter getInstance() {
        if (instance == null) {
            instance = new LogWriter();
        }
        return instance;
    }

    public void log(String message) {
        // The timestamp is taken here, before queueing, so it records when log was called rather
        // than when the line is written.
        message = AppHelper.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "\u3000" + message;
        executor.execute(new LogTask(message));
    }

    class LogTask implements Runnable {
        private String message;

        LogTask(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            try {
                File file = new File(AppHelper.getLogFilePath(AppHelper.getContext()));
                // 19 * 1024 * 1024 = 19,922,944 bytes. The size check runs before the append, so
                // the file can pass this size by one message; the next write then deletes it.
                int maxLogCapacity = 1024 * 1024 * 19;
                synchronized (LogWriter.this) {
                    if (file.length() > maxLogCapacity)
                        file.delete();// start over once the log exceeds 19 MB
                    String mLogFilePath = AppHelper.getLogFilePath(AppHelper.appContext);
                    // A writer is opened in append mode and closed for every message, so the file
                    // is created again after a delete.
                    BufferedWriter bw = new BufferedWriter(new FileWriter(new File(mLogFilePath), true));
                    try {
                        bw.write(message);
                        bw.write("\r\n");
                        bw.flush();
                    } finally {
                        bw.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
