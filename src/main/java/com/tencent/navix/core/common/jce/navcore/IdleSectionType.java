/*
 * Idle section types LOW, HIGH and UNDEFINED, each an object holding an int code and a name. Each
 * is registered in __values so convert can find it by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * 空闲段类型：0低空闲类型，1高空闲类型，-1未定义
 */
public final class IdleSectionType implements Serializable {
  public String __T = new String();
    public int __value;
    public static IdleSectionType[] __values = new IdleSectionType[3];
  public static final int _LOW = 0;
  public static final IdleSectionType LOW =
  new IdleSectionType(0,_LOW,"LOW");
  public static final int _HIGH = 1;
  public static final IdleSectionType HIGH =
  new IdleSectionType(1,_HIGH,"HIGH");
  /**
   * UNDEFINED uses code -1 but sits in slot 2, after LOW and HIGH, so convert(-1) reaches it only
   * on the third comparison.
   */
  public static final int _UNDEFINED = -1;
  public static final IdleSectionType UNDEFINED =
  new IdleSectionType(2,_UNDEFINED,"UNDEFINED");

  public int value() {
    return __value;
  }

  public static IdleSectionType convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    // Any code other than -1, 0 or 1 yields null rather than UNDEFINED.
    return null;
  }

  public static IdleSectionType convert(String val) {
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

  public IdleSectionType(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
