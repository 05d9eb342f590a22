/*
 * Four event levels, Debug through Error, as objects that carry both an int code and a name. Each
 * constructor registers its instance in __values, which convert searches by code or by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * 事件等级
 */
public final class EventLevel implements Serializable {
  public String __T = new String();
    public int __value;
    /**
     * Declared before the constants so the array exists when their initializers run; here slot
     * index and code coincide, 0 to 3.
     */
    public static EventLevel[] __values = new EventLevel[4];
  public static final int _Debug = 0;
  public static final EventLevel Debug =
  new EventLevel(0,_Debug,"Debug");
  public static final int _Info = 1;
  public static final EventLevel Info =
  new EventLevel(1,_Info,"Info");
  public static final int _Warning = 2;
  public static final EventLevel Warning =
  new EventLevel(2,_Warning,"Warning");
  public static final int _Error = 3;
  public static final EventLevel Error =
  new EventLevel(3,_Error,"Error");

  public int value() {
    return __value;
  }

  public static EventLevel convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    return null;
  }

  public static EventLevel convert(String val) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].toString().equals(val)) {
        return __values[i];
      }
    }
    // Matching is exact and case-sensitive, so convert("error") returns null.
    return null;
  }

  public String toString() {
    return __T;
  }

  public EventLevel(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
