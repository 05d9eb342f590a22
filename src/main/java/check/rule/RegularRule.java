/*
 * Checks that a value's text fully matches a regular expression given as the rule's value,
 * returning 0 on a match and a regex error code otherwise.
 */
package check.rule;

import check.report.ErrorCode;

import com.belralor.taxidriver.dev.track.check.rule.base.Rule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularRule extends Rule<String> {
    public Pattern pattern;

    public RegularRule(String value) {
        super(value);
        this.type = Type.Regular;
        // An invalid expression leaves pattern null, which makes every later check fail.
        try {
            pattern = Pattern.compile(this.value);
        } catch (Exception e) {
            e.printStackTrace();
            pattern = null;
        }
    }

    @Override
    public int check(Object val) {
        if (pattern == null) {
            return ErrorCode.REGEX_ERROR;
        }
        CharSequence charSequence = null;
        if (val instanceof CharSequence) {
            charSequence = (CharSequence) val;
        } else if (val != null) {
            // Values that are not text are matched through toString(), so the Integer 42 is tested
            // as 42.
            charSequence = val.toString();
        }
        //val有可能是基本数据转换过来的，也有可能静就是CharSequence类型
        if (charSequence == null) {
            return ErrorCode.REGEX_ERROR;
        }

        //返回匹配器
        Matcher matcher = pattern.matcher(charSequence);
        if (matcher == null) {
            return 0;
        }
        //描述区间映照生成器是否完全匹配整个输入区间正则表达式。
        if (!matcher.matches()) {
            return ErrorCode.REGEX_ERROR;
        }
        return 0;
    }

    @Override
    public String describe() {
        return value;
    }
}
