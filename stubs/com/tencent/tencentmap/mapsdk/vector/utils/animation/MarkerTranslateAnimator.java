// Stand-in for the Tencent map SDK's MarkerTranslateAnimator: moves a marker along points over a duration.
package com.tencent.tencentmap.mapsdk.vector.utils.animation;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MarkerTranslateAnimator {

    private final Marker marker;
    private final long duration;
    private final LatLng[] points;
    private final boolean rotate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ValueAnimator animator;

    public MarkerTranslateAnimator(Marker marker, long duration, LatLng[] points, boolean rotate) {
        this.marker = marker;
        this.duration = duration;
        this.points = points;
        this.rotate = rotate;
    }

    public void startAnimation() {
        handler.post(() -> {
            if (points == null || points.length == 0) return;
            animator = ValueAnimator.ofFloat(0f, points.length - 1);
            animator.setDuration(Math.max(0, duration));
            animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
            animator.start();
        });
    }

    public void cancelAnimation() {
        handler.post(() -> {
            if (animator != null) animator.cancel();
        });
    }

    /** Puts the marker at the last point at once. */
    public void endAnimation() {
        handler.post(() -> {
            if (animator != null) animator.end();
            else if (points != null && points.length > 0) moveTo(points.length - 1);
        });
    }

    private void moveTo(float position) {
        int i = Math.min((int) position, points.length - 1);
        LatLng from = points[i];
        LatLng to = points[Math.min(i + 1, points.length - 1)];
        float f = position - i;
        marker.setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                from.longitude + (to.longitude - from.longitude) * f));
        if (rotate && (to.latitude != from.latitude || to.longitude != from.longitude)) {
            double bearing = Math.toDegrees(Math.atan2(to.longitude - from.longitude, to.latitude - from.latitude));
            marker.setRotation((float) ((bearing + 360) % 360));
        }
    }
}
