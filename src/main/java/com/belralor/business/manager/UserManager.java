/*
 * Keeps the signed-in user's token, cid, phone, verify status and a shared config object in
 * memory, and persists each one through SpManager whenever it is set. Each getter returns the
 * cached field and falls back to storage when the field is empty, caching only a non-empty stored
 * value. Login state depends only on the cid, and clear writes empty strings so that later reads
 * report logged out.
 */
package com.belralor.business.manager;

import android.text.TextUtils;

import com.belralor.business.dp.SpManager;
import com.belralor.business.push.PushManager;
import app.util3.GsonUtils;

public class UserManager {

    private static final String VERIFY_STATUS = "verify_status";

    public static final int VERIFY_STATUS_CHECKING = 1;
    public static final int VERIFY_STATUS_FAILED = 2;
    public static final int VERIFY_STATUS_SUCCEED = 3;

    private static final String USER_TOKEN = "user_token";
    private static final String USER_CID = "user_cid";
    private static final String USER_PHONE = "user_phone";

    private static final String COMMON_CONFIG = "common_config";

    /**
     * -1 means not yet loaded; the first getVerifyStatus call reads storage, and when nothing was
     * stored it gets 0, which matches none of the three status constants.
     */
    private int verifyStatus = -1;

    private String phone;


    /**
     * The holder class creates the single instance the first time this is called.
     */
    public static UserManager getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final UserManager INSTANCE = new UserManager();
    }

    private String token;
    private String cid;

    private Object commonConfig;

    private UserManager() {
    }


    /**
     * 保存用户token
     */
    public void saveUserToken(String usertoken) {
        this.token = usertoken;
        // Token and cid go through SpManager's global accessors, while phone, verify status and
        // config use its user accessors.
        SpManager.getInstance().setGlobalString(USER_TOKEN, usertoken);
    }

    /**
     * 保存用户CID
     */
    public void saveUserCid(String usercid) {
        this.cid = usercid;
        SpManager.getInstance().setGlobalString(USER_CID, usercid);
    }

    /**
     * 获取用户ID
     */
    public String getCid() {
        if (!TextUtils.isEmpty(cid)) {
            return cid;
        } else {
            // An empty stored cid is returned as "" but not cached, so every later call reads
            // storage again until a cid is saved.
            String userCid = SpManager.getInstance().getGlobalString(USER_CID, "");
            if (!TextUtils.isEmpty(userCid)) {
                cid = userCid;
            }
            return userCid;
        }
    }

    /**
     * 获取用户token
     */
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            String userToken = SpManager.getInstance().getGlobalString(USER_TOKEN, "");
            if (!TextUtils.isEmpty(userToken)) {
                token = userToken;
            }
            return userToken;
        }
    }

    /**
     * 获取用户phone
     */
    public String getPhone() {
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else {
            String userPhone = SpManager.getInstance().getUserString(USER_PHONE, "");
            if (!TextUtils.isEmpty(userPhone)) {
                phone = userPhone;
            }
            return userPhone;
        }
    }

    /**
     * 设置用户phone
     */
    public void setPhone(String userPhone) {
        this.phone = userPhone;
        SpManager.getInstance().setUserString(USER_PHONE, userPhone);
    }


    /**
     * 清除用户信息
     */
    public void clear() {
        // Verify status and the cached common config are left unchanged here.
        saveUserCid("");
        saveUserToken("");
        setPhone("");
    }

    /**
     * 登出
     */
    public void logout() {
        // The push alias is unset before the credentials are cleared.
        PushManager.getInstance().unsetAlias();
        clear();
    }

    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        // Checks the cid, reading it from storage when the in-memory field is still empty.
        return !TextUtils.isEmpty(getCid());
    }


    public void setVerifyStatus(int status) {
        verifyStatus = status;
        SpManager.getInstance().setUserInt(VERIFY_STATUS, verifyStatus);
    }


    public int getVerifyStatus() {
        if (verifyStatus == -1) {
            verifyStatus = SpManager.getInstance().getUserInt(VERIFY_STATUS, 0);
        }
        return verifyStatus;
    }

    /**
     * Storage is parsed only while the cache is null, so the cls of that first call decides the
     * cached object, and later calls return that object whatever class they pass.
     */
    public Object getCommonConfig(Class cls) {
        if (commonConfig == null) {
            String commonConfigString = SpManager.getInstance().getUserString(COMMON_CONFIG, "");
            commonConfig = GsonUtils.fromJson(commonConfigString, cls);
        }
        return commonConfig;
    }


    public void setCommonConfig(Object object) {
        commonConfig = object;
        // The object is stored as JSON so that getCommonConfig can rebuild it when the in-memory
        // cache is empty.
        SpManager.getInstance().setUserString(COMMON_CONFIG, GsonUtils.toJson(object));
    }

}
