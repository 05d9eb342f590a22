/*
 * JSON rule: a value passes only if it is a non-empty String that parses as a JSON object or,
 * failing that, as a JSON array.
 */
package check.rule;

import android.text.TextUtils;

import check.report.ErrorCode;

import com.belralor.taxidriver.dev.track.check.rule.base.Rule;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRule extends Rule {

    public JsonRule() {
        // This rule has no configured parameter, so the base class gets an empty string.
        super("");
        this.type = Type.JSON;
    }

    @Override
    public int check(Object val) {
        //参数值不是字符串,返回错误
        if (!(val instanceof String)) {
            return ErrorCode.JSON_ERROR;
        }
        if (TextUtils.isEmpty((String) val)) {
            return ErrorCode.JSON_ERROR;
        }
        try {
            // e.g. "{\"a\":1}" passes here, "[1,2]" throws and then passes at the array step, and
            // "abc" fails both.
            new JSONObject((String) val);
            return 0;
        } catch (Exception e) {
            //对象类型不对试试数据类型，只要其中任何一个匹配就行
            try {
                new JSONArray((String) val);
                return 0;
            } catch (Exception ex) {
                //两种都不是，按JSON错误处理
            }
        }
        return ErrorCode.JSON_ERROR;
    }

    @Override
    public String describe() {
        return "";
    }
}
