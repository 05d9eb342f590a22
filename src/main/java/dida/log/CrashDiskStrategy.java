/*
 * Writes log lines to files on disk from a background thread. The Builder collects a context, a
 * base directory, a date format and a level value, fills in defaults in build, and constructs the
 * strategy. The constructor starts a HandlerThread, attaches a WriterHandler to its looper and,
 * when storage permission is granted, prunes files older than seven days under the directory.
 * println packs each line into a LogEntry and posts it to the handler. The handler picks a per-tag
 * folder and a dated file, moves on to a numbered file once the current one reaches the size
 * limit, and appends the entry.
 */
package dida.log;

import android.content.Context;
import android.content.pm.PackageManager;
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

public class CrashDiskStrategy implements LinePrinter {


    public final static class Builder {

        /**
         * -1 means unset. The value reaches WriterHandler as its file size limit, where -1 becomes
         * 524,288 bytes.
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
        public CrashDiskStrategy build() {
            if (context == null) {
                throw new NullPointerException("context cannot be null, please init context");
            }
            // A null or empty directory falls back to the app's external files subfolder
            // dida_logger.
            if (TextUtils.isEmpty(directory)) {
                directory = context.getExternalFilesDir("dida_logger").getPath();
            }
            // The default gives millisecond timestamps; println hands this format to each
            // LogEntry.
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK);
            }
            return new CrashDiskStrategy(this);
        }

    }
    public Builder config;
    public Handler handler;
    /**
     * Set from the storage permission at construction, and rechecked by println while it is false.
     */
    public boolean enabled;
    /**
     * Seven days in milliseconds: 1000*60*60*24*7 = 604,800,000. This still fits in int arithmetic
     * before it is widened to long.
     */
    public final long maxAgeMillis = 1000 * 60 * 60 * 24 * 7;

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public void println(int level, @Nullable String tag, @NonNull String msg) {
        // While disabled, the current line is dropped and only the permission is rechecked, so
        // logging resumes with the next call after permission is granted.
        if (enabled) {
            LogEntry logEntry = new LogEntry();
            logEntry.setTimestamp(new Date());
            logEntry.setDateFormat(config.dateFormat);
            logEntry.setLevel(LogUtils.levelName(level));
            logEntry.setTag(tag);
            // A newline is put in front of the message text before it is stored in the entry.
            logEntry.setMessage("\n"+msg);

            if (handler != null) {
                // The level goes into Message.what and the entry into Message.obj, and
                // handleMessage reads only obj. If the handler is null because no looper was
                // obtained, the line is dropped.
                handler.sendMessage(handler.obtainMessage(level, logEntry));
            }
        } else {
            enabled = hasStoragePermission(config.context);
        }

    }

    public CrashDiskStrategy(Builder builder) {
        // Permission is read first so that the pruning at the end can be skipped when storage is
        // not writable.
        this.enabled = hasStoragePermission(builder.context);
        this.config = builder;

        HandlerThread handlerThread = new TracedHandlerThread(builder.context.getPackageName(),
                "\u200bcom.evterix.tracker.log.DiskCrashLogStrategy");
        NamedThread.create(handlerThread, "\u200bcom.evterix.tracker.log.DiskCrashLogStrategy").start();
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, and
        // returns null if the thread is not alive. In that case handler stays null and println
        // posts nothing.
        if (handlerThread.getLooper() != null) {
            // The builder's level value is passed in as the per-file size limit in bytes.
            handler = new CrashDiskStrategy.WriterHandler(handlerThread.getLooper(), builder.directory, builder.level);
        }
        if (this.enabled) {
            // Pruning runs synchronously on the constructing thread, not on the writer thread.
            cleanOldLogs(new File(builder.directory));
        }
    }

    /**
     * Deletes a regular file whose last modification is more than maxAgeMillis ago. For example, a
     * file touched eight days ago is removed and one touched six days ago is kept. Directories and
     * missing files are left alone.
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
     * Compares the PackageManager result for WRITE_EXTERNAL_STORAGE, checked for this package,
     * against PERMISSION_GRANTED.
     */
    public static boolean hasStoragePermission(Context context) {
        int permission = context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                context.getPackageName());
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    /**
     * Returns the configured base directory, not a log tag.
     */
    public String getTag() {
        return config.directory;
    }

    /**
     * Walks the tree depth-first. Subdirectories recurse and regular files go through
     * deleteIfExpired. After all entries are visited, the directory itself is deleted, which
     * File.delete only does once it has become empty. A root that is a plain file is checked for
     * expiry directly.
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
        /**
         * Default per-file limit: 512 * 1024 = 524,288 bytes.
         */
        public final int maxFileSize = 512 * 1024;

        public WriterHandler(Looper looper, String directory, int fileSizeLimit) {
            super(looper);
            this.directory = directory;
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
            // An empty directory or file name yields null, and handleMessage then skips the write.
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
            // Probes name.log, name_1.log, name_2.log and so on until one is missing. For example,
            // with name.log and name_1.log present, oldFile ends as name_1.log and file as
            // name_2.log.
            while (file.exists()) {
                index++;
                oldFile = file;
                file = new File(folder, String.format("%s_%s.log", fileName, index));
            }
            result = file;
            // Only the last existing file is reused, and only while it is under size bytes;
            // otherwise the first free numbered name starts a new file. With no existing file,
            // name.log is returned.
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
         * The yyyyMMdd stamp goes into every file name, so each day starts a new file sequence.
         */
        private String todayStamp() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.UK);
            return dateFormat.format(new Date());
        }

        @Override
        public void handleMessage(Message msg) {
            LogEntry logEntry = (LogEntry) msg.obj;
            String log = logEntry.toString();
            // Each tag gets its own subfolder under the base directory. String concatenation turns
            // a null tag into a folder named null, while the file name below falls back to the
            // bare date stamp.
            String logDirectory = directory + (directory.endsWith("/") ? "" : "/") + logEntry.getTag();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm");
            dateFormat.format(new Date());
            // For example, tag T gives T_yyyyMMdd, and openLogFile then adds .log or _N.log.
            String fileName = (TextUtils.isEmpty(logEntry.getTag())) ? todayStamp() : logEntry.getTag() + "_" + todayStamp();

            File file = openLogFile(logDirectory, fileName, fileSizeLimit);
            if (file != null) {
                FileWriter fileWriter = null;
                try {
                    // Append mode adds to the end of the chosen file. The finally block flushes
                    // and closes the writer on every path where it was opened.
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
