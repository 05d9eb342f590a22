/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it writes a
 * log file holding the app version, the device build fields and the full stack trace, then kills
 * the process. init must run first: it stores the context that collectDeviceInfo reads and keeps
 * the handler that was installed before. uncaughtException calls handleException, which fills
 * infoMap through collectDeviceInfo. saveCrashLog then writes the map and the trace to a file
 * under the app cache directory. The single instance is reached through getInstance.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.belralor.library.base.android.LiteApplication;
import com.umeng.analytics.MobclickAgent;

import app.util3.FileUtils2;
import app.util3.ToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Formats the time part of crash file names as year-month-day-hour-minute-second joined by
     * dashes, so the names contain no colons.
     */
    public DateFormat dateFormat;
    public Context context;
    /**
     * Key-value pairs written at the top of each crash log. It is a HashMap that lives as long as
     * the instance, so line order is unspecified and a later crash overwrites keys that already
     * exist.
     */
    public Map<String, String> infoMap;
    /**
     * Handler that was the default before init ran; a crash is passed to it only when
     * handleException declines.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The holder's static field is created when the holder class is first initialized, so the
     * instance is built lazily on the first getInstance call, and the JVM runs that initialization
     * once.
     */
    public static final class CrashHandlerHolder {
        public static CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.getInstance();
    }

    private CrashHandler() {
        infoMap = new HashMap<String, String>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    }

    /**
     * Must be called before any crash is handled; replacing the default handler here routes every
     * thread that has no handler of its own into uncaughtException.
     */
    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so delegation happens only then
        // and only when an earlier handler exists; every other crash, and a null one with no
        // earlier handler, takes the kill path.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Waits three seconds before ending the process.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                
            }
            // 友盟统计
            MobclickAgent.onKillProcess(LiteApplication.getContext());

            // Ends the process after the analytics session has been closed; System.exit follows
            // with status 1.
            android.os.Process.killProcess(android.os.Process.myPid());

            System.exit(1);
        }

    }

    /**
     * 自定义错误处理,收集设备信息并保存崩溃日志.
     *
     * @param ex 异常信息
     * @return true 如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Device info is collected before the log is written because saveCrashLog reads infoMap.
        collectDeviceInfo(context);
        ex.printStackTrace();
        saveCrashLog(ex);
        return true;
    }

    private void readLogFile(String filename) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;

        File f = new File(filename);
        if (!f.exists()) {
            ToastUtils.showShortToast("日志文件不存在！");
            return;
        }

        try {
            inputStream = new FileInputStream(filename);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "GBK"));
            while (bufferedReader.readLine() != null) {
            }
        } catch (IOException e) {
            
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }

    }

    private String saveCrashLog(Throwable ex) {
        StringBuffer crashlog = new StringBuffer();
        // Each map entry becomes one "key=value" line, placed before the stack traces.
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            crashlog.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);

        // Walks the cause chain, appending each cause's trace after the top-level one until
        // getCause returns null.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();

        String result = writer.toString();
        crashlog.append(result);

        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // The name is "crash-" plus the formatted local time plus the epoch millisecond count,
            // following the pattern crash-yyyy-MM-dd-HH-mm-ss-<millis>.log; the millisecond part
            // keeps apart two crashes in the same second.
            String filename = "crash-" + time + "-" + timestamp + ".log";
            // Writes only when external storage is mounted, yet the name is still returned when
            // nothing was written; any exception while writing makes the method return null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = FileUtils2.getAppCacheDir() + "log/crash/";
                File fdir = new File(path);
                if (!fdir.exists()) {
                    fdir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + filename);
                // getBytes encodes with the platform default charset.
                fos.write(crashlog.toString().getBytes());

                readLogFile(path + filename);

                fos.close();
            }
            return filename;

        } catch (Exception e) {
            
        }

        return null;
    }

    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infoMap.put("versionName", versionName);
                infoMap.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            
        }

        // Reads every declared field of Build by reflection, and static fields give their value
        // through get(null). A field whose value is null, or that cannot be read, throws inside
        // the try and is skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infoMap.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
    }

}
