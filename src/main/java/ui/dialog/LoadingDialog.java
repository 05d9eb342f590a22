/*
 * A non-cancelable loading dialog that picks one of two looks from whether
 * CruisingTaxiRouteActivity reports being on top: a centered 230dp window with an endlessly
 * spinning image, or a full-width bottom window with a Lottie countdown and a seconds label.
 * onCreate inflates and binds the views, onStart applies the window style and shows one layout,
 * and startLoading then runs the matching animation. Views stay null until onCreate, so
 * startLoading does nothing visible before the dialog is created. dismiss stops both the rotation
 * and the countdown.
 */
package ui.dialog;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiRouteActivity;

import app.util3.DensityUtils;

import java.util.Locale;

/**
 * loading弹窗：普通样式为旋转图，半屏样式为倒计时动画
 */
@SuppressLint({"InflateParams", "SetTextI18n"})
public final class LoadingDialog extends Dialog {

    public LinearLayout normalLayout; // 普通样式布局
    public ImageView loadingImage; // 普通样式：loading图

    public LinearLayout halfScreenLayout; // 半屏样式布局
    public LottieAnimationView timeAnimation; // 半屏样式：倒计时动画
    public TextView progressText; // 半屏样式：倒计时文字

    public RotateAnimation rotateAnimation; // 普通样式：旋转动画
    // Runs from 0 to 1 and is fed straight into the Lottie progress; one instance is reused by
    // every countdown, so its listener is swapped on each start.
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_bid_loading, null, false));
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart so back press and outside taps never close it; only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        updateLayout();
    }

    public void startLoading(boolean showTime, long time) {
        if (shouldUseHalfScreen()) {
            showCountdown(showTime, time);
        } else {
            initRotation();
            if (loadingImage != null) loadingImage.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The rotation repeats forever, so it has to be cancelled and cleared here or it would
        // keep animating on the detached view.
        if (loadingImage != null && loadingImage.getAnimation() != null) {
            loadingImage.getAnimation().cancel();
            loadingImage.clearAnimation();
        }
        cancelCountdown();
    }

    private void bindViews() {
        normalLayout = findViewById(R.id.ll_ui_style_normal);
        loadingImage = findViewById(R.id.iv_loading);
        halfScreenLayout = findViewById(R.id.ll_ui_style_half_screen);
        timeAnimation = findViewById(R.id.lav_time_animation);
        progressText = findViewById(R.id.tv_progress);
    }

    private boolean shouldUseHalfScreen() {
        // Read on each call, so the style follows whichever screen is on top at that moment.
        return CruisingTaxiRouteActivity.isOnTop();
    }

    private void updateLayout() {
        boolean halfScreen = shouldUseHalfScreen();
        applyWindowStyle(halfScreen);
        toggleLayout(halfScreen);
    }

    private void applyWindowStyle(boolean halfScreen) {
        Window window = getWindow();

        WindowManager.LayoutParams p = window.getAttributes();
        if (halfScreen) {
            window.setWindowAnimations(R.style.bottom_dialog_animation);
            window.setGravity(Gravity.BOTTOM);
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            window.setWindowAnimations(R.style.fade_dialog_animation);
            window.setGravity(Gravity.CENTER);
            // 230 dp is converted to pixels for the current screen density.
            p.width = DensityUtils.dpToPx(getContext(), 230.0F);
        }
        // Both styles wrap their height to the shown layout.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    private void toggleLayout(boolean halfScreen) {
        if (halfScreen) {
            normalLayout.setVisibility(View.GONE);
            halfScreenLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            halfScreenLayout.setVisibility(View.GONE);
        }
    }

    private void showCountdown(boolean showTime, long time) {
        // Guards against calls made before onCreate has bound the views.
        if (progressText == null || timeAnimation == null) return;

        // Hiding the label leaves the countdown animation running without text.
        progressText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // 半屏样式：倒计时动画
        startCountdown(time);
    }

    private void initRotation() {
        // Built lazily once and reused by later loads.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn every 1500 ms at constant speed, repeating until cleared.
            rotateAnimation.setDuration(1500);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
    }

    private void startCountdown(long duration) {
        // Cancelling first lets a repeated call restart from 0 with the new duration.
        cancelCountdown();
        animator.setDuration(duration);
        // Clearing old listeners keeps repeated starts from stacking updates that use stale
        // durations.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animation -> {
            float value = Float.parseFloat(animation.getAnimatedValue().toString());
            if (timeAnimation != null) {
                timeAnimation.setProgress(value);
            }
            // Remaining seconds, truncated: with duration 10000 and value 0.25, 10000 × 0.75 /
            // 1000 = 7.5, shown as "7s"; it reaches "0s" at the end.
            int second = (int) (duration * (1 - value) / 1000);
            if (progressText != null) {
                progressText.setText(String.format(Locale.getDefault(), "%ds", second));
            }
        });
        animator.start();
    }

    private void cancelCountdown() {
        if (animator != null) {
            if (animator.isRunning()) animator.cancel();
        }
    }

}
