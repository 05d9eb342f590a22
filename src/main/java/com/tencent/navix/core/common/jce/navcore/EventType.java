/*
 * Two report event kinds, NORMAL and REALTIME, each an object with an int code and a name,
 * registered in __values so it can be looked up by either.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * 上报事件类型
 */
public final class EventType implements Serializable {
  public String __T = new String();
    public int __value;
    public static EventType[] __values = new EventType[2];
  public static final int _NORMAL = 0;
  public static final EventType NORMAL =
  new EventType(0,_NORMAL,"NORMAL");
  public static final int _REALTIME = 1;
  public static final EventType REALTIME =
  new EventType(1,_REALTIME,"REALTIME");

  public int value() {
    return __value;
  }

  public static EventType convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    // Codes other than 0 and 1 fall through the scan and return null, so callers must null-check.
    return null;
  }

  public static EventType convert(String val) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].toString().equals(val)) {
        return __values[i];
      }
    }
    // A null argument also lands here, since equals(null) is false for every stored name.
    return null;
  }

  public String toString() {
    return __T;
  }

  public EventType(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
