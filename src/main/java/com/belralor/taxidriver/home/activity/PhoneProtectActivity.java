/*
 * Shows the phone-number protection screen: styled explanatory text, the session's phone number,
 * and a virtual-number authorization card whose state comes from VirtualNumberAuthManager.
 * onCreate builds the views once, then every onResume asks the manager for the certify status. The
 * callback either hides the card or restyles its button for the reported status. For the statuses
 * that still need action, the button opens the authorization dialog, and the same dialog is also
 * opened automatically after a short delay. Each dialog completion calls refreshAuthStatus again,
 * so the card follows the latest status without leaving the screen.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.VirtualNumberRealNameAuthResp;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.support.MainThreadUtils;
import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.ad.util.FontUtils;
import app.core.taxi.home.manager.VirtualNumberAuthManager;

public final class PhoneProtectActivity extends BaseActivity {
    public TextView authStatusLabel;
    public TextView authButton;
    public ConstraintLayout authParentLayout;
    /**
     * Set once and never cleared here, so the delayed auto-prompt fires at most once per activity
     * instance. refreshAuthStatus reruns on every resume and after every dialog callback.
     */
    public boolean authRefreshScheduled;

    /**
     * Adds no intent flags and calls startActivity on the given context directly, so callers are
     * expected to pass an Activity context rather than an application one.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, PhoneProtectActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_protect);
        // Pads the status-bar placeholder view to the system bar height; the third argument is the
        // inverse of isDarkMode(), so it flips with the current theme.
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
        // Must run before refreshAuthStatus. It fills authParentLayout, authStatusLabel and authButton,
        // which the status callback reads, and onCreate always precedes onResume.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAuthStatus();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    public boolean isTitleBarEnabled() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void setupViews() {
        TextView contentTextView = findViewById(R.id.tvContent);
        authParentLayout = findViewById(R.id.clVirtualAuthParent);
        authStatusLabel = findViewById(R.id.tvAuthStatusLabel);
        TextView virtualNumberTextView = findViewById(R.id.tvVirtualNumber);
        authButton = findViewById(R.id.tvToAuth);
        TextView tipsTextView = findViewById(R.id.tvTips);
        GlobalBottomNavigationBar globalBottomNavigationBar = findViewById(R.id.globalBottomNavigationBar);

        // Each setBold/setForegroundColor call follows the append it styles, so only the three
        // short phrases between the plain segments are bold and use the orange color resource.
        SpannableStringBuilder contentSpan = new SpanUtils()
                .append("号码保护会对你的手机号码进行")
                .append("加密处理").setBold().setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_FF7700, null))
                .append("，加密后对方将只能看到你的")
                .append("虚拟号").setBold().setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_FF7700, null))
                .append("；\n\n")
                .append("虚拟号有固定生效时间，失效后对方将无法通过该号码联系你，保护你的")
                .append("隐私安全").setBold().setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_FF7700, null))
                .append("。")
                .create();
        virtualNumberTextView.setTypeface(FontUtils.getDemiBoldTypeface());
        // The number shown is the phone stored in UserSession, read once here; it is not reloaded
        // on resume.
        virtualNumberTextView.setText(UserSession.getInstance().getPhone());

        contentTextView.setText(contentSpan);

        SpannableStringBuilder tipsSpan = new SpanUtils()
                .append("· 根据监管要求，开通手机号加密呼叫服务需完成")
                .append("本人姓名、手机号、身份证号及人脸照片")
                .setBold().setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_1c1f21, null))
                .append("的实名认证。\n" +
                        "· 请完善上述信息并授权我平台共享给通讯服务商核验。如你拒绝授权，将无法使用加密呼叫服务。\n" +
                        "· 若上述号码，非你正在使用的电话，请通过「司机端App头像」-「系统设置」-「账号与安全」-「更换手机号」进行修改。修改后需要重新认证。")
                .create();
        tipsTextView.setText(tipsSpan);

        globalBottomNavigationBar.setStyle(1, 0);
        // Back on the bottom bar closes the screen with finishWithAnimation instead of a plain
        // finish.
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                PhoneProtectActivity.this.finishWithAnimation();
            }
        });
    }

    private void refreshAuthStatus() {
        // Runs on every resume and after every dialog result, so the view updates below must cope
        // with being applied many times over the same views.
        VirtualNumberAuthManager.getInstance().requestCertifyStatus(response -> {
            if (VirtualNumberAuthManager.isVirtualAuthSuccess(response)) {
                // The card is shown only when the manager reports the request as successful; any
                // other outcome takes the else branch and hides the whole card.
                if (authParentLayout != null) {
                    authParentLayout.setVisibility(View.VISIBLE);
                }
                // The extra status label is visible only for status 2 and hidden for 0, 1 and 3.
                authStatusLabel.setVisibility(((VirtualNumberRealNameAuthResp) response).getStatus() == 2 ? View.VISIBLE : View.GONE);
                // A status outside 0 to 3 matches no case, so the button keeps whatever text and
                // colors it had before and, per the enabled rule below, ends up disabled.
                switch (((VirtualNumberRealNameAuthResp) response).getStatus()) {
                    case 0: // 未认证
                        scheduleAuthRefresh();
                        authButton.setText("授权认证");
                        authButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        authButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_223053_corner_24dp, null));
                        break;
                    case 1: // 已提交
                        authButton.setText("审核中");
                        authButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_fe5101, null));
                        authButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_1afe5101_corner_24dp, null));
                        break;
                    case 2: // 认证失败
                        scheduleAuthRefresh();
                        authButton.setText("重新提交");
                        authButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        authButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_223053_corner_24dp, null));
                        break;
                    case 3: // 认证成功
                        authButton.setText("已认证");
                        authButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_05B721, null));
                        authButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_1a05b721_corner_24dp, null));
                        break;
                }
                // Only statuses 0 and 2 leave the button clickable; for 1 and 3 the listener set
                // next is still attached, but a disabled view does not deliver clicks.
                authButton.setEnabled(((VirtualNumberRealNameAuthResp) response).getStatus() == 0 || ((VirtualNumberRealNameAuthResp) response).getStatus() == 2);
                // The listener is replaced on each refresh. The dialog's callback reruns
                // refreshAuthStatus so the button reflects the new status.
                authButton.setOnClickListener(v -> VirtualNumberAuthManager.getInstance().showAuthorizationDialog(this, null, certifyResponse -> {
                    refreshAuthStatus();
                }, 0L));
            } else {
                if (authParentLayout != null) authParentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only statuses 0 and 2 call this, so the automatic dialog appears only while authorization is
     * missing or has failed.
     */
    private void scheduleAuthRefresh() {
        if (authRefreshScheduled) {
            return;
        }
        authRefreshScheduled = true;
        // The 500 ms delay lets the card finish its first layout before the dialog covers it.
        MainThreadUtils.runOnMainThreadDelayed(() -> {
            // The activity can be closed during the delay; without this check the dialog would be
            // shown on a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            VirtualNumberAuthManager.getInstance().showAuthorizationDialog(this, null, certifyResponse -> {
                refreshAuthStatus();
            }, 0L);
        }, 500L);
    }
}
