/*
 * Maps integer road-grade codes to a fixed set of named singleton instances and back, working like
 * an enum. Each constant's constructor stores its name and code and registers itself in the shared
 * __values table at its own slot. The two convert methods scan that table, one matching on the
 * code and one on the name, and return null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCRoadGrade implements Serializable {
    public static final int _JCRoadGradeBicycle = 13;
    public static final int _JCRoadGradeCountryWay = 4;
    public static final int _JCRoadGradeFastWay = 1;
    public static final int _JCRoadGradeFerryWay = 10;
    public static final int _JCRoadGradeFootWay = 11;
    public static final int _JCRoadGradeHighWay = 0;
    public static final int _JCRoadGradeNationWay = 2;
    public static final int _JCRoadGradeNineWay = 9;
    public static final int _JCRoadGradeNull = -1;
    public static final int _JCRoadGradeOtherWay = 8;
    public static final int _JCRoadGradeProvinceWay = 3;
    public static final int _JCRoadGradeTownWay = 6;
    /**
     * Twelve slots, one per constant below. It must be created before them, because static fields
     * initialise in textual order and each constructor writes into this array.
     */
    public static JCRoadGrade[] __values = new JCRoadGrade[12];
    /**
     * The first argument is the table slot and the second is the code, and the two can differ:
     * Bicycle sits at slot 11 but carries code 13.
     */
    public static final JCRoadGrade JCRoadGradeBicycle = new JCRoadGrade(11, 13, "JCRoadGradeBicycle");
    public static final JCRoadGrade JCRoadGradeCountryWay = new JCRoadGrade(5, 4, "JCRoadGradeCountryWay");
    public static final JCRoadGrade JCRoadGradeFastWay = new JCRoadGrade(2, 1, "JCRoadGradeFastWay");
    public static final JCRoadGrade JCRoadGradeFerryWay = new JCRoadGrade(9, 10, "JCRoadGradeFerryWay");
    public static final JCRoadGrade JCRoadGradeFootWay = new JCRoadGrade(10, 11, "JCRoadGradeFootWay");
    public static final JCRoadGrade JCRoadGradeHighWay = new JCRoadGrade(1, 0, "JCRoadGradeHighWay");
    public static final JCRoadGrade JCRoadGradeNationWay = new JCRoadGrade(3, 2, "JCRoadGradeNationWay");
    public static final JCRoadGrade JCRoadGradeNineWay = new JCRoadGrade(8, 9, "JCRoadGradeNineWay");
    public static final JCRoadGrade JCRoadGradeNull = new JCRoadGrade(0, -1, "JCRoadGradeNull");
    public static final JCRoadGrade JCRoadGradeOtherWay = new JCRoadGrade(7, 8, "JCRoadGradeOtherWay");
    public static final JCRoadGrade JCRoadGradeProvinceWay = new JCRoadGrade(4, 3, "JCRoadGradeProvinceWay");
    public static final JCRoadGrade JCRoadGradeTownWay = new JCRoadGrade(6, 6, "JCRoadGradeTownWay");
    public String __T = new String();
    public int __value;

    public JCRoadGrade(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * A linear scan that returns the first instance whose code equals value. Codes 5, 7 and 12
     * belong to no constant, so convert(5) returns null, while convert(9) walks to slot 8 and
     * returns JCRoadGradeNineWay.
     */
    public static JCRoadGrade convert(int value) {
        int i = 0;
        while (true) {
            if (i >= __values.length) {
                return null;
            }
            if (__values[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Matches the exact, case-sensitive constant name, such as "JCRoadGradeHighWay". A null name
     * never equals a stored string, so it yields null.
     */
    public static JCRoadGrade convert(String name) {
        int i = 0;
        while (true) {
            if (i >= __values.length) {
                return null;
            }
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
            i++;
        }
    }
}
