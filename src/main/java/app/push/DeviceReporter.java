/*
 * Builds a flat map of device, push and location fields and sends it to the plat/device endpoint
 * in one request, tagged with the trigger that caused the report. The push SDK name and
 * registration id are read from the PushManager singleton, so they are only filled in after its
 * onRegistered has run.
 */
package app.push;

import com.evterix.dordetec.location.entity.DDLocation;

import app.config3.AppConfig;
import app.location.LocationProvider;
import app.net.http.ApiRequest;
import app.util3.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备上报
 *
 */
public class DeviceReporter {

	public static final String PLAT_DEVICE_PATH = "plat/device";

	/** 用户登录 */
	public static final String TRIGGER_USER_LOGIN = "user_login";
	/** 用户退出 */
	public static final String TRIGGER_USER_LOGOUT = "user_logout";
	/** App启动 */
	public static final String TRIGGER_APP_LAUNCH = "app_launch";

	/**
	 * 上报设备信息
	 *
	 * @param trigger 触发上报时机
	 */
	public static void reportDevice(String trigger) {
		Map<String, String> params = new HashMap<>();
		params.put("package_type", "2");
		params.put("model", DeviceInfo.getDeviceModel());
		params.put("app_version", AppConfig.getUserToken());
		params.put("device_type", "android");
		params.put("push_sdk", PushManager.getInstance().getPushSdk());
		params.put("reg_id", PushManager.getInstance().getRegId());
		params.put("role", "driver");
		params.put("imei", DeviceInfo.getDeviceId());
		params.put("imsi", DeviceInfo.getSerialNumber());
		params.put("mac", DeviceInfo.getMacAddress());
		params.put("os_info", DeviceInfo.getAndroidVersion());
		// Coordinates come from the location's BD lat/lng pair. With no location yet, both keys
		// are still sent as empty strings, so the request always carries the same set of keys.
		DDLocation location = LocationProvider.getInstance().getLocation();
		if(location != null){
			params.put("longitude",String.valueOf(location.getBDLatLng().lng));
			params.put("latitude",String.valueOf(location.getBDLatLng().lat));
		}else{
            params.put("longitude","");
            params.put("latitude","");
		}
		params.put("trigger_source", trigger);
		// Sent with a null callback, so the response is never read.
		ApiRequest.create(PLAT_DEVICE_PATH)
				.addParams(params)
				.delete(null);
	}
}
