/*
 * Pairs one param key with a RuleCheck and turns its integer status into a result: 0 is a pass and
 * yields null, any other status a RuleViolation carrying rule, key, value and status.
 */
package app.track.check;

import check.report.RuleViolation;
import check.rule.contract.RuleCheck;

/**
 * @类描述：单一参数校验规则
 */
public class ParamRule {
    public String paramKey;
    public RuleCheck<?> rule;

    public ParamRule(String paramKey, RuleCheck<?> rule) {
        this.paramKey = paramKey;
        this.rule = rule;
    }

    public RuleViolation check(Object paramValue) {
        int status = ((RuleCheck) rule).check(paramValue);
        return status == 0 ? null : new RuleViolation(rule, paramKey, paramValue, status);
    }

    public RuleCheck<?> getRule() {
        return rule;
    }
}
