// Stand-in for the Tencent navigation SDK's NavRouteSegment (route detail from its engine, not present here).
package com.tencent.navix.api.model;

public class NavRouteSegment {

    /** Index of the route point the segment starts at. */
    public int from;

    public int getFrom() {
        return from;
    }
}
