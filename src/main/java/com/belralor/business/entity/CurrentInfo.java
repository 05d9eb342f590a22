/*
 * Snapshot of the driver's device details, network type and last known location, filled in by
 * saveCurrentInfo. It is Serializable, so the whole object can be stored or sent at once. Every
 * field keeps its default until that method runs.
 */
package com.belralor.business.entity;

import app.core.base.util.DateUtil;
import app.core.base.util.DeviceUtil;
import app.core.base.util.NetUtil;
import app.core.business.config.UserConfig;
import app.sdk.location.provider.LocationCenter;

import java.io.Serializable;

public class CurrentInfo implements Serializable {

    /**
     * A fixed serial id keeps instances serialized earlier readable after compatible field
     * changes.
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

    public void saveCurrentInfo(){
        // Role is always set to 2, which the field comment marks as driver.
        role = 2;
        user_cid = UserConfig.getInstance().getUserCid();
        imei = DeviceUtil.getImei();
        imsi = DeviceUtil.getImsi();
        mac = DeviceUtil.getMac();
        model = DeviceUtil.getModel();
        os_info = DeviceUtil.getOsInfo();
        screen = DeviceUtil.getScreen();
        net = NetUtil.getNetType();
        // Latitude, longitude and time are written only when a last location exists. Otherwise
        // they keep their earlier values, which are null on a fresh object.
        if ((LocationCenter.getInstance().getLastLocation() != null)) {
            latitude = String.valueOf(LocationCenter.getInstance().getLastLocation().getLat());
            longitude = String.valueOf(LocationCenter.getInstance().getLastLocation().getLng());
            location_time = DateUtil.formatTime(LocationCenter.getInstance().getLastLocation().timeStamp);
        }
    }
}
