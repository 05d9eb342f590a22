package com.belralor.taxidriver.message.widget;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralor.business.listener.SimpleAnimatorListener;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.LayoutCustomSwitchBinding;

/**
 * description：自定义选项卡 - 用于消息列表和通知列表的tab切换
 */
public class MessageSwitchView extends RelativeLayout {
    TextView leftTab;
    TextView rightTab;
    View indicator;
    /**
     * Distance the indicator moves on each switch. Moves are relative, so it is applied as -offset
     * toward tab 0 and +offset toward tab 1.
     */
    int indicatorOffset;
    FrameLayout leftContainer;
    FrameLayout rightContainer;
    private ImageView noticeRedDot;
    private ImageView broadcastRedDot;
    /**
     * While this is set, switchPage ignores every request.
     */
    boolean animating;

    /**
     * Starts at 0, the left tab.
     */
    private int currentIndex;

    View.OnClickListener tabClickListener = new TabClickListener(this);
    SimpleAnimatorListener indicatorAnimatorListener = new IndicatorAnimatorListener(this);
    private Context context;

    public MessageSwitchView(Context context) {
        this(context, null);
    }

    public MessageSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutCustomSwitchBinding binding = (LayoutCustomSwitchBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_custom_switch, this, true);
        leftTab = binding.leftTab;
        rightTab = binding.rightTab;
        leftContainer = binding.leftContainer;
        rightContainer = binding.rightContainer;
        noticeRedDot = binding.noticeRedDot;
        broadcastRedDot = binding.broadcastRedDot;
        indicator = binding.indicator;
        leftContainer.setOnClickListener(tabClickListener);
        rightContainer.setOnClickListener(tabClickListener);

        // The offset can only be measured once rightTab has been laid out, so it is worked out in
        // a layout listener and not here.
        rightTab.getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorLayoutListener(this, context));
    }

    /**
     * Set the view`s style configs.
     *
     * @param leftTabText     The text of the left tab.
     * @param rightTabText    The text of the right tab.
     * @param textColorId     The color of the two tabs.
     * @param textSize        The text size of the two tabs.
     * @param indicatorResId  The background of the indicator.
     */
    public void setConfig(String leftTabText,
                          String rightTabText,
                          int textColorId,
                          int textSize,
                          int indicatorResId) {

        leftTab.setText(leftTabText);
        rightTab.setText(rightTabText);
        leftTab.setTextColor(ContextCompat.getColor(context, textColorId));
        rightTab.setTextColor(ContextCompat.getColor(context, textColorId));
        leftTab.setTextSize(textSize);
        rightTab.setTextSize(textSize);
        indicator.setBackgroundResource(indicatorResId);
    }

    /**
     * Switch the page.
     *
     * @param index The index of the page.
     */
    public void switchPage(int index) {
        // Re-selecting the current tab or switching mid-animation is ignored. Because each move is
        // relative, a repeated move would push the indicator past the two tab positions.
        if (currentIndex != index && !animating) {
            animateIndicator(index);
            // Set after the animation starts, so the listener receives the new index.
            currentIndex = index;
            if (pageSwitchListener != null) {
                pageSwitchListener.onPageSwitched(currentIndex);
            }
        }
    }

    /**
     * Only 0 and 1 move the indicator. Any other index leaves it in place, yet switchPage still
     * records that index as current.
     */
    private void animateIndicator(int position) {
        if (position == 0) {
            indicator.animate().translationXBy(-indicatorOffset)
                    .setListener(indicatorAnimatorListener).start();
        } else if (position == 1) {
            indicator.animate().translationXBy(indicatorOffset)
                    .setListener(indicatorAnimatorListener).start();
        }
    }

    /**
     * Set the red dot on the notice tab visible or gone.
     *
     * @param visible Visible or gone.
     */
    public void setNoticeRed(boolean visible) {
        if (visible) {
            noticeRedDot.setVisibility(View.VISIBLE);
        } else {
            noticeRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Set the red dot on the broadcast tab visible or gone.
     *
     * @param visible Visible or gone.
     */
    public void setBroadcastRed(boolean visible) {
        if (visible) {
            broadcastRedDot.setVisibility(View.VISIBLE);
        } else {
            broadcastRedDot.setVisibility(View.GONE);
        }
    }


    /**
     * Interface for page switching callback
     */
    public interface PageSwitchListener {
        void onPageSwitched(int position);
    }

    /**
     * May be null, in which case switches are not reported.
     */
    private PageSwitchListener pageSwitchListener;

    public void setPageSwitchCallback(PageSwitchListener pageSwitchListener) {
        this.pageSwitchListener = pageSwitchListener;
    }

}
