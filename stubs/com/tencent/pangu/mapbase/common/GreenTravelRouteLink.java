// Stand-in for the Tencent navigation engine's GreenTravelRouteLink: an explained link of a walk or ride route (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class GreenTravelRouteLink {
}
