package com.belralor.taxidriver.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.photo.camera.MaskSurfaceView;
import com.belralor.taxidriver.photo.chooser.ChooserActivity;
import com.belralor.taxidriver.photo.chooser.ImageListActivity;
import com.belralor.taxidriver.photo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Take a photo (then crop), or choose one from a folder of the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotosTest {

    /** The device's media store: two photos in one folder. */
    public static class Media extends ContentProvider {
        static final String DIR = "/sdcard/DCIM/Camera/";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{DIR + "b.jpg"});
            cursor.addRow(new Object[]{DIR + "a.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", ok);
    }

    public static SurfaceView surface(View v) {
        if (v instanceof SurfaceView) {
            return (SurfaceView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SurfaceView s = surface(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void takenPhotoGoesToTheCropperWithTheRatio() {
        Application app = RuntimeEnvironment.getApplication();
        LiteApplication.init(app, null);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        Intent intent = new Intent(app, CameraActivity.class).putExtra("aspectX", 4).putExtra("aspectY", 3).putExtra("verify_type", 2);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // the preview surface appears: the camera opens
        MaskSurfaceView mask = camera.maskView;
        ((MaskSurfaceView.PreviewSurfaceView) surface(mask)).surfaceChanged(surface(mask).getHolder(), PixelFormat.RGBA_8888, 1080, 1920);

        camera.captureTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(CameraActivity.TEMP_IMAGE_PATH)), crop.getData());
        assertEquals(4, crop.getIntExtra("aspectX", 0));
        assertEquals(2, crop.getIntExtra("type", 0));
        assertTrue(new File(CameraActivity.TEMP_IMAGE_PATH).exists());

        // the cropped photo goes back to the caller
        Intent cropped = new Intent().setData(Uri.fromFile(new File(CameraActivity.CROP_IMAGE_PATH)));
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, cropped);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void backLeavesTheCameraWithoutAPhoto() {
        Application app = RuntimeEnvironment.getApplication();
        LiteApplication.init(app, null);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        assertEquals("返回", camera.backTextView.getText().toString());
        camera.backTextView.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void chosenPhotoOfAFolderGoesBack() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ChooserActivity chooser = Robolectric.buildActivity(ChooserActivity.class).setup().get();
        await(() -> chooser.adapter != null && chooser.adapter.getCount() == 1);

        chooser.onItemClick(chooser.gridView, null, 0, 0);
        Intent listIntent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), listIntent.getComponent().getClassName());
        ArrayList<String> images = listIntent.getStringArrayListExtra(ImageListActivity.EXTRA_IMAGES);
        assertEquals(2, images.size());

        ImageListActivity list = Robolectric.buildActivity(ImageListActivity.class, listIntent).setup().get();
        list.onItemClick(list.gridView, null, 0, 0);
        String path = shadowOf(list).getResultIntent().getStringExtra("path");
        assertTrue(images.contains(path));

        shadowOf(chooser).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(path, shadowOf(chooser).getResultIntent().getStringExtra("path"));
        assertTrue(chooser.isFinishing());
    }
}
