/*
 * Record of one failed rule check (the rule, field name, offending value and error code),
 * formatted later by TrackErrorReport.
 */
package check.report;

import check.rule.contract.RuleCheck;

public class RuleViolation {
    public RuleCheck rule;
    public String fieldName;
    public Object value;
    public int errorCode;

    public RuleViolation(RuleCheck rule, String field, Object value, int errorCode) {
        this.rule = rule;
        this.fieldName = field;
        this.value = value;
        this.errorCode = errorCode;
    }
}
