package app.util3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Images and the shared media store on Android 10 and later: saving a downloaded picture into the
 * gallery, and reading a content uri back into a file that can be uploaded.
 */
public class ImageFileUtil extends UtilBase {

    /**
     * Downloads the image to the app's cache, then copies it into the gallery (Pictures). The
     * callback gets the gallery uri on the main thread, or null when anything failed.
     */
    public static void downloadAndSave(final Context context, final String url, final FileDownloader.DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = null;
            String ext = MimeTypeMap.getFileExtensionFromUrl(url);
            String fileName = System.currentTimeMillis() + (TextUtils.isEmpty(ext) ? ".jpg" : "." + ext);
            String path = FileDownloader.download(context.getCacheDir().getAbsolutePath(), fileName, url);
            if (path != null) {
                Uri uri = saveToGallery(context, new File(path), fileName, ext);
                new File(path).delete();
                result = uri != null ? uri.toString() : null;
            }
            final String saved = result;
            if (callback != null) {
                main.post(() -> callback.onDownloaded(saved));
            }
        }, "image-saver").start();
    }

    private static Uri saveToGallery(Context context, File file, String fileName, String ext) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime != null ? mime : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            copy(in, out);
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    /** Copies what the uri names into a file of the app's cache and returns it (null on failure). */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() != null ? new File(uri.getPath()) : null;
        }
        String name = uri.getLastPathSegment();
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + (name != null ? new File(name).getName() : "image"));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
