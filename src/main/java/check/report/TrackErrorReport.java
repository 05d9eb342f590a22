/*
 * Builds a readable report of a tracking event's problems: missing parameter names and rule
 * violations. A report made from a plain message prints only that message. Otherwise toString()
 * writes a text listing the event, each missing parameter and each violation. For each violation
 * it picks a sentence by error code and asks the violation's rule to describe() its allowed
 * values.
 */
package check.report;

import java.util.List;

public class TrackErrorReport {
    public String message;
    public List<String> params;
    public List<RuleViolation> violations;
    public String event;

    /**
     * Leaves params and violations null, so toString() returns this message.
     */
    public TrackErrorReport(String msg) {
        message = msg;
    }

    public TrackErrorReport(String event, List<String> params, List<RuleViolation> violations) {
        this.params = params;
        this.violations = violations;
        this.event = event;
    }

    @Override
    public String toString() {
        // An event report whose two lists are both null or empty also falls back to message, which
        // that constructor leaves null.
        if ((params == null || params.size() <= 0) && (violations == null || violations.size() <= 0)) {
            return message;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("埋点上报错误详情：\n");
        sb.append("事件：");
        sb.append(event);
        sb.append("\n");
        if (params != null && params.size() > 0) {
            sb.append("参数缺失：");
            sb.append("\n");
            for (String s : params) {
                sb.append("参数：");
                sb.append(s);
                sb.append("\n");
            }
        }
        // This blank line is written even when no parameters are missing.
        sb.append("\n");
        if (violations != null && violations.size() > 0) {
            sb.append("参数异常：");
            sb.append("\n");
            for (RuleViolation r : violations) {
                sb.append("参数：");
                sb.append(r.fieldName);
                sb.append("(");
                // Codes without a case, including OK, leave the entry open after "(" with no
                // closing text or line break.
                switch (r.errorCode) {
                    case ErrorCode.ENUM_ERROR:
                        sb.append("值\"");
                        sb.append(r.value);
                        sb.append("\"不在枚举");
                        sb.append(r.rule.describe());
                        sb.append("范围内)\n");
                        break;
                    case ErrorCode.RANGE_ERROR:
                        sb.append("值\"");
                        sb.append(r.value);
                        sb.append("\"不在范围");
                        sb.append(r.rule.describe());
                        sb.append("内)\n");
                        break;
                    // Only the value is shown here, since JsonRule.describe() returns an empty
                    // string.
                    case ErrorCode.JSON_ERROR:
                        sb.append("\"");
                        sb.append(r.value);
                        sb.append("\"");
                        sb.append("不是JSON数据)\n");
                        break;
                    case ErrorCode.REGEX_ERROR:
                        sb.append("值\"");
                        sb.append(r.value);
                        sb.append("\"不符合正则表达式");
                        sb.append(r.rule.describe());
                        sb.append(")\n");
                        break;
                }
            }
        }
        return sb.toString();
    }
}
