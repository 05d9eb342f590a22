/*
 * Callbacks for camera movement, with the viewport padding and center, and for idle.
 */
package app.map.listener;

import app.route.ViewportPadding;

public interface CameraListener {

    void onCameraIdle();

    void onCameraChange(ViewportPadding viewportPadding, float centerX, float centerY);
}
