/*
 * Eleven report event codes, such as naviInit, naviRouteSearch, naviFinish and naviTTSFail, each
 * an object with an int code and a name. Building a constant stores it in the static __values
 * table. convert maps a code or name back to that same object.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCReportEventCode implements Serializable {
  public String __T = new String();
    public int __value;
    /**
     * Holds exactly 11 entries, slots 0 to 10, matching the constants below; a new constant needs
     * a larger array and the next slot, 11.
     */
    public static JCReportEventCode[] __values = new JCReportEventCode[11];
  public static final int _naviInit = 0;
  public static final JCReportEventCode naviInit =
  new JCReportEventCode(0,_naviInit,"naviInit");
  public static final int _naviKeyChecking = 1;
  public static final JCReportEventCode naviKeyChecking =
  new JCReportEventCode(1,_naviKeyChecking,"naviKeyChecking");
  public static final int _naviRouteSearch = 2;
  public static final JCReportEventCode naviRouteSearch =
  new JCReportEventCode(2,_naviRouteSearch,"naviRouteSearch");
  public static final int _naviFinish = 3;
  public static final JCReportEventCode naviFinish =
  new JCReportEventCode(3,_naviFinish,"naviFinish");
  public static final int _backupRoute = 4;
  public static final JCReportEventCode backupRoute =
  new JCReportEventCode(4,_backupRoute,"backupRoute");
  public static final int _naviUserAction = 5;
  public static final JCReportEventCode naviUserAction =
  new JCReportEventCode(5,_naviUserAction,"naviUserAction");
  /**
   * Codes follow declaration order, not the order the names suggest: naviStart is 6 while
   * naviFinish is 3, so don't order events by comparing codes.
   */
  public static final int _naviStart = 6;
  public static final JCReportEventCode naviStart =
  new JCReportEventCode(6,_naviStart,"naviStart");
  public static final int _naviExit = 7;
  public static final JCReportEventCode naviExit =
  new JCReportEventCode(7,_naviExit,"naviExit");
  public static final int _naviLocationJank = 8;
  public static final JCReportEventCode naviLocationJank =
  new JCReportEventCode(8,_naviLocationJank,"naviLocationJank");
  public static final int _naviTTSFail = 9;
  public static final JCReportEventCode naviTTSFail =
  new JCReportEventCode(9,_naviTTSFail,"naviTTSFail");
  public static final int _naviETAFail = 10;
  public static final JCReportEventCode naviETAFail =
  new JCReportEventCode(10,_naviETAFail,"naviETAFail");

  public int value() {
    return __value;
  }

  public static JCReportEventCode convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    // Any code outside 0..10 returns null; for example, convert(11) scans all eleven slots without
    // a match.
    return null;
  }

  public static JCReportEventCode convert(String val) {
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

  public JCReportEventCode(int index, int val,String s) {
    __T = s; __value = val; __values[index] = this;
  }

}
