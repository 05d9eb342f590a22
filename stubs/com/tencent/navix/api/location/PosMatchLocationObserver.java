// Stand-in for the Tencent navigation SDK's PosMatchLocationObserver: receives road-matched locations.
package com.tencent.navix.api.location;

public interface PosMatchLocationObserver {
}
