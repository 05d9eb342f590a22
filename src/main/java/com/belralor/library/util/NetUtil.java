/*
 * Reports network connectivity and a coarse network type string from ConnectivityManager and
 * TelephonyManager.
 */
package com.belralor.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.belralor.library.base.android.BaseApplication;

/**
 * 网络工具类
 */
public class NetUtil {


    public static final String NET_WIFI = "wifi";
    public static final String NET_2G = "2g";
    public static final String NET_3G = "3g";

    /**
     * 检查网络是否可用
     */
    public static boolean isAvailable(Context context) {
        // True as soon as any network, of any type, is in the CONNECTED state; an empty list gives
        // false.
        ConnectivityManager cwjManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = cwjManager.getAllNetworkInfo();
        for (NetworkInfo net : info) {
            if (net.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取网络类型
     *
     * @return NET_WIFI = "wifi";
     * NET_2G = "2g"; NET_3G = "3g";
     */
    public static String getNetworkStatus() {
        // Stays null when there is no active network, so callers get null rather than one of the
        // constants.
        String networkStatus = null;
        ConnectivityManager connManager = (ConnectivityManager) BaseApplication.getContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        if (netInfo != null) {
            int netType = netInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                networkStatus = NET_WIFI;
            } else {
                // Any active network that is not Wi-Fi is classified by the telephony network
                // type, including non-mobile ones.
                TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                int nSubType = tm.getNetworkType();
                // Only CDMA, GPRS and EDGE count as 2g; every other type, including LTE and
                // unknown, is reported as 3g.
                if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        || nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    networkStatus = NET_2G;
                } else {
                    networkStatus = NET_3G;
                }
            }

        }
        return networkStatus;
    }


}
