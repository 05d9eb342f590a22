// Stand-in for the Tencent navigation SDK's NaviMode: 3D with the car heading up, or 2D with north up.
package com.tencent.map.navi.car;

public enum NaviMode {
    MODE_3DCAR_TOWARDS_UP,
    MODE_2DMAP_TOWARDS_NORTH
}
