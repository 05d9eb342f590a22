/*
 * Formats a distance in metres and a duration in minutes as short Chinese strings with unit
 * suffixes.
 */
package com.tencent.navix.ui.internal;

import java.util.Locale;

/**
 * 提供各种格式化文字的方法
 */
public class TextFormatter {

    /**
     * 格式化距离，进行智能单位转换，如：90 米，1.2 公里……
     *
     * @param distance 距离，单位：米
     */
    public static String formatDistance(int distance) {
        if (distance < 1000) {
            return distance + "米";
        } else {
            // 进行格式化成`xxxx.x公里`
            String s = String.format(Locale.getDefault(),"%.1f", distance / 1000.0);
            // The separator and decimal are dropped for whole values (2000 gives 2.0, then 2) and
            // above 1,000,000 m; ',0' covers locales that use a decimal comma.
            if (s.endsWith(".0") || s.endsWith(",0") || distance > 1000000) {
                // 如果千米数为整数，或者数字已有7位（大于1000千米），则隐藏小数位
                s = s.substring(0, s.length() - 2);
            }
            return s + "公里";
        }
    }

    /**
     * 格式化耗时时间
     *
     * @param durationMinute 时间，单位：分钟
     */
    public static String formatDuration(int durationMinute) {
        if (durationMinute <= 60) {
            return durationMinute + "分";
        }

        // 分成5小时10分这样的格式
        int h = durationMinute / 60;
        int m = durationMinute % 60;
        // Whole hours show 1 minute instead of 0: 120 gives 2小时1分.
        if (m <= 0) {
            m = 1;
        }

        return h + "小时" + m + "分";
    }
}
