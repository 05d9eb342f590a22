/*
 * Thirty-four identifiers, each pairing an int code with a callback name such as OnPlayTTS or
 * OnRerouteDidFail, so a callback can be identified by number or by name. Every constant is built
 * during class initialization and writes itself into the shared __values table at the slot given
 * as its first argument. convert(int) and convert(String) then scan that table in slot order.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * convert returns the very objects stored in __values, so built-in constants compare by identity.
 * An object made later with new, or by deserialization, is a separate instance; compare with
 * value() in that case.
 */
public final class JCChannelMethodId implements Serializable {
  /**
   * Name returned by toString() and matched by convert(String); the constructor replaces its
   * initial value.
   */
  public String __T = new String();
    /**
     * Code returned by value(); for every constant here it equals the constant's slot in __values.
     */
    public int __value;
    /**
     * Sized to exactly 34 slots, one per constant below. It must be declared before them, because
     * static initializers run in text order and each constructor writes into this array. A new
     * constant needs a larger size and the next free slot, 34, or construction throws
     * ArrayIndexOutOfBoundsException.
     */
    public static JCChannelMethodId[] __values = new JCChannelMethodId[34];
  /**
   * Codes run from 0 to 33 in declaration order with no gaps. Each _X int equals the value passed
   * when building X, so the int suits switch statements while the object is used elsewhere.
   */
  public static final int _OnDidStartNavigation = 0;
  public static final JCChannelMethodId OnDidStartNavigation =
  new JCChannelMethodId(0,_OnDidStartNavigation,"OnDidStartNavigation");
  public static final int _OnDidStopNavigation = 1;
  public static final JCChannelMethodId OnDidStopNavigation =
  new JCChannelMethodId(1,_OnDidStopNavigation,"OnDidStopNavigation");
  public static final int _OnWillArriveDestination = 2;
  public static final JCChannelMethodId OnWillArriveDestination =
  new JCChannelMethodId(2,_OnWillArriveDestination,"OnWillArriveDestination");
  public static final int _OnArriveWaypoint = 3;
  public static final JCChannelMethodId OnArriveWaypoint =
  new JCChannelMethodId(3,_OnArriveWaypoint,"OnArriveWaypoint");
  public static final int _OnStartRerouting = 4;
  public static final JCChannelMethodId OnStartRerouting =
  new JCChannelMethodId(4,_OnStartRerouting,"OnStartRerouting");
  public static final int _OnRerouteDidSucceed = 5;
  public static final JCChannelMethodId OnRerouteDidSucceed =
  new JCChannelMethodId(5,_OnRerouteDidSucceed,"OnRerouteDidSucceed");
  public static final int _OnRerouteDidFail = 6;
  public static final JCChannelMethodId OnRerouteDidFail =
  new JCChannelMethodId(6,_OnRerouteDidFail,"OnRerouteDidFail");
  public static final int _OnRerouteDidInFence = 7;
  public static final JCChannelMethodId OnRerouteDidInFence =
  new JCChannelMethodId(7,_OnRerouteDidInFence,"OnRerouteDidInFence");
  public static final int _OnPlayTTS = 8;
  public static final JCChannelMethodId OnPlayTTS =
  new JCChannelMethodId(8,_OnPlayTTS,"OnPlayTTS");
  public static final int _OnUpdateNavDataInfo = 9;
  public static final JCChannelMethodId OnUpdateNavDataInfo =
  new JCChannelMethodId(9,_OnUpdateNavDataInfo,"OnUpdateNavDataInfo");
  public static final int _OnShowEnlargedMap = 10;
  public static final JCChannelMethodId OnShowEnlargedMap =
  new JCChannelMethodId(10,_OnShowEnlargedMap,"OnShowEnlargedMap");
  public static final int _OnHideEnlargedMap = 11;
  public static final JCChannelMethodId OnHideEnlargedMap =
  new JCChannelMethodId(11,_OnHideEnlargedMap,"OnHideEnlargedMap");
  public static final int _OnWillShowLaneGuide = 12;
  public static final JCChannelMethodId OnWillShowLaneGuide =
  new JCChannelMethodId(12,_OnWillShowLaneGuide,"OnWillShowLaneGuide");
  public static final int _OnHideLaneGuide = 13;
  public static final JCChannelMethodId OnHideLaneGuide =
  new JCChannelMethodId(13,_OnHideLaneGuide,"OnHideLaneGuide");
  public static final int _OnUpdateParallelRoad = 14;
  public static final JCChannelMethodId OnUpdateParallelRoad =
  new JCChannelMethodId(14,_OnUpdateParallelRoad,"OnUpdateParallelRoad");
  public static final int _OnEnterIdleSection = 15;
  public static final JCChannelMethodId OnEnterIdleSection =
  new JCChannelMethodId(15,_OnEnterIdleSection,"OnEnterIdleSection");
  public static final int _OnLogEvent = 16;
  public static final JCChannelMethodId OnLogEvent =
  new JCChannelMethodId(16,_OnLogEvent,"OnLogEvent");
  public static final int _OnLogTrace = 17;
  public static final JCChannelMethodId OnLogTrace =
  new JCChannelMethodId(17,_OnLogTrace,"OnLogTrace");
  public static final int _OnReportEvent = 18;
  public static final JCChannelMethodId OnReportEvent =
  new JCChannelMethodId(18,_OnReportEvent,"OnReportEvent");
  public static final int _OnMainRouteDidChange = 19;
  public static final JCChannelMethodId OnMainRouteDidChange =
  new JCChannelMethodId(19,_OnMainRouteDidChange,"OnMainRouteDidChange");
  public static final int _OnRecommendRouteInfo = 20;
  public static final JCChannelMethodId OnRecommendRouteInfo =
  new JCChannelMethodId(20,_OnRecommendRouteInfo,"OnRecommendRouteInfo");
  public static final int _OnGpsStatusDidChange = 21;
  public static final JCChannelMethodId OnGpsStatusDidChange =
  new JCChannelMethodId(21,_OnGpsStatusDidChange,"OnGpsStatusDidChange");
  public static final int _OnAddAlternativeRoutes = 22;
  public static final JCChannelMethodId OnAddAlternativeRoutes =
  new JCChannelMethodId(22,_OnAddAlternativeRoutes,"OnAddAlternativeRoutes");
  public static final int _OnDeleteAlternativeRoutes = 23;
  public static final JCChannelMethodId OnDeleteAlternativeRoutes =
  new JCChannelMethodId(23,_OnDeleteAlternativeRoutes,"OnDeleteAlternativeRoutes");
  public static final int _OnUpdateRouteTraffic = 24;
  public static final JCChannelMethodId OnUpdateRouteTraffic =
  new JCChannelMethodId(24,_OnUpdateRouteTraffic,"OnUpdateRouteTraffic");
  public static final int _OnTollStationInfoDidUpdate = 25;
  public static final JCChannelMethodId OnTollStationInfoDidUpdate =
  new JCChannelMethodId(25,_OnTollStationInfoDidUpdate,"OnTollStationInfoDidUpdate");
  public static final int _OnTrafficJamInfoUpdate = 26;
  public static final JCChannelMethodId OnTrafficJamInfoUpdate =
  new JCChannelMethodId(26,_OnTrafficJamInfoUpdate,"OnTrafficJamInfoUpdate");
  public static final int _OnTrafficJamInfoEnd = 27;
  public static final JCChannelMethodId OnTrafficJamInfoEnd =
  new JCChannelMethodId(27,_OnTrafficJamInfoEnd,"OnTrafficJamInfoEnd");
  public static final int _OnUpdateCameraInfo = 28;
  public static final JCChannelMethodId OnUpdateCameraInfo =
  new JCChannelMethodId(28,_OnUpdateCameraInfo,"OnUpdateCameraInfo");
  public static final int _OnNeedUpdateSmartLocInfo = 29;
  public static final JCChannelMethodId OnNeedUpdateSmartLocInfo =
  new JCChannelMethodId(29,_OnNeedUpdateSmartLocInfo,"OnNeedUpdateSmartLocInfo");
  public static final int _OnUpdateRestrictionInfo = 30;
  public static final JCChannelMethodId OnUpdateRestrictionInfo =
  new JCChannelMethodId(30,_OnUpdateRestrictionInfo,"OnUpdateRestrictionInfo");
  public static final int _OnRawInfoUpdate = 31;
  public static final JCChannelMethodId OnRawInfoUpdate =
  new JCChannelMethodId(31,_OnRawInfoUpdate,"OnRawInfoUpdate");
  public static final int _OnDidStartNavigationFail = 32;
  public static final JCChannelMethodId OnDidStartNavigationFail =
  new JCChannelMethodId(32,_OnDidStartNavigationFail,"OnDidStartNavigationFail");
  public static final int _OnNavigationDataReady = 33;
  public static final JCChannelMethodId OnNavigationDataReady =
  new JCChannelMethodId(33,_OnNavigationDataReady,"OnNavigationDataReady");

  public int value() {
    return __value;
  }

  /**
   * Linear search over the slots comparing value(); for example, convert(8) returns OnPlayTTS on
   * the ninth comparison.
   */
  public static JCChannelMethodId convert(int value) {
    for (int i = 0; i < __values.length; i++) {
      if (__values[i].value() == value)
        return __values[i];
    }
    // Reached for any code outside 0..33, such as -1 or 34, and returns null rather than throwing.
    return null;
  }

  /**
   * Exact, case-sensitive match: convert("OnLogEvent") returns the slot-16 constant, while
   * "onLogEvent" or null returns null.
   */
  public static JCChannelMethodId convert(String val) {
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
   * Public, so callers can build more instances; whichever was built last for an index is what
   * __values and convert return from then on.
   */
  public JCChannelMethodId(int index, int val,String s) {
    // Registration is the last step, so once class initialization ends all 34 slots are filled.
    __T = s; __value = val; __values[index] = this;
  }

}
