/*
 * Shows three text tabs and an indicator from an inflated layout. The third tab shows only when
 * the common config flag is 1. A click on a tab maps it to index 0, 1 or 2. The selected tab is
 * enlarged and recoloured, and the indicator slides to an offset worked out from tab widths after
 * layout. Clicks notify PageSwitchCallback; setSelectedTab, called from code, changes the look
 * without notifying.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.HomeSwitchBinding;

import app.common2.UserSession;
import app.util3.DensityUtils;

public class HomeSwitchView extends RelativeLayout {

    public interface PageSwitchCallback {
        void onPageSelected(int selectedIndex);
    }

    public Context context;
    public TextView tabHome;
    public TextView tabOrders;
    public TextView tabSquare;
    public View indicator;
    public PageSwitchCallback pageSwitchCallback;

    /**
     * Starts at 0 with no styling applied here, so an early setSelectedTab(0) returns at once and
     * the layout's own look stays.
     */
    public int selectedIndex = 0;

    /**
     * Indicator translations for the second and third tabs. They stay 0 until the layout callbacks
     * below run, so a selection before then slides the indicator to 0.
     */
    public int tab1Offset = 0;
    public int tab2Offset = 0;

    public HomeSwitchView(Context context) {
        this(context, null);
    }

    public HomeSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        HomeSwitchBinding switchBinding = DataBindingUtil.inflate(LayoutInflater.from(
                context), R.layout.layout_home_tab_switch, this, true);
        tabHome = switchBinding.firstTabText;
        tabOrders = switchBinding.secondTabText;
        tabSquare = switchBinding.thirdTabText;
        indicator = switchBinding.tabIndicator;

        CommonConfigEntity configEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // A missing config, or any flag value other than 1, hides the tab.
        if (configEntity != null && configEntity.home_square_enable == 1) {
            tabSquare.setVisibility(View.VISIBLE);
        } else {
            tabSquare.setVisibility(View.GONE);
        }

        tabHome.setOnClickListener(tabClickListener);
        tabOrders.setOnClickListener(tabClickListener);
        tabSquare.setOnClickListener(tabClickListener);

        tabOrders.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This is measured once, since the listener removes itself after its first call.
                // With a width of 150 px plus 93 px (31 dp at 3x), the offset is 243.
                tab1Offset = tabOrders.getWidth() + DensityUtils.dp2px(HomeSwitchView.this.context, 31);
                tabOrders.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        tabSquare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The same one-shot measure, adding 105 dp to the third tab's width.
                tab2Offset = tabSquare.getWidth() + DensityUtils.dp2px(HomeSwitchView.this.context, 105);
                tabSquare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setPageSwitchCallback(PageSwitchCallback pageSwitchCallback) {
        this.pageSwitchCallback = pageSwitchCallback;
    }

    /**
     * Re-reads the config and adds a fresh one-shot listener, so tab2Offset is measured again on
     * the next layout pass.
     */
    public void refreshSquareTab(){
        CommonConfigEntity configEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (configEntity != null && configEntity.home_square_enable == 1) {
            tabSquare.setVisibility(View.VISIBLE);
        } else {
            tabSquare.setVisibility(View.GONE);
        }
        tabSquare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tab2Offset = tabSquare.getWidth() + DensityUtils.dp2px(HomeSwitchView.this.context, 105);
                tabSquare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public View.OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Matches the clicked view against the three tab views by identity; any other view is
            // ignored.
            if (view == tabHome) {
                selectTab(0);
            } else if (view == tabOrders) {
                selectTab(1);
            } else if (view == tabSquare) {
                selectTab(2);
            }
        }
    };

    private void selectTab(final int page) {
        // A tap on the current tab does nothing and sends no callback.
        if (selectedIndex == page) {
            return;
        }
        setSelectedTab(page);
        if (pageSwitchCallback != null) {
            // Runs after setSelectedTab, so the callback sees the new selectedIndex.
            pageSwitchCallback.onPageSelected(selectedIndex);
        }
    }

    /**
     * Public entry for selection from code; unlike selectTab it never calls pageSwitchCallback.
     */
    public void setSelectedTab(final int page) {
        if(selectedIndex == page){
            return;
        }
        if (page == 0) {
            // setTextSize(float) uses sp, so the selected tab is 22 sp and the others 16 sp.
            tabHome.setTextSize(22);
            tabHome.setTextColor(getResources().getColor(R.color.color_ffffff));
            tabSquare.setTextSize(16);
            tabSquare.setTextColor(getResources().getColor(R.color.color_b8c1d3));
            tabOrders.setTextSize(16);
            tabOrders.setTextColor(getResources().getColor(R.color.color_b8c1d3));
            // translationX is relative to the indicator's laid-out position, so 0 returns it
            // there.
            indicator.animate().translationX(0).start();
        } else if (page == 1) {
            tabHome.setTextSize(16);
            tabHome.setTextColor(getResources().getColor(R.color.color_b8c1d3));
            tabSquare.setTextSize(16);
            tabSquare.setTextColor(getResources().getColor(R.color.color_b8c1d3));
            tabOrders.setTextSize(22);
            tabOrders.setTextColor(getResources().getColor(R.color.color_ffffff));
            indicator.animate().translationX(tab1Offset).start();
        } else if (page == 2) {
            tabHome.setTextSize(16);
            tabHome.setTextColor(getResources().getColor(R.color.color_b8c1d3));
            tabSquare.setTextSize(22);
            tabSquare.setTextColor(getResources().getColor(R.color.color_ffffff));
            tabOrders.setTextSize(16);
            tabOrders.setTextColor(getResources().getColor(R.color.color_b8c1d3));
            indicator.animate().translationX(tab2Offset).start();
        }
        // An index outside 0 to 2 changes no style or indicator but is still stored.
        selectedIndex = page;
    }
}
