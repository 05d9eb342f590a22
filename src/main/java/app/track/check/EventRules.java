/*
 * Holds the param rules of one event and validates a param map against them, collecting missing
 * keys and rule violations into one TrackErrorReport, or returning null when everything passes.
 */
package app.track.check;

import check.report.RuleViolation;
import check.report.TrackErrorReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @类描述：单一事件校验规则集
 */
public class EventRules {
    public String eventName;
    public Map<String, ParamRule> rules;

    public EventRules(String eventName, Map<String, ParamRule> rules) {
        this.eventName = eventName;
        this.rules = rules;
    }

    public TrackErrorReport validate(Map<String, Object> params) {
        if (rules == null)
            return null;
        List<RuleViolation> violations = null;
        List<String> lost = null;
        // Only keys that have a rule are inspected; extra params in the map are ignored.
        for (String key : rules.keySet()) {
            ParamRule rule = rules.get(key);
            if (rule == null)
                continue;
            Object value = params.get(key);
            // A null value counts as missing and is checked in the second pass rather than here.
            if (value == null) {
                if (lost == null) {
                    lost = new ArrayList<>();
                }
                lost.add(key);
                continue;
            }
            RuleViolation violation = rule.check(value);
            if (violation == null)
                continue;
            if (violations == null) {
                violations = new ArrayList<>();
            }
            violations.add(violation);
        }

        // A missing key is forgiven when its rule accepts the empty string; only keys whose rule
        // rejects "" stay in lost.
        if (lost != null && lost.size() > 0) {
            Iterator<String> iterator = lost.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                ParamRule rule = rules.get(key);
                if (rule == null)
                    continue;
                RuleViolation violation = rule.check("");
                if (violation == null) {
                    iterator.remove();
                }
            }
        }

        // The report can carry an empty lost list when violations exist but every missing key was
        // forgiven.
        if (violations != null || (lost != null && lost.size() > 0)) {
            return new TrackErrorReport(eventName, lost, violations);
        } else {
            return null;
        }
    }
}
