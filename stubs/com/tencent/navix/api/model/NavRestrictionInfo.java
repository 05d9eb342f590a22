// Stand-in for the Tencent navigation SDK's NavRestrictionInfo: the traffic restriction on the route (from its guidance engine, not present here).
package com.tencent.navix.api.model;

public class NavRestrictionInfo {
}
