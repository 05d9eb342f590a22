/*
 * Measures the offset between the device clock and the server's Date header on OkHttp responses
 * and passes it to a static listener. It runs only when the dynamic config switch equals 1, and
 * once a non-zero offset is known it samples at most once per SYNC_INTERVAL_MS. The offset, sample
 * time and lock are static, so all instances share them. The MetricsEventListener decides whether
 * a response was too slow to be reported.
 */
package app.net.http;

import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

import app.config.dynamic.DynamicConfig;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 时间校验工具类
 */
public class TimeSyncInterceptor implements Interceptor {
    public static final String TAG = "CheckTime";

    public interface TimeSyncListener {
        void onTimeDiff(int timeDiff, String dateStr, long originalTime, int slowThreshold);
    }

    public static TimeSyncListener listener;
    public static ReentrantLock lock = new ReentrantLock();

    public static void setListener(TimeSyncListener listener) {
        TimeSyncInterceptor.listener = listener;
    }

    public String datePattern = "EEE, dd MMM yyyy HH:mm:ss z";//时间格式化
    public SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
    public MetricsEventListener verifier;
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes between samples.
     */
    public static final int SYNC_INTERVAL_MS = 5 * 60 * 1000;
    public static boolean debugEnabled = false;//是否开启debug
    public static long lastSyncTime = System.currentTimeMillis();
    public static int timeDiff = 0;//客户端和服务端时间差
    public static int slowThreshold = 300;

    public TimeSyncInterceptor(MetricsEventListener verifier) {
        this.verifier = verifier;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        TimeSyncInterceptor.debugEnabled = debugEnabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (DynamicConfig.getInstance().getDynamicConfig() == null || DynamicConfig.getInstance().getDynamicConfig().getsystem_time_verification_switch() != 1) {
            return chain.proceed(chain.request());
        }

        // While timeDiff is still 0, every request is sampled, including when the measured offset
        // happens to be exactly 0.
        if (timeDiff != 0 && (System.currentTimeMillis() - lastSyncTime) < SYNC_INTERVAL_MS) {
            return chain.proceed(chain.request());
        }

        Response response = chain.proceed(chain.request());

        boolean isSlow = verifyResponse(chain, response);

        // tryLock lets one thread update the shared state while concurrent responses pass straight
        // through, and it keeps the shared SimpleDateFormat to one thread at a time. lastSyncTime
        // advances even when the header is missing or unparsable.
        if (lock.tryLock()) {
            lastSyncTime = System.currentTimeMillis();
            try {
                String dateStr = response.header("Date");
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                if (!TextUtils.isEmpty(dateStr)) {
                    Date date = dateFormat.parse(dateStr);//服务器时间
                    // Server minus device time in ms, positive when the server is ahead; e.g.
                    // server 10:00:05 against device 10:00:00 gives 5000.
                    timeDiff = (int) (date.getTime() - System.currentTimeMillis());

                    if (debugEnabled) {
                        String message = "timeDiffWithServer : " + timeDiff + "  date:" + date.getTime() + "   当前时间：" + System.currentTimeMillis();
                    }

                    if (!isSlow && null != listener) {
                        listener.onTimeDiff(timeDiff, dateStr, date.getTime(), slowThreshold);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        return response;
    }

    /**
     * Refreshes slowThreshold from config when that value is positive. With no verifier the
     * response counts as slow, so the listener is not called.
     */
    private boolean verifyResponse(Chain chain, Response response) {
        if (DynamicConfig.getInstance().getDynamicConfig() != null &&
                DynamicConfig.getInstance().getDynamicConfig().getsystem_time_verification_slow_standard() > 0) {
            slowThreshold = DynamicConfig.getInstance().getDynamicConfig().getsystem_time_verification_slow_standard();
        }

        if (verifier != null) {
            return verifier.isOverThreshold(chain.call(), response);
        }
        return true;
    }
}
