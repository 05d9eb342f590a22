/*
 * Captures a serializable snapshot of the current user, device, network and last known location.
 * saveCurrentInfo fills the fields in place from the session, device, network and location
 * helpers.
 */
package com.belralor.library.entity;

import app.location.LocationProvider;
import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.util3.DeviceInfo;
import app.util3.NetworkUtils;

import java.io.Serializable;

public class CurrentInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    public static final long serialVersionUID = 4328305103338949944L;
    // 乘客车主标示。	Integer	1/2 1乘客 2车主
    public int role;
    // 用户ID
    public String user_cid;
    // IMEI。	String
    public String imei;
    // IMSI
    public String imsi;
    // MAC地址
    public String mac;
    // 设备型号
    public String model;
    // Android版本
    public String os_info;
    // 分辨率
    public String screen;
    // 网络类型
    public String net;
    // 当前定位纬度。
    public String latitude;
    // 当前定位经度。
    public String longitude;
    // 当前定位时间。
    public String location_time;

    public void saveCurrentInfo() {
        // Set to 2 on every call, which is the owner value in the field comment.
        role = 2;
        user_cid = UserSession.getInstance().getCid();
        imei = DeviceInfo.getDeviceId();
        imsi = DeviceInfo.getSerialNumber();
        mac = DeviceInfo.getMacAddress();
        model = DeviceInfo.getDeviceModel();
        os_info = DeviceInfo.getAndroidVersion();
        screen = DeviceInfo.getScreenInfo();
        net = NetworkUtils.getNetworkType();
        // The location fields are written only when a location exists; otherwise they keep what
        // they held before, which is null on a fresh object.
        if (LocationProvider.getInstance().getLocation() != null) {
            latitude = String.valueOf(LocationProvider.getInstance().getLocation().getBDLatLng().lat);
            longitude = String.valueOf(LocationProvider.getInstance().getLocation().getBDLatLng().lng);
            location_time = DateTimeUtils.formatMillisCompact(LocationProvider.getInstance().getLocation().timeStamp);
        }
    }
}
