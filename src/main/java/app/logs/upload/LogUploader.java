/*
 * Packs the app's cached log into a zip archive and uploads it with device and user fields as a
 * multipart PUT. Processing stops quietly if the name is empty, the network is not allowed, the
 * log is missing or the log exceeds the size cap. The upload is asynchronous. A shared preference
 * counter under "sp_server_request_recall_logs" is raised on network failure and reset to 0 when
 * the server's JSON reports success. The response body may be gzip-compressed, so it goes through
 * decompress before parsing.
 */
package app.logs.upload;

import android.text.TextUtils;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.BaseEntity;
import com.google.gson.Gson;

import app.common2.UserSession;
import app.config3.AppConfig;
import app.deviceinfo.DeviceUtils;
import app.net.http.ApiClient;
import app.prefs.PrefStore;
import app.tracker.LogStore;
import app.util3.NetworkUtils;
import app.util3.ZipUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p>
 * log 文件上传逻辑
 */
public class LogUploader {

    /**
     * Applied only as the connect timeout on the upload client built in postFile.
     */
    public static final int CONNECT_TIMEOUT_MS = 20000;

    /**
     * Joins two bytes high-first: 0x1f, 0x8b gives 31 << 8 = 7936, OR 139 = 8075. Only the low
     * byte is masked, so a high byte of 0x80 or more sign-extends and gives a negative value.
     */
    private int readBigEndianShort(byte[] buffer) {
        return (buffer[0] << 8) | (buffer[1] & 0xFF);
    }

    /**
     * 上传 log 到服务器执行 此过程 可以是耗时过程 ，请异步执行
     *
     * @param  maxSize log文件大小上限（MB），不大于0时不限制
     * @param  logName 压缩包文件名的一部分
     * @param networkType 网络条件，2 表示仅在 Wi-Fi 下上传
     * @param logId 接口返回的logid
     */
    public void uploadLogs(int maxSize, String logName, int networkType, String logId) {
        // An empty name would produce an archive named with nothing between the underscores, so it
        // is rejected first.
        if(logName == null || TextUtils.isEmpty(logName)) {
            return;
        }

        // networkType 2 requires Wi-Fi; any other value uploads on whatever network is current.
        if(networkType == 2 && !"wifi".equals(NetworkUtils.getNetworkType())) {
            //仅wifi下上传log,判断是否Wi-Fi环境
            return;
        }

        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK);
        String now = date.format(new Date());
        String cachePath = TaxiDriverApplication.getContext().getCacheDir().getPath() + "/cache/log";
        File file = new File(cachePath);
        if (!file.exists()){
            return;
        }
        long size = file.length();
        // Compares length in megabytes: 3,145,728 bytes is 3.0 MB, so a maxSize of 2 stops the
        // upload while a maxSize of 3 lets it through; a maxSize of 0 or less skips this check.
        if(maxSize > 0 &&  (double) size / (1024.0 * 1024) > maxSize){
            //判断日志文件大小
            return;
        }
        // With logName "abc" and cid "42" the archive is "log__abc_42.zip".
        String zipName = "log__" + logName + "_" + UserSession.getInstance().getCid() + ".zip";

        String zipDir = TaxiDriverApplication.getContext().getCacheDir().getPath() + "/cache/zip/";
        file = new File(zipDir);
        // Regular files left from earlier runs are deleted so the folder holds only the new
        // archive. Subdirectories are left in place.
        if (file.exists()){
            for (File itemFile : file.listFiles()) {
                if(itemFile.isFile())
                    itemFile.delete();
            }
        } else {
            file.mkdirs();
        }
        ZipUtils.compressToZip(cachePath, zipDir + zipName);

        HashMap<String, String> map = new HashMap<>();
        map.put("os_ver", DeviceUtils.getAndroidVersion());
        // The app version sent here is a fixed string, the same one AppVersionUtil compares
        // against.
        map.put("app_ver", "4.19.0");
        map.put("log_id", logId);

         //zip 包上传
        if (AppConfig.isOnline()){
            postFile("https://upload.example/apm/ops/upload", map,new File(zipDir + zipName));
        } else{
            postFile("https://upload-ecs.example/apm/ops/upload", map,new File(zipDir + zipName));
        }
    }


    /**
     * Stops without sending if the zip was not created. The caller's map is extended in place with
     * user_cid when a cid exists.
     */
    private void postFile(String url, Map<String, String> map , File file) {
        OkHttpClient client = ApiClient.getInstance().getHttpClient();
        if (!file.exists()) return;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if(map == null) map = new HashMap<>();
        if (!TextUtils.isEmpty(UserSession.getInstance().getCid())) {
            // The cid is sent twice, as a query parameter and as a form field. '&' is used if the
            // URL already has a query; otherwise '?' starts one.
            url += (url.contains("?") ? "&" : "?");
            url += "user_cid=" + UserSession.getInstance().getCid();
            map.put("user_cid", UserSession.getInstance().getCid());
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("File/*"), file));

        // The URL passes through the environment mapping, and the multipart body is sent with PUT
        // rather than POST.
        final Request request = new Request.Builder()
                .url(AppConfig.toEnvUrl(url))
                .put(builder.build())
                .build();
        // newBuilder derives a client from the shared one with only the connect timeout changed,
        // leaving the shared client's settings untouched.
        client = client.newBuilder().connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS).build();
        Call call = client.newCall(request);
        // enqueue returns immediately; both callbacks run later on OkHttp's background thread, so
        // uploadLogs finishes before the result is known.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogStore.logNet("http fail,  url = "+request.url() + ", err = " + e.getMessage());

               // Each network-level failure adds one to the persisted counter.
               int throwCount =  PrefStore.getInstance().getInt3("sp_server_request_recall_logs",0);
                PrefStore.getInstance().putInt3("sp_server_request_recall_logs",throwCount+1);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.code()!= 200) LogStore.logNet("http fail, err = " + response.toString());
                // A non-2xx response is only closed. A 2xx body is read fully, decompressed, and
                // parsed as BaseEntity; any parse error is swallowed.
                if (response.isSuccessful()) {
                    byte[] responseBytes = response.body().bytes();

                    String resultData = LogUploader.this.decompress(responseBytes);

                    try {
                        Gson gson = new Gson();

                        BaseEntity requestModel = gson.fromJson(resultData, BaseEntity.class);
                        if (requestModel.isSuccess()){
                            PrefStore.getInstance().putInt3("sp_server_request_recall_logs",0);
                            LogStore.logNet("log upload success");
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    response.close();
                }
                // This runs after every response. A successful upload has already reset the
                // counter to 0 and leaves it there. Otherwise, a count already above zero rises by
                // one, while a count of 0 stays 0.
                int throwCount =  PrefStore.getInstance().getInt3("sp_server_request_recall_logs",0);
                if (throwCount !=0 ){
                    throwCount++;
                    PrefStore.getInstance().putInt3("sp_server_request_recall_logs",throwCount);
                }
            }
        });
    }

    /**
     * The header check needs at least two bytes, shorter input is read as plain text; lines are
     * joined without separators, so line breaks are dropped.
     */
    public String decompress(byte[] compressedBytes) throws IOException{
        // 8075 即 0x1f8b，gzip 文件头的前两个字节
        boolean contiansGZipHead = compressedBytes.length >= 2
                && readBigEndianShort(new byte[]{compressedBytes[0], compressedBytes[1]}) == 8075;
        String unCompress = "";
        InputStream arrayIn = new ByteArrayInputStream(compressedBytes);

        if (contiansGZipHead) {
            arrayIn = new GZIPInputStream(arrayIn);
        }

        int size = 1000;
        // The reader uses the platform default charset and a 1000-character buffer. It reads
        // either the raw bytes or the gunzipped stream, depending on the header check above.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(arrayIn), size);
        String result = "";
        try {
            while ((result = bufferedReader.readLine()) != null) {
                unCompress = unCompress + result;

            }
        } finally {
            // Closing the outer stream also closes the gzip wrapper and the byte stream inside it.
            arrayIn.close();
        }

        return unCompress;
    }


}
