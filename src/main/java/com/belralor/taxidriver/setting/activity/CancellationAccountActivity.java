/*
 * Shows the account-cancellation notice screen and starts the server check for whether
 * cancellation is allowed. onCreate first loads two reason arrays from the common config in
 * UserSession, and then builds the views, which fill the consequence and restriction lists from
 * those fields; a fixed one-item array fills the third list. The bottom bar's action button sends
 * a GET request with the user's cid. The response decides whether the next screen is the list of
 * reasons blocking cancellation or ChangePhoneActivity. The activity registers on MessageBus in
 * onCreate, unregisters in onDestroy, and closes itself when a message of type 801 arrives.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.CancellationResultResp;
import com.belralor.taxidriver.setting.widget.TextListView;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.common2.UserSession;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.ad.util.IntentFlags;

import java.util.HashMap;
import java.util.Map;

public class CancellationAccountActivity extends DidaBaseActivity {
    /**
     * When the common config is null, loseReasons and notUnregisterReasons stay null and are
     * passed as-is to setItems.
     */
    public String[] loseReasons;
    public String[] notUnregisterReasons;
    public String[] otherTips;

    /**
     * The annotation ties this listener to message type 801. Whoever posts that type makes this
     * screen finish, but only while the activity is registered.
     */
    @Subscribe(msgs = 801)
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            switch (msg.type) {
                case 801:
                    finish();
                    break;
            }
        }
    };

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_account);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
        if (isDarkMode()) {
            findViewById(R.id.ivTopBg).setVisibility(View.GONE);
        }
        // loadReasons must run before initViews, because initConsequenceList and initRestrictList
        // read the fields it sets; in the reverse order they would receive null.
        loadReasons();
        initViews();

        // Registration comes after the views are built, and onDestroy undoes it, so the listener
        // only reacts while this activity is alive.
        MessageBus.getInstance().register(this);
    }

    private void loadReasons() {
        CommonConfigEntity config = UserSession.getInstance().getCommonConfig(null);
        if (config != null) {
            loseReasons = config.close_lose_list;
            notUnregisterReasons = config.close_not_reasons;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    /**
     * 打开账号注销页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CancellationAccountActivity.class);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Each init step looks up its own view by id, and none depends on another's result. The only
     * ordering need is on the reason fields loaded earlier in onCreate.
     */
    private void initViews() {
        initToolBar();
        initPhoneText();
        initConsequenceList();
        initRestrictList();
        initOtherTips();
        initBottomNavigationBar();
    }

    private void initToolBar() {
        CommonToolBar toolBar = findViewById(R.id.ctb);
        toolBar.setOnLeftClicked(view -> finish());
    }

    /**
     * 显示手机号
     */
    private void initPhoneText() {
        TextView tvPhone = findViewById(R.id.tv_phone);
        String phoneNumber = UserSession.getInstance().getPhone();
        // A null or empty phone hides the whole line instead of showing the label with nothing
        // after it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText("当前绑定手机号:" + phoneNumber);
        } else {
            tvPhone.setVisibility(View.GONE);
        }
    }

    /**
     * 注销后果列表
     */
    private void initConsequenceList() {
        TextListView lvUnbindConsequence = findViewById(R.id.tlv_consequence);
        lvUnbindConsequence.setItems(loseReasons);
    }

    /**
     *限制注销的原因
     */
    private void initRestrictList() {
        TextListView lvUnbindConsequence = findViewById(R.id.tlv_restrict);
        lvUnbindConsequence.setItems(notUnregisterReasons);
    }

    /**
     * 其他提醒，现在只有一项
     */
    private void initOtherTips() {
        // The array is rebuilt on each call and holds a single fixed sentence, so the third list
        // always shows exactly one item.
        otherTips = new String[]{"注销账号非当前使用手机号无法完成注销，请到账号设置中更换成当前使用手机号。"};
        TextListView lvServiceFeeTips = findViewById(R.id.tlv_other);
        lvServiceFeeTips.setItems(otherTips);
    }

    private void initBottomNavigationBar() {
        GlobalBottomNavigationBar globalBottomNavigationBar = findViewById(R.id.globalBottomNavigationBar);
        globalBottomNavigationBar.setStyle(2, 2);
        // The action is enabled from the start and never disabled here, so every tap sends a fresh
        // check request.
        globalBottomNavigationBar.setActionEnable(true);
        globalBottomNavigationBar.setActionText("已清楚，仍要注销");
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                // Both the bottom bar's back button and the toolbar's left button simply finish
                // this screen.
                super.onBackClick();
                finish();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
                startUnregisterCheck();
            }
        });
    }


    /**
     * 检查账号是否可以注销
     */
    private void startUnregisterCheck(){
        // Only onSuccess is overridden, so this screen reacts only to a delivered response. The
        // request path is relative and is combined with the cid parameter from buildCheckParams.
        ApiRequest.create("user/unregister/check")
                .addParams(buildCheckParams())
                .get(new ApiClient.ApiCallback<CancellationResultResp>() {
                    @Override
                    public void onSuccess (CancellationResultResp data){
                        // A null body shows a generic error toast. unregister_enable 0 opens the
                        // reason list, and any other value moves on to ChangePhoneActivity with TYPE_CANCEL_ACCOUNT.
                        if (data == null) {
                            ToastUtils.showShortToast("服务器出了点问题");
                        } else if(data.unregister_enable == 0){
                            CancellationFailReasonListActivity.launch(CancellationAccountActivity.this, data.message_list);
                        } else {
                            ChangePhoneActivity.launch(CancellationAccountActivity.this, ChangePhoneActivity.TYPE_CANCEL_ACCOUNT);
                        }

                    }
                });
    }

    /**
     * The map always holds exactly one key, user_cid, whose value is whatever getCid returns at
     * the moment of the tap.
     */
    private Map<String, String> buildCheckParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_cid", UserSession.getInstance().getCid());
        return params;
    }
}
