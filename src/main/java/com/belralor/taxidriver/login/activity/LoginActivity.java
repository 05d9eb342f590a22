/*
 * Hosts the driver login screen: it inflates the layout with data binding, puts a code-login
 * fragment in the input container, and swaps between code-login and password-login fragments
 * whenever a fragment calls loginType through LoginSwitcherListener. It registers with MsgHelper
 * in onCreate and unregisters in onDestroy, so the annotated callback can close the screen when
 * message 801 arrives while the activity exists. A global layout listener compares the visible
 * window frame with the screen height to shift the logo up while the soft keyboard is open.
 */
package com.belralor.taxidriver.login.activity;

import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.msg.Msg;
import com.belralor.library.msg.MsgHelper;
import com.belralor.library.msg.OnMsg;
import com.belralor.library.msg.OnMsgCallback;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.constant.UrlConst;
import com.belralor.taxidriver.databinding.ActivityLoginBinding;
import com.belralor.taxidriver.login.fragment.LoginWithCodeFragment;
import com.belralor.taxidriver.login.fragment.LoginWithPassWordFragment;
import com.belralor.taxidriver.urlRouter.UrlRouter;

public class LoginActivity extends BaseActivity implements LoginSwitcherListener {

    public static final String PHOME_KEY = "PHOME_KEY";
    private TextView didaRules;//滴答车主服务协议
    private FrameLayout loginInputLayout;
    private RelativeLayout rootLayout;
    private RelativeLayout logoLayout;
    /**
     * The annotation subscribes this callback to message 801, and the switch checks the command
     * again; only 801 finishes the activity, and any other command does nothing.
     */
    @OnMsg(msgs = 801)
    OnMsgCallback msgCallback = new OnMsgCallback() {
        @Override
        public void handleMessage(Msg msg) {
            switch (msg.cmd) {
                case 801:
                    finish();
                    return;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding mActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginInputLayout = mActivityLoginBinding.loginlayout;
        rootLayout = mActivityLoginBinding.rootLayout;
        didaRules = mActivityLoginBinding.didaRules;
        logoLayout = mActivityLoginBinding.logoLayout;

        didaRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户服务协议
                UrlRouter.getInstance().openUrl(UrlConst.URL_DIDAUSER_RULE, LoginActivity.this);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The first fragment gets an empty phone, so its phone field starts blank;
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved.
        fragmentTransaction.replace(R.id.loginlayout, LoginWithCodeFragment.newInstance(""));
        fragmentTransaction.commitAllowingStateLoss();
        // Paired with unRegister in onDestroy; without it the 801 callback would never be
        // delivered.
        MsgHelper.getInstance().register(this);
        //获取屏幕高度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight = metrics.heightPixels;
        //软键盘弹出时上移logo
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(rect);
                // The gap between the screen bottom and the visible frame's bottom stands in for
                // the keyboard height; for example, a 1920 px screen with the frame ending at 1100
                // gives 820, so the logo scrolls 150 px, while a gap of 0 scrolls it back to 0.
                // Any nonzero gap counts as an open keyboard.
                int keypadHeight = screenHeight - rect.bottom;
                int height = keypadHeight == 0 ? 0 : 150;
                logoLayout.scrollTo(0, height);
            }
        });
    }

    @Override
    public void loginType(String phone, boolean isCodeLogin) {
        if (isCodeLogin) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
            fragmentTransaction.replace(R.id.loginlayout, LoginWithPassWordFragment.newInstance(phone));
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
            fragmentTransaction.replace(R.id.loginlayout, LoginWithCodeFragment.newInstance(phone));
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgHelper.getInstance().unRegister(this);
    }

}
