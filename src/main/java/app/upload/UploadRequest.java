/*
 * Builds and sends an in-memory byte upload to the cloud file host. The constructor prefixes
 * relative paths with the host URL from HostManager, and setters fill headers, data, category and
 * sub-directory. upload signs with a seconds timestamp, then calls HttpClient.uploadBytes with a
 * listener that marks the host failed whenever onRequest is invoked.
 */
package app.upload;

import com.evterix.jupiter.HostType;

import jupiter.host.HostManager;
import app.config3.RequestConstants;
import app.net.http.ApiUtils;
import app.net.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class UploadRequest {

  public String              category;
  public Map<String, String> headers;
  public String              subDir;
  public byte[]              data;
  public String              url;

  public UploadRequest(String url) {
    // A path such as /data gets the host prefix; anything starting with http, including https, is
    // used as given.
    if (!url.startsWith("http")) {
      this.url = HostManager.getInstance().getHostUrl(HostType.CLOUDFS) + url;
    } else {
      this.url = url;
    }
    headers = new HashMap<>();
  }

  public static UploadRequest create(String url) {
    return new UploadRequest(url);
  }

  /**
   * Merges into the existing map; a repeated key takes the later value, and null is ignored.
   */
  public UploadRequest addHeaders(Map<String, String> headers) {
    if (headers != null) {
      this.headers.putAll(headers);
    }
    return this;
  }

  public UploadRequest setData(byte[] data) {
    this.data = data;
    return this;
  }

  public UploadRequest setSubDir(String subDir) {
    this.subDir = subDir;
    return this;
  }

  public UploadRequest setCategory(String category) {
    this.category = category;
    return this;
  }

  public void upload(HttpClient.HttpCallback callback) {
    String device = ApiUtils.buildDeviceInfo();
    int timestamp = (int) (System.currentTimeMillis() / 1000);
    //这里的uid是空的
    String sign = ApiUtils.buildSignKey(null, 0, timestamp);

    HttpClient.getInstance()
        .uploadBytes(url, data, category, subDir, headers, device, timestamp, sign, callback,
            new RequestConstants.RequestListener() {
              @Override
              public void onRequest(Request request) {
                HostManager.getInstance().markHostFailed(HostType.CLOUDFS);
              }
            });
  }

  /**
   * Static, because cancelling goes by tag through the shared HttpClient.
   */
  public static void cancel(Object tag) {
    HttpClient.getInstance().cancel(tag);
  }
}
