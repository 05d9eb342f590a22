/*
 * Collects a name and an ID number for account recovery and sends both, encrypted, to the recover
 * endpoint. The commit button turns on only when both fields pass length checks. On success it
 * opens ChangePhoneActivity; error codes handled in onApiResponse either start face verification
 * or show guidance dialogs. onActivityResult resends the request when it gets RESULT_OK for
 * request code 100. A global layout listener shifts the root layout up when the keyboard covers
 * the commit button and back down when it hides. A MessageBus subscription, registered in onCreate
 * and removed in onDestroy, closes the screen on message 801.
 */
package com.belralor.taxidriver.login.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.library.QoE;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.RecoverTaxiAccountResp;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;
import com.belralor.taxidriver.setting.activity.ChangePhoneActivity;
import com.belralor.taxidriver.setting.widget.LoadingButton;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.support.MainThreadUtils;
import app.util2.KeyboardUtils;
import app.util3.CryptoUtils;
import app.util3.DensityUtils;
import app.util3.NoWhitespaceInputFilter;
import app.util3.PhoneUtils;
import app.ad.util.FontUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户找回认证界面
 */
public class AuthenticationActivity extends DidaBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Intent extra keys written by startWithInfo and read by readIntent.
     */
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_USER_ID_NUMBER = "user_id_number";


    public String userName;
    public String userIdNumber;
    /**
     * Upward shift of the root layout in pixels. It is computed on the first layout pass where the
     * keyboard covers the commit button and reused afterwards; 0 means not yet computed.
     */
    public int keyboardHeight;
    /**
     * 失败重试次数
     */
    public int failCount = 1;


    /**
     * Demi-bold face applied to a field while it holds text; an empty field falls back to
     * Typeface.DEFAULT.
     */
    public Typeface typeface;


    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * AuthenticationActivity_ViewBinding.
     */
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_id_num)
    public EditText tvIdNum;
    @BindView(R.id.auth_id_commit)
    public LoadingButton authIdCommit;
    @BindView(R.id.img_clear_name)
    public ImageView imgClearName;
    @BindView(R.id.img_clear_id_num)
    public ImageView imgClearIdNum;
    @BindView(R.id.root_layout)
    public ConstraintLayout rootLayout;


    /**
     * readIntent runs before initViews so the prefilled values are ready. ButterKnife.bind must
     * follow setContentView because it looks views up in the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        typeface = FontUtils.getDemiBoldTypeface();
        initViews();

        //屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Display height in pixels, captured once and compared with the visible frame on every
        // layout pass.
        final int screenHeight = dm.heightPixels;

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //视图可见区域
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);

                //视图不可见高度
                int heightDifference = screenHeight - r.bottom;
                float translationY = rootLayout.getTranslationY();
                //说明键盘收起
                if (heightDifference <= keyboardHeight && translationY < -1) {
                    // 还原位置
                    translateRootLayout(-keyboardHeight, 0);
                } else {
                    // compensation is the distance from the commit button's bottom to the screen
                    // bottom, minus a 32 dp margin. Example: button 300 px above the bottom and a
                    // margin of 96 px (density 3) gives compensation 204. A 700 px hidden height
                    // then gives keyboardHeight 496, leaving the button 96 px above the keyboard.
                    Rect rect = new Rect();
                    authIdCommit.getGlobalVisibleRect(rect);
                    int bottom = screenHeight - rect.bottom;
                    int margin = DensityUtils.dp2px(AuthenticationActivity.this, 32.0F);
                    int compensation = bottom - margin;
                    // translationY above -1 means the layout is not shifted yet, so an upward move
                    // is never started twice.
                    if (heightDifference > compensation && translationY > -1) {
                        // Measured only once; later shifts reuse this value even if the button
                        // position changes.
                        if (keyboardHeight == 0) {
                            keyboardHeight = heightDifference - compensation;
                        }
                        translateRootLayout(0, -keyboardHeight);
                    }
                }
            }
        });

        // Opens the keyboard on the name field 500 ms after creation, posted through the main
        // handler.
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(AuthenticationActivity.this, tvName);
            }
        }, 500);
        // Registering lets the @Subscribe field eventListener receive message 801.
        MessageBus.getInstance().register(this);
    }

    /**
     * Listeners are bound before the text is prefilled, so these setText calls already run the
     * watchers. The clear icons, typeface and commit button state therefore match the prefilled
     * values.
     */
    private void initViews() {
        bindListeners();
        if (!TextUtils.isEmpty(userName)) {
            tvName.setText(userName);
            // Places the cursor after the prefilled name.
            tvName.setSelection(userName.length());
        }
        if (!TextUtils.isEmpty(userIdNumber)){
            tvIdNum.setText(userIdNumber);
        }
    }

    /**
     * Either extra may be null, since start passes nulls; initViews then leaves that field empty.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            userName = intent.getStringExtra(EXTRA_USER_NAME);
            userIdNumber = intent.getStringExtra(EXTRA_USER_ID_NUMBER);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    private void bindListeners() {
        tvIdNum.setOnFocusChangeListener(this);
        tvName.setOnFocusChangeListener(this);
        imgBack.setOnClickListener(this);
        authIdCommit.setOnClickListener(this);
        imgClearName.setOnClickListener(this);
        imgClearIdNum.setOnClickListener(this);
        rootLayout.setOnClickListener(this);

        // The name is capped at 20 characters. The ID number is capped at 18, with its letters
        // forced to upper case. Both fields also get NoWhitespaceInputFilter with argument 2.
        tvName.setFilters(new InputFilter[]{new NoWhitespaceInputFilter(2), new InputFilter.LengthFilter(20)});
        InputFilter idNumFilter = new InputFilter.LengthFilter(18);
        InputFilter allCap = new InputFilter.AllCaps();
        tvIdNum.setFilters(new InputFilter[]{allCap, new NoWhitespaceInputFilter(2), idNumFilter});

        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the clear icon and typeface on every edit, whether or not the field has
                // focus.
                if (!TextUtils.isEmpty(s)) {
                    tvName.setTypeface(typeface);
                    imgClearName.setVisibility(View.VISIBLE);
                } else {
                    tvName.setTypeface(Typeface.DEFAULT);
                    imgClearName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers re-run updateCommitState, so the button state always reflects the
                // two fields together.
                updateCommitState();
            }
        });

        tvIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvIdNum.setTypeface(typeface);
                    imgClearIdNum.setVisibility(View.VISIBLE);
                } else {
                    tvIdNum.setTypeface(Typeface.DEFAULT);
                    imgClearIdNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitState();
            }
        });
    }

    private void updateCommitState() {
        String name = tvName.getText().toString();
        String idNumber = tvIdNum.getText().toString();
        // Needs at least 2 name characters and at least 15 ID characters. Example: an 18-character
        // ID with a 2-character name enables the button, while a 14-character ID keeps it
        // disabled.
        boolean canClick = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNumber) && name.length() > 1 && idNumber.length() > 14;
        authIdCommit.setEnabled(canClick);
    }


    private void translateRootLayout(float start, float end) {
        // Animates translationY from start to end; the global layout listener later reads
        // translationY to tell whether the layout is currently shifted.
        ObjectAnimator.ofFloat(rootLayout, "translationY", start, end).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 resends the recovery request, using the
        // current field values.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                recoverAccount();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One handler for all the clickable views, chosen by id; tapping the root layout only
        // hides the keyboard.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.auth_id_commit:
                // The keyboard is hidden before submitting, so the global layout listener moves
                // the layout back down.
                KeyboardUtils.hideKeyboardFromActivity(AuthenticationActivity.this);
                recoverAccount();
                break;
            case R.id.root_layout:
                KeyboardUtils.hideKeyboardFromActivity(AuthenticationActivity.this);
                break;
            case R.id.img_clear_name:
                // Clearing the text triggers the watcher, which hides the clear icon and disables
                // the commit button.
                tvName.setText("");
                tvName.requestFocus();
                break;
            case R.id.img_clear_id_num:
                tvIdNum.setText("");
                tvIdNum.requestFocus();
                break;

            default:

        }
    }

    private void recoverAccount() {
        // Shows the loading dialog; each of the three callbacks below dismisses it.
        showLoadingDialog();

        String name = tvName.getText().toString();
        String idNum = tvIdNum.getText().toString();
        Map<String, String> params = new HashMap<>();
        // The name and ID number are sent through CryptoUtils.desEncrypt under the keys
        // id_card_name and id_card_no.
        params.put("id_card_name", CryptoUtils.desEncrypt(name, ""));
        params.put("id_card_no", CryptoUtils.desEncrypt(idNum, ""));
        ApiRequest.create("taxi/driver/account/recover")
                .addParams(params)
                .post(new ApiClient.ApiCallback<RecoverTaxiAccountResp>() {
                    @Override
                    public void onSuccess(RecoverTaxiAccountResp result) {
                        dismissLoadingDialog();
                        // Opens the phone-change screen with 8, the decrypted phone from the
                        // response and its token; this activity stays open.
                        ChangePhoneActivity.launchWithPhone(AuthenticationActivity.this, 8, CryptoUtils.desDecrypt(result.phone, ""), result.token);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp result) {
                        dismissLoadingDialog();
                        // Returns after dismissing the dialog if the activity is destroyed or
                        // there is no response, so no dialog is shown on a dead activity.
                        if (isDestroyed() || result == null) {
                            return;
                        }
                        switch (result.code) {
                            case 605:
                                // Face verification starts only when the response is a
                                // RecoverTaxiAccountResp, since it needs that response's token.
                                if (result instanceof RecoverTaxiAccountResp) {
                                    RecoverTaxiAccountResp resp = (RecoverTaxiAccountResp) result;
                                    //进入人脸识别
                                    QoE.sendNode("unit_driver_authentication", "node_face_verify_retrieve_account");
                                    FaceVerifyActivity.start(4, AuthenticationActivity.this, resp.token, "unit_driver_authentication", true);
                                }
                                break;
                            case 12031:
                                //信息输入有误
                                if (failCount == 1) {
                                    getProgressDialog()
                                            .setTexts("", "建议检查一下输入的信息是否有误。","", "我知道了")
                                            .show();
                                    failCount++;
                                } else {

                                    getProgressDialog().setTexts("", "确定输入信息无误的话可以尝试重新注册。","取消", "去注册")
                                            .setOnConfirmListener(AuthenticationActivity.this::finish)
                                            .show();
                                }
                                break;
                            // Offers a call to the hotline through PhoneUtils.callHotline.
                            case 12032:
                                //联系客服
                                getProgressDialog().setTexts("", "","取消", "联系客服")
                                        .setOnConfirmListener(() -> PhoneUtils.callHotline(AuthenticationActivity.this))
                                        .show();
                                break;
                            default:
                                // Any other code falls back to the callback's default handling.
                                super.onApiResponse(result);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Default error handling runs first, then the loading dialog is dismissed.
                        super.onError(e);
                        dismissLoadingDialog();

                    }
                });
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A clear icon shows only while its field has focus and holds non-whitespace text; losing
        // focus always hides it.
        switch (v.getId()) {
            case R.id.tv_name:
                if (hasFocus && tvName.getText().toString().trim().length() > 0) {
                    imgClearName.setVisibility(View.VISIBLE);
                } else {
                    imgClearName.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_id_num:
                if (hasFocus && tvIdNum.getText().toString().trim().length() > 0) {
                    imgClearIdNum.setVisibility(View.VISIBLE);
                } else {
                    imgClearIdNum.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Opens the screen with both fields empty.
     */
    public static void start(Activity context) {
        startWithInfo(context, null, null);
    }

    /**
     * Null values are stored as null extras, which readIntent reads back as null.
     */
    public static void startWithInfo(Activity context, String name, String idNumber) {
        Intent starter = new Intent(context, AuthenticationActivity.class);
        starter.putExtra(EXTRA_USER_NAME, name);
        starter.putExtra(EXTRA_USER_ID_NUMBER, idNumber);
        context.startActivity(starter);
    }

    /**
     * Closes this screen when message 801 arrives; onMessage checks the type again before
     * finishing.
     */
    @Subscribe(msgs = 801)
    public MessageListener eventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            if (message.type == 801) {
                finish();
            }
        }
    };
}
