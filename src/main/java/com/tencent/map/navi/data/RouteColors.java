/*
 * Defines integer color constants for drawing route lines. They are grouped by main or
 * accompanying route, fill or stroke, and day or night, with one value for each traffic state:
 * smooth, slow, very slow, jam, unknown and erase. Nothing here computes or chooses among them;
 * callers pick a constant by name.
 */
package com.tencent.map.navi.data;

/**
 * Each of the eight groups lists the same six states in the same order (smooth, slow, very slow,
 * jam, unknown, erase), so matching entries can be compared line by line.
 */
public class RouteColors {
	// Fill colors of the main route
	public static final int COLOR_MAIN_DAY_SMOOTH	= 0xff00cc66;
	public static final int COLOR_MAIN_DAY_SLOW	= 0xfff5cc00;
	public static final int COLOR_MAIN_DAY_VERY_SLOW	= 0xfff24854;
	public static final int COLOR_MAIN_DAY_JAM	= 0xff992529;
	public static final int COLOR_MAIN_DAY_UNKNOWN	= 0xff4e8cff;
	/**
	 * The ERASE value is the same in every group: main or accompanying, fill or stroke, day or
	 * night.
	 */
	public static final int COLOR_MAIN_DAY_ERASE	= 0xffc2c2c2;
	
	/**
	 * The main route's night fill values equal its day fill values one for one, so changing only a
	 * day color makes the two modes differ.
	 */
	public static final int COLOR_MAIN_NIGHT_SMOOTH	= 0xff00cc66;
	public static final int COLOR_MAIN_NIGHT_SLOW	= 0xfff5cc00;
	public static final int COLOR_MAIN_NIGHT_VERY_SLOW	= 0xfff24854;
	public static final int COLOR_MAIN_NIGHT_JAM	= 0xff992529;
	public static final int COLOR_MAIN_NIGHT_UNKNOWN	= 0xff4e8cff;
	public static final int COLOR_MAIN_NIGHT_ERASE	= 0xffc2c2c2;
	
	// Stroke colors of the main route
	public static final int COLOR_MAIN_STROKE_DAY_SMOOTH	= 0xff009449;
	public static final int COLOR_MAIN_STROKE_DAY_SLOW	= 0xffcf9d08;
	public static final int COLOR_MAIN_STROKE_DAY_VERY_SLOW	= 0xffcc2934;
	public static final int COLOR_MAIN_STROKE_DAY_JAM	= 0xff751316;
	public static final int COLOR_MAIN_STROKE_DAY_UNKNOWN	= 0xff3d6fcc;
	public static final int COLOR_MAIN_STROKE_DAY_ERASE	= 0xffc2c2c2;
	
	/**
	 * The main route's night stroke values also match its day stroke values one for one.
	 */
	public static final int COLOR_MAIN_STROKE_NIGHT_SMOOTH	= 0xff009449;
	public static final int COLOR_MAIN_STROKE_NIGHT_SLOW	= 0xffcf9d08;
	public static final int COLOR_MAIN_STROKE_NIGHT_VERY_SLOW	= 0xffcc2934;
	public static final int COLOR_MAIN_STROKE_NIGHT_JAM	= 0xff751316;
	public static final int COLOR_MAIN_STROKE_NIGHT_UNKNOWN	= 0xff3d6fcc;
	public static final int COLOR_MAIN_STROKE_NIGHT_ERASE	= 0xffc2c2c2;

	// Fill colors of accompanying routes
	public static final int COLOR_ACCOMPANY_DAY_SMOOTH	= 0xffafdbc7;
	public static final int COLOR_ACCOMPANY_DAY_SLOW	= 0xfffbee99;
	public static final int COLOR_ACCOMPANY_DAY_VERY_SLOW	= 0xfffbb6bb;
	public static final int COLOR_ACCOMPANY_DAY_JAM	= 0xffd6a8a9;
	public static final int COLOR_ACCOMPANY_DAY_UNKNOWN	= 0xffbfd6ff;
	public static final int COLOR_ACCOMPANY_DAY_ERASE	= 0xffc2c2c2;
	
	/**
	 * Unlike the main route, accompanying routes use night values that differ from their day
	 * values, for both fill and stroke.
	 */
	public static final int COLOR_ACCOMPANY_NIGHT_SMOOTH	= 0xff3a6050;
	public static final int COLOR_ACCOMPANY_NIGHT_SLOW	= 0xff817c53;
	public static final int COLOR_ACCOMPANY_NIGHT_VERY_SLOW	= 0xff6b4043;
	public static final int COLOR_ACCOMPANY_NIGHT_JAM	= 0xff4d2b2c;
	public static final int COLOR_ACCOMPANY_NIGHT_UNKNOWN	= 0xff223d6f;
	public static final int COLOR_ACCOMPANY_NIGHT_ERASE	= 0xffc2c2c2;
	
	// Stroke colors of accompanying routes
	public static final int COLOR_ACCOMPANY_STROKE_DAY_SMOOTH	= 0xff8bb8a3;
	public static final int COLOR_ACCOMPANY_STROKE_DAY_SLOW	= 0xffe1d29c;
	public static final int COLOR_ACCOMPANY_STROKE_DAY_VERY_SLOW	= 0xffe3aaae;
	public static final int COLOR_ACCOMPANY_STROKE_DAY_JAM	= 0xffc8a1a2;
	public static final int COLOR_ACCOMPANY_STROKE_DAY_UNKNOWN	= 0xffabbde0;
	public static final int COLOR_ACCOMPANY_STROKE_DAY_ERASE	= 0xffc2c2c2;

	public static final int COLOR_ACCOMPANY_STROKE_NIGHT_SMOOTH	= 0xff438268;
	public static final int COLOR_ACCOMPANY_STROKE_NIGHT_SLOW	= 0xffa59d5a;
	public static final int COLOR_ACCOMPANY_STROKE_NIGHT_VERY_SLOW	= 0xffa25a5f;
	/**
	 * This night stroke JAM value is identical to the accompanying night fill JAM value,
	 * 0xff4d2b2c.
	 */
	public static final int COLOR_ACCOMPANY_STROKE_NIGHT_JAM	= 0xff4d2b2c;
	public static final int COLOR_ACCOMPANY_STROKE_NIGHT_UNKNOWN	= 0xff804c4e;
	public static final int COLOR_ACCOMPANY_STROKE_NIGHT_ERASE	= 0xffc2c2c2;


}
