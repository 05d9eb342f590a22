/*
 * Two highway facility types, SeatingArea and TollStation, modeled as objects holding an int code
 * and a name. The constructor stores each one in __values so convert can map a code or a name back
 * to the constant.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * 高速公路设施类型
 */
public final class HighwayFacilityType implements Serializable {
  public String __T = new String();
    public int __value;
    /**
     * Codes start at 1, not 0: slot 0 holds code 1 and slot 1 holds code 2. Slot number and code
     * must not be mixed up, and convert(0) returns null.
     */
    public static HighwayFacilityType[] __values = new HighwayFacilityType[2];
  public static final int _HighwayFacilityTypeSeatingArea = 1;
  public static final HighwayFacilityType HighwayFacilityTypeSeatingArea =
  new HighwayFacilityType(0,_HighwayFacilityTypeSeatingArea,"HighwayFacilityTypeSeatingArea");
  public static final int _HighwayFacilityTypeTollStation = 2;
  public static final HighwayFacilityType HighwayFacilityTypeTollStation =
  new HighwayFacilityType(1,_HighwayFacilityTypeTollStation,"HighwayFacilityTypeTollStation");

  public int value() {
    return __value;
  }

  public static HighwayFacilityType convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    return null;
  }

  public static HighwayFacilityType convert(String val) {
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

  public HighwayFacilityType(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
