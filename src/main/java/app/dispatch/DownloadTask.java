/*
 * Downloads one file over HTTP into a temporary file in the cache download directory, then renames
 * it to the final download location once every byte the server declared has arrived. start()
 * enqueues an asynchronous request. Its callback streams the body to disk on the HTTP client's
 * thread. cancel() only raises a flag that the copy loop checks between reads. The volatile
 * downloading flag is set in start() and cleared on every callback exit, so a second start()
 * cannot launch a parallel transfer for the same task.
 */
package app.dispatch;

import app.net.http.HttpClient;
import app.prefs.PrefStore;
import app.util3.DebugLog;
import app.util3.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @function 下载类
 */
public class DownloadTask {
    public static final String DOWNLOAD_DIR = FileUtils2.getAppCacheDir() + "/downloads/";
    /**
     * Prefix joined with fileName to form the preference key for the expected byte count, e.g.
     * fileName app gives key apk_lengthapp.
     */
    public static final String APK_LENGTH_KEY = "apk_length";
    public String url;
    public String fileName;
    public volatile boolean downloading;
    public volatile boolean cancelled = false;

    public DownloadTask(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public void start() {
        // Returns without any request when a transfer is already running or when the boolean
        // preference read here is unset or false.
        if (downloading || !PrefStore.getInstance().getBoolean("sp_auto_down", false)) {
            return;
        }
        downloading = true;
        File downDir = new File(DOWNLOAD_DIR);
        if (!downDir.exists()) {
            downDir.mkdir();
        }
        // The temporary name embeds fileName, so tasks with different names write to separate
        // files.
        final File tempFile = new File(DOWNLOAD_DIR, "dida_taxi_" + fileName + ".tmp");
        // Reset so that a cancel from an earlier run does not stop this run at its first read.
        cancelled = false;
        Request request = new Request.Builder().get().url(url).build();
        Call call = HttpClient.getInstance().getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) {
                    downloading = false;
                    return;
                }
                if (null == response.body()) {
                    downloading = false;
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    downloading = false;
                    response.close();
                    return;
                }
                long length = response.body().contentLength();
                // An unknown length is reported as -1, so a body without a declared size is
                // dropped before anything is written.
                if (length <= 0) {
                    downloading = false;
                    response.close();
                    return;
                }
                long total = response.body().contentLength();
                PrefStore.getInstance().storeLong(APK_LENGTH_KEY + fileName, response.body().contentLength());
                RandomAccessFile randomAccessFile = null;
                int curLength;
                try {
                    randomAccessFile = new RandomAccessFile(tempFile, "rwd");
                    InputStream inputStream = response.body().byteStream();
                    byte[] buffer = new byte[20 * 1024];
                    long sum = 0L;
                    // Writing always starts at offset zero, so an earlier partial file is
                    // overwritten rather than resumed.
                    randomAccessFile.seek(0);
                    while ((curLength = inputStream.read(buffer)) != -1 && !cancelled) {
                        randomAccessFile.write(buffer, 0, curLength);
                        sum = sum + curLength;
                        // Percent done, e.g. 51200 of 102400 bytes gives 50; the value is only
                        // logged.
                        int progress = (int) (sum * 100 / total);
                        DebugLog.logVerbose("progress:  " + progress);
                    }
                    // A cancelled or cut-short copy leaves sum below total, so the temporary file
                    // stays where it is and is not renamed.
                    if (sum == total) {
                        tempFile.renameTo(FileUtils2.getDownloadApkFile(fileName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, error and cancellation alike, so a later start() can
                    // proceed.
                    downloading = false;
                    response.close();
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                }
            }
        });
    }


    public void cancel() {
        // Takes effect only at the next loop check in onResponse; a request still waiting for its
        // response is not aborted.
        cancelled = true;
        DebugLog.logVerbose("cancel  ");
    }

}
