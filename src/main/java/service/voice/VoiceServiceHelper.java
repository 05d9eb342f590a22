/*
 * Starts a voice call to customer service: startVoiceService asks the hosting activity for the
 * phone SDK's permissions, goes on to requestCrmSdkInfo when that request returns false, and then
 * records a click event. requestCrmSdkInfo reads the session phone, fetches an account and service
 * number over HTTP, checks both and hands them with the phone to PhoneSdk.startCall. Each failing
 * check shown here ends with a short toast instead of a call. One shared instance is reached
 * through getInstance.
 */
package service.voice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.HollySDKInfoResp;

import phone.sdk.PhoneSdk;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.common2.UserSession;
import app.support.PermissionUtils;
import app.util3.ToastUtils;
import h.g.c.api.TrackingEvents;
import app.ad.util.TrackEventUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VoiceServiceHelper {


    /**
     * Public, so instances beyond the shared one can be made; the class has no fields, so they all
     * behave alike.
     */
    public VoiceServiceHelper() {
    }

    /**
     * The JVM initializes this holder class on first access, so instance is built once, lazily,
     * the first time getInstance is called.
     */
    public static final class SingletonHolder {
        public static final VoiceServiceHelper instance = new VoiceServiceHelper();

        public static VoiceServiceHelper getInstance() {
            return instance;
        }
    }


    /**
     * Delegates to the holder so the instance is created only when first requested.
     */
    public static VoiceServiceHelper getInstance() {
        return VoiceServiceHelper.SingletonHolder.getInstance();
    }

    /**
     * 呼叫座席
     *
     * @param source 来源
     */
    public void startVoiceService(@Nullable String source, DidaBaseActivity baseActivity) {
        // Permission flags come from PhoneSdk.requiredPermissions; only a false return leads on to
        // the SDK info request, while a true return skips the call in this method.
        boolean permission = baseActivity.requestPermissionWithText(
                PermissionUtils.permissionsToFlags(PhoneSdk.requiredPermissions()),
                104,
                "App\u5185\u7684\u300c\u5ba2\u670d\u4e2d\u5fc3\u300d\u76f8\u5e94\u670d\u52a1\u529f\u80fd\uff0c\u4f7f\u7528\u9ea6\u514b\u98ce\u529f\u80fd\u3002");
        if (!permission) {
            requestCrmSdkInfo();
        }
        // Runs whatever the permission result, so each press is tracked even when no call starts.
        trackVoiceClick(source);
    }


    /**
     * Public and standalone, so it can be invoked without going through the permission step in
     * startVoiceService.
     */
    public void requestCrmSdkInfo() {
        String userPhone = UserSession.getInstance().getPhone();
        // A null or empty phone stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShortToast("\u672a\u83b7\u53d6\u5230\u624b\u673a\u53f7");
            return;
        }
        // GET request with channel fixed to taxi and the session phone; the reply is handled in
        // onSuccess.
        ApiRequest.create("caltavex/queryCaltaVexSDKInfo")
                .addParam("channel", "taxi")
                .addParam("phone", userPhone)
                .get(new ApiClient.ApiCallback<HollySDKInfoResp>() {
            @Override
            public void onSuccess(HollySDKInfoResp result) {
                // A response without data gives code -1 and no call.
                if (result.getData() == null) {
                    ToastUtils.showShortToast("\u53c2\u6570\u9519\u8bef(code=-1)");
                    return;
                }
                String account = result.getData().getAccountName();
                String receptionNumber = result.getData().getServiceNumber();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(receptionNumber)) {
                    // Worked case: an empty account gives -2 whether or not the number is also
                    // empty; an account set but number empty gives -3. The code is formatted into
                    // the toast with the default locale.
                    int errCode = TextUtils.isEmpty(account) ? -2 : -3;
                    ToastUtils.showShortToast(String.format(Locale.getDefault(), "\u53c2\u6570\u9519\u8bef(code=%d)", errCode));
                    return;
                }
                // The keys account, serviceNumber and phoneNum are what PhoneSdk.startCall
                // receives; userPhone is the same value sent in the request.
                HashMap<String, String> inParams = new HashMap<>();
                inParams.put("account", account);
                inParams.put("serviceNumber", receptionNumber);
                inParams.put("phoneNum", userPhone);
                // Any Exception from startCall becomes a toast of its message instead of
                // propagating out of the callback.
                try {
                    PhoneSdk.startCall(inParams);
                } catch (Exception e) {
                    ToastUtils.showShortToast(e.getMessage());
                }
            }
        });
    }

    private void trackVoiceClick(@Nullable String source) {
        // Left empty for a null or empty source, so source_id is omitted rather than sent blank.
        Map<String, Object> params = new java.util.HashMap<>();
        if (!TextUtils.isEmpty(source)) {
            params.put("source_id", source);
        }
        // Uses the application context, so tracking does not depend on the activity passed to
        // startVoiceService.
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), TrackingEvents.SJD_DRIVER_HOME_PAGE_VOICE_CUSTOMER_SERVICE_BUTTOM_CK, params);
    }
}
