// Stand-in for the Baidu navigation SDK's string helper (its obfuscated name "v" is the one the app calls): distance
// and duration texts of a route plan.
package com.baidu.navisdk.util.common;

public final class v {

    private v() {
    }

    /** Text language. */
    public enum a_2 {
        ZH, EN
    }

    /** Appends the distance in meters: "850米" / "1.2公里" (ZH), "850m" / "1.2km" (EN). */
    public static void a(int meters, a_2 lang, StringBuffer out) {
        boolean zh = lang != a_2.EN;
        if (meters < 1000) {
            out.append(Math.max(0, meters)).append(zh ? "米" : "m");
        } else {
            double km = Math.round(meters / 100.0) / 10.0;
            String text = km == Math.floor(km) ? String.valueOf((long) km) : String.valueOf(km);
            out.append(text).append(zh ? "公里" : "km");
        }
    }

    /** The duration in seconds as "1小时5分钟" / "5分钟" (less than a minute counts as one); style 2 is the only one used. */
    public static String a(int seconds, int style) {
        int minutes = Math.max(1, (seconds + 59) / 60);
        int hours = minutes / 60;
        minutes %= 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) sb.append(hours).append("小时");
        if (minutes > 0 || hours == 0) sb.append(minutes).append("分钟");
        return sb.toString();
    }
}
