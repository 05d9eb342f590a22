/*
 * Snapshot of the current user, device, network and last known location, stored as strings so the
 * object can be serialized. saveCurrentInfo fills it from UserSession, DeviceInfo, NetworkUtils
 * and LocationProvider.
 */
package com.belralor.business.entity;

import app.location.LocationProvider;
import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.util3.DeviceInfo;
import app.util3.NetworkUtils;

import java.io.Serializable;

public class CurrentInfo implements Serializable {

    /**
     * Fixed serialVersionUID, so class changes that keep the fields compatible do not alter the
     * stream identifier.
     */
    public static final long serialVersionUID = 4328305103338949944L;

    public int role;//1：乘客  2：司机

    public String user_cid;

    public String imei;
    public String imsi;
    public String mac;
    public String model;
    public String os_info;
    public String screen;
    public String net;
    public String latitude;
    public String longitude;
    public String location_time;

    /**
     * Always sets role to 2, the driver value per the role comment, then overwrites every user and
     * device field. The three location fields are set only when a last location exists. Otherwise
     * they keep their earlier values, or stay null on a fresh object.
     */
    public void saveCurrentInfo(){
        role = 2;
        user_cid = UserSession.getInstance().getCid();
        imei = DeviceInfo.getDeviceId();
        imsi = DeviceInfo.getSerialNumber();
        mac = DeviceInfo.getMacAddress();
        model = DeviceInfo.getDeviceModel();
        os_info = DeviceInfo.getAndroidVersion();
        screen = DeviceInfo.getScreenInfo();
        net = NetworkUtils.getNetworkType();
        if ((LocationProvider.getInstance().getLastLocation() != null)) {
            latitude = String.valueOf(LocationProvider.getInstance().getLastLocation().getLat());
            longitude = String.valueOf(LocationProvider.getInstance().getLastLocation().getLng());
            location_time = DateTimeUtils.formatMillisCompact(LocationProvider.getInstance().getLastLocation().timeStamp);
        }
    }
}
