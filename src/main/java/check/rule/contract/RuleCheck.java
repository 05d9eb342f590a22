/*
 * Contract for a rule: check returns an error code, zero on pass, and describe shows allowed
 * values.
 */
package check.rule.contract;

public interface RuleCheck<KV> {

    int check(KV value);

    String describe();

}
