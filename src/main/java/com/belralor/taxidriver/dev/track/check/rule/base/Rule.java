/*
 * Abstract base for check rules: it holds a value of the generic type VV and a Type tag naming the
 * kind of rule, which is one of enum, range, JSON or regular.
 */
package com.belralor.taxidriver.dev.track.check.rule.base;

import check.rule.contract.RuleCheck;

/**
 * 规则基类
 */
public abstract class Rule<VV> implements RuleCheck {
    public VV value;
    public Type type;

    public Rule(VV value) {
        this.value = value;
    }

    public enum Type {
        Enum,
        Range,
        JSON,
        Regular
    }
}
