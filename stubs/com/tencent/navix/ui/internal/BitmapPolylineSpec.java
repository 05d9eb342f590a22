// Stand-in for the Tencent navigation SDK's BitmapPolylineSpec: marks a UI part drawn from the route's traffic
// (no members).
package com.tencent.navix.ui.internal;

public interface BitmapPolylineSpec {
}
