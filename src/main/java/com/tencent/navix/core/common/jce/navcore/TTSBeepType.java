/*
 * Defines three TTSBeepType instances, each with an integer code and a name. The constructor
 * records each instance in a static slot array. Both convert methods search that array to recover
 * an instance from a code or a name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TTSBeepType implements Serializable {
    /**
     * Has three slots. It must exist before the constants below, since their constructors write
     * into it.
     */
    public static TTSBeepType[] __values = new TTSBeepType[3];

    public static final TTSBeepType Beep = new TTSBeepType(1, 1, "Beep");

    public static final TTSBeepType PassSpeedCamera = new TTSBeepType(2, 2, "PassSpeedCamera");

    /**
     * Declared last but stored in slot 0 with code 0. Each slot here equals its code.
     */
    public static final TTSBeepType TTSBeepType_None = new TTSBeepType(0, 0, "TTSBeepType_None");

    public static final int _Beep = 1;

    public static final int _PassSpeedCamera = 2;

    public static final int _TTSBeepType_None = 0;

    public String __T = new String();

    public int __value;

    public TTSBeepType(int Index, int v, String n) {
        this.__T = n;
        this.__value = v;
        __values[Index] = this;
    }

    /**
     * For example, convert(2) returns PassSpeedCamera, and convert(-1) returns null.
     */
    public static TTSBeepType convert(int i) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].value() == i)
                return __values[j];
        }
        return null;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Exact match on toString(): "TTSBeepType_None" matches, "None" does not.
     */
    public static TTSBeepType convert(String name) {
        for (int j = 0; j < __values.length; j++) {
            if (__values[j].toString().equals(name))
                return __values[j];
        }
        return null;
    }
}
