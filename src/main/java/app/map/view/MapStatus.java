/*
 * Mutable holder of map view state: the target point, an optional destination, animation flag and
 * duration, scale level, the target's screen point and a corner rectangle. The constructors fill
 * only target, or target and scale level. Every other field keeps its Java default (null, false or
 * 0) until it is assigned directly.
 */
package app.map.view;

import android.graphics.Point;
import android.graphics.Rect;

import com.evterix.dordetec.entity.LatLng;

/**
 * 地图状态
 */
public class MapStatus {
    /**
     * 四个角的点
     */
    public Rect rect;
    public LatLng target;
    public LatLng to;
    public boolean isAnimator;
    public float scaleLevel;
    public int animaTime;
    public Point targetScreen;
    public boolean isUpdatePosition;

    public MapStatus() {
    }

    public MapStatus(LatLng target) {
        this.target = target;
    }

    public MapStatus(LatLng target, float scaleLevel) {
        this.target = target;
        this.scaleLevel = scaleLevel;
    }

    @Override
    public String toString() {
        // Prints every field, including rect, which is listed last although it is declared first.
        return "MapStatus{" +
                "target=" + target +
                ", to=" + to +
                ", isAnimator=" + isAnimator +
                ", scaleLevel=" + scaleLevel +
                ", animaTime=" + animaTime +
                ", targetScreen=" + targetScreen +
                ", isUpdatePosition=" + isUpdatePosition +
                ", rect=" + rect +
                '}';
    }
}
