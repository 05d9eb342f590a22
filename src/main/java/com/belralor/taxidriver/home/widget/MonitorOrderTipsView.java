/*
 * A tips banner with an icon, a title and a clickable setting text, whose icon can sweep across in
 * a loop. After first layout the icon is shifted left by its own width. startScroll then animates
 * its translation to the banner width minus the icon width every 2 seconds, until stopScroll
 * cancels it and hides the icon. Widths are read when startScroll is called, so before layout the
 * range is 0 to 0.
 */
package com.belralor.taxidriver.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.driver.MonitorOrderTipsBinding;

public class MonitorOrderTipsView extends RelativeLayout {

    public ImageView image;
    public TextView titleText;
    public TextView settingText;
    public int viewWidth;
    public int translateOffset = 0;
    public ValueAnimator scrollAnimator;

    public MonitorOrderTipsView(Context context) {
        this(context, null);
    }

    public MonitorOrderTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonitorOrderTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.color_514D57);

        MonitorOrderTipsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_monitor_order_tips,this,true);
        image = binding.tipIcon;
        titleText = binding.tipDetail;
        settingText = binding.tipText;

        image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The icon width is measured once, as the listener removes itself after the first
                // layout.
                translateOffset = image.getWidth();
                image.setTranslationX(-translateOffset);
                image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the banner's own width, which startScroll uses as the end of the sweep.
        viewWidth = w;
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setSettingClickListener(OnClickListener listener){
        settingText.setOnClickListener(listener);
    }

    public void startScroll() {
        // A running animation is left alone, so repeated calls do not stack animators.
        if(scrollAnimator != null && scrollAnimator.isRunning()){
            return;
        }
        // With a 1080 px banner and a 60 px icon, the sweep runs from -60 to 1020, relative to the
        // icon's layout position.
        scrollAnimator = ValueAnimator.ofFloat(-translateOffset,viewWidth - translateOffset);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float)(valueAnimator.getAnimatedValue());
                image.setTranslationX(value);
            }
        });
        scrollAnimator.setDuration(2000);
        scrollAnimator.setRepeatMode(ValueAnimator.RESTART);
        // RESTART with INFINITE jumps back to the start value on each cycle until the animator is
        // cancelled.
        scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        image.setVisibility(VISIBLE);

        scrollAnimator.start();
    }

    public void stopScroll() {
        // The icon is hidden only when an animation was running; otherwise its visibility is left
        // unchanged.
        if(scrollAnimator != null && scrollAnimator.isRunning()){
            scrollAnimator.cancel();
            image.setVisibility(GONE);
        }
    }
}
