/*
 * Enum rule: a value passes when its string form appears in the allowed list; a null or empty list
 * lets every value pass.
 */
package check.rule;

import check.report.ErrorCode;

import com.belralor.taxidriver.dev.track.check.rule.base.Rule;

import java.util.List;

public class EnumRule extends Rule<List<String>> {

    public EnumRule(List<String> value) {
        super(value);
        this.type = Type.Enum;
    }

    @Override
    public int check(Object val) {
        // String.valueOf turns null into "null" and numbers into their text, so 5 passes only if
        // "5" is listed.
        if (this.value != null
                && this.value.size() > 0
                && !this.value.contains(String.valueOf(val))) {
            return ErrorCode.ENUM_ERROR;
        }
        return 0;
    }

    @Override
    public String describe() {
        // Renders the list as [a,b,c], using the running index to skip the comma after the last
        // item.
        if (value == null) {
            return "[]";
        }
        StringBuilder result = new StringBuilder();
        result.append("[");
        int index = 0;
        for (String name : value) {
            index++;
            result.append(name);
            if (index < value.size()) {
                result.append(",");
            }
        }
        result.append("]");
        return result.toString();
    }
}
