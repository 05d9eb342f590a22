package taxi.grab;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import java.util.Map;

/**
 * Contract for the grab-order screen; GrabOrderController is the shown implementation.
 */
public interface GrabOrderView {
    /**
     * 展示订单
     */
    void showRide(@NonNull TaxiRideItemEntity entity, int countdownSeconds, int displayMode);

    /**
     * 获取当前订单类型
     */
    int getRideType();

    /**
     * 获取当前展示的订单Id
     */
    long getFocusRideId();


    /**
     * 释放抢单界面资源
     */
    void destroy();

    /**
     * In GrabOrderController this does nothing while paused; closeDialog clears the pause first.
     */
    void dismiss();

    boolean isShowing();

    /**
     * 隐藏抢单界面
     */
    void closeDialog();

    /**
     * 订单被取消时更新抢单界面
     *
     * @param cancelBy 取消方，为 1 时保护期内不处理
     */
    void onPassengerCancel(int cancelBy);


    /**
     * 更新订单信息
     *
     * @param taxiRideId 订单Id
     * @param params     参数
     */
    void updateRide(long taxiRideId, Map<String, Object> params);
}
