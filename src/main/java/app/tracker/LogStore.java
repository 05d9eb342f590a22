/*
 * Sets up categorized disk logging on the base class and reads the files back. init checks its
 * arguments, derives the log directory and registers a non-crash disk target and a crash target,
 * while uploadLogs registers a tracker target. Each log method tags its message with rootTag plus
 * a category suffix, and the list and read methods rebuild the directory and file prefix from that
 * same suffix, so init must set the shared static fields first.
 */
package app.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.evterix.tracker.core.TrackerManager;

import dida.log.AndroidLogPrinter;
import dida.log.AppLog;
import dida.log.CrashDiskStrategy;
import dida.log.CrashLogTarget;
import dida.log.DiskLogWriter;
import dida.log.LogCallerUtils;
import dida.log.LogChannel;
import dida.log.NonCrashLogTarget;
import dida.log.TrackerLogTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日志磁盘缓存器.
 */
public class LogStore extends AppLog {

    public static final String CACHE_DIR_NAME = "/cache/";

    public static final String LOG_DIR_NAME = "log/";

    /**
     * Set only by init, from the disk writer's getTag result, and null until then; getTypeDir
     * joins it directly to rootTag, so any path separator has to come from this value.
     */
    public static String logRootDir;

    public static String cacheDir;

    /**
     * Shared prefix of every category tag and file prefix; a log call made before init builds a
     * tag starting with the text null, through Java string concatenation.
     */
    public static String rootTag;

    /**
     * Numeric category codes taken by the suffix, list and read methods; TYPE_DEFAULT and
     * TYPE_EXTRA have no case in getTypeSuffix and so get DEFAULT_SUFFIX.
     */
    public static final int TYPE_CRASH = 6;

    public static final int TYPE_MAP = 1;

    public static final int TYPE_NET = 3;

    public static final int TYPE_DEFAULT = 2;

    public static final int TYPE_EXTRA = 4;

    public static final int TYPE_POS = 5;

    public static final int TYPE_TRACKER = 7;

    public static final int TYPE_TRACKER_UPLOADED = 8;

    public static final String TYPE_NAME_DEFAULT = "";
    public static final String TYPE_NAME_CRASH = "";
    public static final String TYPE_NAME_MAP = "";
    public static final String TYPE_NAME_NET = "";
    public static final String TYPE_NAME_POS = "";
    public static final String TYPE_NAME_TRACKER = "";
    public static final String TYPE_NAME_TRACKER_UPLOADED = "";
    public static final String TYPE_NAME_EXTRA = "";
    public static final String EXTRA_SUFFIX = "";
    public static final String DEFAULT_SUFFIX = "";
    public static final String CRASH_SUFFIX = "_crash";
    public static final String TRACKER_SUFFIX = "_tracker";
    public static final String TRACKER_UPLOADED_SUFFIX = "_tracker_uploaded";
    public static final String POS_SUFFIX = "_pos";
    public static final String MAP_SUFFIX = "_map";
    public static final String NET_SUFFIX = "_net";

    /**
     * Maps a category code to the suffix shared by its tag, its file prefix and its directory; any
     * code without a case, including unknown ones, keeps DEFAULT_SUFFIX.
     */
    public static String getTypeSuffix(int type) {
        String suffix = DEFAULT_SUFFIX;
        switch (type) {
            case TYPE_CRASH:
                suffix = CRASH_SUFFIX;
                break;
            case TYPE_MAP:
                suffix = MAP_SUFFIX;
                break;
            case TYPE_NET:
                suffix = NET_SUFFIX;
                break;
            case TYPE_POS:
                suffix = POS_SUFFIX;
                break;
            case TYPE_TRACKER:
                suffix = TRACKER_SUFFIX;
                break;
            case TYPE_TRACKER_UPLOADED:
                suffix = TRACKER_UPLOADED_SUFFIX;
                break;
        }
        return suffix;
    }

    /**
     * Maps a category code to its TYPE_NAME constant; unlike getTypeSuffix it has an explicit
     * TYPE_EXTRA case, and unknown codes fall to TYPE_NAME_DEFAULT.
     */
    public static String getBlankSuffix(int type) {
        switch (type) {
            case TYPE_CRASH:
                return TYPE_NAME_CRASH;
            case TYPE_MAP:
                return TYPE_NAME_MAP;
            case TYPE_NET:
                return TYPE_NAME_NET;
            case TYPE_POS:
                return TYPE_NAME_POS;
            case TYPE_TRACKER:
                return TYPE_NAME_TRACKER;
            case TYPE_TRACKER_UPLOADED:
                return TYPE_NAME_TRACKER_UPLOADED;
            case TYPE_EXTRA:
                return TYPE_NAME_EXTRA;
            default:
                return TYPE_NAME_DEFAULT;
        }
    }

    public static String getFilePrefix(int type) {
        return rootTag + getTypeSuffix(type);
    }

    public static String getTypeDir(int type) {
        return logRootDir + rootTag + getTypeSuffix(type);
    }

    public static String getRootDir() {
        return logRootDir;
    }

    /**
     * Upload runs first, with rootTag passed in explicitly, because the static rootTag may not be
     * set until init runs just after.
     */
    public static void initAndUpload(Context context, boolean upload, String rootLogDir, String rootTag) {
        if (upload) {
            uploadLogs(rootTag);
        }
        init(context, rootLogDir, rootTag);
    }

    /**
     * Returns bare file names, not paths, of the regular files whose names start with the category
     * prefix, or an empty list when the directory is missing. The sort is by string, so a name
     * ending _10.log comes before one ending _2.log.
     */
    public static List<String> listLogFiles(int type) {
        String filePrefix = getFilePrefix(type);
        String typeDir = getTypeDir(type);
        List<String> names = new ArrayList<>();
        File dir = new File(typeDir);
        if (dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isFile() && file.getName().startsWith(filePrefix)) {
                    String name = file.getName();
                    names.add(name);
                }
            }
            Collections.sort(names);
        }
        return names;
    }

    /**
     * Any missing file or read error is printed, and the method returns whatever was read so far,
     * often an empty list; callers cannot tell a missing file from an empty one.
     */
    public static List<String> readLines(int type, String fileName) {
        List<String> arrayList = new ArrayList<>();
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(getTypeDir(type) + "/" + fileName));
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                arrayList.add(readLine);
            }
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Collects a log and its numbered rotations in order. For app_net_2.log the regex matches and
     * the name becomes app_net.log; that file is read, then app_net_1.log, app_net_2.log and so
     * on, until one yields no lines, whether it is missing or empty. The name needs at least four
     * characters, since the last four are dropped to form the base.
     */
    public static List<String> listRotatedLogs(int type, String fileName) {
        List<String> origs = new ArrayList<String>();
        if (fileName.matches(".*_\\d{1,2}.log")) {
            fileName = fileName.substring(0, fileName.lastIndexOf("_")) + ".log";
        }
        origs.addAll(readLines(type, fileName));
        String baseFileName = fileName.substring(0, fileName.length() - 4);
        int dir = 1;
        while (true) {
            List<String> lines = readLines(type, baseFileName + "_" + dir + ".log");
            dir++;
            origs.addAll(lines);
            if (lines.size() <= 0) {
                return origs;
            }
        }
    }

    public static void logMisc(String info) {
        withTag(rootTag + DEFAULT_SUFFIX).logFormatted(info);
    }

    /**
     * Tracker entries are written only while the tracker's debugMode flag is set; otherwise the
     * message is dropped, and the same holds for logTrackerUploaded.
     */
    public static void logTracker(String info) {
        if (TrackerManager.debugMode) {
            withTag(rootTag + TRACKER_SUFFIX).logFormatted(info);
        }
    }

    public static void logTrackerUploaded(String info) {
        if (TrackerManager.debugMode) {
            withTag(rootTag + TRACKER_UPLOADED_SUFFIX).logFormatted(info);
        }
    }

    public static void logPos(String params) {
        withTag(rootTag + POS_SUFFIX).logFormatted(params);
    }

    public static void logMap(String info) {
        withTag(rootTag + MAP_SUFFIX).logFormatted(info);
    }

    public static void logNet(String info) {
        withTag(rootTag + NET_SUFFIX).logFormatted(info);
    }

    public static void logInfo(String info) {
        withTag(rootTag + EXTRA_SUFFIX).logFormatted(info);
    }

    public static void logCrash(String message, Throwable t) {
        logWithThrowable(rootTag + CRASH_SUFFIX, message, t, new Object());
    }

    public static String getCacheDir() {
        return cacheDir;
    }

    public static String getRootTag() {
        return rootTag;
    }

    /**
     * Builds a default Android printer and registers it under rootTag through a tracker log
     * target; any failure is printed and swallowed.
     */
    public static void uploadLogs(String rootTag) {
        try {
            AndroidLogPrinter printer = AndroidLogPrinter.newBuilder().build();
            logEvents(rootTag, new LogChannel[]{new TrackerLogTarget(printer)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null context and a non-empty rootLogDir and rootTag, each failing with a
     * NullPointerException. For rootLogDir /data/app, the writer and the crash strategy both use
     * /data/app/cache/log/.
     */
    public static void init(Context context, String rootLogDir, String rootTag) {
        if (context == null) {
            throw new NullPointerException("context cannot be null, please init context");
        } else if (TextUtils.isEmpty(rootLogDir)) {
            throw new NullPointerException("rootLogDir cannot be null, please init rootLogDir");
        } else if (TextUtils.isEmpty(rootTag)) {
            throw new NullPointerException("rootTag cannot be null, please init rootTag");
        } else {
            // Setup errors are printed and swallowed, so fields assigned before the failing step
            // stay set while later ones do not.
            try {
                LogStore.rootTag = rootTag;
                cacheDir = rootLogDir + CACHE_DIR_NAME;
                String logDir = cacheDir + LOG_DIR_NAME;
                DiskLogWriter writer = DiskLogWriter.createBuilder(context).setDirectory(logDir).build();
                CrashDiskStrategy crashDiskStrategy = CrashDiskStrategy.createBuilder(context).setDirectory(logDir).build();

                logRootDir = writer.getTag();
                // Both disk targets register under rootTag and share one directory: the non-crash
                // target wraps the writer, and the crash target wraps the crash strategy.
                logEvents(rootTag, new LogChannel[]{new NonCrashLogTarget(writer), new CrashLogTarget(crashDiskStrategy)});
                LogCallerUtils.ignoreClasses(new Class[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
