package com.belralor.taxidriver.photo.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    /** Crop: a 4:3 crop of a photo is written to the output file as the caller asked. */
    @Test
    public void cropsPhotoToRequestedRatioAndWritesOutput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File in = new File(app.getCacheDir(), "raw.png");
        File out = new File(app.getCacheDir(), "crop.jpg");
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream os = new FileOutputStream(in)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        Intent intent = new Intent(app, CropImageActivity.class).setData(Uri.fromFile(in))
                .putExtra("aspectX", 4).putExtra("aspectY", 3).putExtra("type", 5)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        ActivityController<CropImageActivity> c = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        CropImageActivity activity = c.get();

        activity.binding.titleView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Bitmap saved;
        try (FileInputStream is = new FileInputStream(out)) {
            saved = BitmapFactory.decodeStream(is);
        }
        assertEquals(4f / 3f, (float) saved.getWidth() / saved.getHeight(), 0.02f);
        assertEquals(800, saved.getWidth());
    }

    @Test
    public void unreadablePhotoCancels() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CropImageActivity.class)
                .setData(Uri.fromFile(new File(app.getCacheDir(), "missing.png")));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
