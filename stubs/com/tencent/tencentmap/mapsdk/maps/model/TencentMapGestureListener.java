// Stand-in for the Tencent map SDK's gesture listener.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {

    enum TwoFingerMoveAgainstStatus {
        AGAINST_START,
        AGAINST_MOVE,
        AGAINST_END
    }

    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onScroll(float distanceX, float distanceY);

    boolean onLongPress(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    void onMapStable();

    void onMapStableBy(CameraPosition.Trigger trigger);

    boolean onTwoFingerMoveAgainst(TwoFingerMoveAgainstStatus status, CameraPosition preCameraPosition);
}
