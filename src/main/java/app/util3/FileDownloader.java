/*
 * Downloads a URL into a file. downloadFile runs the blocking download on its own thread named
 * "file-downloader", then posts the saved path, or null, to a Handler on the main looper. download
 * creates the folder if needed, opens an HttpURLConnection, checks for a 2xx status and streams
 * the body into the file. Any exception removes the file and gives null, and the connection is
 * always disconnected.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file on a background thread and reports the saved path, or null on
 * failure, on the main thread.
 */
public class FileDownloader {

    public interface DownloadCallback {
        void onDownloaded(String path);
    }

    public static void downloadFile(final String dir, final String fileName, final String url, final DownloadCallback callback) {
        // The Handler is bound to the main looper rather than to the caller's thread, so the
        // callback always runs on the main thread, whichever thread calls this.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String path = download(dir, fileName, url);
            if (callback != null) {
                main.post(() -> callback.onDownloaded(path));
            }
        }, "file-downloader").start();
    }

    /** Blocking download; the file's path, or null when anything failed (a partial file is removed). */
    public static String download(String dir, String fileName, String url) {
        File folder = new File(dir);
        // If the folder is missing and cannot be created, the method returns before touching the
        // network.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Integer division keeps only the status class: 404 / 100 = 4, so any non-2xx reply
            // returns null before the file is created.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            // try-with-resources closes both streams before the path is returned, so the file has
            // been written out in full when callers read it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
