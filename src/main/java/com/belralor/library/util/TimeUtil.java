/*
 * Converts between epoch milliseconds and date-time strings, and turns 14-digit yyyyMMddHHmmss
 * strings into short Chinese labels. getFormateTime parses the string and hands it to
 * getTimeForTodayOrTomorrowInt, which parses it again. That method sorts the time into today,
 * tomorrow, the day after or another day by comparing calendar fields. getFormateTime then formats
 * with a pattern for that case. Every formatter built here is created per call and uses the
 * default time zone.
 */
package com.belralor.library.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 *
 */
public class TimeUtil {
	
	public static final int TODAY = 0;
	public static final int TOMORROW = 1;
	public static final int AFTER_TOMORROW = 2;
	public static final int OTHERDATE = -1;


	
	public static String getTime(long time, SimpleDateFormat format) {
		return format.format(new Date(time));
	}
	
	/**
	 * Builds a fresh formatter with Locale.CHINA on each call, so weekday and month names in the
	 * pattern come out in Chinese.
	 */
	public static String getTime(long time, String format) {
		return getTime(time, new SimpleDateFormat(format, Locale.CHINA));
	}
	
	/**
	 * Fourteen digits: the year, then two each for month, day, 24-hour hour, minute and second.
	 */
	public static final String DEFAULT_FORMAT = "yyyyMMddHHmmss";
	
	public static String getTime(long time) {
		return getTime(time, DEFAULT_FORMAT);
	}
	
	/**
	 * Returns 0 when either argument is null or empty or the text does not parse.
	 */
	public static long getTime(String time, String format) {
		long t = 0;
		if(!TextUtils.isEmpty(time) && !TextUtils.isEmpty(format)) {
			try {
				t = new SimpleDateFormat(format, Locale.US).parse(time).getTime();
			} catch (ParseException e) {
			}
		}
		return t;
	}

	/**
	 * Rounds to one decimal: 95 gives 1 + 35/60 ≈ 1.583, times 10 rounds to 16, and 16/10f prints
	 * "1.6"; 120 prints "2.0".
	 */
	public static String min2Hour(int minutes) {
		int hour = minutes / 60;
		float subHour = (float) (minutes % 60) / 60;

			return String.valueOf(Math.round((hour + subHour) * 10) / 10f);

	}

	/**
	 * A null or unparsable timeStr yields an empty string, since resultDate then stays null. The
	 * 星期 to 周 swap only matters where the default locale writes Chinese weekday names.
	 */
	public static String getFormateTime(String timeStr) {
		Date resultDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		try{
			dateFormat.applyPattern("yyyyMMddHHmmss");
			resultDate = dateFormat.parse(timeStr);
		}catch(Exception e){
		}
		int todayOrTomorrowInt = getTimeForTodayOrTomorrowInt(timeStr);
		boolean needRemoveMMDDZero = false;
		switch (todayOrTomorrowInt) {
		case TODAY:
			dateFormat.applyPattern("今天(E)HH:mm");
			break;
		case TOMORROW:
			dateFormat.applyPattern("明天(E)HH:mm");
			break;
		case AFTER_TOMORROW:
			dateFormat.applyPattern("后天(E)HH:mm");
			break;

		default:
			// Other days keep a month and day, and their two leading zeros are stripped
			// afterwards, as 07月08日 to 7月8日.
			dateFormat.applyPattern("MM月dd日(E)HH:mm");
			needRemoveMMDDZero = true;
			break;
		}
		String result = "";
		try {
			if (resultDate != null) {
				result = dateFormat.format(resultDate).replace("星期","周");
				if (needRemoveMMDDZero) {
					result = removeMMDDZeroPaddingChn2Chn(result);
				}
			}
		} catch(Exception e){
			
		}
		return result;
	}
	
	/**
	 * 根据服务器传过来的时间字符串得到今天的分类
	 * @param timeStr
	 * @return
	 */
	public static int getTimeForTodayOrTomorrowInt(String timeStr) {
		Date resultDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		try{
			dateFormat.applyPattern("yyyyMMddHHmmss");
			resultDate = dateFormat.parse(timeStr);
		}catch(Exception e){
		}

		if (resultDate == null) {
			return OTHERDATE;
		}
		else {
			Calendar adjustDate = Calendar.getInstance();
			adjustDate.setTime(resultDate);
			return getTimeForTodayOrTomorrowInt(adjustDate);
		}
	}

	/**
	 * 传入由服务器生成的时间对象 返回这个时间是属于哪一天
	 * */
	public static int getTimeForTodayOrTomorrowInt(Calendar adjustDate) {
		int result = TOMORROW; // 默认一天后

		// Compares with now, now plus one day and now plus two days. Calendar.add rolls over month
		// and year ends, and any day before today gets OTHERDATE.
		Calendar day = Calendar.getInstance();
		day.setTime(new Date());

		if (isSameDay(adjustDate, day)) {// 今天
			result = TODAY;
		} else { // 如果adjustDate的时间不等于今天，则再加上一天
			day.add(Calendar.DATE, 1);
			if (isSameDay(adjustDate, day)) {// 明天
				result = TOMORROW;
			} else {
				// 如果adjustDate的时间不等于明天，则再加上一天
				day.add(Calendar.DATE, 1);
				if (isSameDay(adjustDate, day)) { // 后天
					result = AFTER_TOMORROW;
				} else {
					result = OTHERDATE;
				}
			}
		}
		return result;
	}
	
	/**
	 * 判断两个calendar的时间是否是同一天
	 * 
	 * @param dayA
	 * @param dayB
	 * @return
	 */
	private static boolean isSameDay(Calendar dayA, Calendar dayB) {
		// Compares calendar fields only and ignores time of day; each Calendar reads its fields in
		// its own time zone.
		return dayA.get(Calendar.YEAR) == dayB.get(Calendar.YEAR)
				&& dayA.get(Calendar.MONTH) == dayB.get(Calendar.MONTH)
				&& dayA.get(Calendar.DATE) == dayB.get(Calendar.DATE);
	}

	/**
	 * 将月份或日是以零开头的中文日期替换为无零中文
	 * 
	 * @param strMMDD
	 *            中文月日
	 * @return 返回格式如 "约1月3日18:00" 进行处理，"约"为任意字符。
	 *         "18:00"为任意字符
	 */
	private static String removeMMDDZeroPaddingChn2Chn(String strMMDD) {

		// Returns "" on empty input or when 月 or 日 is missing or out of order. The slicing below
		// takes exactly two characters before 月 as the month and needs one or more characters
		// between 月 and 日; otherwise it throws, and getFormateTime then keeps the unstripped text.
		if (TextUtils.isEmpty(strMMDD)) {
			return "";
		}

		if (strMMDD.indexOf('月') == -1 || strMMDD.indexOf('日') == -1
				|| strMMDD.indexOf('月') > strMMDD.indexOf('日')) {
			return "";
		}

		// strMMDD请按照上述参数
		String firstPart = strMMDD.substring(0, strMMDD.indexOf('月') - 2); // 第一部分
		String monthPart = strMMDD.substring(strMMDD.indexOf('月') - 2,
				strMMDD.indexOf('月')); // 月部分:01
		String dayPart = strMMDD.substring(strMMDD.indexOf('月') + 1,
				strMMDD.indexOf('日')); // 日部分：03

		String lastPart = strMMDD.substring(strMMDD.indexOf('日') + 1); // 最后部分：“18:00”

		if (monthPart.charAt(0) == '0') {
			monthPart = monthPart.substring(1, monthPart.length());
		}

		if (dayPart.charAt(0) == '0') {
			dayPart = dayPart.substring(1, dayPart.length());
		}
		// 取出以上三个部分的字符串拼起来即可
		return firstPart + monthPart + "月" + dayPart + "日" + lastPart;
    }

	/**
	 * Any month besides 2 and the seven listed, even an out-of-range value, gets 30.
	 */
	public static int getDayOfMonth(int year, int month) {
		int day = 30;
		if (month == 2) {
			if (isleapyear(year))
				day = 29;
			else
				day = 28;
		} else if (month == 1 || month == 3 || month == 5 || month == 7
				|| month == 8 || month == 10 || month == 12) {
			day = 31;
		}

		return day;
	}

	/**
	 * && binds tighter than ||, so 1900 is divisible by 100 but not by 400 and is not leap, while
	 * 2000 is.
	 */
	public static boolean isleapyear(int year) {
		if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
			return true;
		else
			return false;
	}

	/**
	 * Parses with the default locale, printing the stack trace and returning 0 on a
	 * ParseException.
	 */
	public static long getTimeStamp(String timeStr) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		long timeStamp = 0;
		try {
			timeStamp = dateFormat.parse(timeStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeStamp;
	}

}
