/*
 * Static helpers over ride entities and ride list items: they answer whether in-app messaging is
 * on or usable, whether a ride is still ongoing, which RideType a ride or item has, and whether a
 * change between two status codes gives 1, 0 or -1. Every check that accepts a nullable argument
 * returns false for null rather than throwing. The RideType constants are the values that the
 * getRideType comparisons match against.
 */
package app.taxi.voice.prompt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.util3.UtilBase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TaxiRideUtils extends UtilBase {

    /**
     * IM状态：im_enable 为 0 时返回 0，否则为 im_enable 与 disable_third_im 的异或
     */
    public static int getImStatus(@NonNull TaxiRideEntity rideEntity) {
        // A zero im_enable gives 0 whatever the other flag holds. Otherwise the result is a
        // bitwise XOR: 1 and 0 give 1, 1 and 1 give 0, and other values pass through, e.g. 2 and 1
        // give 3.
        return rideEntity.im_enable == 0 ? 0 : rideEntity.im_enable ^ rideEntity.disable_third_im;
    }

    /**
     * 是否具有IM交互
     */
    public static boolean isImEnabled(@NonNull TaxiRideEntity rideEntity) {
        // Requires exactly im_enable 1 and disable_third_im 0, so any other non-zero flag value
        // reads as disabled here.
        return rideEntity.im_enable == 1 && rideEntity.disable_third_im == 0;
    }

    /**
     * IM交互是否可用
     */
    public static boolean isImAvailable(@Nullable TaxiRideEntity rideEntity) {
        // The null test comes first and short-circuits, so a null ride returns false before any
        // method is called on it.
        return rideEntity != null && !rideEntity.isCancelled() && !rideEntity.isClosed()
                && isImEnabled(rideEntity);
    }

    /**
     * 是否为进行中订单
     */
    public static boolean isOngoing(@NonNull TaxiRideEntity rideEntity) {
        // No null check, as the parameter is @NonNull; passing null would throw
        // NullPointerException.
        return rideEntity.status < 6
                && !rideEntity.isClosed();
    }

    /**
     * 是否为特惠订单
     */
    public static boolean isSpecialOfferRide(TaxiRideEntity rideEntity) {
        return null != rideEntity && rideEntity.getRideType() == RideType.RIDE_TYPE_SPECIAL_OFFER;
    }

    /**
     * 是否为特惠列表项
     */
    public static boolean isSpecialOfferItem(TaxiRideItemEntity rideItem) {
        // Like the other item checks below, this returns false for a null item instead of
        // throwing.
        return null != rideItem && rideItem.getRideType() == RideType.RIDE_TYPE_SPECIAL_OFFER;
    }

    /**
     * 是否为预约出行列表项
     */
    public static boolean isFutureRideItem(TaxiRideItemEntity rideItem) {
        return null != rideItem && rideItem.getRideType() == RideType.RIDE_TYPE_FUTURE;
    }

    /**
     * 是否为实时出行列表项
     */
    public static boolean isRealtimeRideItem(TaxiRideItemEntity rideItem) {
        return null != rideItem && rideItem.getRideType() == RideType.RIDE_TYPE_REALTIME;
    }

    /**
     * 是否为 yangzhao 类型列表项
     */
    public static boolean isYangzhaoRideItem(TaxiRideItemEntity rideItem) {
        return null != rideItem && rideItem.getRideType() == RideType.RIDE_TYPE_YANGZHAO;
    }

    /**
     * 获取订单状态流转的方向
     */
    public static int getStatusTransition(int srcStatus, int dstStatus) {
        // An unchanged status gives 0; every other path returns 1 or -1.
        if (srcStatus == dstStatus) {
            return 0;
        }
        // Each source case lists the destination codes that give 1, and all other destinations
        // give -1. For example, 4 to 10 gives 1 and 4 to 5 gives -1.
        switch (srcStatus) {
            case 2:
                return dstStatus == 1 ? 1 : -1;
            case 3:
                switch (dstStatus) {
                    case 1:
                    case 2:
                    case 9:
                        return 1;
                    default:
                        return -1;
                }
            case 4:
                switch (dstStatus) {
                    case 1:
                    case 2:
                    case 9:
                    case 3:
                    case 10:
                        return 1;
                    default:
                        return -1;
                }
            case 5:
                switch (dstStatus) {
                    case 1:
                    case 2:
                    case 9:
                    case 3:
                    case 10:
                    case 4:
                    case 11:
                        return 1;
                    default:
                        return -1;
                }
            // Sources 6 and 7 give 1 for any different destination.
            case 6:
            case 7:
                return 1;
            case 9:
                switch (dstStatus) {
                    case 1:
                    case 2:
                        return 1;
                    default:
                        return -1;
                }
            case 10:
                switch (dstStatus) {
                    case 1:
                    case 2:
                    case 9:
                    case 3:
                        return 1;
                    default:
                        return -1;
                }
            case 11:
                switch (dstStatus) {
                    case 1:
                    case 2:
                    case 9:
                    case 3:
                    case 10:
                    case 4:
                        return 1;
                    default:
                        return -1;
                }
            // Any source not listed above, such as 1 or 8, gives -1.
            default:
                return -1;
        }
    }

    /**
     * 车单类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RideType {
        /**
         * Members are implicitly public static final ints. Because of SOURCE retention the
         * annotation only guides tooling and is absent at runtime.
         */
        int RIDE_TYPE_STANDARD = 1;
        int RIDE_TYPE_SHARED = 4;

        int RIDE_TYPE_REALTIME = 7;
        int RIDE_TYPE_YANGZHAO = 8;
        int RIDE_TYPE_12 = 12;
        int RIDE_TYPE_13 = 13;
        int RIDE_TYPE_FUTURE = 15;
        int RIDE_TYPE_SPECIAL_OFFER = 16;
    }


}
