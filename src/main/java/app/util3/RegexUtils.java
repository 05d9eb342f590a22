package app.util3;

import java.util.regex.Pattern;

public class RegexUtils {
    public static final String URL_PATTERN = "(http|https)://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";
    public static final String PHONE_PATTERN = "(1)\\d{10}";

    public static boolean matchesRegex(String regex, String input) {
        return Pattern.compile(regex).matcher(input).matches();
    }

    public static Pattern getUrlPattern() {
        return Pattern.compile(URL_PATTERN);
    }

    public static Pattern getPhonePattern() {
        return Pattern.compile(PHONE_PATTERN);
    }

    public static boolean isBankCardNumber(String bankCard) {
        int length = bankCard.length();
        return (length <= 19 && length >= 16);
    }


    public static boolean isPhoneNumber(String phone) {
        String regex = "^(1)\\d{10}$";
        return matchesRegex(regex, phone);
    }

    public static boolean isLicensePlate(String LicPlate) {
        String regex = "[\u4e00-\u9fff][a-zA-Z][0-9a-zA-Z]{5,6}";
        return Pattern.compile(regex)
                .matcher(LicPlate)
                .matches();

    }

    /**
     * 邮箱正则<p>
     *
     * @return : true: yes<br>
     * false: no
     */
    public static boolean isEmail(String email) {
        return email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.(com|net|org|int|info|edu|gov|top|biz|cc|mil|bi|pro|name|coop|aero|travel|asia|jobs|mobi|tel|tv|ac|am|bz|cn|cx|hk|jp|tw|vc|vn|ru|nz|es|fr|ae|au|it|sg|in|ru|de|vn|mn)");
    }


    /**
     * 验证Url地址
     *
     * @param strUrl 字符串
     */
    public static boolean isHttpUrl(String strUrl) {
        String regex = "http://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";
        return Pattern.compile(regex)
                .matcher(strUrl)
                .matches();
    }

    public static boolean isBlank(String str) {
        return (str == null || "".equals(str.trim()));
    }

    public static boolean isEmailOrPhone(String emailOrPhone) {
        return isEmail(emailOrPhone) || isPhoneNumber(emailOrPhone);
    }
}
