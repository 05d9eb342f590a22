package com.belralor.taxidriver.photo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ActivityPhotoCropBinding;
import com.belralor.taxidriver.databinding.ActivityPhotoCropBindingImpl;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.photo.cropper.RotatedBitmap;

/**
 * 图片裁剪页: reads the photo of the intent's data, lets the driver place the crop box (ratio from
 * "aspectX"/"aspectY"), and writes the cropped JPEG to MediaStore.EXTRA_OUTPUT with RESULT_OK
 * (the result gives that uri as its data and its MediaStore.EXTRA_OUTPUT, which callers read).
 */
public class CropImageActivity extends AppCompatActivity {

    public ActivityPhotoCropBinding binding;
    public Uri outputUri;
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityPhotoCropBindingImpl(null, getLayoutInflater().inflate(R.layout.activity_photo_crop, null));
        setContentView(binding.getRoot());
        binding.setCropActivity(this);
        Intent intent = getIntent();
        CropOptions options = new CropOptions();
        options.aspectRatioX = intent.getIntExtra("aspectX", 0);
        options.aspectRatioY = intent.getIntExtra("aspectY", 0);
        type = intent.getIntExtra("type", 0);
        outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = null;
        if (intent.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.photo_crop_load_failed, Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        binding.cropImageView.setImage(new RotatedBitmap(bitmap, 0), options);
        binding.titleView.setText(R.string.photo_crop_done);
        binding.titleView.setOnClickListener(v -> saveCrop());
    }

    /** Writes the cropped photo to the output uri and closes with RESULT_OK. */
    public void saveCrop() {
        Bitmap cropped = binding.cropImageView.getCroppedBitmap();
        if (cropped == null || outputUri == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        try (OutputStream out = "file".equals(outputUri.getScheme())
                ? new FileOutputStream(outputUri.getPath()) : getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            android.util.Log.e("CropImageActivity", "save failed", e);
            Toast.makeText(this, R.string.photo_crop_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().setData(outputUri).putExtra(MediaStore.EXTRA_OUTPUT, outputUri).putExtra("type", type));
        finish();
    }

    /** Size rules of the crop box (0 = none); CropWindowHandler applies them. */
    public static class CropOptions {
        public int fixedWidth;
        public int fixedHeight;
        public int maxWidth;
        public int maxHeight;
        public int aspectRatioX;
        public int aspectRatioY;
    }
}
