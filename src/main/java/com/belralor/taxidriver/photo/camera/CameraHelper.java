package com.belralor.taxidriver.photo.camera;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.photo.callback.ToggleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Opens the camera on the preview surface of MaskSurfaceView, switches between the back and front
 * camera, and writes a taken picture to CameraActivity.TEMP_IMAGE_PATH.
 */
public final class CameraHelper {

    private static final CameraHelper INSTANCE = new CameraHelper();

    public Camera camera;
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public boolean previewing;

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void openCamera(SurfaceHolder holder, int format, int surfaceWidth, int surfaceHeight,
                                        int displayWidth, int displayHeight, int rotation) {
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = bestSize(parameters.getSupportedPreviewSizes(), surfaceWidth, surfaceHeight);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        Camera.Size pictureSize = bestSize(parameters.getSupportedPictureSizes(), displayWidth, displayHeight);
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(displayOrientation(rotation));
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            releaseCamera();
            return;
        }
        camera.startPreview();
        previewing = true;
    }

    public synchronized void switchCamera(SurfaceHolder holder, int format, int surfaceWidth, int surfaceHeight,
                                          int displayWidth, int displayHeight, int rotation) {
        if (Camera.getNumberOfCameras() > 1) {
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        openCamera(holder, format, surfaceWidth, surfaceHeight, displayWidth, displayHeight, rotation);
    }

    public synchronized void restartPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Takes a picture and saves it as CameraActivity.TEMP_IMAGE_PATH; the listener gets true once
     * the file is written, false when there is no camera or the file cannot be written.
     */
    public synchronized void takePicture(final ToggleListener listener) {
        if (camera == null) {
            listener.onToggled(false);
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            previewing = false;
            listener.onToggled(data != null && save(data, new File(CameraActivity.TEMP_IMAGE_PATH)));
        });
    }

    public synchronized void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    private static boolean save(byte[] data, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private int displayOrientation(int rotation) {
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** The size closest in area to width x height, or null when the camera lists none. */
    private static Camera.Size bestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        long target = (long) Math.max(width, height) * Math.min(width, height);
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - target) < Math.abs((long) best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }
}
