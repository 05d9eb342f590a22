/*
 * Helpers for single taxi rides and carpool rides. They build an order-independent key from
 * sub-ride ids, read the first sub-ride, test sub-rides for progress and unstarted payment, and
 * mask passenger name or phone suffixes. Progress is judged by compareRideStatus, which ranks
 * statuses along the fixed sequence 1, 12, 2, 9, 3, 10, 4, 5, 6, 8 rather than by numeric value.
 * The sub-ride checks and the phone masking rely on that ranking through compareSubRideStatus.
 * Masking keeps the last four characters and turns the third and fourth into "**" until the ride
 * has progressed far enough.
 */
package ride.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import app.ad.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 行程相关工具类
 */
public final class RideUtils {
    /**
     * 构建拼车行程Key
     * 对行程ID列表进行排序，然后拼接成字符串
     * @param resp 拼车行程信息
     * @return 拼车行程Key
     */
    @Nullable
    public static String buildRideIdKey(@NonNull TogetherRideDetailResp.TogetherRideEntity resp) {
        // A null or empty ride list gives null; if every entry is null or has a non-positive id,
        // the builder below stays empty.
        if (CollectionUtils.isEmpty(resp.getRideList())) {
            return null;
        }
        List<Long> rideIds = new ArrayList<>(resp.getRideList().size());
        if (!CollectionUtils.isEmpty(resp.getRideList())) {
            for (TogetherRideDetailResp.TogetherSubRideEntity ride : resp.getRideList()) {
                // Null sub-rides and non-positive ids are left out of the key.
                if (ride != null && ride.getTaxiRideId() > 0) {
                    rideIds.add(ride.getTaxiRideId());
                }
            }
        }
        // Sorting makes the key independent of list order, e.g. ids [30, 7, 115] become 7, 30, 115
        // and are concatenated with no separator into "730115".
        Collections.sort(rideIds);
        StringBuilder builder = new StringBuilder();
        for (Long rideId : rideIds) {
            builder.append(rideId);
        }
        return builder.toString();
    }

    /**
     * 获得拼车行程中的第一个子行程
     * @param resp 拼车行程信息
     * @return 第一个子行程信息
     */
    public static TogetherRideDetailResp.TogetherSubRideEntity getFirstSubRide(@Nullable TogetherRideDetailResp.TogetherRideEntity resp) {
        if (resp == null || resp.getRideList() == null || resp.getRideList().isEmpty()) {
            return null;
        }
        // The element at index 0 is returned as stored and may itself be null.
        return resp.getRideList().get(0);
    }


    /**
     * 拼车行程中是否存在状态不早于10的子行程
     * @return true表示存在，false表示不存在
     */
    public static boolean hasSubRideReachedStatus(@Nullable TogetherRideDetailResp.TogetherRideEntity resp) {
        if (resp == null || CollectionUtils.isEmpty(resp.getRideList())) {
            return false;
        }
        boolean subRideReached = false;
        for (TogetherRideDetailResp.TogetherSubRideEntity ride : resp.getRideList()) {
            // compareSubRideStatus gives -1 for a null entry, so nulls never count; a result of 0
            // or more means status 10 or a later one in the sequence (4, 5, 6, 8).
            if (compareSubRideStatus(ride, 10) >= 0) {
                subRideReached = true;
                break;
            }
        }
        return subRideReached;
    }

    /**
     * 拼车行程中是否存在未发起支付的子行程
     * @return true表示存在未发起支付的子行程，false表示不存在
     */
    public static boolean hasUnpaidSubRide(@Nullable TogetherRideDetailResp.TogetherRideEntity resp) {
        if (resp == null || CollectionUtils.isEmpty(resp.getRideList())) {
            return false;
        }
        boolean hasUnpaid = false;
        for (TogetherRideDetailResp.TogetherSubRideEntity ride : resp.getRideList()) {
            // Null entries are skipped; the first non-null sub-ride whose payment was not
            // initiated makes the result true.
            if (ride != null && !ride.isInitiatePay()) {
                hasUnpaid = true;
                break;
            }
        }
        return hasUnpaid;
    }

    /**
     * 整数大小比较
     * @return a小于b返回负数，a等于b返回0，a大于b返回正数
     */
    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    /**
     * 得到乘客昵称的后4位，行程状态不大于3时脱敏
     */
    public static String maskNickNameSuffix(@Nullable TaxiRideEntity rideEntity) {
        String nickNameSuffix = null;
        if (rideEntity == null) {
            return null;
        }
        TaxiUserInfoEntity taxiUserInfoEntity = rideEntity.passenger_info;
        if (taxiUserInfoEntity == null) {
            return null;
        }
        String nickName = taxiUserInfoEntity.getNickName();
        if (nickName != null) {
            // Keeps the last four characters, e.g. "abcdef" becomes "cdef"; shorter names are kept
            // whole.
            nickNameSuffix = nickName.length() >= 4 ? nickName.substring(nickName.length() - 4) : nickName;
        }
        // Unlike the phone helpers, this compares the numeric status value directly, so 1, 2, 3
        // and any value at or below 3 are masked, while 12 and 9 are not. A null suffix is
        // formatted by %s as "null".
        if (rideEntity.status <= 3) {
            if (nickNameSuffix != null && nickNameSuffix.length() >= 4) {
                StringBuilder sb = new StringBuilder(nickNameSuffix);
                // replace(2, 4) swaps the characters at indices 2 and 3, so "cdef" becomes "cd**"
                // and the result is "尾号cd**".
                sb.replace(2, 4, "**");
                return String.format(Locale.getDefault(), "尾号%s", sb);
            }else {
                return String.format(Locale.getDefault(), "尾号%s", nickNameSuffix);
            }
        }else {
            return String.format(Locale.getDefault(), "尾号%s", nickNameSuffix);
        }
    }

    /**
     * 得到乘客手机尾号，行程状态早于10时脱敏
     */
    public static String maskPassengerPhoneSuffix(@Nullable OnAirTaxiRideEntity rideEntity) {
        String phoneSuffix = null;
        if (rideEntity == null) {
            return null;
        }
        TaxiUserInfoEntity passengerInfo = rideEntity.passenger_info;
        if (passengerInfo == null) {
            return null;
        }
        String phone = passengerInfo.getPhone_no();
        if (phone != null) {
            // Example: "13800001234" gives the suffix "1234".
            phoneSuffix = phone.length() >= 4 ? phone.substring(phone.length() - 4) : phone;
        }
        // Masked while the status ranks before 10, i.e. 1, 12, 2, 9, 3, or any status missing from
        // the table, since those compare as -1.
        if (compareRideStatus(rideEntity.status, 10) < 0) {
            if (phoneSuffix != null && phoneSuffix.length() >= 4) {
                StringBuilder sb = new StringBuilder(phoneSuffix);
                // "1234" becomes "12**"; a suffix shorter than four characters is shown unmasked.
                sb.replace(2, 4, "**");
                return String.format(Locale.getDefault(), "尾号%s", sb);
            }else {
                return String.format(Locale.getDefault(), "尾号%s", phoneSuffix);
            }
        }else {
            return String.format(Locale.getDefault(), "尾号%s", phoneSuffix);
        }

    }

    /**
     * 得到拼车子行程中的手机尾号，子行程状态早于10时脱敏
     */
    public static String maskSubRidePhoneSuffix(@Nullable TogetherRideDetailResp.TogetherSubRideEntity resp) {
        if (resp == null) {
            return null;
        }
        // The suffix is used as stored and not cut to four characters, so a longer value keeps
        // every character except indices 2 and 3.
        String phoneSuffix = resp.getPhoneSuffix();
        if (compareSubRideStatus(resp, 10) < 0) {
            if (phoneSuffix != null && phoneSuffix.length() >= 4) {
                StringBuilder sb = new StringBuilder(phoneSuffix);
                sb.replace(2, 4, "**");
                return String.format(Locale.getDefault(), "尾号%s", sb);
            }else {
                return String.format(Locale.getDefault(), "尾号%s", phoneSuffix);
            }
        }else {
            return String.format(Locale.getDefault(), "尾号%s", phoneSuffix);
        }
    }

    /**
     *  比较拼车行程子行程状态
     * @param subRide 子行程
     * @param status 目标状态
     * @return 子行程为空返回-1，否则同compareRideStatus
     */
    public static int compareSubRideStatus(@Nullable TogetherRideDetailResp.TogetherSubRideEntity subRide, int status) {
        // A null sub-ride is treated as earlier than any target status.
        if (subRide == null) {
            return -1;
        }
        return compareRideStatus(subRide.getStatus(), status);
    }

    /**
     * 比较行程状态在状态流转中的先后
     * @param rideStatus 行程状态
     * @param targetStatus 目标行程状态
     * @return 两者相同返回0；rideStatus在targetStatus之后返回1；否则返回-1
     */
    public static int compareRideStatus(int rideStatus, int targetStatus) {
        // Equality is tested first, so any status, even one not listed below, compares as 0 with
        // itself.
        if (rideStatus == targetStatus) {
            // 两个状态相等
            return 0;
        }
        // Each case lists every status ranked before it, so the result is 1 only when the target
        // is earlier in 1, 12, 2, 9, 3, 10, 4, 5, 6, 8. Example: (4, 10) finds 10 in case 4's list
        // and returns 1, while (10, 4) does not find 4 in case 10's list and returns -1.
        switch (rideStatus) {
            case 12:
                // 仅目标状态为1时返回1
                return targetStatus == 1 ? 1 : -1;
            case 2:
                return (targetStatus == 1 || targetStatus == 12) ? 1 : -1;
            case 9:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2) ? 1 : -1;
            case 3:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2 || targetStatus == 9) ? 1 : -1;
            case 10:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2 || targetStatus == 9 || targetStatus == 3) ? 1 : -1;
            case 4:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2 || targetStatus == 9 || targetStatus == 3 || targetStatus == 10) ? 1 : -1;
            case 5:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2 || targetStatus == 9 || targetStatus == 3
                        || targetStatus == 10 || targetStatus == 4) ? 1 : -1;
            case 6:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2 || targetStatus == 9 || targetStatus == 3
                        || targetStatus == 10 || targetStatus == 4 || targetStatus == 5) ? 1 : -1;
            case 8:
                return (targetStatus == 1 || targetStatus == 12
                        || targetStatus == 2 || targetStatus == 9 || targetStatus == 3
                        || targetStatus == 10 || targetStatus == 4 || targetStatus == 5
                        || targetStatus == 6) ? 1 : -1;

            // Status 1 and any unlisted value return -1 against every different target, as if
            // earlier.
            default:
                return -1;
        }
   }

}
