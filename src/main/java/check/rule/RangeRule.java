/*
 * Checks whether a value, read through its string form as a decimal number, lies inside any
 * interval in a list of closed intervals. It returns 0 on a match and a range error code
 * otherwise, and it also renders the intervals as text.
 */
package check.rule;

import android.text.TextUtils;

import check.report.ErrorCode;

import com.belralor.taxidriver.dev.track.check.rule.base.Rule;

import java.math.BigDecimal;
import java.util.List;

public class RangeRule extends Rule<List<BigDecimal[]>> {

    public RangeRule(List<BigDecimal[]> value) {
        super(value);
        this.type = Type.Range;
    }


    @Override
    public int check(Object val) {
        // With no interval list, the rule accepts every value.
        if (value == null) {
            return 0;
        }
        //参数值字符串为空
        if (TextUtils.isEmpty(String.valueOf(val))) {
            return ErrorCode.RANGE_ERROR;
        }
        boolean check = false;
        try {
            // Text that is not a number throws here and is caught below, which leaves check false.
            BigDecimal data = new BigDecimal(String.valueOf(val));
            for (BigDecimal[] range : value) {
                if (range != null && range.length == 2) {
                    //左边界
                    int flag1 = range[0].compareTo(data);
                    //右边界
                    int flag2 = range[1].compareTo(data);
                    // Both bounds are inclusive. For intervals [0,10] and [20,30], the value 25
                    // fails the first and passes the second, so the loop stops and 0 is returned.
                    // Entries that are null or not two elements long are skipped.
                    check = flag1 <= 0 && flag2 >= 0;
                }
                if (check) {
                    break;
                }
            }
        } catch (Exception e) {
            //无法转换为数字时视为不在范围内
        }
        if (!check) {
            return ErrorCode.RANGE_ERROR;
        }
        return 0;
    }

    @Override
    public String describe() {
        if (value == null) {
            return "[]";
        }
        StringBuilder result = new StringBuilder();
        int index = 0;
        for (BigDecimal[] range : value) {
            // Produces text such as [0,10],[20,30]; a malformed entry prints as [].
            index++;

            result.append("[");
            if (range != null && range.length == 2) {
                result.append(String.valueOf(range[0]));
                result.append(",");
                result.append(String.valueOf(range[1]));
            }

            result.append("]");
            if (index < value.size()) {
                result.append(",");
            }
        }
        return result.toString();
    }
}
