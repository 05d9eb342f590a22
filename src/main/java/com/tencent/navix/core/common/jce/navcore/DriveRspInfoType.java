/*
 * Enum-style set of drive response info types, each constant pairing an int code with its name.
 * Each constructor call stores the new instance in the shared static __values table at its slot.
 * The two convert methods scan that table to map an int or a name back to the constant.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * 行驶应答信息类型
 */
public final class DriveRspInfoType implements Serializable {
  public String __T = new String();
    public int __value;
    /**
     * Slot order differs from the codes: slot 0 holds -1, slot 1 holds 0 and slot 2 holds 99.
     */
    public static DriveRspInfoType[] __values = new DriveRspInfoType[3];
  public static final int _DriveRspInfoTypeInvalid = -1;
  public static final DriveRspInfoType DriveRspInfoTypeInvalid =
  new DriveRspInfoType(0,_DriveRspInfoTypeInvalid,"DriveRspInfoTypeInvalid");
  public static final int _DriveRspInfoTypeDrving = 0;
  public static final DriveRspInfoType DriveRspInfoTypeDrving =
  new DriveRspInfoType(1,_DriveRspInfoTypeDrving,"DriveRspInfoTypeDrving");
  public static final int _DriveRspInfoTypeFence = 99;
  public static final DriveRspInfoType DriveRspInfoTypeFence =
  new DriveRspInfoType(2,_DriveRspInfoTypeFence,"DriveRspInfoTypeFence");

  public int value() {
    return __value;
  }

  public static DriveRspInfoType convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    // Any int other than -1, 0 or 99 ends here; for example, convert(1) returns null.
    return null;
  }

  public static DriveRspInfoType convert(String val) {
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

  public DriveRspInfoType(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
