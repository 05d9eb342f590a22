// Stand-in for the JCE runtime's JceUtil: field equality used by the structs' equals.
package com.qq.taf.jce;

import java.util.Objects;

public final class JceUtil {

    private JceUtil() {
    }

    public static boolean equals(boolean a, boolean b) { return a == b; }
    public static boolean equals(byte a, byte b) { return a == b; }
    public static boolean equals(short a, short b) { return a == b; }
    public static boolean equals(int a, int b) { return a == b; }
    public static boolean equals(long a, long b) { return a == b; }
    public static boolean equals(float a, float b) { return Float.compare(a, b) == 0; }
    public static boolean equals(double a, double b) { return Double.compare(a, b) == 0; }
    public static boolean equals(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean objectsEqual(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean valuesEqual(boolean a, boolean b) { return a == b; }
    public static boolean valuesEqual(int a, int b) { return a == b; }
    public static boolean valuesEqual(long a, long b) { return a == b; }
    public static boolean valuesEqual(float a, float b) { return Float.compare(a, b) == 0; }
    public static boolean valuesEqual(double a, double b) { return Double.compare(a, b) == 0; }
}
