/*
 * Converts between the 14-digit yyyyMMddHHmmss string, epoch milliseconds and display strings,
 * most of them with Chinese labels. Display methods parse the compact string and place the day
 * relative to now. getDayOffset and getDayOffsetFromToday look forward to today, tomorrow or the
 * day after. getDayCategory and getDayCategoryStrict look backward to today, yesterday, the day
 * before, or the same year. The method then applies a new pattern to the same SimpleDateFormat and
 * formats the date. Input that cannot be parsed mostly gives an empty string or 0 instead of an
 * exception.
 */
package app.util3;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @des 时间转化辅助类
 */
public class DateTimeUtils {
    /**
     * today
     */
    public static final int TODAY = 0;
    /**
     * tomorrow
     */
    public static final int TOMORROW = 1;
    /**
     * day after tomorrow
     */
    public static final int DAY_AFTER_TOMORROW = 2;
    /**
     * not in range
     */
    public static final int NOT_IN_RANGE = -1;
    /**
     * yesterday
     */
    public static final int YESTERDAY = -2;
    /**
     * day before yesterday
     */
    public static final int DAY_BEFORE_YESTERDAY = -3;
    /**
     * 同年
     */
    public static final int SAME_YEAR = 1000;

    /**
     * 时间格式
     */
    public static final String DATE_TIME_PATTERN = "yyyyMMddHHmmss";

    /**
     * 分,秒格式
     */
    public static final String MIN_SEC_PATTERN = "mm:ss";

    /**
     * 时，分格式
     */
    public static final String HOUR_MIN_PATTERN = "HH:mm";

    /**
     * @param millis      毫秒数
     * @param dateFormat 格式化的格式
     * @return 格式化好的时间
     */
    public static String formatMillis(long millis, SimpleDateFormat dateFormat) {
        // The result uses whatever time zone and locale the caller's formatter carries; the
        // callers in this class pass formatters built with the default zone.
        return dateFormat.format(new Date(millis));
    }

    /**
     * @param timeMillisLong 毫秒数
     */
    public static String formatMillisWithPattern(long timeMillisLong, String pattern) {
        // Locale.CHINA makes text fields such as weekday or era names come out in Chinese; a new
        // formatter is built on each call.
        return formatMillis(timeMillisLong, new SimpleDateFormat(pattern, Locale.CHINA));
    }

    /**
     * Produces the yyyyMMddHHmmss form that parseDateTimeToMillis and the other parsers here
     * accept.
     */
    public static String formatMillisCompact(long timeMillisLong) {
        return formatMillisWithPattern(timeMillisLong, DATE_TIME_PATTERN);
    }

    /**
     * @param timeString 时间字符串（yyyyMMddHHmmss）转换为：yyyy年MM月dd日 HH:mm
     */
    public static String formatChineseDateTime(String timeString) {
        // The constructor pattern is replaced at once by applyPattern; only the CHINA locale
        // carries over.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA);
        formatter.applyPattern("yyyy年MM月dd日 HH:mm");
        // format receives the Long from parseDateTimeToMillis, so input that cannot be parsed
        // becomes 0 ms and prints as the epoch in the default zone. Leading zeros are then
        // stripped, so a month of 09 and a day of 07 show as 9 and 7.
        return stripLeadingZerosChineseDate(formatter.format(parseDateTimeToMillis(timeString)));
    }

    /**
     * 返回相对当天时间： 今天(星期几) 明天(星期几) 后天(星期几) && 其他;
     */
    public static String formatRelativeDayWithWeekday(String dateStr) {
        // The formatter uses the default locale, so the E in the patterns below gives weekday
        // names in that locale.
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            // A parse failure is swallowed and leaves date null. getDayOffset then parses the same
            // string a second time on its own.
            date = sdf.parse(dateStr);
        } catch (Exception e) {
        }
        boolean needTrack = false;
        // Any offset other than 0, 1 or 2 takes the month/day pattern. This includes NOT_IN_RANGE
        // for past days, days further ahead and input that cannot be parsed.
        switch (getDayOffset(dateStr)) {
            case TODAY:
                sdf.applyPattern("今天(E)HH:mm");
                break;
            case TOMORROW:
                sdf.applyPattern("明天(E)HH:mm");
                break;
            case DAY_AFTER_TOMORROW:
                sdf.applyPattern("后天(E)HH:mm");
                break;
            default:
                // Only the month/day form contains 月 and 日 with zero-padded numbers to strip. The
                // relative forms have no 月, so stripLeadingZerosChineseDate would return "" for
                // them.
                needTrack = true;
                String result = "MM月dd日(E)HH:mm";
                sdf.applyPattern(result);
                break;
        }
        if (date != null) {
            try {
                // With a Chinese default locale, E prints 星期X, which is shortened to 周X.
                String dateString = sdf.format(date).replace("星期", "周");
                return needTrack ? stripLeadingZerosChineseDate(dateString) : dateString;
            } catch (Exception e) {
                return "";
            }
        }
        // Input that cannot be parsed ends here with "", whichever pattern the switch picked.
        return "";
    }

    /**
     * 返回相对当天时间： 今天 明天 后天 && 其他;;
     */
    public static String formatRelativeDay(String dateStr) {
        // Same flow as formatRelativeDayWithWeekday but without the weekday. No pattern here
        // contains E, so the 星期 replacement below never matches.
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
        }
        boolean needTrack = false;
        switch (getDayOffset(dateStr)) {
            case TODAY:
                sdf.applyPattern("今天HH:mm");
                break;
            case TOMORROW:
                sdf.applyPattern("明天HH:mm");
                break;
            case DAY_AFTER_TOMORROW:
                sdf.applyPattern("后天HH:mm");
                break;
            default:
                // Only this branch produces 月 and 日, which stripLeadingZerosChineseDate needs;
                // stripping the other forms would return "".
                needTrack = true;
                String result = "MM月dd日HH:mm";
                sdf.applyPattern(result);
                break;
        }
        if (date != null) {
            try {
                String dateString = sdf.format(date).replace("星期", "周");
                return needTrack ? stripLeadingZerosChineseDate(dateString) : dateString;
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * 截取时间字符串的第9、10位字符
     */
    public static String extractDayOfMonth(String timeStr) {
        // Needs more than 10 characters and returns the characters at indexes 8 and 9, which are
        // dd in yyyyMMddHHmmss. A string of exactly 10 characters gives "".
        if (!TextUtils.isEmpty(timeStr) && timeStr.length() > 10) {
            return timeStr.substring(8, 10);
        }
        return "";
    }

    /**
     * 时间转向下取 整点小时 如 yyyyMMddHHmmss 转化为 HH:00
     *
     * @param dateStr 时间
     * @return 整点小时
     */
    public static String formatHourOfDay(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        Date date = null;
        try {
            // Default-locale parse; a failure leaves date null, and the method then returns "".
            date = new SimpleDateFormat(DATE_TIME_PATTERN).parse(dateStr);
        } catch (Exception e) {
        }

        // Digits are not pattern letters, so 00 is printed as literal text. The hour is kept and
        // minutes are dropped, so a time of 14:59 gives 14:00.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:00");
        if (date != null) {
            return formatter.format(date);
        }
        return "";
    }

    /**
     * 计算和今天的偏移
     */
    public static int getDayOffset(String timeSource) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(timeSource);
        } catch (Exception e) {
        }
        if (date == null) {
            // The same value means "too far away" and "unparseable", so callers cannot tell the
            // two apart.
            return NOT_IN_RANGE;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Compares calendar dates in the default zone, not elapsed time.
        return getDayOffsetFromToday(cal);
    }

    /**
     * 智能时间处理（加前天）： 今天->今天HH:mm 昨天->昨天HH:mm 前天->前天HH:mm 其他->MM月dd日 HH:mm;;
     */
    public static String formatSmartTimeWithDayBefore(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(timeString);
        } catch (Exception e) {
        }
        // getDayCategoryStrict accepts null and returns NOT_IN_RANGE, so date can be classified
        // before the null check below.
        switch (getDayCategoryStrict(date)) {
            case TODAY:
                sdf.applyPattern("今天HH:mm");
                break;
            case YESTERDAY:
                sdf.applyPattern("昨天HH:mm");
                break;
            case DAY_BEFORE_YESTERDAY:
                sdf.applyPattern("前天HH:mm");
                break;
            default:
                // Covers the future, days older than two days and input that cannot be parsed;
                // that last case still returns "" because date is null.
                sdf.applyPattern("MM月dd日 HH:mm");
                break;
        }
        if (date != null) {
            try {
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 智能时间处理： 今天->今天HH:mm 昨天->昨天HH:mm 其他->MM月dd日 HH:mm;;
     */
    public static String formatSmartTimeYesterday(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(timeString);
        } catch (Exception e) {
        }

        // getDayCategoryStrict can also return DAY_BEFORE_YESTERDAY, which falls to the month/day
        // pattern here.
        switch (getDayCategoryStrict(date)) {
            case TODAY:
                sdf.applyPattern("今天HH:mm");
                break;
            case YESTERDAY:
                sdf.applyPattern("昨天HH:mm");
                break;
            default:
                sdf.applyPattern("MM月dd日 HH:mm");
                break;
        }
        if (date != null) {
            try {
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 智能时间处理： 今天->今天HH:mm 昨天->昨天HH:mm 同年->MM月dd日 HH:mm 非同年->yyyy年MM月dd日 HH:mm;;
     */
    public static String formatSmartTimeSameYear(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(timeString);
        } catch (Exception e) {
        }
        // getDayCategory returns SAME_YEAR for every other date in the current year, including
        // future ones. Earlier or later years fall to the default and get the full yyyy form.
        switch (getDayCategory(date)) {
            case TODAY:
                sdf.applyPattern("今天HH:mm");
                break;
            case YESTERDAY:
                sdf.applyPattern("昨天HH:mm");
                break;
            case SAME_YEAR:
                sdf.applyPattern("MM月dd日 HH:mm");
                break;
            default:
                sdf.applyPattern("yyyy年MM月dd日 HH:mm");
                break;
        }
        if (date != null) {
            try {
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * @param dateTimeString 时间字符串  @return 毫秒数
     */
    public static long parseDateTimeToMillis(String dateTimeString) {
        // Parses with Locale.US; an empty or unparseable string gives 0.
        return parseMillisWithPattern(dateTimeString, DATE_TIME_PATTERN);
    }

    /**
     * @return 时间字符串转化为毫秒数
     */
    public static long parseDateTimeSafe(String dateTimeString) {
        // Unlike parseDateTimeToMillis, this uses the default locale and prints parse errors. An
        // empty string also fails to parse and gives 0.
        if (dateTimeString == null) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        long millis = 0;
        try {
            millis = sdf.parse(dateTimeString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 将中文的日期格式字符串(yyyy年MM月dd日 HH:mm)去掉多余的0
     */
    public static String stripLeadingZerosChineseDate(String timeChineseString) {
        // Returns "" when the text is empty, when 月 or 日 is missing, or when 日 comes before 月.
        if (TextUtils.isEmpty(timeChineseString)
                || (timeChineseString.indexOf('月') == -1 || timeChineseString.indexOf('日') == -1)
                || timeChineseString.indexOf('月') > timeChineseString.indexOf('日')) {
            return "";
        }
        // Assumes at least two characters come before 月. The prefix keeps everything before the
        // two month digits, such as a year and 年.
        String prefix = timeChineseString.substring(0, timeChineseString.indexOf('月') - 2);
        String month = timeChineseString.substring(timeChineseString.indexOf('月') - 2, timeChineseString.indexOf('月'));
        // The day is everything between 月 and 日, and only one leading 0 is removed from it.
        String date = timeChineseString.substring(timeChineseString.indexOf('月') + 1, timeChineseString.indexOf('日'));
        String suffix = timeChineseString.substring(timeChineseString.indexOf('日') + 1);
        // Tracing 09月07日14:30: the prefix is empty, the month is 09 and becomes 9, the day is 07
        // and becomes 7, and the suffix is 14:30, so the result is 9月7日14:30.
        String formatString = prefix
                + (month.charAt(0) == '0' ? month.substring(1, month.length()) : month)
                + "月"
                + (date.charAt(0) == '0' ? date.substring(1, date.length()) : date)
                + "日"
                + suffix;
        return formatString;
    }

    /**
     * @param millsLong 时间字符串 @param pattern 格式化的模板 @return 毫秒数
     */
    public static long parseMillisWithPattern(String millsLong, String pattern) {
        // Empty text or pattern gives 0. Locale.US parsing means any month or weekday names in the
        // text must be in English.
        if (TextUtils.isEmpty(millsLong)
                || TextUtils.isEmpty(pattern)) {
            return 0;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
            return formatter.parse(millsLong).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * @param minutes 时间以「分钟」为单位     @return 以「小时」为单位
     */
    public static String formatMinutesToHours(int minutes) {
        // Whole hours come from integer division and the rest is added as a fraction. For 95
        // minutes that is 1 + 35/60 = 1.583, which rounds to one decimal as 1.6 and returns "1.6";
        // 120 minutes returns "2.0".
        float hours = minutes / 60 + (minutes % 60) / 60f;
        hours = Math.round(hours * 10) / 10f;
        return String.valueOf(hours);
    }

    public static String formatSlashDateTime(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA);
        sdf.applyPattern("MM/dd HH:mm");
        // Formats in the default zone with a CHINA-locale formatter; input that cannot be parsed
        // gives 0 ms and prints the epoch as MM/dd HH:mm.
        String dateString = sdf.format(parseDateTimeToMillis(timeString));
        return dateString;
    }

    /**
     * 返回天数偏移的 0，是今天 1，是明天 2，是后天 -1，不在两天以内;;
     */
    public static int getDayOffsetFromToday(Calendar cal) {
        // Moves a copy of today forward one day at a time and compares year, month and day. Any
        // time on the next calendar date counts as TOMORROW, even if only minutes away. Past dates
        // always give NOT_IN_RANGE.
        Calendar calToday = Calendar.getInstance();
        calToday.setTime(new Date());
        if (isSameDay(cal, calToday)) {
            return TODAY;
        } else {
            calToday.add(Calendar.DATE, 1);
            if (isSameDay(cal, calToday)) {
                return TOMORROW;
            } else {
                calToday.add(Calendar.DATE, 1);
                if (isSameDay(cal, calToday)) {
                    return DAY_AFTER_TOMORROW;
                } else {
                    return NOT_IN_RANGE;
                }
            }
        }
    }

    /**
     * No pattern here contains E, so the output has no weekday. It behaves like formatRelativeDay
     * except that parse errors are printed.
     */
    public static String formatRelativeDayWithWeekdayOrEmpty(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean needTrack = false;
        switch (getDayOffset(dateStr)) {
            case TODAY:
                sdf.applyPattern("今天HH:mm");
                break;
            case TOMORROW:
                sdf.applyPattern("明天HH:mm");
                break;
            case DAY_AFTER_TOMORROW:
                sdf.applyPattern("后天HH:mm");
                break;
            default:
                needTrack = true;
                sdf.applyPattern("MM月dd日HH:mm");
                break;
        }
        if (date != null) {
            try {
                String dateString = sdf.format(date).replace("星期", "周");
                return needTrack ? stripLeadingZerosChineseDate(dateString) : dateString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * @param date  时间     @return 时间分类 0今天 -2昨天 1000同年 -1其他 */
    public static int getDayCategory(Date date) {
        // Null and dates in other years give NOT_IN_RANGE; any other non-today, non-yesterday date
        // in the current year, future or past, gives SAME_YEAR.
        if (date == null) {
            return NOT_IN_RANGE;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar calToday = Calendar.getInstance();
        calToday.setTime(new Date());
        if (isSameDay(cal, calToday)) {
            return TODAY;
        } else {
            calToday.add(Calendar.DATE, -1);
            if (isSameDay(cal, calToday)) {
                return YESTERDAY;
            } else {
                // calToday is reset to now before the year check. On the first of January the step
                // back leaves it in the previous year, and an older date from that year would
                // otherwise count as SAME_YEAR.
                calToday.setTime(new Date());
                if (isSameYear(cal, calToday)) {
                    return SAME_YEAR;
                } else {
                    return NOT_IN_RANGE;
                }
            }
        }
    }

    public static boolean isSameYear(Calendar cal, Calendar calToday) {
        // Only the YEAR field is compared, in each calendar's own zone.
        return cal.get(Calendar.YEAR) == calToday.get(Calendar.YEAR);
    }

    /**
     * @param timeString 时间字符串  @param pattern     格式化模板  @return 格式化好的时间
     */
    public static String formatDateWithPattern(String timeString, String pattern) {
        // Default-locale formatter; a parse failure leaves date null and the method returns "".
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(timeString);
        } catch (Exception e1) {
        }
        // An invalid caller pattern makes applyPattern throw IllegalArgumentException, which is
        // outside any try.
        sdf.applyPattern(pattern);
        if (date != null) {
            try {
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * @param cal1  @param cal2  @return 两个时间是否是同一天
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Compares fields rather than instants; the callers here build both calendars with
        // getInstance, so they share the default zone.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param millis 毫秒时间
     * @return 格式化好的中文时间 */
    public static String formatMillisChinese(long millis, String pattern) {
        // The pattern must put 月 before 日 with two characters before 月, otherwise
        // stripLeadingZerosChineseDate returns "".
        return stripLeadingZerosChineseDate(formatMillis(millis, new SimpleDateFormat(pattern, Locale.CHINA)));
    }

    /**
     * 获得某年的某个月的日数**
     */
    public static int getDaysInMonth(int year, int month) {
        int result;
        // month is 1-based, with 1 for January. Any value not listed, including 0 or 13, gives 30.
        switch (month) {
            case 2:
                if (isLeapYear(year)) {
                    result = 29;
                } else {
                    result = 28;
                }
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                result = 31;
                break;
            default:
                result = 30;
                break;
        }

        return result;
    }

    /**
     * 是否闰年
     */
    public static boolean isLeapYear(int year2) {
        // Divisible by 4 but not by 100, or divisible by 400: 1900 gives false and 2000 gives
        // true.
        return year2 % 4 == 0 && year2 % 100 != 0 || year2 % 400 == 0;
    }

    /**
     * 时间分类 0今天 -2昨天 -3前天 -1其他
     */
    public static int getDayCategoryStrict(Date date) {
        // Null gives NOT_IN_RANGE. From here, today is stepped back one day at a time, so future
        // dates and anything older than two days also give NOT_IN_RANGE.
        if (date == null) {
            return NOT_IN_RANGE;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar calToday = Calendar.getInstance();
        calToday.setTime(new Date());
        if (isSameDay(cal, calToday)) {
            return TODAY;
        } else {
            calToday.add(Calendar.DATE, -1);
            if (isSameDay(cal, calToday)) {
                return YESTERDAY;
            } else {
                calToday.add(Calendar.DATE, -1);
                if (isSameDay(cal, calToday)) {
                    return DAY_BEFORE_YESTERDAY;
                } else {
                    return NOT_IN_RANGE;
                }
            }
        }
    }


    /**
     * 智能时间处理： 今天->todayPatten 昨天->yesterdayPatten
     * 前天->daybeforeYesPatten 其他->otherPatten
     */
    public static String formatSmartTimeWithPatterns(String timeString, String todayPatten,
                                                     String yesterdayPatten,
                                                     String daybeforeYesPatten,
                                                     String otherPatten) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern(DATE_TIME_PATTERN);
            date = sdf.parse(timeString);
        } catch (Exception e) {
        }
        // The caller's patterns are applied in the default locale; an invalid one throws from
        // applyPattern without being caught.
        switch (getDayCategoryStrict(date)) {
            case TODAY:
                sdf.applyPattern(todayPatten);
                break;
            case YESTERDAY:
                sdf.applyPattern(yesterdayPatten);
                break;
            case DAY_BEFORE_YESTERDAY:
                sdf.applyPattern(daybeforeYesPatten);
                break;
            default:
                sdf.applyPattern(otherPatten);
                break;
        }
        if (date != null) {
            try {
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    public static String formatSmartTimeFromMillis(long millis) {
        // Starts from millis, so there is no parse step and date is never null. Today's times show
        // as bare HH:mm.
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat();
        switch (getDayCategoryStrict(date)) {
            case TODAY:
                sdf.applyPattern("HH:mm");
                break;
            case YESTERDAY:
                sdf.applyPattern("昨天HH:mm");
                break;
            case DAY_BEFORE_YESTERDAY:
                sdf.applyPattern("前天HH:mm");
                break;
            default:
                sdf.applyPattern("MM/dd HH:mm");
                break;
        }
        try {
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 默认时区，yyyyMMddHHmmss时间格式的时间转换为毫秒数
     */
    public static long parseDateTimeStringToMillis(@Nullable String timeText) {
        if (timeText == null) {
            return 0;
        }
        // Needs at least 14 numeric characters; shorter or non-numeric text throws from substring
        // or parseInt, and only null is turned into 0.
        String dateString = timeText.substring(0, 8);
        int hour = Integer.parseInt(timeText.substring(8, 10));
        int minute = Integer.parseInt(timeText.substring(10, 12));
        int second = Integer.parseInt(timeText.substring(12, 14));
        return DateTimeUtils.buildMillis(dateString, hour, minute, second);
    }

    /**
     * 默认时区，传入年月日，返回毫秒数 dateString格式为yyyyMMdd
     */
    public static long buildMillis(String dateString, int hour, int minute, int second) {
        int year = Integer.parseInt(dateString.substring(0, 4));
        int month = Integer.parseInt(dateString.substring(4, 6));
        int day = Integer.parseInt(dateString.substring(6, 8));
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. MILLISECOND is not set, so it keeps the
        // value it had when getInstance was called.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    public static boolean isNightTime() {
        // Both bounds are inclusive: hours 18–23 and 0–6 count as night, so 06:59 is night and
        // 07:00 is not. The current hour is read separately for each comparison.
        return getCurrentHour() >= 18 || getCurrentHour() <= 6;
    }

    public static int getCurrentHour() {
        // HOUR_OF_DAY gives 0–23 in the default zone.
        return Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Returns -1, 0 or 1. Any parse failure, including null text or a bad pattern, also returns 0,
     * the same as equal times.
     */
    public static int compareDateTimes(String dateTime1, String dateTime2, String pattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Date date1 = formatter.parse(dateTime1);
            Date date2 = new SimpleDateFormat(pattern).parse(dateTime2);
            long millis1 = date1.getTime();
            long millis2 = date2.getTime();
            return (millis1 < millis2) ? -1 : ((millis1 == millis2) ? 0 : 1);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatDuration(long timeMillis) {
        // millisec holds the seconds left over after whole minutes. For 125000 ms that is 2
        // minutes and 5 seconds, giving "2分5秒"; under a minute the minutes part is left out, so
        // 5000 ms gives "5秒".
        long millisec = timeMillis / 1000 % 60;
        long minutes = timeMillis / 1000 / 60;
        String timeStr = "";
        if (minutes > 0) {
            timeStr += minutes + "分";
        }
        return timeStr + millisec + "秒";

    }


}
