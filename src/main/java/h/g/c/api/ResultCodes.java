/*
 * Declares two int result codes, 101 and 102, as interface constants.
 */
package h.g.c.api;

/**
 * 结果码
 */
public interface ResultCodes {

    int CODE_101 = 101;

    int CODE_102 = 102;
}
