/*
 * Walks a driver through a multi-step certification form, showing one fragment at a time in
 * flContainer and driving a shared bottom bar whose action button moves between steps. Person info
 * is checked with base/check/field and then taxi/driver/idCard before the car-info step, and a
 * car-plate check gates the occupation step. The last step saves everything with a POST to
 * taxi/driver/verify and then submits with a DELETE on the same path. Face verification can
 * interrupt with request code 100 or 101, and onActivityResult resumes the flow. The entity is one
 * shared instance handed to each fragment, cached in DriverLocalInfoStore on stop and restored on
 * create, and message 801 on MessageBus closes the activity from elsewhere.
 */
package com.belralor.taxidriver.verify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.tortelix.library.QoE;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityAuthdataBinding;
import com.belralor.taxidriver.entity.CheckFieldResp;
import com.belralor.taxidriver.entity.CreateTaxiDriverResultModel;
import com.belralor.taxidriver.entity.SaveDriverVerifyResp;
import com.belralor.taxidriver.entity.SubmitIdCardReq;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.activity.AuthenticationActivity;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.verify.fragment.CarInfoFragment;
import com.belralor.taxidriver.verify.fragment.OccupationInfoFragment;
import com.belralor.taxidriver.verify.fragment.PersonInfoFragment;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.zhm.view.activity.ZHMHomeActivity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.CryptoUtils;
import app.util3.FileUtils2;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.ad.util.TrackEventUtils;
import app.verify.callback.SubmitCallback;
import app.verify.callback.UploadCallback;
import app.verify.callback.VerifyCallback;
import app.driver.cache.DriverLocalInfoStore;
import app.common2.UserSession;
import app.prefs.PrefStore;
import com.belralor.business.widget.dialog.CustomDialogItemHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each of the three callback interfaces (onSubmitted, onResult, onUploaded) enables or disables
 * the bottom action and, when enabled, installs the click listener that advances to the next step.
 */
public final class AuthDataActivity extends DidaBaseActivity implements SubmitCallback, VerifyCallback, UploadCallback {
    public static final String EXTRA_CERTIFY_INFO = "TaxiCertifyInfoEntity";
    public static final String EXTRA_IS_LOCK_DATA = "is_lock_data";
    public static final String EXTRA_ID_NO = "id_no";
    public static final String FIELD_TYPE_NAME = "name";
    public static final String FIELD_TYPE_CAR_PLATE = "car_plate";
    /**
     * Evaluated once at class load; it falls back to the app cache dir only when the external
     * cache path is null, and clearCachedImages builds file paths by appending to it directly.
     */
    public static final String CACHE_DIR = FileUtils2.getExternalCachePath() == null ? FileUtils2.getAppCacheDir() : FileUtils2.getExternalCachePath();

    /**
     * Compared with SubmitIdCardReq.source; only SOURCE_DEFAULT lets the ID-card step advance to
     * the car-info fragment.
     */
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_OTHER = 1;

    /**
     * One instance is passed to every step fragment and later read field by field in
     * saveVerifyInfo, so it must never be replaced after onCreate.
     */
    public TaxiCertifyInfoEntity entity;
    public ActivityAuthdataBinding binding;
    /**
     * Counts steps pushed onto the back stack: 0 on the person-info fragment, incremented when
     * each later fragment is added and decremented on back.
     */
    public int stepCount;

    /**
     * True when editing existing data; it shows the Close button, asks for confirmation on back at
     * step 0, and changes what happens after saveVerifyInfo.
     */
    public boolean lockData;

    /**
     * ID number supplied by the caller, used only to report whether the verified ID matches it.
     */
    public String idNo;

    /**
     * Registered in onCreate and removed in onDestroy; createTaxiDriver and the re-login button in
     * showResponseDialog post 801 to close this screen.
     */
    @Subscribe(msgs = 801)
    public MessageListener finishListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            if (message.type == 801) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before the title bar, bottom bar and container are touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authdata);
        QoE.startUnit("unit_driver_authentication");
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), true, 0);

        // The right text is labelled Close and only becomes visible in edit mode.
        TextView rightText = binding.ctb.getRightText();
        rightText.setText("关闭");
        rightText.setTextColor(getResources().getColor(R.color.color_292d39));


        // 获取数据
        Intent intent = getIntent();
        // Extras win; startWithEntity passes an entity and lock flag, while launchWithIdNo passes
        // only the ID number.
        if (intent != null) {
            entity = (TaxiCertifyInfoEntity) intent.getSerializableExtra(EXTRA_CERTIFY_INFO);
            lockData = intent.getBooleanExtra(EXTRA_IS_LOCK_DATA, false);
            idNo = intent.getStringExtra(EXTRA_ID_NO);
        }

        // With no entity in the intent, the copy cached by onStop is reused, and an empty entity
        // is created so later code never sees null.
        if (entity == null) {
            // 获取缓存本地的资料
            entity = DriverLocalInfoStore.getInstance().getCertifyInfo();
            if (entity == null) {
                entity = new TaxiCertifyInfoEntity();
            }
        }

        if (lockData) {
            // 锁定认证资料
            binding.ctb.setTitle("修改认证资料");
            rightText.setVisibility(View.VISIBLE);
        } else {
            binding.ctb.setTitle("认证资料");
            rightText.setVisibility(View.GONE);
        }

        // The dialog's negative choice (Give up) finishes the activity; Continue editing just
        // closes the dialog.
        rightText.setOnClickListener(v -> {
            getProgressDialog()
                    .setTexts("", "", "放弃","继续修改")
                    .setOnNegativeClick(AuthDataActivity.this::finish)
                    .show();
        });


        // The first fragment is not added to the back stack, so a back press at step 0 leaves the
        // activity instead of popping.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer, PersonInfoFragment.newInstance(entity, false));
        transaction.commitAllowingStateLoss();

        // 底部信息
        binding.globalBottomNavigationBar.setStyle(2, 2);
        // Routes the bar's back button through onBackPressed so the edit-mode confirmation and
        // stepCount bookkeeping apply; each later listener repeats this because it replaces this
        // one.
        binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                onBackPressed();
            }
        });
        binding.globalBottomNavigationBar.setActionText("下一步");

        // Registration is what makes the annotated finishListener receive message 801.
        MessageBus.getInstance().register(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QoE.stopUnit("unit_driver_authentication");
        MessageBus.getInstance().unregister(this);
    }

    /**
     * Saves the partly filled entity so reopening the screen without extras restores it;
     * createTaxiDriver clears this cache after success.
     */
    @Override
    public void onStop() {
        // 当前填写的资料缓存，一旦用户再次进入，那么就拿到上次的信息
        DriverLocalInfoStore.getInstance().setCertifyInfo(entity);
        super.onStop();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Server-side check of one value; a pass routes on dataType to the next step, and a failure
     * shows the server's content as a toast.
     */
    private void checkField(final String data, final String dataType) {
        showLoadingDialog();
        ApiRequest.create("base/check/field")
                .addParam("field", data)
                .addParam("field_type", dataType)
                .post(new ApiClient.ApiCallback<CheckFieldResp>() {
                    @Override
                    public void onSuccess(@NonNull CheckFieldResp resp) {
                        dismissLoadingDialog();
                        // Only pass == 1 advances; any other value leaves the user on the current
                        // fragment.
                        if (resp.pass == 1) {
                            // 校验通过
                            switch (dataType) {
                                case FIELD_TYPE_NAME:
                                    // 姓名检查
                                    submitIdCard();
                                    break;
                                // A passing car plate pushes the occupation fragment, relabels the
                                // action Submit, and raises stepCount, for example from 1 to 2.
                                case FIELD_TYPE_CAR_PLATE:
                                    // 车牌校验
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.flContainer, OccupationInfoFragment.newInstance(entity, lockData));
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    // Adding to the back stack lets onBackPressed pop back to the
                                    // car-info fragment.
                                    transaction.addToBackStack(null);
                                    transaction.commitAllowingStateLoss();
                                    binding.globalBottomNavigationBar.setActionText("提交");
                                    stepCount++;
                                    break;
                            }
                        } else {
                            // The loading dialog was already dismissed above, so only the toast
                            // remains.
                            ToastUtils.showShortToast(resp.content);
                        }

                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Sends the encrypted ID number, the name joined as first_name + last_name, and the formatted
     * license date; on source SOURCE_DEFAULT it pushes CarInfoFragment and moves stepCount from 0
     * to 1.
     */
    private void submitIdCard() {
        if (entity == null) {
            return;
        }
        final String idCardNo = entity.id_card_no;
        // The encrypted form is only sent; the plain idCardNo is kept for the match report and the
        // response dialog.
        String idCard = CryptoUtils.desEncrypt(idCardNo, "");
        // Concatenated without a separator, e.g. first "A" and last "B" give "AB".
        final String fullName = entity.first_name + entity.last_name;

        ApiRequest.create("taxi/driver/idCard")
                .addParam("id_card_no", idCard)
                .addParam("name", fullName)
                .addParam("get_license_date", entity.getGet_format_license_date())
                .post(new ApiClient.ApiCallback<SubmitIdCardReq>() {
                    @Override
                    public void onSuccess(@NonNull SubmitIdCardReq resp) {
                        if (isDestroyed()) {
                            return;
                        }
                        // Any other source value dismisses nothing and leaves the user on the
                        // person-info step.
                        if (resp.source == SOURCE_DEFAULT) {
                            dismissLoadingDialog();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.flContainer, CarInfoFragment.newInstance(entity, lockData));
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            transaction.addToBackStack(null);
                            transaction.commitAllowingStateLoss();
                            stepCount++;

                            trackIdentityResult();
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        dismissLoadingDialog();
                        // dialogue_type 1 replaces the default response handling with
                        // showResponseDialog.
                        if (resp.dialogue_type == 1) {
                            QoE.sendNode("unit_driver_authentication", "node_retrieve_account");
                            showResponseDialog(AuthDataActivity.this, resp, fullName,idCardNo);
                        } else {
                            super.onApiResponse(resp);
                        }

                        // Independently of the dialog branch, code 605 starts face verification
                        // with request code 101, which ends in createTaxiDriver.
                        if (!isDestroyed() && resp.code == 605) {
                            startFaceVerify();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    private void trackIdentityResult() {
                        // result_type ( 1 ：和输入信息一致 0：不一致 )
                        Map<String, Object> params = new HashMap<>();
                        // TextUtils.equals treats two nulls as equal, so with no idNo from the
                        // caller the result is "0" unless idCardNo is also null.
                        params.put("result_type", TextUtils.equals(idNo, idCardNo) ? "1" : "0");
                        TrackEventUtils.onEvent(AuthDataActivity.this, "sjd_identityAuth_result", params);
                    }
                });
    }

    /**
     * Refreshes the app config first and launches face verification only from the config-loaded
     * callback; the result returns under request code 101.
     */
    private void startFaceVerify() {
        TaxiDriverApplication.getInstance().updateConfig(new TaxiDriverApplication.ConfigCallback() {
            @Override
            public void onConfigLoaded(CommonConfigEntity config) {
                QoE.sendNode("unit_driver_authentication", "node_face_verify_driver_license");
                FaceVerifyActivity.startForResult(1, AuthDataActivity.this, 101,"unit_driver_authentication");//人脸识别
            }

        });
    }

    /**
     * Posts every collected field to taxi/driver/verify; numeric fields become strings through +
     * "", e.g. gender 1 becomes "1".
     */
    private void saveVerifyInfo() {
        showLoadingDialog();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("first_name", entity.first_name);
        paramMap.put("last_name", entity.last_name);
        paramMap.put("gender", entity.gender + "");
        paramMap.put("id_card_no", entity.id_card_no);
        paramMap.put("get_license_date", entity.getGet_format_license_date());
        paramMap.put("car_district_id", entity.car_district_id + "");
        paramMap.put("company_id", entity.company_id + "");
        paramMap.put("company_name", entity.company_name);
        paramMap.put("car_no", entity.car_no);
        paramMap.put("car_reg_date", entity.getCar_format_reg_date());
        paramMap.put("car_owner", entity.car_owner);
        paramMap.put("driver_permit_no", entity.driver_permit_no);
        paramMap.put("driver_permit_expiry_date", entity.driver_permit_expiry_date);
        paramMap.put("driver_permit_img", entity.driver_permit_img);

        // addParams takes the whole map, including any null values from the entity.
        ApiRequest.create("taxi/driver/verify")
                .addParams(paramMap)
                .post(new ApiClient.ApiCallback<SaveDriverVerifyResp>() {
                    @Override
                    public void onSuccess(@NonNull SaveDriverVerifyResp resp) {
                        if (isDestroyed()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // need_face_recognize 1 defers the final submit until face verification
                        // returns RESULT_OK under request code 100.
                        if (resp.need_face_recognize == 1) {
                            QoE.sendNode("unit_driver_authentication", "node_face_verify_employment_information");
                            FaceVerifyActivity.startForResult(1, AuthDataActivity.this, 100,"unit_driver_authentication");//人脸识别
                        } else {
                            // New applications submit for review right away; in edit mode
                            // SubmitActivity opens in edit mode and the cached images are deleted,
                            // without the DELETE call or finish.
                            if (!lockData) {
                                submitForReview();
                            } else {
                                // 修改资料
                                SubmitActivity.start(AuthDataActivity.this, true);
                                clearCachedImages();
                            }
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        dismissLoadingDialog();
                        if (resp.dialogue_type == 1) {
                            // dialogue_type 1 shows the server's title and message with a single
                            // Got it button instead of the default handling.
                            getProgressDialog()
                                    .setTexts(TextUtils.isEmpty(resp.title) ? null : resp.title, resp.message, null, "我知道了")
                                    .show();
                        } else {
                            super.onApiResponse(resp);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Static so other screens can reuse it; submitIdCard passes the full joined name as first_name
     * along with the plain ID number.
     */
    public static void showResponseDialog(
            @NonNull final BaseActivity activity,
            @NonNull BaseHttpResp resp,
            String first_name,
            String idCardNo) {
        // Code 120010 selects the three-button layout; any other code shows only the message with
        // a Got it button.
        final boolean isBound = resp.code == 120010;
        String title = TextUtils.isEmpty(resp.title) ? null : resp.title;
        // In the bound case resp.message is placed into a fixed text as the bound phone number;
        // otherwise the message is shown as is.
        String msg = isBound ? String.format(Locale.getDefault(), "该身份证号已申请账号，无法重新申请。\n已绑定手机号为%s。", resp.message) : resp.message;
        String positiveBtnTxt = null;
        String negativeBtnTxt = null;
        String middleBtnTxt = null;
        // Labels are Change phone number for the extra button, Got it for the negative one and Log
        // in again for the middle one.
        if (isBound) {
            positiveBtnTxt = "更换手机号";

            negativeBtnTxt = "我知道了";

            middleBtnTxt = "重新登录";
        } else {
            middleBtnTxt = "我知道了";
        }

        new CustomDialogItemHolder(activity)
                .setTexts(title, msg, negativeBtnTxt, middleBtnTxt)
                // 更换手机号
                .setExtraButton(positiveBtnTxt, v -> {
                    if (isBound) {
                        // first_name 是姓名 idCardNo 是身份证号
                        AuthenticationActivity.startWithInfo(activity, first_name, idCardNo);
                    }
                })
                .setOnPositiveClick(() -> {
                    // Every handler checks isBound, so in the single-button case all clicks only
                    // close the dialog.
                    if (isBound) {
                        // 重新登陆
                        PrefStore.getInstance().putString("sp_user_last_phonenum", "");
                        // Clears the stored last phone number, then posts 801 so this activity
                        // finishes before the login screen opens.
                        MessageBus.getInstance().postEmpty(801);
                        LoginWithPhoneActivity.start(activity);
                    }
                })
                .show();
    }

    /**
     * Static so other screens can create the driver record; on success it clears the cached
     * certification data, opens HomeActivity, optionally the ZHM home, and posts 801.
     */
    public static void createTaxiDriver(
            @NonNull final BaseActivity activity,
            @NonNull String idCardNo,
            @Nullable String firstName,
            @Nullable String lastName,
            String gender,
            @Nullable String getLicenseDate,
            boolean isNewEntry,
            @Nullable Runnable callback) {
        // The ID number is encrypted the same way as in submitIdCard; the optional fields are sent
        // only when non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("id_card_no", CryptoUtils.desEncrypt(idCardNo, ""));
        if (!TextUtils.isEmpty(firstName)) {
            map.put("first_name", firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            map.put("last_name", lastName);
        }
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(getLicenseDate)) {
            map.put("get_license_date", getLicenseDate);
        }
        // Sent as "1" or "0".
        map.put("is_new_entry", String.valueOf(isNewEntry ? 1 : 0));
        ApiRequest.create("taxi/driver/create")
                .addParams(map)
                .post(new ApiClient.ApiCallback<CreateTaxiDriverResultModel>() {
                    @Override
                    public void onSuccess(@NonNull CreateTaxiDriverResultModel resp) {
                        // The callback runs before the destroyed check, so the caller is notified
                        // of success even if the activity is gone.
                        if (callback != null) {
                            callback.run();
                        }
                        // Navigation and cache clearing are skipped once the activity is
                        // destroyed.
                        if (activity.isDestroyed()) {
                            return;
                        }

                        // 清理缓存本地的资料
                        DriverLocalInfoStore.getInstance().clear();

                        Intent intent = new Intent(activity, HomeActivity.class);
                        activity.startActivity(intent);

                        if (resp.needToZHMHome()) {
                            // 跳转ZHM首页
                            ZHMHomeActivity.startHome(activity);
                        }

                        // Finishes this screen and any other listener registered for 801.
                        MessageBus.getInstance().postEmpty(801);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 100 comes from saveVerifyInfo and submits for review; 101 comes from startFaceVerify and
        // creates the driver. Any other result code does nothing.
        if (requestCode == 100) {
            // 人脸识别跳转回来
            if (resultCode == RESULT_OK) {
                submitForReview();
            }
        } else if (requestCode == 101) {
            // 人脸识别跳转回来
            if (resultCode == RESULT_OK) {
                // The driver is created only when the ID number and both name parts are non-empty;
                // is_new_entry is sent as 0 and no callback is passed.
                if (entity != null
                        && !TextUtils.isEmpty(entity.id_card_no)
                        && !TextUtils.isEmpty(entity.first_name)
                        && !TextUtils.isEmpty(entity.last_name)) {
                    createTaxiDriver(this, entity.id_card_no, entity.first_name, entity.last_name, String.valueOf(entity.gender), entity.get_license_date, false, null);
                }
            }
        }
    }

    /**
     * Final step: a DELETE on taxi/driver/verify. Any success clears the cached images, opens
     * SubmitActivity with lockData and finishes.
     */
    private void submitForReview() {
        showLoadingDialog();
        // Raw callback type, so the success object is cast to BaseHttpResp before handling.
        ApiRequest.create("taxi/driver/verify").delete(new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(@NonNull Object o) {
                handleVerifyResult((BaseHttpResp) o);
            }

            public void handleVerifyResult(@NonNull BaseHttpResp resp) {
                dismissLoadingDialog();
                clearCachedImages();
                // The lock flag is passed on so SubmitActivity sees whether this was an edit.
                SubmitActivity.start(AuthDataActivity.this, lockData);
                finish();

            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Confirmation is only asked on the first fragment in edit mode; Give up then falls
        // through to the default back behaviour.
        if (lockData && stepCount < 1) {
            // 修改资料情况下,需要二次校验
            getProgressDialog()
                    .setTexts("", "", "放弃","继续修改")
                    .setOnNegativeClick(() -> {
                        super.onBackPressed();

                    })
                    .show();
        } else {
            // Returning from any later step restores the Next label, since only the occupation
            // step shows Submit.
            binding.globalBottomNavigationBar.setActionText("下一步");
            super.onBackPressed();
            // Decremented after the pop, e.g. going from the occupation fragment at 2 back to car
            // info gives 1.
            stepCount--;
        }

    }


    /**
     * Deletes the four image files cached for the current user; each name is CACHE_DIR + cid +
     * suffix, e.g. cid "42" gives CACHE_DIR + "42licenseImg.jpg".
     */
    private void clearCachedImages() {
        // Missing files are skipped, so calling this twice is harmless.
        File huawei_file = new File(AuthDataActivity.CACHE_DIR + UserSession.getInstance().getCid() + "licenseImg.jpg");
        if (huawei_file.exists()) {
            huawei_file.delete();
        }
        File driving_file = new File(AuthDataActivity.CACHE_DIR + UserSession.getInstance().getCid() + "drivingLicenseImg.jpg");
        if (driving_file.exists()) {
            driving_file.delete();
        }
        File permit_file = new File(AuthDataActivity.CACHE_DIR + UserSession.getInstance().getCid() + "driverPermitImg.jpg");
        if (permit_file.exists()) {
            permit_file.delete();
        }
        File car_file = new File(AuthDataActivity.CACHE_DIR + UserSession.getInstance().getCid() + "carPeopleImg.jpg");
        if (car_file.exists()) {
            car_file.delete();
        }
    }


    @Override
    public void onUploaded(boolean progress, String msg) {
        // Called with the upload state; the action button's enabled state follows the flag.
        binding.globalBottomNavigationBar.setActionEnable(progress);

        // When false only the button is disabled; the previous listener stays installed.
        if (progress) {
            binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){

                // The replacement listener must repeat the back routing set in onCreate.
                @Override
                public void onBackClick() {
                    super.onBackClick();
                    onBackPressed();
                }

                @Override
                public void onActionClick() {
                    super.onActionClick();
                    // A non-empty msg blocks the action and is shown as a toast instead of saving.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        // Edit mode asks for confirmation (Think again / Confirm) before
                        // saveVerifyInfo.
                        if (lockData) {
                            // 修改资料二次弹窗
                            getProgressDialog()
                                    .setTexts(null, "", "再想想", "确认")
                                    .setOnPositiveClick(() -> saveVerifyInfo())
                                    .show();
                        } else {
                            saveVerifyInfo();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResult(boolean pass, String msg) {
        // Enables the action only when the step's check passed.
        binding.globalBottomNavigationBar.setActionEnable(pass);

        if (pass) {
            // A passing result installs a listener whose action runs the car-plate check on
            // entity.car_no.
            binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){
                @Override
                public void onBackClick() {
                    super.onBackClick();
                    onBackPressed();
                }

                @Override
                public void onActionClick() {
                    super.onActionClick();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        // A pass in checkField pushes the occupation fragment.
                        checkField(entity.car_no, FIELD_TYPE_CAR_PLATE);
                    }
                }
            });

        }
    }

    @Override
    public void onSubmitted(boolean pass, String msg) {
        // Enables Next for the person-info step when its data passed.
        binding.globalBottomNavigationBar.setActionEnable(pass);

        if (pass) {
            binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){
                @Override
                public void onBackClick() {
                    super.onBackClick();
                    onBackPressed();
                }

                @Override
                public void onActionClick() {
                    super.onActionClick();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        // 检查参数
                        showLoadingDialog();
                        // Starts the name check on the joined first and last name; a pass leads to
                        // submitIdCard.
                        checkField(entity.first_name + entity.last_name, FIELD_TYPE_NAME);
                    }
                }
            });
        }
    }

    /**
     * 启动
     */
    public static void launch(BaseActivity activity) {
        // Starts the flow without an ID number, so the identity match report sends "0".
        launchWithIdNo(activity, null);
    }

    /**
     * 启动
     */
    public static void launchWithIdNo(@NonNull BaseActivity activity, @Nullable String idNo) {

        // No entity or lock flag is passed, so onCreate loads the cached entity and uses
        // new-application mode.
        Intent intent = new Intent(activity, AuthDataActivity.class);
        intent.putExtra(EXTRA_ID_NO, idNo);
        activity.startActivityWithAnim(intent);
    }

    /**
     * Opens with a given entity and lock flag, using plain startActivity rather than the animated
     * start used by launchWithIdNo.
     */
    public static void startWithEntity(Activity activity, TaxiCertifyInfoEntity entity, boolean isLock) {
        Intent intent = new Intent(activity, AuthDataActivity.class);
        intent.putExtra(EXTRA_CERTIFY_INFO, entity);
        intent.putExtra(EXTRA_IS_LOCK_DATA, isLock);
        activity.startActivity(intent);
    }
}
