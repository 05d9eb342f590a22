/*
 * Helpers for amount strings: splitting at the decimal point, parsing that falls back to 0,
 * BigDecimal normalising and balance arithmetic, and float formatting to at most two decimals. The
 * split and parse helpers print a caught exception and return a default instead of throwing.
 */
package app.driver.util;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberUtils {

  public static String getDecimalPart(@Nullable String input) {
    String decimal = "0"; // zero String
    try {
      // A null input throws here and is caught, so the result stays "0". "12.5" gives "5", while
      // "12" or "12." split to one element and also keep "0".
      String[] strings = input.split("\\.");
      if (strings.length > 1) {
        decimal = strings[1];
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return decimal;
  }

  public static float parseFloatSafe(String input) {
    float result = 0;
    try {
      result = Float.parseFloat(input);
    } catch (NumberFormatException | NullPointerException e) {
      e.printStackTrace();
    }
    return result;
  }

  public static int parseIntSafe(String input) {
    int result = 0;
    try {
      result = Integer.parseInt(input);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getIntegerPart(@Nullable String input) {
    String integer = "0"; // zero String
    try {
      // An empty input splits to one empty element, so the result is an empty string rather than
      // "0"; ".5" also gives an empty string.
      String[] strings = input.split("\\.");
      if (strings.length > 0) {
        integer = strings[0];
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return integer;
  }

  @Nullable
  public static String toPlainNumber(String input) {
    try {
      BigDecimal decimal = new BigDecimal(input);
      // Trailing zeros are stripped, but toPlainString avoids exponent form, so "1.500" becomes
      // "1.5" and "100" stays "100". Input that can't be parsed is returned unchanged.
      return decimal.stripTrailingZeros().toPlainString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return input;
  }

  public static boolean isAllZeros(String input) {
    boolean allZero = true;
    for (char c : input.toCharArray()) {
      if (c != '0') {
        allZero = false;
        break;
      }
    }
    return allZero;
  }

  public static String computeBalance(String total, String paidBalance, String orderBalance, String balanceBonus) {
    total = total == null ? "0" : total;
    paidBalance = paidBalance == null ? "0" : paidBalance;
    orderBalance = orderBalance == null ? "0" : orderBalance;
    balanceBonus = balanceBonus == null ? "0" : balanceBonus;

    BigDecimal totalBigDecimal = new BigDecimal(total);
    BigDecimal paidBigDecimal = new BigDecimal(paidBalance);
    BigDecimal orderBigDecimal = new BigDecimal(orderBalance);
    BigDecimal bonusBigDecimal = new BigDecimal(balanceBonus);
    // The balance is total minus paid plus order plus bonus, rounded half up to two places: "100"
    // minus "30.255" gives 69.745, which becomes "69.75". Non-numeric input throws.
    BigDecimal balance = totalBigDecimal.subtract(paidBigDecimal).add(orderBigDecimal).add(bonusBigDecimal);
    balance = balance.setScale(2, RoundingMode.HALF_UP);
    return balance.stripTrailingZeros().toPlainString();
  }

  /**
   * 格式化数字，将小数点后面有效数字保留两位，并且去除末尾的0
   *
   * @param valueIfNeeded 需要格式化的数字
   */
  public static String formatNumber(float valueIfNeeded) {
    try {
      String valueDecimal;
      valueDecimal = new DecimalFormat("0.##").format(valueIfNeeded);
      // Parsing succeeds only when "0.##" dropped every decimal, so 3.0 returns "3". For 3.1 the
      // parse fails and the fallback formats it as "3.10".
      int result = Integer.parseInt(valueDecimal);
      return String.valueOf(result);
    } catch (NumberFormatException e) { // 有小数  保留两位小数
      return new DecimalFormat("0.00").format(valueIfNeeded);
    }
  }
}
