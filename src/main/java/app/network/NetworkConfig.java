/*
 * Supplies HTTP settings: shared headers and params, an OkHttp client, a base URL and request
 * signing.
 */
package app.network;

import java.util.Map;

import okhttp3.OkHttpClient;

public interface NetworkConfig {
  /**
   * 基础的HTTP网络配置
   */
  Map<String, String> getHeaders();

  Map<String, String> getParams();

  OkHttpClient getHttpClient();

  /**
   * 配置网络基础环境
   */
  String getBaseUrl();

  /**
   * 配置签名逻辑
   */
  String signRequest(Map<String, String> params);
}
