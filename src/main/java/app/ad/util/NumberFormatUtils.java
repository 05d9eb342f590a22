/*
 * Formats numeric strings: normalizeNumber collapses whole values, and stripTrailingZeros builds
 * on it to drop trailing fractional zeros.
 */
package app.ad.util;

import android.text.TextUtils;

/**
 * 数字格式化工具类，提供数字字符串的处理逻辑。
 */
public class NumberFormatUtils {

    /**
     * 将金额字符串归一化：整数值输出无小数点形式，如 "5.0" → "5"
     */
    public static String normalizeNumber(String price) {
        try {
            float value = Float.parseFloat(price);
            int intValue = (int) value;
            // A value that is whole after float parsing returns its int form, so "5.0" gives "5".
            // Other values return the input unchanged, so "8.50" stays "8.50". A null or
            // unparsable input returns "".
            if (intValue - value == 0) {
                return String.valueOf(intValue);
            } else {
                return String.valueOf(price);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 去除数字字符串末尾的零小数位，如 "8.50" → "8.5"，"8.00" → "8"
     */
    public static String stripTrailingZeros(String price) {
        String stripZero = normalizeNumber(price);
        if (TextUtils.isEmpty(stripZero)) {
            return "";
        }
        if (stripZero.contains(".")) {
            // Runs only when a dot is present, so zeros in an integer string such as "500" are
            // kept, while "8.50" becomes "8.5".
            while (stripZero.charAt(stripZero.length() - 1) == '0') {
                stripZero = stripZero.substring(0, stripZero.length() - 1);
            }
            if (stripZero.endsWith(".")) {
                stripZero = stripZero.substring(0, stripZero.length() - 1);
            }
        }
        return stripZero;
    }

    /**
     * 小于10补零为两位字符串，如 5 → "05"，15 → "15"
     */
    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
