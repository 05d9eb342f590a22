/*
 * Formats timestamps as text and parses text back into timestamps, by default with the pattern
 * yyyy-MM-dd HH:mm:ss in the device locale. The default formatter is cached per thread, because
 * SimpleDateFormat keeps mutable state and cannot be shared between threads.
 */
package app.qoe.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Holds one formatter per thread, created lazily by getDefaultFormat.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMAT_CACHE = new ThreadLocal<>();

    /**
     * 将时间戳转换成默认格式的字符串
     */
    public static String formatTime(long time) {
        return formatTime(time, getDefaultFormat());
    }

    public static SimpleDateFormat getDefaultFormat() {
        SimpleDateFormat dateFormat = FORMAT_CACHE.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            FORMAT_CACHE.set(dateFormat);
        }
        return dateFormat;
    }

    /**
     * 将时间戳转换成指定格式的字符串
     *
     * @param time   时间戳
     * @param format 格式
     * @return 格式化过后的时间字符串
     */
    public static String formatTime(long time, DateFormat format) {
        // A null format yields null instead of throwing.
        if (format == null) return null;

        return format.format(new Date(time));
    }

    /**
     * 将字符串按照默认格式转换成时间戳
     *
     * @param dateString 时间字符串
     * @return 时间戳：失败返回-1
     */
    public static long parseTime(String dateString) {
        return parseTime(dateString, getDefaultFormat());
    }

    /**
     * 将字符串转换成时间戳
     *
     * @param dateString 时间字符串
     * @param format     格式
     * @return 时间戳：失败返回-1
     */
    public static long parseTime(String dateString, DateFormat format) {
        // -1 marks a ParseException; any other result is milliseconds since the epoch, read in the
        // format's time zone.
        long time = -1;
        try {
            time = format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    public static String getToday() {
        Date today = new Date();
        // Builds a new formatter on every call, without the per-thread cache; the output holds
        // only year, month and day.
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd");
        return smf.format(today);
    }

}
