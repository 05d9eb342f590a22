/*
 * Reports which of mobile data and Wi-Fi are connected as a flag int: 1 for mobile, 2 for Wi-Fi, 3
 * for both, 0 for none. The predicates here interpret that int. getNetworkState reads the
 * ConnectivityManager from the LiteApplication context on each call. When
 * AndroidVersionUtils.isAboveApi21() is true it scans all networks into a private bit mask,
 * otherwise it queries the Wi-Fi and mobile entries by type. hasNetwork and isWifiConnected take
 * the value getNetworkState returns, so the state must be fetched first.
 */
package app.driver.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.IntDef;

import com.belralor.library.base.android.LiteApplication;

import app.util3.AndroidVersionUtils;
import app.util3.DebugLog;
import app.util3.UtilBase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * For connectivity management across different APIs.
 *
 */
public final class NetworkState extends UtilBase {
    /**
     * Tag for the verbose log line written by each branch of getNetworkState.
     */
    public static final String TAG = "d";

    public static final int STATE_NONE = 0;

    public static final int STATE_MOBILE = 1;
    public static final int STATE_WIFI = 2;
    /**
     * 1 | 2 = 3, the value with both the mobile and Wi-Fi bits set.
     */
    public static final int STATE_BOTH = STATE_MOBILE | STATE_WIFI;

    /**
     * flag = true lets lint accept OR-combined values of these constants.
     */
    @IntDef(flag =true,value ={STATE_NONE,STATE_MOBILE,STATE_WIFI,STATE_BOTH} )
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkStateDef{

    }

    public static boolean hasNetwork(@NetworkStateDef int networkState) {
        // Any positive value counts, so 1, 2 and 3 all mean some network is connected.
        return networkState > 0;
    }

    /**
     * Return if Wifi is connected.
     *
     * @return True if connected, false otherwise.
     */
    public static  boolean isWifiConnected(@NetworkStateDef int networkState) {
        // True for 2 and 3, the two values with the Wi-Fi bit set.
        return networkState == STATE_WIFI || networkState == STATE_BOTH;
    }

    /**
     * Return  diff Network State
     * STATE_NONE         = 0
     * STATE_MOBILE       = 1
     * STATE_WIFI         = 2
     * STATE_BOTH         = 3
     *
     * @return @NetworkStateDef
     */
    public static int getNetworkState() {
        if (AndroidVersionUtils.isAboveApi21()) {
            DebugLog.logVerboseTagged(TAG, "API level 大于21");
            ConnectivityManager connectivityManager =  (ConnectivityManager)LiteApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connectivityManager.getAllNetworks();
            // This local mask uses its own bits, not the returned codes: 1 means a mobile network
            // is present but not connected, 2 means mobile is connected, 4 means Wi-Fi is
            // connected. The bits from all networks are OR-ed together.
            int tag = 0;
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // Networks whose info comes back null add nothing to the mask.
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {
                        tag |= 1;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                        tag |= 2;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                        tag |= 4;
                    }
                }
            }
            // Bit 1 never changes the result, because each pair of values differing only in that
            // bit maps to the same state. Example: a disconnected mobile network plus connected
            // Wi-Fi gives 1|4 = 5, which maps to STATE_WIFI.
            if (tag == 1 || tag == 0) {
                DebugLog.logVerboseTagged(TAG, "WIFI已断开,移动数据已断开");
                return STATE_NONE;
            } else if (tag == 2 || tag == 3) {
                DebugLog.logVerboseTagged(TAG, "WIFI已断开,移动数据已连接");
                return STATE_MOBILE;
            } else if (tag == 4 || tag == 5) {
                DebugLog.logVerboseTagged(TAG, "WIFI已连接,移动数据已断开");
                return  STATE_WIFI;
            } else if (tag == 6 || tag == 7) {
                DebugLog.logVerboseTagged(TAG, "WIFI已连接,移动数据已连接");
                return STATE_BOTH;
            } else {
                DebugLog.logVerboseTagged(TAG, "WIFI已断开,移动数据已断开");
                return STATE_NONE;
            }
        }
        else {
            DebugLog.logVerboseTagged(TAG, "API level 小于21");
            ConnectivityManager connectivityManager = (ConnectivityManager) LiteApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wifi
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Mobile
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The both-connected case is tested first, so the later branches only need to
            // distinguish which single network is connected.
            if ((wifiInfo != null && wifiInfo.isConnected()) && (mobileInfo != null && mobileInfo.isConnected())) {
                DebugLog.logVerboseTagged(TAG, "WIFI已连接,移动数据已连接");
                return STATE_BOTH;
            } else if ((wifiInfo != null && wifiInfo.isConnected()) && ((mobileInfo == null || !mobileInfo.isConnected()))) { // WiFi已连接,移动数据已断开
                DebugLog.logVerboseTagged(TAG, "WIFI已连接,移动数据已断开");
                return STATE_WIFI;
            } else if (((wifiInfo == null || !wifiInfo.isConnected())) && (mobileInfo != null && mobileInfo.isConnected())) { // WiFi已断开,移动数据已连接
                DebugLog.logVerboseTagged(TAG, "WIFI已断开,移动数据已连接");
                return STATE_MOBILE;
            } else { // WiFi已断开,移动数据已断开
                DebugLog.logVerboseTagged(TAG, "WIFI已断开,移动数据已断开");
                return STATE_NONE;
            }
        }
    }

}
