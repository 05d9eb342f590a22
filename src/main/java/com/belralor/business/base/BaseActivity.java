/*
 * Base for the app's screens that keeps lifecycle bookkeeping in one place: onCreate registers the
 * page with LiteApplication and PushAgent and onDestroy unregisters it, then closes any dialogs
 * still open. When PrivacyUtils.shouldShowPrivacy returns false, onResume and onPause report enter
 * and leave events named after the concrete class, through MobclickAgent and trackPageEvent.
 * onStart colours the status bar from the overridable hooks getStatusBarColor and
 * isStatusBarDarkFont, and onResume may recreate the page when night-mode handling is enabled. The
 * paused, windowFocused and destroyed flags, plus one loading dialog and one progress dialog, are
 * shared fields that subclasses read and drive through the helpers.
 */
package com.belralor.business.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.evterix.lib.push.PushAgent;
import com.belralor.business.R;
import com.belralor.library.base.android.LiteApplication;
import com.umeng.analytics.MobclickAgent;

import app.common2.UserSession;
import app.util3.ActivityUtils;
import app.util3.TouchEventLogger;
import app.util3.StatusBarUtil;
import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.business.widget.dialog.LoadingDialog;
import app.util2.KeyboardUtils;
import app.util2.PrivacyUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily by showLoadingDialog and reused after that, so each page holds at most one
     * LoadingDialog.
     */
    public LoadingDialog loadingDialog;
    public boolean destroyed;
    public DialogItemHolder progressDialog;
    /**
     * The night bits of the configuration uiMode taken in onCreate; updateNightMode compares
     * against it to decide whether a recreate is needed.
     */
    public int nightMode;
    /**
     * 是否处于暂停状态
     */
    public boolean paused;
    /**
     * #onWindowFocusChanged 是否执行过
     */
    public boolean windowFocused;

    /**
     * 页面进入事件
     */
    public static final String PAGE_ENTER_EVENT = "sjd_basic_app_enter_page";

    /**
     * 页面离开事件
     */
    public static final String PAGE_LEAVE_EVENT = "sjd_basic_app_leave_page";
    
    /**
     * Returns without logging when context is null; otherwise sends eventId with one parameter,
     * page_name, through TouchEventLogger.
     */
    public static void trackPageEvent(@Nullable Context context, String eventId, String pageName) {
        if (context == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", pageName);
        TouchEventLogger.onEvent(context, eventId, params);
    }

    /**
     * 是启用沉浸式状态
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 页面是否持有界面主题配置
     */
    public boolean supportsNightMode() {
        return false;
    }

    /**
     * 页面是否全屏
     */
    public boolean isFullScreen() {
        return false;
    }

    private int getUiMode() {
        // The mask keeps only the night bits, so the result is UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO
        // or UI_MODE_NIGHT_UNDEFINED.
        return getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private boolean isNightMode() {
        return getUiMode() == Configuration.UI_MODE_NIGHT_YES;
    }

    public void showLoadingDialog() {
        // Skipped once the page is destroyed, because showing a dialog on a dead window is not
        // possible.
        if (isDestroyed()) return;
        // Any dialog already showing is dismissed first and then shown again, so repeated calls
        // leave a single visible dialog.
        dismissLoadingDialog();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void finish() {
        // Cleared on finish so isWindowFocused reports false while the page is closing, before
        // onDestroy runs.
        windowFocused = false;
        super.finish();
    }

    @Override
    public boolean isDestroyed() {
        // Above API 16 the platform flag is used; below that, the page counts as destroyed only
        // when onDestroy has set destroyed and it is also finishing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            return super.isDestroyed();
        }
        return destroyed && isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //适配Android 8.0不需要设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityUtils.isActivityTranslucent(this)) {
            ActivityUtils.resetScreenOrientation(this);
        }
        super.onCreate(savedInstanceState);
        nightMode = getUiMode();
        // Registered after super.onCreate and removed first in onDestroy, so LiteApplication's
        // list spans the page's whole life.
        LiteApplication.addActivity(this);
        PushAgent.getInstance().bindActivity(this);
    }

    @Override
    public void onDestroy() {
        LiteApplication.removeActivity(this);
        destroyed = true;
        windowFocused = false;
        super.onDestroy();
        // isDestroyed is already true here, so the dialogs are dismissed directly: the helpers
        // skip a destroyed page.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Analytics pause and the leave event are sent only when no privacy prompt is pending,
        // mirroring the condition in onResume so events come in pairs.
        if (!PrivacyUtils.shouldShowPrivacy(getApplicationContext())) {
            MobclickAgent.onPause(this);
            trackPageEvent(this, PAGE_LEAVE_EVENT, this.getClass().getSimpleName());
        }
        // The soft keyboard is hidden whenever the page pauses, whatever the privacy state.
        KeyboardUtils.hideKeyboardFromActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Runs on each resume, so a mode change made while another page was in front is applied
        // when this page returns.
        updateNightMode();
        if (!PrivacyUtils.shouldShowPrivacy(getApplicationContext())) {
            MobclickAgent.onResume(this);
            trackPageEvent(this, PAGE_ENTER_EVENT, this.getClass().getSimpleName());
        }
    }

    private void updateNightMode() {
        if (!supportsNightMode())
            return;
        // Example: stored nightMode is UI_MODE_NIGHT_NO and this returns UI_MODE_NIGHT_YES, so the
        // default becomes MODE_NIGHT_YES and the page is recreated; equal values change nothing.
        int config = UserSession.getInstance().getAccessLevel();
        if (nightMode != config) {
            AppCompatDelegate.setDefaultNightMode(config == Configuration.UI_MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            recreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isStatusBarEnabled()) {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor(), isStatusBarDarkFont());
        } else {
            // StatusBarUtil.statusBarHeight is a static field, so setting it to zero here affects
            // every later reader until another page sets it again.
            StatusBarUtil.statusBarHeight = 0;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            windowFocused = true;
        }
    }

    public DialogItemHolder getProgressDialog() {
        // A new holder replaces the old reference whenever none is showing, so callers get the
        // visible instance or a fresh one.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new DialogItemHolder(this);
        }
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (isDestroyed()) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoadingDialog() {
        if (isDestroyed()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void finishWithAnimation() {
        finish();
        // Called after finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /** Status bar colour set in onStart (when isStatusBarEnabled); the page background by default. */
    public int getStatusBarColor() {
        return getThemeBackgroundColor();
    }

    /** Dark status bar icons, unless the page is in dark mode. */
    public boolean isStatusBarDarkFont() {
        return isDarkMode() == false;
    }

    /** Back navigation of a title bar back button: finishes with the back animation. */
    public void goBack() {
        finishWithAnimation();
    }

    /** Applies the back (exit) animation; for screens that override finish(). */
    public void overrideExitTransition() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /** Shows the loading dialog; the message is not shown by LoadingDialog. */
    public void showLoading(String message) {
        showLoadingDialog();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //适配Android 8.0不需要设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityUtils.isActivityTranslucent(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @ColorInt
    public int getThemeBackgroundColor() {
        if (supportsNightMode()) {//持有界面主题配置
            // With night-mode support the skin colour resource is used, which can resolve
            // differently in night mode; otherwise a fixed light colour is returned.
            return getResources().getColor(R.color.skin_fbfbfa_34384a);
        }
        return getResources().getColor(R.color.color_fbfbfa);
    }

    @ColorInt
    public int getSkinBackgroundColor() {
        return ContextCompat.getColor(this, R.color.skin_fbfbfa_34384a);
    }

    public boolean isProgressDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public boolean isDarkMode() {
        // True only when the page opts in through supportsNightMode and the current configuration
        // is night; isStatusBarDarkFont relies on this.
        return supportsNightMode() && isNightMode();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isWindowFocused() {
        return windowFocused;
    }

    /**
     * 包含转场动画的startActivity方法
     */
    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        // Forward transition; its resources mirror the ones used by finishWithAnimation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * 包含转场动画的startActivity方法
     */
    public void startActivityForResultWithAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

}
