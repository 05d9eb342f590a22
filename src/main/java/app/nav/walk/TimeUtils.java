package app.nav.walk;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	public static final String DATE_TIME_PATTERN = "yyyyMMddHHmmss";

	public static final int DAY_NONE = -1;
	public static final int DAY_TODAY = 0;
	public static final int DAY_TOMORROW = 1;
	public static final int DAY_AFTER_TOMORROW = 2;
	public static final int DAY_YESTERDAY = -2;
	public static final int DAY_BEFORE_YESTERDAY = -3;

	public static String formatMillis(long millis, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
		return formatMillisWith(millis, formatter);
	}

	/**
	 * Returns 0 for empty input or a parse failure, which cannot be told apart from the epoch.
	 */
	public static long parsePatternMillis(String time, String pattern) {

		if (TextUtils.isEmpty(time) || TextUtils.isEmpty(pattern)) {
			return 0;
		}
		try {
			// Parses with the default locale, while formatMillis formats with Locale.CHINA.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
			return sdf.parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/** 用给定的格式格式化时间戳 */
	public static String formatMillisWith(long millis, SimpleDateFormat formatter) {
		Date date = new Date(millis);
		return formatter.format(date);
	}

	/** 把分钟数转为小时数，并保留一位小数 */
	public static String minutesToHourText(int minute) {

		// Rounds to one decimal: 95 minutes is 1 h 35 min, or 1.583, shown as "1.6".
		int hour = minute / 60;
		int min = minute % 60;

		float hourF = min / 60.0f + hour;
		int compute = Math.round(hourF * 10.0f);
		float v = compute / 10.0f;
		return String.valueOf(v);
	}

	public static long toMillis(String day, int hour, int min, int sec) {

		// day must start with eight digits, yyyyMMdd, or substring or parseInt throws.
		int year = Integer.parseInt(day.substring(0, 4));
		int month = Integer.parseInt(day.substring(4, 6));
		int dayOfMonth = Integer.parseInt(day.substring(6, 8));
		// Calendar keeps the current milliseconds, and out-of-range fields roll over leniently.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, dayOfMonth, hour, min, sec);
		return calendar.getTimeInMillis();
	}

	public static String formatTimestamp(long timestamp) {
		return formatMillis(timestamp, DATE_TIME_PATTERN);
	}

	/**
	 * 将字符串类型的时间转换成long时间
	 * 
	 * @param dateTimeStr
	 * @return
	 */
	public static long parseDateTimeMillis(String dateTimeStr) {
		// Returns 0 for null or unparseable input. Parsing uses the default locale and time zone.
		if (dateTimeStr == null) {
			return 0L;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		long dateTime = 0;

		try {
			Date parse = sdf.parse(dateTimeStr);
			dateTime = parse.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateTime;

	}

	public static long parseCompactTime(String time) {
		return parsePatternMillis(time, "yyyyMMddHHmmss");
	}

	public static final String currentDateTime() {
		long millis = System.currentTimeMillis();
		return formatMillis(millis, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 判断传入的时间是今天、明天还是后天
	 * 
	 * @param calendar
	 * @return 0代表今天，1代表明天，2代表后天，-1代表其他
	 */
	public static int dayOffsetFromCalendar(Calendar calendar) {
		// Looks forward only, so past days, including yesterday, give DAY_NONE. Today comes from
		// the device clock and the default time zone.
		Calendar calendarToday = Calendar.getInstance();
		Date currentDate = new Date();
		calendarToday.setTime(currentDate);

		if (isSameDay(calendar, calendarToday)) {
			return TimeUtils.DAY_TODAY;
		} else {
			calendarToday.add(Calendar.DATE, 1);

			if (isSameDay(calendar, calendarToday)) {
				return TimeUtils.DAY_TOMORROW;
			} else {
				calendarToday.add(Calendar.DATE, 1);
				if (isSameDay(calendar, calendarToday)) {
					return TimeUtils.DAY_AFTER_TOMORROW;
				}
			}
		}

		return TimeUtils.DAY_NONE;

	}

	/**
	 * Compares fields in each calendar's own time zone; the time of day is ignored.
	 */
	public static boolean isSameDay(Calendar dayA, Calendar dayB) {

		return dayA.get(Calendar.YEAR) == dayB.get(Calendar.YEAR)
				&& dayA.get(Calendar.MONTH) == dayB.get(Calendar.MONTH) && dayA.get(Calendar.DATE) == dayB.get(Calendar.DATE);

	}

	/**
	 * get the month days
	 * 
	 * @param year
	 * @param month
	 *            start form 1
	 * @return
	 */
	public static int daysInMonth(int year, int month) {
        
        // month is 1-based. Any value outside 1 to 12 falls to the default and gives 30.
        switch (month) {
            case 2:
    		    if(isLeapYear(year))
    		        return 29;
            return 28;

        case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
		    return 31;

        default:
            return 30;
        }

	}


    /**
	 * 闰年的判断：
	 * 1）年份能被4整除并且不能被100整除， 
	 * 2）能被400整除，都可以认定是闰年。
	 * @param year
	 * @return
	 */
    public static boolean isLeapYear(int year) {
        
		// 1900 is not a leap year, 2000 is.
		if((year%4==0 && year%100!=0) || year%400==0) {
		    return true;
		}

        return false;
        
    }

	public static int dayOffsetFromString(String date) {

		SimpleDateFormat dataFormat = new SimpleDateFormat();
		dataFormat.applyPattern(TimeUtils.DATE_TIME_PATTERN);
		Date calculateDate = null;

		// Any failure, including null input, yields DAY_NONE.
		try {
			calculateDate = dataFormat.parse(date);
		} catch (Exception e) {
			// 不处理
		}

		if (calculateDate == null) {
			return DAY_NONE;
		}

		Calendar calendarA = Calendar.getInstance();
		calendarA.setTime(calculateDate);

		return dayOffsetFromCalendar(calendarA);
	}

	/**
	 * 根据传入的时间串如： 20151224102113 返回 12月24日10:21
	 * 
	 * @param date
	 */
	public static String formatDayNoWeekday(String date) {

		SimpleDateFormat dataFormat = new SimpleDateFormat();
		dataFormat.applyPattern(TimeUtils.DATE_TIME_PATTERN);

		Date calculateDate = null;
		try {
			calculateDate = dataFormat.parse(date);
		} catch (Exception e) {
			// 不处理
		}

		// Only the generic month/day pattern has its leading zeros stripped; the today, tomorrow
		// and day-after labels are used as they are.
		boolean isNeedChange = false;
		int flag = dayOffsetFromString(date);

		switch (flag) {
		case TimeUtils.DAY_TODAY:
			dataFormat.applyPattern("今天HH:mm");
			break;
		case TimeUtils.DAY_TOMORROW:
			dataFormat.applyPattern("明天HH:mm");
			break;
		case TimeUtils.DAY_AFTER_TOMORROW:
			dataFormat.applyPattern("后天HH:mm");
			break;
		default:
			dataFormat.applyPattern("MM月dd日HH:mm");
			isNeedChange = true;
			break;
		}

		if (calculateDate != null) {
			try {
				String resultStr = dataFormat.format(calculateDate);
				String changedStr = resultStr.replace("星期", "周");
				if (isNeedChange) {
					changedStr = formatChineseMonthDay(changedStr);
				}
				return changedStr;
			} catch (Exception e) {
				return "";
			}
		}
		return "";
	}

	/** 将 01日 替换成1日 */
	public static String formatChineseMonthDay(String date) {

		// Returns "" when 月 or 日 is missing or they are out of order.
		String result = "";
		if (TextUtils.isEmpty(date)) {
			return result;
		}

		// 月，日都不为-1才执行
		if (date.indexOf("月") != -1 && date.indexOf("日") != -1 && date.indexOf("月") <= date.indexOf("日")) {

			// Assumes exactly two characters right before 月 and at least one between 月 and 日;
			// otherwise substring or charAt throws. Example: 01月05日10:21 becomes 1月5日10:21.
			String substringStart = date.substring(0, date.indexOf("月") - 2);
			String substringMonth = date.substring(date.indexOf("月") - 2, date.indexOf("月"));
			String substringDay = date.substring(date.indexOf("月") + 1, date.indexOf("日"));
			String substringEnd = date.substring(date.indexOf("日") + 1);

			if (substringMonth.charAt(0) == '0') {
				substringMonth = substringMonth.substring(1, substringMonth.length());
			}

			if (substringDay.charAt(0) == '0') {
				substringDay = substringDay.substring(1, substringDay.length());
			}

			result = substringStart + substringMonth + "月" + substringDay + "日" + substringEnd;
		}

		return result;
	}

	/**
	 * 传入的时间串如： 20151224102113 返回 12月24日(周四)10:21
	 * 
	 * @param date
	 */
	public static String formatDayWithWeekday(String date) {

		SimpleDateFormat dataFormat = new SimpleDateFormat();
		dataFormat.applyPattern(TimeUtils.DATE_TIME_PATTERN);

		Date calculateDate = null;
		try {
			calculateDate = dataFormat.parse(date);
		} catch (Exception e) {
			// 不处理
		}

		int flag = dayOffsetFromString(date);
		boolean isNeedChange = false;
		switch (flag) {
		case TimeUtils.DAY_TODAY:
			dataFormat.applyPattern("今天(E)HH:mm");
			break;
		case TimeUtils.DAY_TOMORROW:
			dataFormat.applyPattern("明天(E)HH:mm");
			break;
		case TimeUtils.DAY_AFTER_TOMORROW:
			dataFormat.applyPattern("后天(E)HH:mm");
			break;
		default:
			dataFormat.applyPattern("MM月dd日(E)HH:mm");
			isNeedChange = true;
			break;
		}

		if (calculateDate != null) {
			try {
				String resultStr = dataFormat.format(calculateDate);
				// With a Chinese default locale, E prints 星期四, which is shortened to 周四.
				String changedStr = resultStr.replace("星期", "周");
				if (isNeedChange) {
					changedStr = formatChineseMonthDay(changedStr);
				}
				return changedStr;
			} catch (Exception e) {
				return "";
			}
		}
		return "";
	}

	/**
	 * 根据传入的时间串如： 20151224102113 返回 今天/昨天/前天HH:mm 或 12/24 10:21
	 * 
	 * @param date
	 */
	public static String formatRelativeDate(String date) {

		SimpleDateFormat dataFormat = new SimpleDateFormat();
		dataFormat.applyPattern(TimeUtils.DATE_TIME_PATTERN);

		Date calculateDate = null;
		try {
			calculateDate = dataFormat.parse(date);
		} catch (Exception e) {
			// 不处理
		}

		// Looks backward, so tomorrow and later fall to MM/dd. A null date gives DAY_NONE and then
		// an empty string.
		int flag = dayOffsetFromDate(calculateDate);

		switch (flag) {
		case TimeUtils.DAY_TODAY:
			dataFormat.applyPattern("今天HH:mm");
			break;
		case TimeUtils.DAY_YESTERDAY:
			dataFormat.applyPattern("昨天HH:mm");
			break;
		case TimeUtils.DAY_BEFORE_YESTERDAY:
			dataFormat.applyPattern("前天HH:mm");
			break;
		default:
			dataFormat.applyPattern("MM/dd HH:mm");
			break;
		}
		if (calculateDate != null) {
			try {
				return dataFormat.format(calculateDate);
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}

	/**
	 * 传入的时间串如： 20151224102113 返回 12/24 10:21
	 * 
	 * @param date
	 */
	public static String formatShortDateTime(String date) {
		SimpleDateFormat dataFormat = new SimpleDateFormat(TimeUtils.DATE_TIME_PATTERN, Locale.CHINA);
		dataFormat.applyPattern("MM/dd HH:mm");
		// An unparseable string becomes 0, so the epoch instant is formatted instead.
		return dataFormat.format(Long.valueOf(parseCompactTime(date)));
	}

	/** 根据传入的时间串如： 1021 返回 10:21 */
	public static String formatHourMinute(String date) {

		if (TextUtils.isEmpty(date)) {
			return "";
		}

		// Pads with zeros by hand; a parse failure returns the still empty builder.
		SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
		StringBuilder sBuilder = new StringBuilder("");
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(sdf.parse(date));

			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			if (hour < 10) {
				sBuilder.append("0");
			}
			sBuilder.append(hour);
			sBuilder.append(":");

			int minute = calendar.get(Calendar.MINUTE);
			if (minute < 10) {
				sBuilder.append("0");
			}
			sBuilder.append(minute);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sBuilder.toString();
	}

	/**
	 * 根据传入的时间串如： 20151224102113 返回 12月24日10:21
	 * 
	 * @param date
	 */
	public static String formatDateLabel(String date) {

		SimpleDateFormat dataFormat = new SimpleDateFormat();
		dataFormat.applyPattern(TimeUtils.DATE_TIME_PATTERN);

		Date calculateDate = null;
		try {
			calculateDate = dataFormat.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean isNeedChange = false;
		int flag = dayOffsetFromString(date);

		switch (flag) {
		case TimeUtils.DAY_TODAY:
			dataFormat.applyPattern("今天HH:mm");
			break;
		case TimeUtils.DAY_TOMORROW:
			dataFormat.applyPattern("明天HH:mm");
			break;
		case TimeUtils.DAY_AFTER_TOMORROW:
			dataFormat.applyPattern("后天HH:mm");
			break;
		default:
			dataFormat.applyPattern("MM月dd日HH:mm");
			isNeedChange = true;
			break;
		}

		if (calculateDate != null) {
			try {
				String resultStr = dataFormat.format(calculateDate);
				String changedStr = resultStr.replace("星期", "周");
				if (isNeedChange) {
					changedStr = formatChineseMonthDay(changedStr);
				}
				return changedStr;
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}

	/**
	 * Counts back at most two days from the device's today. Any other day, including future ones,
	 * is DAY_NONE.
	 */
	public static int dayOffsetFromDate(Date date) {
		if (date == null) {
			return DAY_NONE;
		}

		Calendar calendarA = Calendar.getInstance();
		calendarA.setTime(date);

		Calendar calendarToday = Calendar.getInstance();
		Date currentDate = new Date();
		calendarToday.setTime(currentDate);

		if (isSameDay(calendarA, calendarToday)) {
			return DAY_TODAY;
		} else {
			calendarToday.add(Calendar.DATE, -1);

			if (isSameDay(calendarA, calendarToday)) {
				return DAY_YESTERDAY;
			} else {
				calendarToday.add(Calendar.DATE, -1);
				if (isSameDay(calendarA, calendarToday)) {
					return DAY_BEFORE_YESTERDAY;
				}
			}
		}

		return TimeUtils.DAY_NONE;
	}

	public static String formatSmartTime(long dateLong) {

		// Unlike formatRelativeDate, today shows a bare HH:mm with no prefix.
		Date date = new Date(dateLong);

		SimpleDateFormat dataFormat = new SimpleDateFormat();

		int flag = dayOffsetFromDate(date);

		switch (flag) {
		case TimeUtils.DAY_TODAY:
			dataFormat.applyPattern("HH:mm");
			break;
		case TimeUtils.DAY_YESTERDAY:
			dataFormat.applyPattern("昨天HH:mm");
			break;
		case TimeUtils.DAY_BEFORE_YESTERDAY:
			dataFormat.applyPattern("前天HH:mm");
			break;
		default:
			dataFormat.applyPattern("MM/dd HH:mm");
			break;
		}
		try {
			return dataFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** 根据格式为yyyyMMddHHmmss的字符串返回对应的时间戳 */
	public static long parseCompactDateMillis(String dateTime) {

		// dateTime needs at least 14 digits; shorter or non-numeric input throws instead of
		// returning 0.
		String dateTemp = dateTime.substring(0, 8);

		int hour = Integer.parseInt(dateTime.substring(8, 10));

		int minute = Integer.parseInt(dateTime.substring(10, 12));
		int second = Integer.parseInt(dateTime.substring(12, 14));

		return TimeUtils.toMillis(dateTemp, hour, minute, second);
	}

}
