/*
 * Appends formatted log lines to dated files on disk from a background thread, including the
 * calling class, file, method and line when that information is available. The Builder fills in
 * defaults for directory and date format and builds the writer. Its constructor starts a
 * HandlerThread, binds a WriterHandler to it and prunes files older than seven days under the base
 * directory. println turns each line into a LogEntry and posts it to the handler. The handler
 * writes tracker-tagged entries as bare message text and all others as the entry's string form,
 * into a per-tag folder with size-based rollover.
 */
package dida.log;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.booster.NamedThread;
import app.booster.TracedHandlerThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * send log to disk
 */

public class DiskLogWriter implements LinePrinter {


    public final static class Builder {

        /**
         * Unset marker. It reaches WriterHandler as fileSizeLimit, which maps -1 to 524,288 bytes.
         */
        public int level = -1;
        public Context context;
        public String directory;

        public SimpleDateFormat dateFormat;

        public Builder(Context context){
            this.context = context;
        }

        @NonNull
        public Builder setDateFormat(@Nullable SimpleDateFormat dateFormat) {
            this.dateFormat = dateFormat;
            return this;
        }

        @NonNull
        public Builder setDirectory(@NonNull String directory) {
            this.directory = directory;
            return this;
        }

        @NonNull
        public Builder setLevel(@NonNull int level) {
            this.level = level;
            return this;
        }

        @NonNull
        public DiskLogWriter build() {
            if (context == null) {
                throw new NullPointerException("context cannot be null, please init context");
            }
            // A null or empty directory falls back to the app's external files subfolder
            // dida_logger.
            if (TextUtils.isEmpty(directory)) {
                directory = context.getExternalFilesDir("dida_logger").getPath();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK);
            }
            return new DiskLogWriter(this);
        }

    }
    public Builder config;
    public Handler handler;
    /**
     * Always starts true, because hasStoragePermission here returns true unconditionally.
     */
    public boolean enabled;
    /**
     * Seven days: 1000*60*60*24*7 = 604,800,000 ms, computed in int and then stored as long.
     */
    public final long maxAgeMillis = 1000 * 60 * 60 * 24 * 7;

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public void println(int level, @Nullable String tag, @NonNull String msg) {
        if (enabled) {
            LogEntry logEntry = new LogEntry();
            logEntry.setTimestamp(new Date());
            logEntry.setDateFormat(config.dateFormat);
            logEntry.setLevel(LogUtils.levelName(level));
            logEntry.setTag(tag);
            logEntry.setMessage(msg);
            // When caller info is returned, it is read by position: class name, file name, method
            // name, then a line number parsed with Integer.parseInt.
            Object[] stack = LogCallerUtils.getCallerInfo();
            if(stack != null) {
                logEntry.setClassName(stack[0].toString());
                logEntry.setFileName(stack[1].toString());
                logEntry.setMethodName(stack[2].toString());
                logEntry.setLineNumber(Integer.parseInt(stack[3].toString()));
            }
            if (handler != null) {
                // Posting moves the file I/O onto the writer thread, and entries are written in
                // posting order. Without a handler, the entry is discarded.
                handler.sendMessage(handler.obtainMessage(level, logEntry));
            }
        }
        else
            enabled = hasStoragePermission(config.context);

    }

    public DiskLogWriter(Builder builder) {
        // enabled is set true here for every context, so the pruning below always runs.
        this.enabled = hasStoragePermission(builder.context);
        this.config = builder;
        HandlerThread handlerThread = new TracedHandlerThread(builder.context.getPackageName(),
                "\u200bcom.evterix.tracker.log.DiskLogStrategy");
        NamedThread.create(handlerThread, "\u200bcom.evterix.tracker.log.DiskLogStrategy").start();
        // getLooper waits for the freshly started thread to prepare its looper. A null looper
        // leaves handler null.
        if (handlerThread.getLooper() != null) {
            handler = new WriterHandler(handlerThread.getLooper(), builder.directory, builder.level);
        }
        if (this.enabled) {
            // Runs on the caller's thread before any write is posted.
            cleanOldLogs(new File(builder.directory));
        }
    }

    /**
     * A regular file is deleted when its modification time is more than maxAgeMillis old. For
     * example, a file last changed eight days ago is deleted, while one changed six days ago
     * stays.
     */
    private void deleteIfExpired(File file) {
        try {
            if (!file.exists() || !file.isFile()) {
                return;
            }
            long currTimeMillis = System.currentTimeMillis();
            if (currTimeMillis  - file.lastModified() > maxAgeMillis) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every context, so the permission recheck in println is never reached.
     */
    public static boolean hasStoragePermission(Context context) {
        return true;
    }


    /**
     * Exposes the base directory.
     */
    public String getTag() {
        return config.directory;
    }

    /**
     * Depth-first prune: directories recurse and files go through deleteIfExpired. Then the
     * visited directory itself is deleted, which succeeds only once it holds nothing.
     */
    private void cleanOldLogs(File root) {
        if (root == null) {
            return;
        }
        try {
            if (root.exists()) {
                if (root.isDirectory()) {
                    File[]
                            files = root.listFiles();
                    int count = files.length;
                    for (int j = 0; ; j++) {
                        if (j < count) {
                            File file = files[j];
                            if (!file.isFile()) {
                                cleanOldLogs(file);
                            } else {
                                deleteIfExpired(file);
                            }
                        } else {
                            root.delete();
                            break;
                        }
                    }
                } else {
                    deleteIfExpired(root);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class WriterHandler extends Handler {
        public String directory;
        public int fileSizeLimit;
        public final int maxFileSize = 512 * 1024;

        public WriterHandler(Looper looper, String directory, int fileSizeLimit) {
            super(looper);
            this.directory = directory;
            // -1 selects maxFileSize; any other value is the byte limit before output moves to a
            // new file.
            this.fileSizeLimit = fileSizeLimit == -1 ? maxFileSize : fileSizeLimit;
        }

        /**
         * 创建或获取文件
         *
         * @param directory 文件保存路径
         * @param fileName  文件名称
         * @param size      文件大小上限（字节），超过则使用新文件
         * @return 日志文件，路径或文件名为空时返回null
         */
        private File openLogFile(@NonNull String directory, @NonNull String fileName, int size) {
            if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(fileName)) {
                return null;
            }
            File folder = new File(directory);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File result = null;
            File oldFile = null;
            int index = 0;
            File file = new File(folder, String.format("%s.log", fileName));
            // Walks name.log, name_1.log and so on until a name does not exist, with oldFile
            // tracking the last existing one.
            while (file.exists()) {
                index++;
                oldFile = file;
                file = new File(folder, String.format("%s_%s.log", fileName, index));
            }
            result = file;
            // For example, with a size of 524,288, name_2.log is returned if name_1.log holds
            // 600,000 bytes, and name_1.log is reused if it holds 100,000. Earlier files in the
            // sequence are never reconsidered.
            if (oldFile != null) {
                if (oldFile.length() < size) {
                    result = oldFile;
                } else {
                    result = file;
                }
            }

            return result;
        }

        /**
         * Files are grouped by day through this yyyyMMdd stamp.
         */
        private String todayStamp() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.UK);
            return dateFormat.format(new Date());
        }

        @Override
        public void handleMessage(Message msg) {
            LogEntry logEntry = (LogEntry) msg.obj;
            String log = logEntry.toString();

            // tracker logs are written as bare messages
            if (logEntry.getTag() != null && logEntry.getTag().contains("_tracker")) {
                // Drops the LogEntry formatting and caller details, so each tracker message
                // becomes one plain line.
                log = logEntry.getMessage() + "\n";
            }
            // The folder is the base directory plus the tag, with a slash added only when the
            // directory does not already end in one.
            String logDirectory = directory + (directory.endsWith("/") ? "" : "/") + logEntry.getTag();
            // The file base name is tag_yyyyMMdd, or just the stamp when the tag is null or empty.
            String fileName = (TextUtils.isEmpty(logEntry.getTag())) ? todayStamp() : logEntry.getTag() + "_" + todayStamp();

            File file = openLogFile(logDirectory, fileName, fileSizeLimit);
            if (file != null) {
                FileWriter fileWriter = null;
                try {
                    // Each message opens, appends to, flushes and closes the file, so no writer is
                    // held between messages.
                    fileWriter = new FileWriter(file, true);
                    fileWriter.append(log);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.flush();
                            fileWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }
}
