/*
 * Builds and sends a single-file upload to the cloud file host. The constructor resolves a
 * relative path against the host URL from HostManager, and chained setters fill headers, category,
 * sub-directory, file and compression. upload signs the request from the user_cid header, the file
 * length and a seconds timestamp, then passes everything to HttpClient.uploadFile. The listener it
 * hands over marks that host as failed whenever its onRequest is invoked.
 */
package app.upload;

import com.evterix.jupiter.HostType;

import jupiter.host.HostManager;
import app.config3.RequestConstants;
import app.net.http.ApiUtils;
import app.net.http.HttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 文件上传请求
 */

public class FileUploadRequest {

  public Map<String, String> headers;
  public String              category;
  public String              subDir;
  public File                file;
  public boolean             compress;
  public String url;

  public HttpClient.HttpCallback callback;

  public FileUploadRequest(String url) {
    // A URL such as /upload gets the host prefix; anything starting with http, including https, is
    // used as given.
    if (!url.startsWith("http")) {
      this.url = HostManager.getInstance().getHostUrl(HostType.CLOUDFS) + url;
    } else {
      this.url = url;
    }
    headers = new HashMap<>();
  }

  public static FileUploadRequest create(String url) {
    return new FileUploadRequest(url);
  }

  /**
   * Merges into the existing map, so a repeated key takes the later value; a null map is ignored.
   */
  public FileUploadRequest addHeaders(Map<String, String> headers) {
    if (headers != null) {
      this.headers.putAll(headers);
    }
    return this;
  }

  public FileUploadRequest setSubDir(String subDir){
    this.subDir = subDir;
    return this;
  }

  public FileUploadRequest setFile(File file) {
    this.file = file;
    return this;
  }

  public FileUploadRequest setCategory(String category) {
    this.category = category;
    return this;
  }

  public FileUploadRequest setCompress(boolean needCompress){
    this.compress = needCompress;
    return this;
  }

  public void upload(HttpClient.HttpCallback callback) {
    this.callback = callback;
    String device = ApiUtils.buildDeviceInfo();
    // Epoch seconds, narrowed to int for the signature.
    int timestamp = (int) (System.currentTimeMillis() / 1000);
    // With no file set, the signature uses length 0.
    long filelen = file != null ? file.length() : 0L;
    // user_cid is null here unless addHeaders supplied it.
    String sign = ApiUtils.buildSignKey(headers.get("user_cid"), filelen, timestamp);

    HttpClient.getInstance()
        .uploadFile(url, category, file, subDir, headers, device, timestamp, sign, compress,
            callback, new RequestConstants.RequestListener() {
              @Override
              public void onRequest(Request request) {
                HostManager.getInstance().markHostFailed(HostType.CLOUDFS);
              }
            });
  }

  /**
   * Static, because cancelling works by tag in the shared HttpClient rather than on this request.
   */
  public static void cancel(Object tag) {
    HttpClient.getInstance().cancel(tag);
  }
}
