/*
 * Picks one push provider among Huawei, Xiaomi and Umeng and reports its registration to the
 * backend. register starts all three provider registrations and asks the backend for an ordered,
 * comma-separated provider list. Once that list is in, updateRegister walks it and picks the first
 * provider whose registration succeeded, enabling it and disabling the others. The choice is then
 * sent as two chained requests: the registration report, then the alias binding for a logged-in
 * user. A connectivity receiver retries each step that has not yet succeeded, tracked by three
 * success flags kept in the singleton.
 */
package com.belralor.business.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.belralor.business.config.AppConfig;
import com.belralor.business.entity.PushBindAliasResp;
import com.belralor.business.entity.PushRegistryResp;
import com.belralor.business.entity.PushSdksResp;
import com.belralor.business.http.HttpReq;
import com.belralor.business.manager.UserManager;
import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.library.util.LogUtil;
import com.belralor.library.util.NetUtil;
import com.belralor.library.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 推送管理类
 */
public class PushManager {
    private static final String TAG = "PM_TAG";

    //后台返回的推送SDK列表，逗号分隔
    private String push_sdks;

    //当前选择的推送SDK
    public static final String PUSH_TYPE_MI = "MI";
    public static final String PUSH_TYPE_UMENG = "UMENG";
    public static final String PUSH_TYPE_HUAWEI = "HUAWEI";
    /**
     * Null until updateRegister picks a provider. While it is null, pushRegistryCallback and
     * pushBindAliasCallback send nothing.
     */
    private String selected_push;

    //各种URL
    public static final String URL_GET_PUSH_SDKS = "Taxi/Driver/getPushSdks";
    public static final String URL_PUSH_REGISTRY = "Taxi/Driver/pushRegistryCallback";
    public static final String URL_PUSH_BIND_ALIAS = "Taxi/Driver/pushBindAliasCallback";

    /**
     * Each flag is set to true only in the success callback of its request and is never cleared
     * here, so checkNet retries a step only until it has succeeded once.
     */
    private boolean hasGetPushSdks;
    private boolean hasPushRegistry;
    private boolean hasPushBindAlias;

    /**
     * The instance is built when getInstance first touches this holder, and the private
     * constructor keeps it the only one.
     */
    private static final class Singleton {
        private static final PushManager INSTANCE = new PushManager();
    }

    private PushManager() {

    }

    public static PushManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * 推送注册
     *
     * @param context
     */
    public void register(Context context) {
        // A null context does nothing at all, not even the Umeng registration.
        if (context != null) {
            // Huawei and Xiaomi registration, the provider list request and the network receiver
            // run only in the main process. The Umeng registration below runs in every process.
            if (BaseApplication.isMainProcess(context)) {
                MiPushHelper.register();
                HWPushHelper.register();

                getPushSdks();

                // The null check makes repeated register calls add the receiver only once, bound
                // to the context of the first main-process call.
                if (mNetChangeReceiver == null) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(NET_CHANGE_ACTION);
                    mNetChangeReceiver = new NetChangeReceiver(context);
                    context.registerReceiver(mNetChangeReceiver, intentFilter);
                }
            }

            UmengPushHelper.register(context);
        }
    }

    /**
     * 获取支持和选择的推送SDK
     */
    private void getPushSdks() {
        Map<String, String> params = new HashMap<>();
        params.put("user_cid", UserManager.getInstance().getCid());

        // On success the list is stored and updateRegister runs at once, which may already pick a
        // provider if its registration result arrived first. On failure or network error
        // hasGetPushSdks stays false, so checkNet asks again.
        HttpReq.url(URL_GET_PUSH_SDKS).params(params).callback(new HttpClient.ResponseCallback<PushSdksResp>() {
            @Override
            public void onResponse(PushSdksResp resp) {
                hasGetPushSdks = true;
                String temp = resp.push_sdks;
                LogUtil.i(TAG, "getPushSdks push_sdks = " + temp);
                push_sdks = temp;

                updateRegister();
            }

            @Override
            public void onFail(BaseHttpResp baseResp) {
                super.onFail(baseResp);
                ToastUtil.toast(baseResp.message);
                LogUtil.i(TAG, "getPushSdks onFail baseResp = " + baseResp);
            }

            @Override
            public void onNetError(Exception e) {
                super.onNetError(e);
                LogUtil.i(TAG, "getPushSdks onNetError!");
            }
        });

    }

    /**
     * 推送token上报后台
     * 调用此接口之前，需要保证regId已有值
     */
    private void pushRegistryCallback() {

        // Without a selected provider there is nothing to report. checkNet can call this before
        // updateRegister has chosen one, and then it does nothing.
        if (selected_push != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_cid", UserManager.getInstance().getCid());
            params.put("push_sdk", selected_push);

            // reg_id comes from the helper that matches selected_push, compared ignoring case. Any
            // value other than HUAWEI or MI is treated as Umeng.
            if (selected_push.equalsIgnoreCase(PUSH_TYPE_HUAWEI)) {
                params.put("reg_id", HWPushHelper.getInstance().regId);
            } else if (selected_push.equalsIgnoreCase(PUSH_TYPE_MI)) {
                params.put("reg_id", MiPushHelper.getInstance().regId);
            } else {  // 选择友盟
                params.put("reg_id", UmengPushHelper.getInstance().regId);
            }

            LogUtil.i(TAG, "pushRegistryCallback params = " + params.toString());
            HttpReq.url(URL_PUSH_REGISTRY).params(params).callback(new HttpClient.ResponseCallback<PushRegistryResp>() {
                @Override
                public void onResponse(PushRegistryResp resp) {
                    hasPushRegistry = true;
                    LogUtil.i(TAG, "pushRegistryCallback onResponse!");
                    // Alias binding only follows a successful registration report, so the two
                    // requests reach the backend in that order.
                    pushBindAliasCallback();
                }

                @Override
                public void onFail(BaseHttpResp baseResp) {
                    super.onFail(baseResp);
                    ToastUtil.toast(baseResp.message);
                    LogUtil.i(TAG, "pushRegistryCallback onFail baseResp = " + baseResp);
                }

                @Override
                public void onNetError(Exception e) {
                    super.onNetError(e);
                    LogUtil.i(TAG, "pushRegistryCallback onNetError!");
                }
            });
        }
    }

    /**
     * 别名回调后台接口，上报token和标识别名
     */
    public void pushBindAliasCallback() {
        // A logged-out user gets no alias request. checkNet retries it later while
        // hasPushBindAlias is still false.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (selected_push != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_cid", UserManager.getInstance().getCid());
            params.put("push_sdk", selected_push);
            // The Huawei branch sends no push_alias. For Xiaomi and Umeng the alias is null when
            // getLoginAlias rejects the cid.
            if (selected_push.equalsIgnoreCase(PUSH_TYPE_HUAWEI)) {
                params.put("reg_id", HWPushHelper.getInstance().regId);
            } else if (selected_push.equalsIgnoreCase(PUSH_TYPE_MI)) {
                params.put("reg_id", MiPushHelper.getInstance().regId);
                params.put("push_alias", getLoginAlias());
            } else {  // 选择友盟
                params.put("reg_id", UmengPushHelper.getInstance().regId);
                params.put("push_alias", getLoginAlias());
            }

            LogUtil.i(TAG, "pushBindAliasCallback params = " + params.toString());
            HttpReq.url(URL_PUSH_BIND_ALIAS).params(params).callback(new HttpClient.ResponseCallback<PushBindAliasResp>() {
                @Override
                public void onResponse(PushBindAliasResp resp) {
                    hasPushBindAlias = true;
                    LogUtil.i(TAG, "pushBindAliasCallback onResponse!");
                }

                @Override
                public void onFail(BaseHttpResp baseResp) {
                    super.onFail(baseResp);
                    ToastUtil.toast(baseResp.message);
                    LogUtil.i(TAG, "pushBindAliasCallback onFail baseResp = " + baseResp);
                }

                @Override
                public void onNetError(Exception e) {
                    super.onNetError(e);
                    LogUtil.i(TAG, "pushBindAliasCallback onNetError!");
                }
            });
        }

    }

    /**
     * 获取打开app的别名格式
     *
     * @return
     * @Nullable
     */
    public String getLoginAlias() {
        // Returns null when the cid is empty or the built alias fails isValidTagAndAlias. Example:
        // cid "12-34" becomes "1234", giving "T1234" when BUILD_ENVIRONMENT is 2 and "1234" when
        // it is 3.
        String result = null;
        String strCid = UserManager.getInstance().getCid();
        //BUILD_ENVIRONMENT不为3时，在cid前拼接"T"
        if (!TextUtils.isEmpty(strCid)) {
            strCid = strCid.replaceAll("-", "");

            String tempCid = "";
            if (AppConfig.BUILD_ENVIRONMENT != 3) {
                tempCid = "T";
            }
            tempCid += strCid;

            if (isValidTagAndAlias(tempCid)) {
                result = tempCid;
            }
        }
        return result;
    }

    private boolean isValidTagAndAlias(String s) {
        // Accepts only CJK ideographs from U+4E00 to U+9FA5, ASCII digits, letters, underscore and
        // hyphen. The quantifier also lets an empty string match.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * 更新推送服务商的注册
     * 已获取后台推送SDK列表时：
     * 检测到后台返回的推送SDK不是当前选择的推送SDK，则按列表顺序选用注册成功的推送SDK，同时停用其他推送SDK
     * 列表中某个推送SDK注册失败时，尝试列表中的下一个
     */
    public void updateRegister() {
        // Runs only after the list has arrived, when the list is non-empty and does not start with
        // the current choice. startsWith is case-sensitive, unlike the entry matching below.
        // Example: with list "MI,UMENG" and MI selected nothing happens, while "HUAWEI,MI"
        // triggers a rescan.
        if (hasGetPushSdks && (push_sdks == null || selected_push == null || !push_sdks.startsWith(selected_push)) && !TextUtils.isEmpty(push_sdks)) {  //后台配置了推送sdk列表，且与当前选用不同
            String sdks[] = push_sdks.split(",");
            if (sdks != null && sdks.length > 0) {
                // Entries are tried in list order. A provider still at PUSH_STATUS_INIT stops the
                // scan to wait for its result, a success selects it and stops, and a failure or
                // any other status moves on. Example: for "HUAWEI,MI,UMENG" with Huawei failed and
                // Xiaomi pending, the scan stops at Xiaomi and nothing is chosen yet.
                for (int i = 0; i < sdks.length; i++) {

                    if (sdks[i].equalsIgnoreCase(PUSH_TYPE_HUAWEI)) {  //后台配置了华为作为推送SDK
                        if (HWPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_INIT) { //华为的初始化结果还未返回
                            break;
                        }

                        if (HWPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_REGISTER_SUCCESS) { //华为的初始化结果成功返回
                            // Only the chosen provider is enabled and the other two are disabled.
                            // Its reg_id is then reported, and on success that report triggers the
                            // alias binding.
                            selected_push = PUSH_TYPE_HUAWEI;

                            HWPushHelper.getInstance().enablePush();
                            UmengPushHelper.getInstance().disablePush();
                            MiPushHelper.getInstance().disablePush();

                            pushRegistryCallback();
                            break;
                        } else if (HWPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_REGISTER_FAIL) { //华为的初始化结果返回异常，尝试其他sdk
                            continue;
                        }

                    } else if (sdks[i].equalsIgnoreCase(PUSH_TYPE_MI)) {
                        if (MiPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_INIT) { //小米的初始化结果还未返回
                            break;
                        }

                        if (MiPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_REGISTER_SUCCESS) { //小米的初始化结果成功返回
                            selected_push = PUSH_TYPE_MI;

                            HWPushHelper.getInstance().disablePush();
                            UmengPushHelper.getInstance().disablePush();
                            MiPushHelper.getInstance().enablePush();

                            pushRegistryCallback();
                            break;
                        } else if (MiPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_REGISTER_FAIL) { //小米的初始化结果返回异常，尝试其他sdk
                            continue;
                        }

                    } else { //没有华为和小米就走友盟
                        // Any entry that is neither HUAWEI nor MI ignoring case, including blank
                        // entries or ones with spaces, is handled as Umeng.
                        if (UmengPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_INIT) { //友盟的初始化结果还未返回
                            break;
                        }

                        if (UmengPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_REGISTER_SUCCESS) { //友盟的初始化结果成功返回
                            // Umeng's own register callbacks call updateRegister again, so a scan
                            // that stopped at a pending Umeng entry resumes once Umeng answers.
                            selected_push = PUSH_TYPE_UMENG;

                            HWPushHelper.getInstance().disablePush();
                            UmengPushHelper.getInstance().enablePush();
                            MiPushHelper.getInstance().disablePush();

                            pushRegistryCallback();
                            break;
                        } else if (UmengPushHelper.getInstance().pushStatus == PushHelper.PUSH_STATUS_REGISTER_FAIL) { //友盟的初始化结果返回异常，尝试其他sdk
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置推送别名
     */
    public void setAlias() {
        // Only Xiaomi and Umeng get an alias here. Huawei has no alias step.
        MiPushHelper.setAlias();

        UmengPushHelper.setAlias();
    }

    /**
     * 取消绑定别名
     */
    public void unsetAlias() {
        MiPushHelper.unsetAlias();

        UmengPushHelper.unsetAlias();
    }

    /**
     * Created once by register and never unregistered here.
     */
    private NetChangeReceiver mNetChangeReceiver;

    //接收网络变化
    private static final String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Reacts to connectivity broadcasts by retrying unfinished push steps. The stored context is
     * not read by the code shown.
     */
    private class NetChangeReceiver extends BroadcastReceiver {

        public Context mContext;

        public NetChangeReceiver(Context context) {
            mContext = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity action leads to checkNet, matching the single action in the
            // filter set up in register.
            if (intent.getAction().equals(NET_CHANGE_ACTION)) {
                checkNet();
            }
        }
    }

    //网络可用时，补做尚未成功的请求和注册
    private void checkNet() {
        // Nothing is retried while the network is unavailable.
        if (NetUtil.isAvailable(BaseApplication.getContext())) {

            if (!hasGetPushSdks) {
                getPushSdks();
            }
            // The else stops the alias binding from being sent on its own before registration
            // succeeds. A successful registration report triggers the binding itself.
            if (!hasPushRegistry) {
                pushRegistryCallback();
            } else if (!hasPushBindAlias) {
                pushBindAliasCallback();
            }

            // Providers whose regId is still empty are registered again. For Umeng, each register
            // call sends a new register request to the agent.
            if (TextUtils.isEmpty(UmengPushHelper.getInstance().regId)) {
                UmengPushHelper.register(BaseApplication.getContext());
            }
            if (TextUtils.isEmpty(MiPushHelper.getInstance().regId)) {
                MiPushHelper.register();
            }
            if (TextUtils.isEmpty(HWPushHelper.getInstance().regId)) {
                HWPushHelper.register();
            }

            // Runs on every available-network broadcast. Umeng's setAlias returns early until a
            // registration id and a valid alias exist.
            setAlias();
        }
    }
}
