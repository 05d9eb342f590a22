/*
 * Converts Chinese text to lowercase pinyin for search and matching. toInitials keeps the first
 * letter of each non-ASCII character's reading, toPinyin spells out full toneless syllables for
 * CJK ideographs, and matchesRegex does a case-insensitive literal substring test. Each conversion
 * builds its own pinyin4j output format and uses the first reading that pinyin4j returns for a
 * character.
 */
package app.text.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    public static String toInitials(String initalString) {

        String niceString = "";
        // Empty input skips conversion and returns an empty string.
        if (initalString.length() > 0) {
            StringBuffer buffer = new StringBuffer();
            char[] b = initalString.toCharArray();
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (char y : b) {
                // Characters above code 128 contribute only the first letter of their first
                // reading, and a character with no reading adds nothing. Code 128 and below is
                // copied as is.
                if (y > 128) {
                    try {
                        String[] yy = PinyinHelper.toHanyuPinyinStringArray(y, format);
                        if (yy != null && yy.length > 0 && yy[0].length() > 0) {
                            buffer.append(yy[0].charAt(0));
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                } else {
                    //如果是英文 直接拼接
                    buffer.append(y);
                }

            }
            niceString = buffer.toString();
            // Trim strips only leading and trailing spaces. Lowercasing matters for copied ASCII
            // letters, since the pinyin output is already lowercase.
            niceString = niceString.trim().toLowerCase();
        }
        return niceString;
    }

    public static String toPinyin(String cityName) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so converted syllables stay plain ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] arrays = cityName.trim().toCharArray();
        String outputStr = "";
        try {
            for (char array : arrays) {
                // Only the basic range U+4E00 to U+9FA5 is converted; other characters, including
                // other non-ASCII ones, are copied unchanged.
                if (Character.toString(array).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(array, format);
                    if (temp != null && temp.length > 0) {
                        outputStr += temp[0];
                    } else {
                        outputStr += Character.toString(array);
                    }
                } else {
                    outputStr += Character.toString(array);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A format error ends the loop, so the characters converted up to that point are
            // returned.
            e.printStackTrace();
        }
        return outputStr.toLowerCase();
    }

    public static boolean matchesRegex(String initalString, String keyword) {
        try {
            // LITERAL makes the keyword plain text, so this is a case-insensitive contains check.
            // Any exception, such as from a null argument, gives false.
            return Pattern.compile(keyword.toLowerCase(), Pattern.LITERAL).matcher(initalString.toLowerCase()).find();
        } catch (Exception e) {
            return false;
        }
    }
}
