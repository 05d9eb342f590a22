/*
 * Formats numbers with one shared DecimalFormat "#.##": at most two decimals, no trailing zeros,
 * and HALF_EVEN rounding by default.
 */
package app.util3;

import java.text.DecimalFormat;

/**
 * 数字格式化器
 */
public class NumberFormatUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("#.##");

    // 将数值除以100后格式化
    // 例如100将被格式化为1
    public static String formatPercent(int percent) {
        // 12345 becomes "123.45" and 5 becomes "0.05".
        double value = percent * 1.0 / 100;
        return formatDouble(value);
    }

    public static String formatFloat(float f) {
        return decimalFormat.format(f);
    }

    public static String formatDouble(double d) {
        return decimalFormat.format(d);
    }

    public static String formatParsedString(String str) {
        // Null or non-numeric text leaves 0, which prints "0".
        double dStr = 0;
        try {
            dStr = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return decimalFormat.format(dStr);
    }
}
