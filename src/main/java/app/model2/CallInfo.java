/*
 * Holds mutable per-call state: identifiers, token, dialed number, timing and key history. It has
 * public fields, and several getters turn null strings into empty ones. Some methods reach
 * outside: sendDtmf posts each digit through CallApi when logEnabled is set, and the speaker and
 * remote-log setters call RtcManager, so their effect depends on that engine. recentKeys is an
 * ordered list, and recordKey keeps each key in it once, with the most recent last.
 */
package app.model2;

import android.text.TextUtils;

import app.api.CallApi;
import app.helper.RtcManager;
import app.listener.Callback2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CallInfo {
    public int status;
    public String dtmfBuffer;
    public String uuid;
    public String token;
    public String serverUrl;
    public String channelName;
    public int type;
    public boolean logEnabled = false;
    public int state = 0;//呼叫状态
    public String phoneNumber;//电话号码
    public int timeout;
    public int maxCount;
    public int sentCount;

    public List<String> recentKeys;  // 近期按键缓存
    public int lastError = -1;
    public long startTime = 0;
    public boolean speakerOn;
    public int serviceIcon;

    /**
     * Strings start empty and lastError starts at -1. phoneNumber, status, type, timeout and
     * maxCount keep Java defaults (null or 0).
     */
    public CallInfo() {
        dtmfBuffer = "";
        uuid = "";
        channelName = "";
        token = "";
        serverUrl = "";
        logEnabled = false;
        state = 0;
        startTime = 0;
        sentCount = 0;
        recentKeys = new ArrayList<>();
        lastError = -1;
    }


    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDtmfBuffer(String dtmfBuffer) {
        this.dtmfBuffer = dtmfBuffer;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getDtmfBuffer() {
        return dtmfBuffer == null ? "" : dtmfBuffer;
    }

    public int getLastError() {
        return lastError;
    }

    /**
     * Masks only when type is 1 and the number has at least six characters. Anything shorter, or
     * of another type, is returned as is, with null mapped to an empty string. Both branches
     * replace exactly four characters with four asterisks.
     */
    public String getMaskedPhoneNumber() {
        String num = phoneNumber == null ? "" : phoneNumber;
        if (getType() == 1 &&
                !TextUtils.isEmpty(num) && num.length() >= 6) {
            // 手机号：取前三和后四
            if (Pattern.matches("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$", num)) {
                // Numbers matching the mobile pattern are 11 digits, e.g. 13812345678 becomes
                // 138****5678.
                return num.substring(0, 3) + "****" + num.substring(7);
            }
            // 其他号码：以中间位置为准，遮盖左2右2
            int mid = num.length() / 2;
            // Other numbers are masked around the middle, e.g. 0755123456 has mid 5 and gives
            // 075****456. At the minimum length of 6, mid is 3 and characters 1 to 4 are hidden.
            return num.substring(0, mid - 2) + "****" + num.substring(mid + 2);
        }
        return num;
    }


    public long getStartTime() {
        return startTime;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public int getStatus() {
        return status;
    }

    public int getSentCount() {
        return sentCount;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public boolean isEngineReady() {
        return RtcManager.getInstance().isSpeakerphoneOn();
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public void setLastError(int code) {
        lastError = code;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSentCount(int count) {
        sentCount = count;
    }


    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public List<String> getRecentKeys() {
        return recentKeys;
    }

    public void setRecentKeys(List<String> recentKeys) {
        this.recentKeys = recentKeys;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSpeakerOn(boolean speakerOn) {
        // speakerOn changes only when the object returned by muteLocalAudio reports enabled.
        // Otherwise the old value stays, although the engine call has already been made.
        boolean isEnabled = RtcManager.getInstance().muteLocalAudio(speakerOn).isEnabled();
        if (isEnabled) {
            this.speakerOn = speakerOn;
        }
    }


    public void applyRemoteLog(boolean enable) {
        // Acts only while logEnabled is set, and then passes enable to the engine's speakerphone
        // setting.
        if (logEnabled) {
            RtcManager.getInstance().setSpeakerphoneEnabled(enable);
        }
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    // ---------------------- 逻辑方法 ----------------------
    // 记录按键并更新缓存
    public void recordKey(String key) {
        // Removing first and then appending moves an existing key to the end, so each key appears
        // once in order of last use, e.g. [1,2,3] recording 1 gives [2,3,1].
        recentKeys.remove(key);
        recentKeys.add(key);
    }

    public void sendDtmf(String digit) {
        // 更新缓存
        setDtmfBuffer(dtmfBuffer + digit);

        // The digit is always appended to dtmfBuffer but is sent to the server only when
        // logEnabled is true. The request's result is ignored either way.
        if (logEnabled) {
            // The channel name is sent as the call id, and serverUrl is sent as the X-XTRA-AUTH-ID
            // header value.
            CallApi.getInstance().sendDtmf(digit, getChannelName(), getServerUrl(), new Callback2<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    // 移除按键
    public void removeKey(String key) {
        // Removes only the first matching entry. Keys added through recordKey appear at most once,
        // so that one removal clears the key.
        recentKeys.remove(key);
    }

    // 清除所有按键
    public void clearKeys() {
        recentKeys.clear();
    }
}
