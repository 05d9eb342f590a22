/*
 * Four HTTP request methods, GET, POST, PUT and DELETE, as objects pairing an int code with the
 * method name. Each registers itself in __values when built, and convert looks one up by code or
 * by exact name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * 请求方式
 */
public final class HttpMethod implements Serializable {
  public String __T = new String();
    public int __value;
    public static HttpMethod[] __values = new HttpMethod[4];
  public static final int _GET = 0;
  public static final HttpMethod GET =
  new HttpMethod(0,_GET,"GET");
  public static final int _POST = 1;
  public static final HttpMethod POST =
  new HttpMethod(1,_POST,"POST");
  public static final int _PUT = 2;
  public static final HttpMethod PUT =
  new HttpMethod(2,_PUT,"PUT");
  public static final int _DELETE = 3;
  public static final HttpMethod DELETE =
  new HttpMethod(3,_DELETE,"DELETE");

  public int value() {
    return __value;
  }

  public static HttpMethod convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    return null;
  }

  public static HttpMethod convert(String val) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].toString().equals(val)) {
        return __values[i];
      }
    }
    // The name match is case-sensitive: convert("POST") returns POST, while convert("post")
    // returns null.
    return null;
  }

  /**
   * Returns the stored name, which is also the key that convert(String) compares against.
   */
  public String toString() {
    return __T;
  }

  public HttpMethod(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
