package app.ad.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import app.util3.UtilBase;

import org.json.JSONObject;

/**
 * 推送消息跳转工具类。
 * <p>
 * 提供推送 payload 中 pushId / isTogetherRide 字段的解析与订单/拼车详情页跳转。
 */
public final class PushNavigation extends UtilBase {

    /**
     * 解析推送消息 payload 中的 pushId / isTogetherRide 字段并跳转到对应页面。
     *
     * @param msg  推送消息 JSON
     * @param from 订单详情返回时的来源标识
     */
    public static void handlePushPayload(@Nullable JSONObject msg, int from) {
        String pushId = msg != null ? msg.optString("pushId") : null;
        String isTogetherRide = msg != null ? msg.optString("isTogetherRide") : null;
        // Both fields are required; optString gives "" for a missing key, so no page is opened.
        if (TextUtils.isEmpty(pushId) || TextUtils.isEmpty(isTogetherRide)) {
            return;
        }
        long orderId = 0;
        boolean isTog = false;
        // A non-numeric pushId leaves orderId at 0, which openRideDetail ignores. If only
        // isTogetherRide fails to parse, the order page opens. Any nonzero value means a shared
        // ride.
        try {
            orderId = Long.parseLong(pushId);
            isTog = Integer.parseInt(isTogetherRide) != 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        openRideDetail(orderId, isTog, from);
    }

    /**
     * 根据订单 ID 是否为拼车单打开对应的详情页面。
     *
     * @param orderId       订单 ID
     * @param isTogetherRide 是否为拼车订单
     * @param from          订单来源
     */
    public static void openRideDetail(long orderId, boolean isTogetherRide, int from) {
        // Zero or negative IDs open nothing.
        if (orderId <= 0) {
            return;
        }
        if (isTogetherRide) {
            TogetherRideDetailActivity.launch(orderId, false, null);
        } else {
            OrderInfoActivity.launch(orderId, from);
        }
    }
}
