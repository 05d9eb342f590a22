/*
 * A two-tab switch made of two clickable frames with titles, plus a slider that moves between
 * them. The constructor inflates the layout through its binding, attached to this view, and routes
 * clicks on both frames to switchPage. switchPage ignores a repeat of the current tab and any tap
 * while the slider is still animating. Otherwise it runs the scale and slide animation, stores the
 * new index and notifies the PageSwitchCallback. The slider moves by a relative 50 dp on each
 * switch, so it stays in place only because a switch always alternates between the two indices.
 */
package com.belralor.taxidriver.widget;

import android.animation.Animator;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralor.business.listener.DidaAnimatorListener;
import com.belralor.library.util.DisplayUtil;
import com.belralor.taxidriver.R;

public class CustomSwitchView extends RelativeLayout {
    private Context context;
    TextView tv1;
    TextView tv2;
    FrameLayout fl1;
    FrameLayout fl2;
    private ImageView noticeRed;
    private ImageView broadcastRed;
    View slider;
    /**
     * Selected tab, starting at 0; that is why tv2 is shrunk after the first layout.
     */
    private int curIndex;
    /**
     * Set only by animatorListener while the slider animates, and used to block overlapping
     * switches.
     */
    private boolean isInAnim;

    /**
     * Pixel distance of 50 dp, set in onSizeChanged; it is 0 until the first size change, so a
     * switch made before then does not move the slider.
     */
    private int mTranslateX;
    private int mWidth;


    private PageSwitchCallback callback;

    public CustomSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public CustomSwitchView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitchView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        CustomSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_custom_switch, this, true);
        tv1 = binding.tv1;
        tv2 = binding.tv2;
        fl1 = binding.fl1;
        fl2 = binding.fl2;
        noticeRed = binding.noticeRed;
        broadcastRed = binding.broadcastRed;
        slider = binding.viewSlider;
        fl1.setOnClickListener(onClickListener);
        fl2.setOnClickListener(onClickListener);

        //设置tv2的缩放比例
        tv2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After the first layout pass, tv2 is shrunk to 0.9 so that tab 0 reads as
                // selected; the listener then removes itself, so this runs only once.
                tv2.animate().scaleX(0.9f).scaleY(0.9f).start();
                tv2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // Converts 50 dp into pixels for the screen density, for example 150 px at density 3.
        mTranslateX = DisplayUtil.dip2px(context, 50);
    }

    /**
     * textColor and sliderRes are resource ids; the same color and size apply to both titles.
     */
    public void setConfig(String title1, String title2, int textColor, int textSize, int sliderRes) {
        tv1.setText(title1);
        tv2.setText(title2);
        tv1.setTextColor(ContextCompat.getColor(context, textColor));
        tv2.setTextColor(ContextCompat.getColor(context, textColor));
        tv1.setTextSize(textSize);
        tv2.setTextSize(textSize);
        slider.setBackgroundResource(sliderRes);
    }

    /**
     * 滑块切换动画监听
     */
    DidaAnimatorListener animatorListener = new DidaAnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            isInAnim = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            isInAnim = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isInAnim = false;
        }
    };


    /**
     * 点击事件
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == fl1) {
                switchPage(0);
            } else if (view == fl2) {
                switchPage(1);
            }
        }
    };

    /**
     * 页面切换
     *
     * @param index
     */
    public void switchPage(int index) {
        // Because of this check, the callback fires only on a real change; an index other than 0
        // or 1 passes it, but doClickAim animates nothing while curIndex and the callback still
        // take that index.
        if (curIndex == index || isInAnim) {
            return;
        }
        // isInAnim becomes true only when the slider animation starts, not immediately on this
        // call.
        doClickAim(index);
        curIndex = index;
        if (callback != null) {
            callback.onPageSwitch(curIndex);
        }
    }


    /**
     * 页面切换动画
     */
    private void doClickAim(int index) {
        if (index == 0) {
            tv2.animate().scaleX(0.9f).scaleY(0.9f).start();
            // scaleX and scaleY set absolute values, so the selected title ends at 1.11 and the
            // other at 0.9, about 1.23 times apart.
            tv1.animate().scaleX(1.11f).scaleY(1.11f).start();
            // translationXBy is relative: with mTranslateX at 150 px, returning to tab 0 shifts
            // the slider 150 px left from wherever it is.
            slider.animate().translationXBy(-mTranslateX).setListener(animatorListener).start();
        } else if (index == 1) {
            tv2.animate().scaleX(1.11f).scaleY(1.11f).start();
            tv1.animate().scaleX(0.9f).scaleY(0.9f).start();
            slider.animate().translationXBy(mTranslateX).setListener(animatorListener).start();
        }
    }


    public interface PageSwitchCallback {
        /**
         * position is the newly selected index, reported after curIndex has been updated.
         */
        void onPageSwitch(int position);
    }

    public void setNoticeRed(boolean isNotice) {
        if (isNotice) {
            // GONE takes the red dot out of the layout entirely instead of only hiding it.
            noticeRed.setVisibility(VISIBLE);
        } else {
            noticeRed.setVisibility(GONE);
        }
    }

    public void setBroadcastRed(boolean isBroadcast) {
        if (isBroadcast) {
            broadcastRed.setVisibility(VISIBLE);
        } else {
            broadcastRed.setVisibility(GONE);
        }
    }

    public void setPageSwitchCallback(PageSwitchCallback callback) {
        // Passing null is allowed, because switchPage checks for it before notifying.
        this.callback = callback;
    }
}
