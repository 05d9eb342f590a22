/*
 * Wraps the calling backend's HTTP endpoints: returning a fixed caller URL, loading the initial
 * tokens and channel, renewing a token, placing an outgoing call and sending DTMF digits, plus
 * relaying a local file through a webhook upload followed by a webhook send. Each method builds a
 * JSON body from a string map, passes it with optional headers to HttpUtil, and turns the raw
 * response string into exactly one onSuccess or onError on the caller's Callback2. Which field
 * decides success depends on the endpoint: a success flag, a code of 200, a non-empty token or an
 * errcode of 0. Tokens and the auth header are masked before anything is logged.
 */
package app.api;

import android.text.TextUtils;

import app.helper.AppHelper;
import app.helper.LogWriter;
import app.listener.Callback2;
import app.listener.UploadCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CallApi {
    /**
     * Lazily created shared instance; in the code shown it is assigned only by getInstance.
     */
    public static CallApi instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized CallApi getInstance() {
        if (instance == null) {
            instance = new CallApi();
        }
        return instance;
    }

    /**
     * 获取主叫地址
     */
    public void fetchCallUrl(String tenantId, Callback2<String> callback) {
        // 直接返回，不调用接口
        callback.onSuccess("https://a8.callcenter.example/inte/vendor/video/call");
    }

    /**
     * 刷新token
     *
     * @param channelName 频道名
     * @param callback
     */
    public void renewToken(String channelName, Callback2<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        LogWriter.getInstance().log("刷新token 请求:" + new org.json.JSONObject(params).toString());
        // Posts only the channel name, with null headers; transport errors are forwarded to the
        // caller unchanged.
        HttpUtil.postAsync(ApiConfig.callBaseUrl + "/shengwang/renewToken", new org.json.JSONObject(params).toString(), null, new Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(response);
                    // optString yields an empty string for an absent key, so a missing and an
                    // empty refreshToken both go to onError rather than handing back an empty
                    // token.
                    if (!TextUtils.isEmpty(json.optString("refreshToken"))) {
                        callback.onSuccess(json.optString("refreshToken"));
                    } else {
                        callback.onError("刷新token,token 是空");
                    }
                } catch (org.json.JSONException e) {
                    callback.onError("刷新token 解析异常");
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * 初始化token,channel相关
     */
    public void fetchInitConfig(Callback2<Map<String, String>> callback) {
        HttpUtil.getAsync(ApiConfig.callBaseUrl + "/token", null, new Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // 日志中不写出令牌
                    LogWriter.getInstance().log("初始化init响应:" + String.valueOf(response).replaceAll("\"(shengwangToken|xswitchToken)\"\\s*:\\s*\"[^\"]*\"", "\"$1\":\"***\""));
                    org.json.JSONObject json = new org.json.JSONObject(response);
                    // optBoolean returns false when the key is absent, so a response without a
                    // success field is treated as a failure.
                    if (json.optBoolean("success")) {
                        String shengwangToken = json.optString("shengwangToken");
                        String channel = json.optString("shengwangChannelName");
                        String xswitchToken = json.optString("xswitchToken");
                        String xswitchHollyDomain = json.optString("xswitchHollyDomain");
                        Map<String, String> data = new HashMap<>();
                        // The shengwang token, channel and xswitch token are mandatory, but
                        // xswitchHollyDomain is not checked and may be stored as an empty string.
                        if (TextUtils.isEmpty(shengwangToken) ||
                                TextUtils.isEmpty(channel) ||
                                TextUtils.isEmpty(xswitchToken)) {
                            callback.onError("请求初始化配置失败");
                            return;
                        }
                        // The shengwang token is exposed under the key "token", so callers read
                        // "token", "xswitchToken", "channel" and "xswitchHollyDomain" from the
                        // map.
                        data.put("token", shengwangToken);
                        data.put("xswitchToken", xswitchToken);
                        data.put("channel", channel);
                        data.put("xswitchHollyDomain", xswitchHollyDomain);
                        callback.onSuccess(data);
                    } else {
                        callback.onError("请求初始化配置失败");
                    }
                } catch (org.json.JSONException e) {
                    callback.onError("请求初始化配置解析异常");
                }
            }

            @Override
            public void onError(String error) {
                LogWriter.getInstance().log("请求初始化配置失败:" + error);
                // The underlying error is kept only in the log; the caller always gets the same
                // generic message.
                callback.onError("请求初始化失败");
            }
        });
    }

    /**
     * 发起通话
     */
    public void placeCall(String cidNumber, String destNumber, String channel, String
            token, String authId, Map<String, String> cidName, Callback2<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cidNumber", cidNumber);
        params.put("destNumber", destNumber);
        // cidName is serialized into a string and nested as a string value, so a map holding name
        // A reaches the server as the escaped text of {"name":"A"}, not as a nested object.
        params.put("cidName", new org.json.JSONObject(cidName).toString());
        params.put("token", token);
        params.put("channel", channel);
        params.put("domain", ApiConfig.apiBaseUrl.replaceAll("https://", ""));
        params.put("dialPhoneFirst", "true");
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("X-XTRA-AUTH-ID", authId);
        // 日志中不写出鉴权信息和令牌
        Map<String, String> logHeaders = new HashMap<>(headerParams);
        logHeaders.put("X-XTRA-AUTH-ID", "***");
        LogWriter.getInstance().log("发起通话请求头参数:" + new org.json.JSONObject(logHeaders).toString());
        // Same copy-then-mask step for the body, keeping the real token in the request that is
        // sent.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        LogWriter.getInstance().log("发起通话参数:" + new org.json.JSONObject(logParams).toString());
        HttpUtil.postAsync(ApiConfig.apiBaseUrl + "/api/agora/callPSTN", new org.json.JSONObject(params).toString(), headerParams, new Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                try {

                    LogWriter.getInstance().log("发起通话响应:" + response);
                    org.json.JSONObject json = new org.json.JSONObject(response);
                    // Success needs both code 200 and a non-empty data string, which is returned
                    // as the channel; any other combination falls through to the generic error
                    // below.
                    if (json.optInt("code") == 200) {
                        // This local variable shadows the channel parameter inside the callback.
                        String channel = "";
                        if (!TextUtils.isEmpty(json.optString("data"))) {
                            channel = json.optString("data");
                            callback.onSuccess(channel);
                            return;
                        }

                    }
                    callback.onError("发起通话请求失败");
                } catch (org.json.JSONException e) {
                    callback.onError("发起通话请求解析异常");
                }

            }

            @Override
            public void onError(String error) {
                LogWriter.getInstance().log("发起通话请求失败:" + error);
                callback.onError("发起通话请求失败");
            }
        });
    }

    /**
     * 发送dtmf
     */
    public void sendDtmf(String digit, String callId, String xtraAuthId, Callback2<String> callback) {
        Map<String, String> params = new HashMap<>();
        // The call ID travels as channel_uuid and the digit string as data.
        params.put("channel_uuid", callId);
        params.put("data", digit);
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("X-XTRA-AUTH-ID", xtraAuthId);
        LogWriter.getInstance().log("sendDtmf请求参数:" + new org.json.JSONObject(params).toString());
        // 日志中不写出鉴权信息
        LogWriter.getInstance().log("sendDtmf请求头:" + (TextUtils.isEmpty(xtraAuthId) ? "" : "***"));
        HttpUtil.postAsync(ApiConfig.apiBaseUrl + "/api/agora/dtmf", new org.json.JSONObject(params).toString(), headerParams, new Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                LogWriter.getInstance().log("sendDtmf响应:" + response);
                try {

                    org.json.JSONObject json = new org.json.JSONObject(response);
                    if (json.optInt("code") == 200) {
                        callback.onSuccess("发送dtmf成功");
                    } else {
                        callback.onError("发送dtmf失败");
                    }
                } catch (org.json.JSONException e) {
                    callback.onError("发送dtmf响应异常");
                }
            }

            @Override
            public void onError(String error) {
                // Unlike placeCall, transport errors reach the caller with their original text.
                callback.onError(error);
            }
        });
    }

    /**
     * Copies the file to a sibling whose name has a "send" prefix, uploads that copy, then posts a
     * file message that refers to the returned media_id; botKey is passed only to the upload.
     */
    public void sendFileToWechat(String filePath, String botKey, Callback2<String> callback) {
        File file = new File(filePath);
        String fileName = file.getName();
        String newFileName = "send" + fileName;
        // Builds the copy's path by putting the prefixed name in place of the plain name, for
        // example dir/rec.txt becomes dir/sendrec.txt.
        String newFilePath = filePath.replace(fileName, newFileName);
        File newFile = new File(newFilePath);
        // If the copy fails, the method reports an error at once and makes no network call.
        boolean copyFile = AppHelper.copyFile(new File(filePath), newFile);
        if (copyFile) {
            String url = "https://qyapi.weixin.qq.com/cgi-bin/webhook/upload_media?key=YOUR_WEBHOOK_KEY&type=file";
            HttpUtil.upload(url, newFilePath, botKey, new UploadCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(response);
                        // A default of -1 makes a response without errcode count as a failed
                        // upload.
                        int errcode = json.optInt("errcode", -1);
                        if (errcode == 0) {
                            String mediaId = json.optString("media_id", "");
                            if (!TextUtils.isEmpty(mediaId)) {
                                // Builds the body {"msgtype":"file","file":{"media_id":...}} from
                                // the uploaded media ID.
                                Map<String, Object> msg = new HashMap<>();
                                msg.put("msgtype", "file");

                                Map<String, String> file = new HashMap<>();
                                file.put("media_id", mediaId);
                                msg.put("file", file);

                                // Catches exceptions thrown while the send request is being
                                // started, so the caller still gets exactly one callback.
                                try {
                                    HttpUtil.postAsync("https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY", new org.json.JSONObject(msg).toString(), null, new Callback2<String>() {
                                        @Override
                                        public void onSuccess(String response) {
                                            try {
                                                org.json.JSONObject json = new org.json.JSONObject(response);
                                                // This errcode check applies to the send step;
                                                // errcode 0 here is the only path to success.
                                                int errcode = json.optInt("errcode", -1);
                                                if (errcode == 0) {
                                                    callback.onSuccess("发送成功");
                                                } else {
                                                    callback.onError("发送失败");
                                                }
                                            } catch (org.json.JSONException e) {
                                                callback.onError("发送失败");
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            callback.onError("发送失败");
                                        }
                                    });
                                } catch (Exception e) {
                                    callback.onError("发送失败");
                                }

                            } else {
                                callback.onError("上传失败");
                            }
                        } else {
                            callback.onError("上传失败");
                        }
                    } catch (org.json.JSONException e) {
                        callback.onError("上传失败");
                    }
                }

                @Override
                public void onFailure() {
                    // The upload failure carries no detail, so only a generic message can be
                    // passed on.
                    callback.onError("发送失败");
                }

                // Upload progress is ignored; the caller hears only about the final result.
                @Override
                public void onProgress(long progress, long total) {

                }

            });
        } else {
            callback.onError("上传失败:复制文件失败");
        }
    }
}
