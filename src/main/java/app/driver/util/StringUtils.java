/*
 * Static string helpers: joining non-empty items with a delimiter, masking the middle of
 * 18-character ID numbers and 11-character phone numbers with '*', and replacing digits with
 * Chinese numeral characters. Each method works on its own input; the only shared data is the
 * CHINESE_DIGITS table.
 */
package app.driver.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 字符串相关工具类
 */
public final class StringUtils {
  /**
   * The index equals the digit value, so toChineseDigits can look entries up by c - 48.
   */
  public static final String[] CHINESE_DIGITS = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

  /**
   * 用于拼接list某一字段的项目
   *
   * @param delimiter 分隔符
   * @param iterable  拼装数据
   * @return 拼好结果    [itemA,itemB]
   */
  public static String join(String delimiter, Iterable<String> iterable) {
    // Null and empty items are skipped. Each kept item is followed by the delimiter, and the
    // trailing one is cut afterwards. Example: "a", "", "b" joined with "," builds "a,b," and
    // returns "a,b".
    StringBuilder builder = new StringBuilder();
    for (String string : iterable) {
      if (!TextUtils.isEmpty(string)) {
        builder.append(string);
        builder.append(delimiter);
      }
    }

    // A non-empty builder always ends with the delimiter, so removing delimiter.length()
    // characters drops exactly that one. When no items are kept, the result is "".
    if (builder.length() > 0) {
      return builder.substring(0, builder.length() - delimiter.length());
    } else {
      return builder.toString();
    }
  }

  /**
   * 隐藏身份证中间部分数据
   *
   * @param idCard 加有，*号作为隐藏处理。
   */
  @Nullable
  public static String maskIdCard(@Nullable String idCard) {
    // Null or empty input returns null rather than the input, while non-empty input of any length
    // other than 18 is returned unchanged.
    if (TextUtils.isEmpty(idCard)) {
      return null;
    } else if (idCard.length() != 18) {
      return idCard;
    }
    // Keeps the first 3 and the last 3 characters around 12 stars, giving 3 + 12 + 3 = 18
    // characters.
    StringBuilder builder = new StringBuilder();
    builder.append(idCard.substring(0, 3));
    for (int i = 0; i < 12; i++) {
      builder.append("*");
    }
    builder.append(idCard.substring(15, 18));
    return builder.toString();
  }

  /**
   * 隐藏手机号中间4位
   *
   * @param phoneNum 加有，*号作为隐藏处理。
   */
  @Nullable
  public static String maskPhone(@Nullable String phoneNum) {
    if (TextUtils.isEmpty(phoneNum)) {
      return null;
    } else if (phoneNum.length() != 11) {
      return phoneNum;
    }
    // The loop runs 11 - 3 - 4 = 4 times, so the output is the first 3 characters, 4 stars, then
    // the last 4 characters taken from index 7.
    final int replaceLen = 4;
    StringBuilder builder = new StringBuilder();
    builder.append(phoneNum.substring(0, 3));
    int hiddenLen = builder.length();
    for (int i = 0; i < 11 - hiddenLen - replaceLen; i++) {
      builder.append("*");
    }
    builder.append(phoneNum.substring(7, 11));
    return builder.toString();
  }

  public static String toChineseDigits(@Nullable String formattedText) {
    if (TextUtils.isEmpty(formattedText)) {
      return formattedText;
    }

    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < formattedText.length(); i++) {
      char c = formattedText.charAt(i);
      // '0' is 48, so '7' (55) maps to index 7, "七"; characters that are not digits are copied
      // unchanged.
      char cChar = Character.isDigit(c) ? CHINESE_DIGITS[c - 48].charAt(0) : c;
      stringBuilder.append(cChar);
    }
    return stringBuilder.toString();
  }

}
