// Stand-in for the Tencent navigation SDK's NavForkPoint (route detail from its engine, not present here).
package com.tencent.navix.api.model;

public class NavForkPoint {
}
