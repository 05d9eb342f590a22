/*
 * Holds route limits as a list of int arrays and a list of violation rule ids; the getters return
 * the lists themselves, not copies.
 */
package com.tencent.pangu.mapbase.common;

import java.util.ArrayList;

public class RouteLimit {
    public ArrayList<int[]> rangeArray;
    public ArrayList<String> violationRuleIds;

    public ArrayList<String> getViolationRuleIds() {
        return this.violationRuleIds;
    }

    public ArrayList<int[]> getRangeArray() {
        return this.rangeArray;
    }
}
