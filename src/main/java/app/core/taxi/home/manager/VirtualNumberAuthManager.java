/*
 * Decides when to prompt a driver for virtual-number real-name certification, and turns the
 * certification-status response into dialogs or a request for a ride's virtual number.
 * checkAndCertify limits its prompt to once per 24 hours per scene, using timestamps kept in
 * PrefStore. A phone-updated flag bypasses that limit and is cleared once the prompt is shown.
 * checkVirtualNumber maps the returned status to an authorization dialog, a reviewing dialog, or a
 * direct number request. A failed status request or a switched-off service goes straight to the
 * number request. Every network result comes back through a callback, and each dialog shown or
 * clicked also sends a tracking event.
 */
package app.core.taxi.home.manager;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.entity.VirtualNumberRealNameAuthResp;
import com.belralor.taxidriver.home.activity.PhoneProtectActivity;

import com.belralor.business.widget.dialog.DialogItemHolder;
import app.config3.AppConfig;
import app.common2.UserSession;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.util3.ToastUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 安全加密呼叫-虚拟号实名认证管理
 */
final public class VirtualNumberAuthManager {

    /**
     * 86,400,000 ms, compared with the time elapsed since the prompt was last recorded for a
     * scene.
     */
    public final static long ONE_DAY_MILLIS = 24*60*60*1000L;
    /**
     * Response code on which submitCertify opens the H5 certification page through DeepLinkRouter.
     */
    public final static int ERROR_CODE_NOT_CERTIFIED = 131100;

    /**
     * Source-retention only, so any int compiles where a PageType is expected. Only PAGE_LAUNCH
     * and PAGE_ON_DUTY have a stored timestamp; PAGE_OTHER maps to no preference key.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        /**
         * 应用启动场景
         */
        int PAGE_LAUNCH = 0;
        /**
         * 上班场景
         */
        int PAGE_ON_DUTY = 1;
        /**
         * 其他场景
         */
        int PAGE_OTHER = 2;
    }

    /**
     * Receives network results; on transport errors the methods below pass null.
     */
    public interface ResponseCallback<T> {
        void onResponse(T resp);
    }

    /**
     * Gets true only from the positive button of the certify dialog, and false for every other
     * outcome, including when no dialog is shown.
     */
    public interface AuthCallback {
        void onResult(boolean certify);
    }

    /**
     * 虚拟号实名认证管理对象的单例
     */
    public static VirtualNumberAuthManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 单例的实例对象
     */
    public static final class InstanceHolder {
        /**
         * Built when the holder class is initialized on the first getInstance call; JVM class
         * initialization makes this happen once.
         */
        public final static VirtualNumberAuthManager INSTANCE = new VirtualNumberAuthManager();

        public static VirtualNumberAuthManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 是否手机号变更过
     * false，否
     * true， 是
     */
    public static boolean isPhoneUpdated() {
        // Reads false when the key was never written; shares its key with setPhoneUpdated.
        return PrefStore.getInstance().getBoolean3("sp_is_phone_updated", false);
    }

    /**
     * 设置手机号变更状态
     */
    public static void setPhoneUpdated(boolean isUpdated) {
        PrefStore.getInstance().putBoolean3("sp_is_phone_updated", isUpdated);
    }

    /**
     * 校验是否需要验证实名认证
     */
    public void checkAndCertify(@PageType int pageType, @Nullable BaseActivity baseActivity, @NonNull AuthCallback authCallback) {
        // Without an activity no dialog can be hosted, so the answer is false and no request is
        // sent.
        if (baseActivity == null) {
            authCallback.onResult(false);
            return;
        }
        boolean isPhoneUpdated = isPhoneUpdated();
        boolean isHitCertifyCondition = false;
        if (!isPhoneUpdated) {
            //非手机号变更, 需做24小时的时间间隔校验
            long lastTime = getLastTimeForScene(pageType);
            // A scene never recorded reads 0, so the elapsed time is the full epoch time, far
            // above 86,400,000, and the first prompt always qualifies. PAGE_OTHER also reads 0, so
            // it is never throttled.
            isHitCertifyCondition = System.currentTimeMillis() - lastTime >= ONE_DAY_MILLIS;
        }
        //手机号变更 || 距离上次实名认证弹窗超过24小时
        if (isPhoneUpdated || isHitCertifyCondition) {
            //请求实名认证状态
            requestCertifyStatus(resp -> {
                // isVirtualAuthSuccess has already checked the type, so the cast on the next
                // statement cannot fail.
                if (isVirtualAuthSuccess(resp)) {
                    //虚拟号实名认证结果符合预期
                    VirtualNumberRealNameAuthResp virtualResp = (VirtualNumberRealNameAuthResp) resp;
                    // Only statuses 0 and 2 lead to the prompt; any other status falls through to
                    // onResult(false).
                    if (virtualResp.getStatus() == 0
                        || virtualResp.getStatus() == 2) {
                        //记录弹窗弹出
                        if (isPhoneUpdated) {
                            // Cleared before the dialog shows, so the next check is back under the
                            // 24-hour limit.
                            setPhoneUpdated(false);
                        }
                        // The time is saved when the dialog is about to show, not when the user
                        // answers. The scene's own timestamp is saved even when the phone-updated
                        // path shows the dialog as PAGE_OTHER.
                        saveLastTime(pageType, System.currentTimeMillis());
                        //弹出实名认证引导弹窗
                        showCertifyDialog(isPhoneUpdated ? PageType.PAGE_OTHER : pageType, baseActivity, authCallback);
                        return;
                    }
                }
                //如果不符合预期情况，不做处理
                authCallback.onResult(false);
            });
        } else {
            //未达到触发实名认证条件
            authCallback.onResult(false);
        }
    }

    /**
     * 构建并弹出认证弹窗
     */
    private void showCertifyDialog(@PageType int pageType, @NonNull BaseActivity baseActivity, @NonNull AuthCallback authCallback) {
        // Dark colour for the bold middle span, and the hint colour for the text around it.
        int colorPrimary = ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_1c1f21, null);
        int colorHint = ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_b31c1f21, null);
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("根据监管要求，开通手机号加密呼叫服务需完成")
                .setFontSize(12, true)
                .setForegroundColor(colorHint)
                .append("本人姓名、手机号、身份证号及人脸照片")
                .setBold()
                .setFontSize(12, true)
                .setForegroundColor(colorPrimary)
                .append("的实名认证。请授权将留存我平台的上述信息共享给通讯服务商核验。否则将无法使用加密呼叫服务。可前往「安全中心」-「号码保护」，完成认证授权。")
                .setForegroundColor(colorHint)
                .setFontSize(12, true)
                .create();

        // Reuses the activity's dialog holder; content arguments are title, body, negative text,
        // then positive text.
        DialogItemHolder dialog = baseActivity.getProgressDialog()
                .setContent(
                        "虚拟号实名认证要求",
                        stringBuilder,
                        "稍后再说",
                        "前往认证授权"
                ).setOnPositiveClickListener(() -> {
                    // The caller is answered before navigation starts.
                    authCallback.onResult(true);
                    //授权认证,跳转安全中心-号码保护页面，
                    PhoneProtectActivity.start(baseActivity);
                    // isCancel false records click_type 2.
                    trackCertifyClick(pageType, false);
                })
                .setOnNegativeClickListener(() -> {
                    authCallback.onResult(false);
                    trackCertifyClick(pageType, true);
                })
                .cancelable(true);
        // Dismissing by back or outside tap also answers the caller with false.
        dialog.setOnCancelListener(cancelled -> authCallback.onResult(false));
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        // getPageType reports launch and other as 1, and on-duty as 2.
        map.put("page_type", getPageType(pageType));
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_virtual_number_certification_pop_sw", map);
    }

    /**
     * 虚拟号实名注册状态请求接口
     */
    public void requestCertifyStatus(@NonNull ResponseCallback<BaseHttpResp> callback) {
        // onSuccess forwards the typed result and onError forwards null. onApiResponse forwards
        // the raw BaseHttpResp, which isVirtualAuthSuccess rejects unless it is the typed
        // subclass.
        ApiRequest.create("user/base/checkVirtualCertify")
                .addParam("source_cid", "taxi")
                .get(new ApiClient.ApiCallback<VirtualNumberRealNameAuthResp>() {
                    @Override
                    public void onSuccess(@Nullable VirtualNumberRealNameAuthResp result) {
                        callback.onResponse(result);
                    }

                    @Override
                    public void onError(Exception error) {
                        // The base handling runs first, then the caller gets null.
                        super.onError(error);
                        callback.onResponse(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        callback.onResponse(response);
                    }
                });
    }

    /**
     * 记录合适弹出弹窗时间
     */
    public static void saveLastTime(@PageType int pageType, long lastTime) {
        String spKey = getSpKey(pageType);
        // PAGE_OTHER has no key, so nothing is stored for it.
        if (TextUtils.isEmpty(spKey)) {
            return;
        }
        PrefStore.getInstance().putLong3(spKey, lastTime);
    }

    /**
     * 获取合适弹出弹窗时间
     */
    public static long getLastTimeForScene(@PageType int pageType) {
        String spKey = getSpKey(pageType);
        if (TextUtils.isEmpty(spKey)) {
            // With no key the result is 0, which makes the 24-hour check in checkAndCertify always
            // pass.
            return 0L;
        }
        return PrefStore.getInstance().getLong3(spKey, 0L);
    }

    /**
     * 校验是否虚拟号实名认证结果符合预期
     */
    public static boolean isVirtualAuthSuccess(@Nullable BaseHttpResp response) {
        // All four conditions must hold. Short-circuit evaluation means the cast runs only after
        // the instanceof test succeeds.
        return response != null && response.isSucceed()
                && response instanceof VirtualNumberRealNameAuthResp
                && ((VirtualNumberRealNameAuthResp) response).getOpenSwitch() == 1;
    }

    /**
     * 指定的实名认证备案虚拟号
     */
    public void checkVirtualNumber(@NonNull BaseActivity baseActivity, long rideId, @NonNull ResponseCallback<TaxiVirtualNumResp> callback) {
        // Uses the same status request as checkAndCertify, but without the 24-hour limit.
        requestCertifyStatus(resp -> {
            if (isVirtualAuthSuccess(resp)) {
                VirtualNumberRealNameAuthResp result = (VirtualNumberRealNameAuthResp) resp;
                // A status outside 0 to 3 matches no case, so the callback is never invoked.
                switch (result.getStatus()) {
                    case 0:
                    case 2:
                        // The dialog's negative button falls back to the non-review dialog.
                        // Passing a null callback means the agree path submits certification
                        // without ever calling the ride callback.
                        showAuthorizationDialog(baseActivity, () -> showReviewDialog(baseActivity, false, rideId, callback), null, rideId);
                        break;
                    case 1:
                        //审核中
                        showReviewDialog(baseActivity, true, rideId, callback);
                        break;
                    case 3:
                        // Status 3 fetches the number with no dialog.
                        requestVirtualNumber(rideId, callback);
                        break;
                }
            } else {
                // A null or failed response, or openSwitch other than 1, fetches the number
                // without any dialog.
                requestVirtualNumber(rideId, callback);
            }
        });
    }

    /**
     * 获取虚拟号接口
     */
    private void requestVirtualNumber(long rideId, @NonNull ResponseCallback<TaxiVirtualNumResp> callback) {
        // Unlike requestCertifyStatus, onApiResponse passes null here, so callers get either the
        // typed result or null.
        ApiRequest.create("taxi/base/virtualNum")
                .addParam("taxi_ride_id", String.valueOf(rideId))
                .get(new ApiClient.ApiCallback<TaxiVirtualNumResp>() {
                    @Override
                    public void onSuccess(TaxiVirtualNumResp result) {
                        callback.onResponse(result);
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        callback.onResponse(null);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        callback.onResponse(null);
                    }
                });
    }

    /**
     * 解析pageType对应到埋点需要的类型
     */
    public static int getPageType(@PageType int pageType) {
        // Example: PAGE_ON_DUTY (1) gives 2; PAGE_LAUNCH (0) or PAGE_OTHER (2) gives 1; any other
        // int gives 2.
        return (pageType == PageType.PAGE_LAUNCH || pageType == PageType.PAGE_OTHER) ? 1 : 2;
    }

    /**
     * 获取pageType对应的sp的key值
     */
    public static String getSpKey(@PageType int pageType) {
        // Only these two scenes have keys; callers treat the null return as "no storage".
        if (pageType == PageType.PAGE_LAUNCH) {
            return "sp_virtual_number_real_name_auth_time_for_launch_scene";
        } else if (pageType == PageType.PAGE_ON_DUTY) {
            return "sp_virtual_number_real_name_auth_time_for_on_duty_scene";
        }
        return null;
    }

    /**
     * In review mode (status 1) the only button is the one that fetches the number. Otherwise the
     * positive button re-runs checkVirtualNumber and the negative button fetches the number.
     */
    private void showReviewDialog(@NonNull BaseActivity baseActivity, boolean isRequestReviewApi, long rideId, @NonNull ResponseCallback<TaxiVirtualNumResp> callback) {
        String title = isRequestReviewApi ? "虚拟号实名认证，正在审核中……" : "虚拟号实名认证";
        int colorHint = ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_b31c1f21, null);
        SpannableStringBuilder stringBuilder;
        if (isRequestReviewApi) {
            stringBuilder = new SpanUtils()
                    .append("· 隐私号实名认证正在审核中，请耐心等待。\n· 你可先试用「临时外呼」联系对方。\n· 临时呼叫每日有使用次数限制，请注意使用。\n· 为了保证服务质量，接听期间你的通话将会被录音。")
                    .setForegroundColor(colorHint)
                    .setFontSize(12, true)
                    .create();
        } else {
            stringBuilder = new SpanUtils()
                    .append("· 根据监管要求，开通手机号加密呼叫服务需完成")
                    .setForegroundColor(colorHint)
                    .setFontSize(12, true)
                    .append("本人姓名、手机号、身份证号及人脸照片")
                    .setBold()
                    .setForegroundColor(ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_1c1f21, null))
                    .setFontSize(12, true)
                    .append("的实名认证。请授权将留存我平台的上述信息共享给通讯服务商核验。否则将无法使用加密呼叫服务。\n")
                    .setForegroundColor(colorHint)
                    .setFontSize(12, true)
                    .append("· 可前往「安全中心」-「号码保护」，完成认证授权。")
                    .setForegroundColor(colorHint)
                    .setFontSize(12, true)
                    .create();
        }
        String positiveButtonText = isRequestReviewApi ? "临时外呼" : "去认证授权";
        // In review mode no negative text is given.
        String negativeButtonText = isRequestReviewApi ? null : "临时外呼";
        baseActivity.getProgressDialog()
                .setHeaderImage(R.drawable.img_protect_number_popup)
                .setHeaderImageVisible(true)
                .setContent(
                        title,
                        stringBuilder,
                        negativeButtonText,
                        positiveButtonText
                ).setOnPositiveClickListener(() -> {
                    // Re-running checkVirtualNumber requests the status again. It can therefore
                    // show the authorization dialog again until the status changes or the user
                    // chooses the number request.
                    if (isRequestReviewApi) {
                        //临时外呼
                        requestVirtualNumber(rideId, callback);
                    } else {
                        //前往认证授权
                        checkVirtualNumber(baseActivity, rideId, callback);
                    }
                    // Both buttons record the same event family: click_type 2 for positive and 1
                    // for negative.
                    trackReviewClick(rideId, isRequestReviewApi, false);
                })
                .setOnNegativeClickListener(() -> {
                    //临时外呼
                    requestVirtualNumber(rideId, callback);
                    trackReviewClick(rideId, isRequestReviewApi, true);
                })
                .cancelable(true)
                .show();

        // The exposure event name follows the mode, matching the click events in trackReviewClick.
        String event = isRequestReviewApi ? "sjd_driver_virtual_number_certification_reviewing_call_pop_sw" :
                "sjd_driver_virtual_number_no_authorized_pop_sw";
        Map<String, Object> map = new HashMap<>();
        map.put("ride_id", rideId);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), event, map);
    }

    /**
     * 显示隐私号实名认证授权弹窗
     */
    public void showAuthorizationDialog(@NonNull BaseActivity baseActivity, @Nullable DialogItemHolder.CancelCallback cancelCallback, @Nullable ResponseCallback<BaseHttpResp> callback, long rideId) {
        int colorHint = ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_b31c1f21, null);
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("· 根据监管要求，开通手机号加密呼叫服务需完成")
                .setForegroundColor(colorHint)
                .setFontSize(12, true)
                .append("本人姓名、手机号、身份证号及人脸照片")
                .setBold()
                .setForegroundColor(ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_1c1f21, null))
                .setFontSize(12, true)
                .append("的实名认证。\n· 请完善上述信息并授权我平台共享给通讯服务商核验。如你拒绝授权，将无法使用加密呼叫服务。\n· 当前认证电话号码：")
                .setForegroundColor(colorHint)
                .setFontSize(12, true)
                .append(UserSession.getInstance().getPhone())
                .setFontSize(16, true)
                .setForegroundColor(ResourcesCompat.getColor(baseActivity.getResources(), R.color.color_fe5101, null))
                .setBold()
                .append("\n· 若上述号码，非你正在使用的电话，请通过「司机端App头像」-「系统设置」-「账号与安全」-「更换手机号」进行修改。修改后需要重新认证。")
                .setForegroundColor(colorHint)
                .setFontSize(12, true)
                .create();
        // Agreeing submits certification and hands its result to the given callback, which may be
        // null.
        baseActivity.getProgressDialog()
                .setContent(
                        "隐私号实名认证授权申请",
                        stringBuilder,
                        "稍后再说",
                        "同意授权"
                )
                .setOnPositiveClickListener(() -> {
                    //同意授权
                    //补充请求节点提交授权关系
                    submitCertify(baseActivity, callback);
                    trackAuthClick(rideId, false);
                })
                .setOnNegativeClickListener(() -> {
                    // With a null cancelCallback the negative button only records the click.
                    if (cancelCallback != null) {
                        cancelCallback.onCancel();
                    }
                    trackAuthClick(rideId, true);
                })
                .cancelable(true)
                .show();
        Map<String, Object> map = new HashMap<>();
        // A rideId of 0 is reported as page_type 1, and any other id as 2; trackAuthClick uses the
        // same rule.
        map.put("page_type", rideId != 0 ? 2 : 1);
        map.put("ride_id", rideId);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_virtual_number_certification_authorization_pop_sw", map);
    }

    /**
     * POSTs user/base/submitVirtualCertify. The toast shows only for a non-null result whose
     * isSucceed is true, and the optional callback gets the result, the raw response, or null on
     * error.
     */
    public void submitCertify(BaseActivity baseActivity, @Nullable ResponseCallback<BaseHttpResp> callback) {
        ApiRequest.create("user/base/submitVirtualCertify")
                .addParam("source_cid", "taxi")
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {

                    @Override
                    public void onSuccess(@Nullable BaseHttpResp result) {
                        if (result != null && result.isSucceed()) {
                            ToastUtils.showShortToast("已同意授权，并提交材料审核中，请耐心等待……");
                        }

                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onResponse(null);
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        // The not-certified code routes to the H5 page built from AppConfig, using
                        // the given activity as context.
                        if (response.code == ERROR_CODE_NOT_CERTIFIED) {
                            String url = AppConfig.buildH5Url("web-virtualphonenum");
                            DeepLinkRouter.getInstance().route(url, baseActivity, null);
                        }
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
    }

    /**
     * click_type is 1 for cancel and 2 for confirm; page_type comes from getPageType.
     */
    public static void trackCertifyClick(@PageType int pageType, boolean isCancel) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_type", getPageType(pageType));
        map.put("click_type", isCancel ? 1 : 2);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_virtual_number_certification_pop_ck", map);
    }

    private void trackAuthClick(long rideId, boolean isCancel) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_type", rideId != 0 ? 2 : 1);
        map.put("ride_id", rideId);
        map.put("click_type", isCancel ? 1 : 2);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_virtual_number_certification_authorization_pop_ck", map);
    }

    /**
     * Chooses the reviewing or not-authorized event name with the same rule as showReviewDialog's
     * exposure event.
     */
    public static void trackReviewClick(long rideId, boolean isRequestReviewApi, boolean isCancelClick) {
        String event = isRequestReviewApi ? "sjd_driver_virtual_number_certification_reviewing_call_pop_ck" :
                "sjd_driver_virtual_number_no_authorized_pop_ck";
        Map<String, Object> map = new HashMap<>();
        map.put("ride_id", rideId);
        map.put("click_type", isCancelClick ? 1 : 2);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), event, map);
    }
}
