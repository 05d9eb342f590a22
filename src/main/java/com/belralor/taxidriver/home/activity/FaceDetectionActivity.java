/*
 * Runs a face verification screen and returns RESULT_OK or RESULT_CANCELED to the caller. The
 * subject is the phone or cid passed in the intent, falling back to the logged-in user's cid, and
 * every request identifies them by that same rule. Tapping start or restart posts to the
 * verify-info endpoint, and the outcome goes through callback and handler objects built with this
 * activity. Those classes use the static run/get/set wrappers to reach the private steps and
 * fields. The sign-info setters must run before a liveness flow can start, because both start
 * methods return silently without sign info.
 */
package com.belralor.taxidriver.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.location.LocationProvider;
import app.support.PermissionUtils;
import app.deviceinfo.DesUtils;
import app.util3.TouchEventLogger;
import app.util3.NetworkUtils;
import app.util3.StatusBarUtil;
import app.config3.AppConfig;
import app.net.http.ApiRequest;
import com.belralor.business.manager.UserManager;
import common.platform.driver.home.activity.FaceHandler;
import common.platform.driver.home.activity.VerifyInfoCallback;
import common.platform.driver.home.activity.BaiduAccessCallback;
import common.platform.driver.home.activity.BaiduFaceVerifyCallback;
import common.platform.driver.home.activity.VerifyResultCallback;
import common.platform.driver.home.activity.SdkInitCallback;
import com.belralor.library.util.ToastUtil;

import com.baidu.fsg.api.BaiduRIM;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityFaceDetectionBinding;
import com.belralor.taxidriver.entity.BaiduSignInfoEntity;
import com.belralor.taxidriver.entity.TencentSignInfoEntity;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnClickListener for the buttons routed to onClick; the data-bound layout receives the
 * activity through setActivity.
 */
public class FaceDetectionActivity extends DidaBaseActivity implements View.OnClickListener {

    public static final String emptyKeyOne = "";

    public static final String emptyKeyTwo = "";

    public static final String emptyKeyThree = "";

    /**
     * Intent extra keys: startWithPhone and startWithCid write them, and initParams reads them
     * back.
     */
    public static final String extraPhone = "faceVerifyByPhone";

    public static final String extraCid = "faceVerifyByCid";

    /**
     * Message code that onDestroy clears from the handler's queue.
     */
    public static final int refreshMessage = 10002;
    /**
     * Request codes: the first two are matched in onRequestPermissionsResult, and faceRequest is
     * the code every start helper passes to startActivityForResult.
     */
    public static final int phonePermissionRequest = 10;//电话权限请求
    public static final int sdkPermissionRequest = 11;//人脸 SDK 权限请求
    public static final int faceRequest = 100;//人脸识别请求
    public static final String[] PHONE_PERMISSIONS = {android.Manifest.permission.READ_PHONE_STATE};
    /**
     * Permission set checked by requestSdkPermission before starting the WbCloudFaceVerifySdk
     * flow.
     */
    public static final String[] SDK_PERMISSIONS = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE};

    public ActivityFaceDetectionBinding binding;
    public TencentSignInfoEntity tencentSignInfo;
    public BaiduSignInfoEntity baiduSignInfo;
    public String faceId;
    /**
     * Set only on a failed result; the binding is refreshed right after so the layout sees the new
     * state.
     */
    public boolean verifyFailed;
    public String phone;
    public String extraValue = null;
    public String cid = null;
    public TextView tipView;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public Handler handler = new FaceHandler(FaceDetectionActivity.this ,Looper.getMainLooper());
    /**
     * Static, so the count is shared by every instance and survives the activity; only the restart
     * button resets it to 3.
     */
    public static int retryCount = 3;
    public static int getRetryCount() {
        return retryCount;
    }
    public static int decrementRetryCount() {
        // Post-decrement: with retryCount at 3 this returns 3 and leaves the field at 2.
        return retryCount--;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before tipView is taken from it and before setActivity connects
        // the layout to this instance.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_detection);
        tipView = binding.failInfoView;
        binding.setActivity(this);
        initParams();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Picks one identity per request, in this order: encrypted phone, then the intent cid, then
     * UserManager's cid. Example: phone empty and cid "c1" sends user_cid=c1. It shows the loading
     * dialog before posting; handleVerifyResult dismisses it.
     */
    private void queryVerifyInfo() {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", DesUtils.encrypt(phone, emptyKeyOne));
        } else if (!TextUtils.isEmpty(cid)) {
            params.put("user_cid", cid);
        } else {
            String ui = UserManager.getInstance().getCid();
            params.put("user_cid", ui);
        }
        showLoadingDialog();
        ApiRequest.create("recognition/common/query/verify/info")
                .addParams(params)
                .post(new VerifyInfoCallback(this));
    }

    /**
     * Static bridges that let classes outside this one, holding only the activity reference, call
     * private methods and read private fields.
     */
    public static void runQueryVerifyResult(FaceDetectionActivity activity) {
        activity.queryVerifyResult();
    }

    public static Handler getHandler(FaceDetectionActivity activity) {
        return activity.handler;
    }

    public static TextView getTipView(FaceDetectionActivity activity) {
        return activity.tipView;
    }

    public static ActivityFaceDetectionBinding getBinding(FaceDetectionActivity activity) {
        return activity.binding;
    }

    public static String getFaceId(FaceDetectionActivity activity) {
        return activity.faceId;
    }

    public static void runRequestSdkPermission(FaceDetectionActivity activity) {
        activity.requestSdkPermission();
    }

    public static void runRequestBaiduPermission(FaceDetectionActivity activity) {
        activity.requestBaiduPermission();
    }

    public static void runVerifyBaiduFace(FaceDetectionActivity activity, String faceId) {
        activity.verifyBaiduFace(faceId);
    }

    public static void runReportFaceResult(FaceDetectionActivity activity, String code, String msg, String type) {
        activity.reportFaceResult(code, msg, type);
    }

    public static void runHandleVerifyResult(FaceDetectionActivity activity, boolean success, String message) {
        activity.handleVerifyResult(success, message);
    }

    /**
     * Each setter stores the value on the given activity and returns the same value.
     */
    public static String setFaceId(FaceDetectionActivity FaceDetectionActivity, String faceId) {
        FaceDetectionActivity.faceId = faceId;
        return faceId;
    }

    public static BaiduSignInfoEntity setBaiduSignInfo(FaceDetectionActivity FaceDetectionActivity, BaiduSignInfoEntity baiduSignInfo) {
        FaceDetectionActivity.baiduSignInfo = baiduSignInfo;
        return baiduSignInfo;
    }

    public static TencentSignInfoEntity setTencentSignInfo(FaceDetectionActivity FaceDetectionActivity, TencentSignInfoEntity tencentSignInfo) {
        FaceDetectionActivity.tencentSignInfo = tencentSignInfo;
        return tencentSignInfo;
    }

    /**
     * Builds the same identity parameters as queryVerifyInfo but posts to the verify-result
     * endpoint, with VerifyResultCallback handling the reply.
     */
    private void queryVerifyResult() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", DesUtils.encrypt(phone, emptyKeyOne));
        } else if (!TextUtils.isEmpty(cid)) {
            params.put("user_cid", cid);
        } else {
            String ui = UserManager.getInstance().getCid();
            params.put("user_cid", ui);
        }
        showLoadingDialog();
        ApiRequest.create("recognition/common/verify/result")
                .addParams(params)
                .post(new VerifyResultCallback(this));
    }
    /**
     * Adds the captured image string as face_id to the usual identity parameters and sends them as
     * a GET, unlike the two POST queries above.
     */
    private void verifyBaiduFace(String bestImage) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", DesUtils.encrypt(phone, emptyKeyOne));
        } else if (!TextUtils.isEmpty(cid)) {
            params.put("user_cid", cid);
        } else {
            String ui = UserManager.getInstance().getCid();
            params.put("user_cid", ui);
        }
        params.put("face_id", bestImage);
        ApiRequest.create("recognition/baidu/faceVerify")
                .addParams(params)
                .get(new BaiduFaceVerifyCallback(this));
    }
    /**
     * Starts nothing until setTencentSignInfo has stored sign info; the face id, order number,
     * nonce, user id and sign passed to the SDK all come from that entity.
     */
    private void startFaceSdk() {
        if (null == tencentSignInfo) {
            return;
        }
        Bundle data = new Bundle();
        String appId = tencentSignInfo.appid;
        String nonce = tencentSignInfo.nonce;
        String version = tencentSignInfo.api_version;
        String ipInfo = "IP=" + NetworkUtils.getIpAddress(this);
        double lng = 0;
        double lat = 0;
        if (LocationProvider.getInstance().getLocation() != null) {
            lng = LocationProvider.getInstance().getLocation().getBDLatLng().lng;
            lat = LocationProvider.getInstance().getLocation().getBDLatLng().lat;
        }
        String configInfo = "lgt=" + lng + ";lat=" + lat;
        String sdkKey = emptyKeyOne;
        String channel = AppConfig.getEnvironment();
        if (!TextUtils.isEmpty(channel)) {
            switch (channel) {
                case "TEST":
                    sdkKey = emptyKeyOne;
                    break;
                case "ALIYUN":
                    sdkKey = emptyKeyOne;
                    break;
            }
        }
        // The same sdkKey goes both into InputData and to SdkInitCallback.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                tencentSignInfo.face_id,
                tencentSignInfo.order_no,
                appId,
                tencentSignInfo.api_version,
                tencentSignInfo.nonce,
                tencentSignInfo.fv_userid,
                tencentSignInfo.sign,
                FaceVerifyStatus.Mode.ACT,
                sdkKey);
        // SDK options under the library's own keys: result pages, video check, video upload and
        // voice are switched off, and the colour mode is white.
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", false);
        data.putBoolean("showFailPage", false);
        data.putString("colorMode", "white");
        data.putBoolean("videoCheck", false);
        data.putBoolean("videoUpload", false);
        data.putBoolean("playVoice", false);
        // Code list handed to SdkInitCallback together with sdkKey; containsString can test a
        // returned code against such an array.
        String[] sdkKeys = new String[]{
                "41000",
                "41001",
                "41002",
                "41003",
                "41004",
                "41005",
                "41006",
                "41007",
                "41008",
                "41009",
                "41010",
                "41011",
                "51100",
                "51200",
                "31100",
                "31200",
                "21100",
                "21200",
                "11000",
                "11001",
                "11002",
                "11003",
                "11004",
                "11005",
                "11006",
                "11007",
                "66660017",
        };
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new SdkInitCallback(this, sdkKeys, sdkKey));
    }
    /**
     * Catches every exception, so a failing event logger never interrupts the verification flow.
     */
    private void reportEvent(String code, String msg,String key, String type){
        try{
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("msg", msg);
            map.put("type", type);
            TouchEventLogger.onEvent(this, key, map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Logs face results under one fixed event key, with code, msg and type as the event map.
     */
    private void reportFaceResult(String code, String msg, String type) {
        reportEvent(code,msg,"sjd_service_czc_faceRecognition",type);
    }
    /**
     * Either extra may be missing or null; the identity rule then falls back to UserManager's cid.
     */
    private void initParams() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_ffffff), true);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra(extraPhone);
            cid = intent.getStringExtra(extraCid);
        }
    }

    /**
     * Runtime permissions only exist from API 23 (M), so older devices go straight to liveness;
     * when permission is requested, liveness resumes from onRequestPermissionsResult.
     */
    private void requestBaiduPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermissions(this, PHONE_PERMISSIONS)) {
                requestPermissions(PHONE_PERMISSIONS, phonePermissionRequest);
            } else {
                //调用百度人脸等
                startBaiduLiveness();
            }
        } else {
            startBaiduLiveness();
        }
    }

    /**
     * Same pattern for the camera and phone-state permissions; startFaceSdk runs immediately when
     * both are held or on pre-M devices.
     */
    private void requestSdkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermissions(this, SDK_PERMISSIONS)) {
                requestPermissions(SDK_PERMISSIONS, sdkPermissionRequest);
            } else {
                startFaceSdk();
            }
        } else {
            startFaceSdk();
        }
    }

    /**
     * Returns early until setBaiduSignInfo has run. spParams is a URL-encoded query string, for
     * example req_id "a b", sp_no "9", sign "s" gives reqid=a+b&sp_no=9&sign=s.
     */
    private void startBaiduLiveness() {
        if (baiduSignInfo == null) {
            return;
        }
        Map<String, String> args = new HashMap<>();
        args.put("method", "startLivenessRecognize");
        args.put("recogType", "faceDetect");
        args.put("exuid", baiduSignInfo.user_cid);
        StringBuilder builder = new StringBuilder();
        builder.append(URLEncoder.encode("reqid")).append("=").append(URLEncoder.encode(baiduSignInfo.req_id)).append("&")
                .append(URLEncoder.encode("sp_no")).append("=").append(URLEncoder.encode(baiduSignInfo.sp_no)).append("&")
                .append(URLEncoder.encode("sign")).append("=").append(URLEncoder.encode(baiduSignInfo.sign));
        String spParams = builder.toString();
        args.put("spParams", spParams);
        BaiduRIM.getInstance().accessRimService(this, args, new BaiduAccessCallback(this));
    }

    /**
     * Back and cancel both finish with RESULT_CANCELED. Restart resets the shared retry count
     * before querying again, while start keeps the current count.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_face_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_face_start:
                queryVerifyInfo();
                break;
            case R.id.tv_face_restart:
                retryCount = 3;
                queryVerifyInfo();
                break;
            case R.id.tv_face_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Drops pending refresh messages so the main-looper handler does not act on a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(refreshMessage);
    }

    /**
     * The two switches each match only their own request code, and only the first grant result is
     * inspected. For the SDK request that is CAMERA, the first entry of SDK_PERMISSIONS.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case phonePermissionRequest://电话权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startBaiduLiveness();
                } else {
                    ToastUtil.show("获取手机权限失败");
                }
                break;
        }

        switch (requestCode) {
            case sdkPermissionRequest://人脸 SDK 权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startFaceSdk();
                } else {
                    ToastUtil.show(emptyKeyOne);
                }
                break;
        }
    }

    /**
     * Starts for result with no extras, so the logged-in user's cid identifies the subject; the
     * caller sees requestCode 100.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, FaceDetectionActivity.class);
        activity.startActivityForResult(intent, faceRequest);
    }

    public static void startWithPhone(Activity activity, String phone) {
        Intent intent = new Intent(activity, FaceDetectionActivity.class);
        intent.putExtra(extraPhone, phone);
        activity.startActivityForResult(intent, faceRequest);
    }

    public static void startWithCid(Activity activity, String cid) {
        Intent intent = new Intent(activity, FaceDetectionActivity.class);
        intent.putExtra(extraCid, cid);
        activity.startActivityForResult(intent, faceRequest);
    }

    /**
     * Starts the screen without requesting a result. A non-Activity context has no task of its
     * own, and Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FaceDetectionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * 处理人脸验证结果
     * @param success 验证是否成功
     * @param message 返回的消息
     */
    private void handleVerifyResult(boolean success, String message) {
        if (success) {
            // 验证成功，处理成功逻辑
            dismissLoadingDialog();
            setResult(Activity.RESULT_OK); // 设置结果为成功
            finish(); // 关闭当前活动
        } else {
            // 验证失败，处理失败逻辑
            dismissLoadingDialog();
            verifyFailed = true; // 标记验证失败
            // Rebinding lets the data-bound layout re-read verifyFailed; tipView is the same view
            // obtained from the binding in onCreate.
            binding.setActivity(this); // 更新UI绑定
            if (tipView != null) {
                if (!TextUtils.isEmpty(message)) {
                    // 显示传入的错误消息
                    tipView.setText(message);
                } else {
                    // 显示默认的错误消息
                    tipView.setText("人脸识别失败，请稍后重试");
                }
            }
        }
    }
    /**
     * Linear scan with equals. A null value or an empty array returns false, and a null element in
     * the array throws NullPointerException.
     */
    public static boolean containsString(String[] array, String value) {
        for (String s : array) {
            if (s.equals(value)) {
                return true;
            }
        }
        return false;
    }

}
