/*
 * Singleton that wraps PushAgent and receives its callbacks. init stores the context and callback,
 * builds a PushConfig, initialises PushAgent with this object as listener, and fetches the
 * server's SDK list when the network is up. onRegistered records the registration id and SDK,
 * reports the device, then forwards the event to the stored callback. onMessage hands payloads to
 * MessageCenter.dispatch. unregisterPush, bindAlias and startPush use pushAgent unchecked, so they
 * rely on init having run.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evterix.lib.push.PushAgent;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.PushSdksResp;

import app.common2.UserSession;
import app.config3.AppConfig;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.DebugLog;
import app.util3.NetworkUtils;
import app.util3.ToastUtils;

import push.core.PushConfig;
import push.callback.MessageListener;
import push.model.MessageEvent;
import push.util.PushUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushManager implements MessageListener{

	/**
	 * Set by init. buildAlias reads it, so the alias depends on init having stored it first.
	 */
	public Context context;

	public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	/**
	 * 推送SDK常量：友盟
	 */
	public static final String CHANNEL_UMENG = "UMENG";
	/**
	 * 推送SDK常量：小米
	 */
	public static final String CHANNEL_MI = "MI";
	/**
	 * 推送SDK常量，华为
	 */
	public static final String CHANNEL_HUAWEI = "HUAWEI";

	/**
	 * Requested by getPushSdks with the user's cid as "user_cid".
	 */
	public static final String PUSH_SDKS_PATH = "user/device/push/sdks";
	public static final String REGISTRY_CALLBACK_PATH = "Taxi/Driver/pushRegistryCallback";
	public static final String BIND_ALIAS_CALLBACK_PATH = "Taxi/Driver/pushBindAliasCallback";
	public static final String LOG_TAG = "PM_TAG";

	public PushManager() {}

	public static final class InstanceHolder {
		public static final PushManager INSTANCE = new PushManager();

		public static PushManager get() {
			return INSTANCE;
		}
	}

	public static PushManager getInstance() {
		return InstanceHolder.get();
	}


	/**
	 * Comma-separated list from the server response. isHuaweiChannel reads only its first entry.
	 */
	public String pushSdks;
	public PushAgent pushAgent;
	public MessageListener callback;


	/**
	 * Asynchronous GET. On success it stores the list and passes it to pushAgent.storeToken, which
	 * is why init assigns pushAgent before calling this. An API failure toasts the server message
	 * and logs it; a network error only logs.
	 */
	private void getPushSdks() {
		Map<String, String> params = new HashMap<>();
		params.put("user_cid", UserSession.getInstance().getCid());
		ApiClient.ApiCallback<PushSdksResp> apiCallback = new ApiClient.ApiCallback<PushSdksResp>() {
			@Override
			public void onSuccess(PushSdksResp baseResp) {
				pushSdks = baseResp.push_sdks;
				pushAgent.storeToken(baseResp.push_sdks);
			}

			@Override
			public void onApiResponse(BaseHttpResp baseResp) {
				super.onApiResponse(baseResp);
				ToastUtils.showShortToast(baseResp.message);
				DebugLog.logVerboseTagged(LOG_TAG, "getPushSdks onFail baseResp = " + baseResp);
			}

			@Override
			public void onError(Exception e) {
				super.onError(e);
				DebugLog.logVerboseTagged(LOG_TAG, "getPushSdks onNetError!");
			}
		};
		ApiRequest.create(PUSH_SDKS_PATH)
				.addParams(params)
				.get(apiCallback);
	}
	/**
	 * 由用户cid生成Alias：去掉"-"，非线上环境加前缀"T"
	 * 注意：alias字符串的正则表达式为 ^[\u4e00-\u9fa50-9a-zA-Z_-]{0,}$
	 *
	 * @return Alias字符串
	 */
	public String buildAlias() {

		// Returns "" when aliases are disabled but null when there is no cid or the result fails
		// validation, so bindAlias may pass either value on.
		if (!PushUtils.isAliasEnabled(context)) return "";

		String userCid = UserSession.getInstance().getCid();
		if (TextUtils.isEmpty(userCid)) {
			return null;
		}

		// For example, "ab-12-cd" becomes "ab12cd", then "Tab12cd" in any environment whose name
		// lacks "ONLINE".
		userCid = userCid.replaceAll("-", "");
		if (!AppConfig.getEnvironment().contains("ONLINE")) {
			userCid = "T" + userCid;
		}

		// Only CJK ideographs, digits, letters, "_" and "-" pass. The empty string also matches,
		// because of {0,}.
		if (!isValidAlias(userCid)) {
			return null;
		}

		return userCid;
	}

	public String getPushSdk(){
		return pushSdk;
	}
	/**
	 * pushSdk and regId are set only in onRegistered and stay null until then.
	 */
	public String pushSdk;
	public String getRegId(){
		return regId;
	}
	public String regId;

	/**
	 * 判断是否华为渠道
	 *
	 * @return boolean
	 */
	public boolean isHuaweiChannel() {
		// A null or empty list gives false. split drops trailing empty strings, so ",," yields
		// length 0, and ",X" yields "" first, which is false.
		if (TextUtils.isEmpty(pushSdks)) return false;

		String[] sdks = pushSdks.split(",");
		if (sdks.length == 0) {
			return false;
		}
		return CHANNEL_HUAWEI.equals(sdks[0]);
	}

	/**
	 * 暂停推送服务
	 */
	public void unregisterPush() {
		pushAgent.onPause();
	}

	public void bindAlias() {
		pushAgent.onAliasChanged(buildAlias());
	}

	public void init(Context context, MessageListener callback) {
		if (context==null) {
			return;
		}
		this.context = context;
		this.callback = callback;
		PushConfig pushConfig;
		// context was assigned just above, so buildAlias can read it when building the token.
		if(PushUtils.isAliasEnabled(context)){
			pushConfig = new PushConfig.Builder(2)
					.setToken(buildAlias())
					.setDebug(AppConfig.isNotOnline())
					.setAlias("dida_alias")
					.setEnabled(false)
					.build();
		}else{
			pushConfig = new PushConfig.Builder(2).build();
		}
		// Passing this as listener routes the agent's callbacks to onRegistered and onMessage.
		PushAgent.getInstance().init(context, pushConfig, this);
		pushAgent = PushAgent.getInstance();

		// Without a network at init, pushSdks stays null until a later fetch, and isHuaweiChannel
		// returns false.
		if (NetworkUtils.isNetworkAvailable(context)) {
			getPushSdks();
		}
	}

	@Override
	public void onMessageClicked(String userCid, int busiType, JSONObject msgJSON) {

	}

	@Override
	public void onRegistered(MessageEvent event) {
		// Stored before reportDevice, which checks both values.
		regId = event.getRegId();
		pushSdk = event.getPushSdk();
		DebugLog.logVerbose(pushSdk + " register success");
		reportDevice(false);
		MessageListener callback = this.callback;
		if(callback!=null){
			callback.onRegistered(event);
		}
	}


	@Override
	public void onMessage(String userCid, int busiType, JSONObject msgJSON) {
		// busiType serves as the push info type key in MessageCenter.
		MessageCenter.getInstance().dispatch(busiType,msgJSON);
	}

    public void bindActivity(Activity activity){
        if (this.pushAgent==null) {
            return;
        }
        this.pushAgent.bindActivity(activity);
    }

	public void startPush() {
		pushAgent.release();
	}

	public void reportDevice(boolean isLogin){
		// Skips only when pushSdk is null and regId is empty. onRegistered passes false, which
		// selects the app-launch trigger.
		if (pushSdk == null && TextUtils.isEmpty(regId)) {
			return;
		}
		DeviceReporter.reportDevice(isLogin ? DeviceReporter.TRIGGER_USER_LOGIN : DeviceReporter.TRIGGER_APP_LAUNCH);
	}
	private boolean isValidAlias(String alias) {
		// The pattern is compiled again on each call.
		String validAliasRegex = "^[\u4e00-\u9fa50-9a-zA-Z_-]{0,}$";
		Pattern pattern = Pattern.compile(validAliasRegex);
		Matcher matcher = pattern.matcher(alias);
		return matcher.matches();
	}


}
