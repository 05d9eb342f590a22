/*
 * Holds the signed-in user's state in one shared instance, keeping some fields only in memory and
 * mirroring the token, cid, phone, verification status and default nav and pattern to PrefStore.
 * Getters for mirrored values reload from PrefStore when the field is empty or -1. getAccessLevel
 * derives a level of 16 or 32 from the default pattern and a daily time range. clearSession resets
 * the stored login data when the user logs out. Common configuration comes from a pluggable
 * provider.
 */
package app.common2;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.belralor.library.entity.CommonConfigEntity;

import app.location.LocationProvider;
import app.prefs.PrefStore;
import app.push.PushManager;
import app.tracker.TrackerFacade;
import app.util3.DateTimeUtils;

import java.util.HashMap;

/**
 * 用户登录会话
 */
public class UserSession {

    /**
     * These are PrefStore keys. The cid goes through putString2 and getString2, while the phone
     * and token use putString and getString, so each key must be read with the call that matches
     * its write.
     */
    public static final String ACCESS_TOKEN_KEY = "user_access_token";
    @Deprecated
    public static final String LEGACY_TOKEN_KEY = "user_token";
    public static final String VERIFY_STATUS_KEY = "verify_status";
    public static final String PHONE_KEY = "user_phone";
    public static final String CID_KEY = "user_cid";
    public static final String COMMON_CONFIG_KEY = "common_config";

    /**
     * Codes stored under VERIFY_STATUS_KEY; readVerifyStatus returns UNVERIFIED when nothing is
     * stored.
     */
    public static class VerifyStatus {
        public static final int UNVERIFIED = 0;
        public static final int PENDING = 1;
        public static final int VERIFIED = 2;
        public static final int REJECTED = 3;
    }

    /**
     * -1 means not yet loaded; while it is -1, getDefaultNav reads sp_default_nav and falls back
     * to 0.
     */
    public int defaultNav = -1;

    /**
     * Same -1 rule, loaded by getDefaultPattern from sp_default_pattern.
     */
    public int defaultPattern = -1;
    public String deviceToken;
    public String sessionId;
    public String cid;
    public String phone;
    public String userName;
    public int userType;
    public int verifyStatus;
    public boolean enabled;
    public boolean pending = false;
    public boolean flagged;
    public String avatarUrl;
    public int actionPoint;

    /**
     * Time ranges keyed by yyyyMMdd day, so after one successful fetch getAccessLevel asks
     * LocationProvider only once a day. Nothing in this class removes entries.
     */
    public HashMap<String, Pair<Long, Long>> pairCache = new HashMap<>();

    public static UserSession getInstance() {
        return UserSessionHolder.getInstance();
    }

    public UserSession() {
    }

    public static final class UserSessionHolder {
        /**
         * Created when the holder class is first initialized, so getInstance always returns this
         * one object.
         */
        public static final UserSession INSTANCE = new UserSession();

        public static UserSession getInstance() {
            return INSTANCE;
        }
    }

    public void setPending(boolean p) {
        pending = p;
    }

    /**
     * The token is not held in a field; getAccessToken reads it from PrefStore on every call.
     */
    public synchronized void saveAccessToken(String accessToken) {
        PrefStore.getInstance().putString(ACCESS_TOKEN_KEY, accessToken);
        getAccessToken();
    }

    public synchronized void setCid(String c) {
        cid = c;
        PrefStore.getInstance().putString2(CID_KEY, c);
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    /**
     * An empty field triggers a reload, so after clearSession stores an empty cid, each call reads
     * PrefStore again.
     */
    public synchronized String getCid() {
        if (TextUtils.isEmpty(cid)) {
            cid = PrefStore.getInstance().getString2(CID_KEY, "");
        }
        return cid;
    }

    /**
     * Writes prefs only; isVerified, isRejected and isUnverified read prefs. setVerifyStatus sets
     * the field and stores the value here.
     */
    public void saveVerifyStatus(int status) {
        PrefStore.getInstance().putInt(VERIFY_STATUS_KEY, status);
    }

    public void setPhone(String p) {
        phone = p;
        PrefStore.getInstance().putString(PHONE_KEY, p);
    }

    public void setDefaultPattern(int pattern) {
        defaultPattern = pattern;
        PrefStore.getInstance().putInt("sp_default_pattern", pattern);
    }

    public int getDefaultPattern() {
        if (defaultPattern == -1) {
            defaultPattern = PrefStore.getInstance().getInt("sp_default_pattern", 0);
        }
        return defaultPattern;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getUserType() {
        return userType;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = PrefStore.getInstance().getString(PHONE_KEY, "");
        }
        return phone;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // 模式1返回32；模式2在取到的时间段内返回16，取不到时间段时按isNightTime()决定；其它返回16
    public int getAccessLevel() {
        int grantLevel = 16;
        // Example: pattern 1 gives 32; pattern 0, the stored default, gives 16.
        switch (getDefaultPattern()) {
            case 1:
                grantLevel = 32;
                break;
            case 2:

                // Starts true so a fetched range that does not contain the current time yields 32.
                boolean isNightTime = true;
                String dataKey = DateTimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd");
                Pair<Long, Long> timeRange = pairCache.get(dataKey);
                try {
                    if (timeRange == null) {
                        timeRange = LocationProvider.getInstance().getTimeRange();
                    }
                    if (timeRange != null) {
                        pairCache.put(dataKey, timeRange);
                        // Both bounds are exclusive: a time equal to first or second counts as
                        // night, giving 32.
                        if (System.currentTimeMillis() > timeRange.first && System.currentTimeMillis() < timeRange.second) {
                            isNightTime = false;
                        }
                    } else {
                        isNightTime = DateTimeUtils.isNightTime();
                    }
                    if (isNightTime) {
                        grantLevel = 32;
                    }
                } catch (Exception ignored) {
                    // Any failure, including one from LocationProvider, falls back to the
                    // clock-based night check.
                    isNightTime = DateTimeUtils.isNightTime();
                    if (isNightTime) {
                        grantLevel = 32;
                    }
                }
                break;
        }
        return grantLevel;
    }

    public int readVerifyStatus() {
        return PrefStore.getInstance().getInt(VERIFY_STATUS_KEY, VerifyStatus.UNVERIFIED);
    }

    public boolean hasFullAccess() {
        return 32 == getAccessLevel();
    }

    public boolean isPending() {
        return this.pending;
    }

    public boolean hasCid() {
        return !TextUtils.isEmpty(getCid());
    }

    public boolean isVerified() {
        return readVerifyStatus() == VerifyStatus.VERIFIED;
    }

    public boolean isRejected() {
        return readVerifyStatus() == VerifyStatus.REJECTED;
    }

    public boolean isUnverified() {
        return readVerifyStatus() == VerifyStatus.UNVERIFIED;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setActionPoint(int actionPoint) {
        this.actionPoint = actionPoint;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void logout() {
        // Push is unregistered before the session is wiped; the tracker then receives the cid that
        // was just cleared.
        PushManager.getInstance().unregisterPush();
        clearSession();
        TrackerFacade.setUserId(UserSession.getInstance().getCid());
    }

    public int getDefaultNav() {
        if (defaultNav == -1) {
            defaultNav = PrefStore.getInstance().getInt("sp_default_nav", 0);
        }
        return defaultNav;
    }

    public void setDefaultNav(int defaultNav) {
        this.defaultNav = defaultNav;
        PrefStore.getInstance().putInt("sp_default_nav", defaultNav);
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
        saveVerifyStatus(verifyStatus);
    }

    public void clearSession() {
        // Writing -1 for the nav also resets the in-memory marker, so getDefaultNav rereads
        // PrefStore and returns the stored -1.
        setCid("");
        saveAccessToken("");
        setPhone("");
        setDefaultNav(-1);
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Synchronized with saveAccessToken so a read does not interleave with a write.
     */
    public synchronized String getAccessToken() {
        String accessToken = PrefStore.getInstance().getString(ACCESS_TOKEN_KEY, "");
        return accessToken;
    }

    public CommonConfigProvider configProvider;

    public interface CommonConfigProvider {
        CommonConfigEntity getConfig();
    }

    public CommonConfigEntity getCommonConfig(Class<?> clazz) {
        // Returns whatever the registered provider supplies, or null when setConfigProvider has
        // not been called.
        if (null != configProvider) {
            final CommonConfigEntity commonConfig = configProvider.getConfig();
            return commonConfig;
        }
        return null;
    }

    public void setConfigProvider(CommonConfigProvider provider) {
        configProvider = provider;
    }

    public Object getConfigValue(String key, Class<?> clazz) {
        return null;
    }
}
