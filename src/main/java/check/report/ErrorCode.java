/*
 * Integer codes returned by rule checks: zero means the value passed, and each other constant
 * names the kind of rule that failed.
 */
package check.report;

public class ErrorCode {

    public static final int OK = 0;
    /**
     * 枚举错误
     */
    public static final int ENUM_ERROR = 10001;

    /**
     * 范围错误
     */
    public static final int RANGE_ERROR = 10002;

    /**
     * json错误
     */
    public static final int JSON_ERROR = 10003;

    /**
     * 正则匹配规则错误
     */
    public static final int REGEX_ERROR = 10004;

    public int code;
}
