/*
 * Four GPS status changes, short or long term and weak or normal, each an object holding an int
 * code and its name. Construction fills the static __values table, and convert walks it to turn a
 * code or name back into the shared constant.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * GPS状态变更枚举
 */
public final class GpsChangeStatus implements Serializable {
  public String __T = new String();
    public int __value;
    public static GpsChangeStatus[] __values = new GpsChangeStatus[4];
  public static final int _ShortTermGPSWeak = 0;
  public static final GpsChangeStatus ShortTermGPSWeak =
  new GpsChangeStatus(0,_ShortTermGPSWeak,"ShortTermGPSWeak");
  public static final int _ShortTermGPSNormal = 1;
  public static final GpsChangeStatus ShortTermGPSNormal =
  new GpsChangeStatus(1,_ShortTermGPSNormal,"ShortTermGPSNormal");
  public static final int _LongTermGPSWeak = 2;
  public static final GpsChangeStatus LongTermGPSWeak =
  new GpsChangeStatus(2,_LongTermGPSWeak,"LongTermGPSWeak");
  public static final int _LongTermGPSNormal = 3;
  public static final GpsChangeStatus LongTermGPSNormal =
  new GpsChangeStatus(3,_LongTermGPSNormal,"LongTermGPSNormal");

  public int value() {
    return __value;
  }

  public static GpsChangeStatus convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    // Returns null for any code outside 0..3; for example, convert(4) checks all four slots and
    // finds no match.
    return null;
  }

  public static GpsChangeStatus convert(String val) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].toString().equals(val)) {
        return __values[i];
      }
    }
    return null;
  }

  public String toString() {
    return __T;
  }

  /**
   * index must lie in 0..3, the length of __values; a larger one throws
   * ArrayIndexOutOfBoundsException during construction.
   */
  public GpsChangeStatus(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
