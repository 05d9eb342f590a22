/*
 * Fixed colours for drawing a route line by traffic state: smooth, slow, very slow, jammed,
 * unknown and erased. There is one set of six for each pairing of main or accompanying line, fill
 * or stroke, and day or night. Every value is a 32-bit int whose top byte is 0xFF, which in the
 * usual ARGB packing means fully opaque.
 */
package com.tencent.navix.api.plan;

public class RouteColorConstants {

    /**
     * Main-route fill colours for day. The night set below repeats the same six values, so
     * changing one mode's value does not change the other.
     */
    public static final int COLOR_MAIN_DAY_SMOOTH = 0xFF00CC66; // 畅通
    public static final int COLOR_MAIN_DAY_SLOW = 0xFFF5CC00;   // 缓行
    public static final int COLOR_MAIN_DAY_VERY_SLOW = 0xFFF24854;// 拥堵
    public static final int COLOR_MAIN_DAY_JAM = 0xFF992529;    // 非常拥堵
    /**
     * UNKNOWN has no label. Its value matches the night counterpart.
     */
    public static final int COLOR_MAIN_DAY_UNKNOWN = 0xFF4E8CFF;
    /**
     * ERASE has the same fill value, 0xFFC2CBD6, in all four fill sets, both main and
     * accompanying, day and night.
     */
    public static final int COLOR_MAIN_DAY_ERASE = 0xFFC2CBD6;

    public static final int COLOR_MAIN_NIGHT_SMOOTH = 0xFF00CC66;   // 畅通
    public static final int COLOR_MAIN_NIGHT_SLOW = 0xFFF5CC00;     // 缓行
    public static final int COLOR_MAIN_NIGHT_VERY_SLOW = 0xFFF24854;// 拥堵
    public static final int COLOR_MAIN_NIGHT_JAM = 0xFF992529;      // 非常拥堵
    public static final int COLOR_MAIN_NIGHT_UNKNOWN = 0xFF4E8CFF;
    public static final int COLOR_MAIN_NIGHT_ERASE = 0xFFC2CBD6;

    /**
     * Accompanying-route fills are lighter versions of the main fills in the same traffic order.
     */
    public static final int COLOR_ACCOMPANY_DAY_SMOOTH = 0xFFAFDBC7;        // 畅通
    public static final int COLOR_ACCOMPANY_DAY_SLOW = 0xFFFBEE99;          // 缓行
    public static final int COLOR_ACCOMPANY_DAY_VERY_SLOW = 0xFFFBB6BB;     // 拥堵
    public static final int COLOR_ACCOMPANY_DAY_JAM = 0xFFD6A8A9;           // 非常拥堵
    public static final int COLOR_ACCOMPANY_DAY_UNKNOWN = 0xFFBFD6FF;
    public static final int COLOR_ACCOMPANY_DAY_ERASE = 0xFFC2CBD6;

    /**
     * Night accompanying fills are darker than the day ones, unlike the main fills, which do not
     * change between day and night.
     */
    public static final int COLOR_ACCOMPANY_NIGHT_SMOOTH = 0xFF3A6050;      // 畅通
    public static final int COLOR_ACCOMPANY_NIGHT_SLOW = 0xFF817C53;        // 缓行
    public static final int COLOR_ACCOMPANY_NIGHT_VERY_SLOW = 0xFF6B4043;   // 拥堵
    public static final int COLOR_ACCOMPANY_NIGHT_JAM = 0xFF4D2B2C;         // 非常拥堵
    public static final int COLOR_ACCOMPANY_NIGHT_UNKNOWN = 0xFF223D6F;
    public static final int COLOR_ACCOMPANY_NIGHT_ERASE = 0xFFC2CBD6;

    /**
     * Stroke colours outline the fill. Each main stroke is a darker shade of the matching main
     * fill, and again day and night are identical.
     */
    public static final int COLOR_MAIN_STROKE_DAY_SMOOTH = 0xFF009449;          // 畅通
    public static final int COLOR_MAIN_STROKE_DAY_SLOW = 0xFFCF9D08;            // 缓行
    public static final int COLOR_MAIN_STROKE_DAY_VERY_SLOW = 0xFFCC2934;       // 拥堵
    public static final int COLOR_MAIN_STROKE_DAY_JAM = 0xFF751316;             // 非常拥堵
    public static final int COLOR_MAIN_STROKE_DAY_UNKNOWN = 0xFF3D6FCC;
    /**
     * All stroke sets share one ERASE value, 0xFF93A0B0, separate from the fill ERASE value.
     */
    public static final int COLOR_MAIN_STROKE_DAY_ERASE = 0xFF93A0B0;

    public static final int COLOR_MAIN_STROKE_NIGHT_SMOOTH = 0xFF009449;        // 畅通
    public static final int COLOR_MAIN_STROKE_NIGHT_SLOW = 0xFFCF9D08;          // 缓行
    public static final int COLOR_MAIN_STROKE_NIGHT_VERY_SLOW = 0xFFCC2934;     // 拥堵
    public static final int COLOR_MAIN_STROKE_NIGHT_JAM = 0xFF751316;           // 非常拥堵
    public static final int COLOR_MAIN_STROKE_NIGHT_UNKNOWN = 0xFF3D6FCC;
    public static final int COLOR_MAIN_STROKE_NIGHT_ERASE = 0xFF93A0B0;

    /**
     * Accompanying strokes keep the smooth, slow, very slow, jam, unknown, erase order without
     * labels.
     */
    public static final int COLOR_ACCOMPANY_STROKE_DAY_SMOOTH = 0xFF8BB8A3;
    public static final int COLOR_ACCOMPANY_STROKE_DAY_SLOW = 0xFFE1D29C;
    public static final int COLOR_ACCOMPANY_STROKE_DAY_VERY_SLOW = 0xFFE3AAAE;
    public static final int COLOR_ACCOMPANY_STROKE_DAY_JAM = 0xFFC8A1A2;
    public static final int COLOR_ACCOMPANY_STROKE_DAY_UNKNOWN = 0xFFABBDE0;
    public static final int COLOR_ACCOMPANY_STROKE_DAY_ERASE = 0xFF93A0B0;

    /**
     * The night accompanying strokes are the only accompanying set lighter than its matching night
     * fills.
     */
    public static final int COLOR_ACCOMPANY_STROKE_NIGHT_SMOOTH = 0xFF438268;
    public static final int COLOR_ACCOMPANY_STROKE_NIGHT_SLOW = 0xFFA59E5A;
    public static final int COLOR_ACCOMPANY_STROKE_NIGHT_VERY_SLOW = 0xFFA25A5F;
    public static final int COLOR_ACCOMPANY_STROKE_NIGHT_JAM = 0xFF804C4E;
    public static final int COLOR_ACCOMPANY_STROKE_NIGHT_UNKNOWN = 0xFF315597;
    public static final int COLOR_ACCOMPANY_STROKE_NIGHT_ERASE = 0xFF93A0B0;
}
