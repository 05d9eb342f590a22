/*
 * Builds a shared app-bar title bar whose layout depends on the ctb_barType attribute: types 1, 2
 * and 3 inflate a collapsing layout (type 3 without a navigation icon), and any other value
 * inflates a plain toolbar. The constructor reads the styled attributes, chooses a background and
 * back icon from the host activity's full-screen and night-mode state, and wires the navigation
 * button to finish the top activity. For types 1 and 3, an offset listener tracks collapse state
 * in the shared expanded flag, toggles the divider that onFinishInflate adds, and hides the tab
 * indicator and recolours the status bar while the bar is scrolled.
 */
package com.belralor.taxidriver.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util3.StatusBarUtil;
import app.util3.DensityUtils;

/**
 * 统一的标题栏
 */
public class CommonToolBar extends AppBarLayout {

    /**
     * Used as the collapsing layout's content scrim; when nonzero, the offset listener also passes
     * it to the status bar while the bar is scrolled, and a value of 0 turns that status bar
     * update off.
     */
    @ColorInt
    public int scrimColor;

    public Toolbar toolbar;
    public TextView rightText;
    /**
     * Null for the plain layout, which is why most setters check it before use.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Set only when a ctb_tabContent layout is given; it stays null if that layout has no
     * ivTabIndicator view.
     */
    @Nullable
    public ImageView tabIndicator;
    public int titleAppearance;
    public int titleColor;
    /**
     * Starts true and is written by both setExpanded overrides and the offset listener, so
     * isExpanded reflects whichever ran last.
     */
    public boolean expanded = true;

    /**
     * Types 1 and 3 get the offset listener and divider, type 2 collapses without them, and type 3
     * gets no default navigation icon.
     */
    public int barType;

    /**
     * Created in onFinishInflate only, so it stays null for types other than 1 and 3, when the
     * divider is disabled, or when the view is built in code rather than inflated.
     */
    public View divider;
    public final boolean dividerEnabled;
    /**
     * Only looked up in the collapsing layouts, so it is null for the plain bar.
     */
    public TextView buttonText;

    /**
     * Set in the constructor from the host activity state; 0 or less means no default navigation
     * icon is applied.
     */
    public int backIconRes;


    public TextView getButtonText() {
        return buttonText;
    }

    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    public CommonToolBar(Context context) {
        // With null attrs every styled attribute falls back to its default, so barType is 0 and
        // the plain layout is used.
        this(context, null);
    }

    public TextView getRightText() {
        return rightText;
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        View layout;

        // recycle() runs only after every read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar);

        barType = typedArray.getInt(R.styleable.CommonToolBar_ctb_barType, 0);
        dividerEnabled = typedArray.getBoolean(R.styleable.CommonToolBar_ctb_dividerEnabled, true);

        if (barType == 1 || barType == 2 || barType == 3) {
            int layoutRes = barType==3? R.layout.common_title_bar_scroll_with_no_navigation_icon:R.layout.common_title_bar_scroll;
            layout = LayoutInflater.from(context).inflate(layoutRes, this, true);
            collapsingToolbarLayout = layout.findViewById(R.id.common_collaps_toolbar);
            toolbar = layout.findViewById(R.id.common_tool_bar);
            rightText = layout.findViewById(R.id.common_tv_right);
            buttonText = layout.findViewById(R.id.tv_button);

            // A missing attribute yields 0, and the greater-than-zero check skips the tab content.
            int tabContentId = typedArray.getResourceId(R.styleable.CommonToolBar_ctb_tabContent, 0);
            if (tabContentId > 0) {
                // Inflated without attaching so it gets layout params from the collapsing layout,
                // then added at index 0 so it is drawn beneath the toolbar.
                View tabContentLayout = LayoutInflater.from(context).inflate(tabContentId, collapsingToolbarLayout, false);
                tabIndicator = tabContentLayout.findViewById(R.id.ivTabIndicator);
                collapsingToolbarLayout.addView(tabContentLayout, 0);

            }
            // Type 2 gets no listener, so its expanded flag changes only through setExpanded.
            if (barType == 1 || barType == 3) {
                addOnOffsetChangedListener(offsetChangedListener);
            }
        } else {
            layout = LayoutInflater.from(context).inflate(R.layout.common_title_bar_normal, this, true);
            toolbar = layout.findViewById(R.id.common_tool_bar);
            rightText = layout.findViewById(R.id.common_tv_right);
        }

        //设置背景颜色
        //根据是否夜间模式设置默认背景颜色
        if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).isFullScreen()) {
            // A full-screen activity gets a transparent bar and a white back icon unless
            // ctb_backIcon overrides it.
            layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_transparent));
            backIconRes = typedArray.getResourceId(R.styleable.CommonToolBar_ctb_backIcon, R.drawable.icon_back_white);
        }else
        if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).supportsNightMode()) {
            // Night-mode activities take the skin background from the activity; the ctb_backIcon
            // attribute still wins over the default icon.
            layout.setBackgroundColor(((BaseActivity) getContext()).getSkinBackgroundColor());
            backIconRes = typedArray.getResourceId(R.styleable.CommonToolBar_ctb_backIcon, R.drawable.icon_back);
        } else {
            // Any other context gets a fixed light background and the black icon; ctb_backIcon is
            // ignored in this branch.
            layout.setBackgroundColor(Color.parseColor("#FBFBFA"));
            backIconRes = R.drawable.icon_back_black;
        }

        //自设颜色初始化
        titleColor = typedArray.getColor(R.styleable.CommonToolBar_ctb_titleColor, ContextCompat.getColor(TaxiDriverApplication.getContext(), R.color.color_common_bar_title));
        toolbar.setTitleTextColor(titleColor);

        titleAppearance = typedArray.getResourceId(R.styleable.CommonToolBar_ctb_titleAppearance, R.style.widgetToolbarTextAppearance);

        int expandedTitleAppearance = typedArray.getResourceId(R.styleable.CommonToolBar_ctb_expandedTitleAppearance, R.style.CommonExpandedTitleTextAppearance);

        String title = typedArray.getString(R.styleable.CommonToolBar_ctb_title);
        // Both margins default to 0, and only positive values are applied below, so the layout's
        // own margins stay otherwise.
        int expandedTitleMarginStart = typedArray.getDimensionPixelSize(R.styleable.CommonToolBar_ctb_expandedTitleMarginStart, 0);
        int expandedTitleMarginBottom = typedArray.getDimensionPixelSize(R.styleable.CommonToolBar_ctb_expandedTitleMarginBottom, 0);

        scrimColor = typedArray.getColor(R.styleable.CommonToolBar_ctb_scrimColor, ResourcesCompat.getColor(getResources(), R.color.color_transparent, null));

        typedArray.recycle();

        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setExpandedTitleTextAppearance(expandedTitleAppearance);
            collapsingToolbarLayout.setExpandedTitleColor(titleColor);
            collapsingToolbarLayout.setCollapsedTitleTextColor(titleColor);
            collapsingToolbarLayout.setTitle(title);

            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
            if (expandedTitleMarginStart > 0) {
                collapsingToolbarLayout.setExpandedTitleMarginStart(expandedTitleMarginStart);
            }
            if (expandedTitleMarginBottom > 0) {
                collapsingToolbarLayout.setExpandedTitleMarginBottom(expandedTitleMarginBottom);
            }
            collapsingToolbarLayout.setContentScrimColor(scrimColor);
            // A zero duration makes the scrim switch instantly instead of fading as the bar
            // collapses.
            collapsingToolbarLayout.setScrimAnimationDuration(0);
        }

        toolbar.setTitle(title);
        toolbar.setTitleTextAppearance(context, titleAppearance);

        // Finishes the top activity from the application rather than this view's context;
        // setOnLeftClicked replaces this listener.
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity topActivity = LiteApplication.getTopActivity();
                if (topActivity != null) {
                    if (topActivity instanceof BaseActivity) {
                        ((BaseActivity) topActivity).finishWithAnimation();
                    } else {
                        topActivity.finish();
                    }
                }
            }
        });
        if(barType != 3) {
            if (backIconRes > 0) {
                toolbar.setNavigationIcon(backIconRes);
            }
        }
        // This runs after the navigation icon is set, which is what adds the navigation button to
        // the toolbar. Only the first ImageButton child gets the id; a type 3 bar has none.
        markNavigationButton();
        // Zero elevation removes the bar shadow; for the collapsing types the state list animator
        // is also cleared, since AppBarLayout's default animator would set elevation again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(0);
            if (barType == 1 || barType == 2 || barType == 3) {
                //去掉androidLOLLIPOP+自带阴影
                setStateListAnimator(null);
            }
        }
    }

    /**
     * Gives the navigation button a fixed id so other code can find it with findViewById.
     */
    private void markNavigationButton() {
        int toolbarCount = toolbar.getChildCount();
        for (int i = 0; i < toolbarCount; i++) {
            View childView = toolbar.getChildAt(i);
            if (childView instanceof ImageButton) {
                childView.setId(R.id.ib_navigation);
                break;
            }
        }
    }

    public void setTitle(CharSequence title) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
        }
        toolbar.setTitle(title);
    }

    /**
     * Only the collapsing layout's colours change; the toolbar title colour set in the constructor
     * stays as it was, and the plain bar is unaffected.
     */
    public void setTitleColor(int titleColor) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setExpandedTitleColor(titleColor);
            collapsingToolbarLayout.setCollapsedTitleTextColor(titleColor);

        }
    }

    public void setToolBarColor(@ColorInt int color) {
        setToolBarColorDrawable(new ColorDrawable(color));
    }

    /**
     * On collapsing bars the drawable goes on the collapsing layout, and the toolbar background
     * and content scrim are cleared so the drawable stays visible when collapsed.
     */
    public void setToolBarColorDrawable(Drawable drawable) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setBackground(drawable);
            toolbar.setBackground(null);
            collapsingToolbarLayout.setContentScrim(null);
        } else if (toolbar != null) {
            toolbar.setBackground(drawable);
        }
    }

    /**
     * Sets this AppBarLayout's own background rather than the toolbar's; an id of 0 clears it.
     */
    public void setToolBardDrawableRes(@DrawableRes int drawableId) {
        Drawable background = null;
        if (drawableId != 0) {
            background = getContext().getResources().getDrawable(drawableId);
        }
        setBackground(background);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The flag is updated here because the offset listener only writes it on full collapse or
        // full expansion.
        super.setExpanded(expanded);
        this.expanded = expanded;
    }

    @Override
    public void setExpanded(boolean expanded, boolean animate) {
        super.setExpanded(expanded, animate);
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public interface OnStateChangedListener {
        void onStateChanged(boolean expanded);
    }

    /**
     * Called only from the offset listener, so type 2 bars never notify it.
     */
    public OnStateChangedListener stateChangedListener;

    public void setStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    /**
     * The negated result is what gets passed to setupStatusBar.
     */
    private boolean isImmersive() {
        return getContext() instanceof BaseActivity && ((BaseActivity) getContext()).isDarkMode();
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative offsets while collapsing. With a
     * scroll range of 300, an offset of -300 flips expanded to false once and shows the divider;
     * -150 leaves expanded unchanged, hides the divider and tab indicator and applies scrimColor
     * to the status bar; 0 sets expanded true and shows the indicator again.
     */
    public OnOffsetChangedListener offsetChangedListener = new OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // The guard makes the collapse notification fire once per collapse, not on every
                // callback at full range.
                if (expanded) {
                    expanded = false;
                    if (stateChangedListener != null) {
                        stateChangedListener.onStateChanged(expanded);
                    }
                }
                if (divider != null) {
                    divider.setVisibility(VISIBLE);
                }
            } else {
                // Unlike the collapse branch, this notifies on every callback that reports offset
                // 0, even when already expanded.
                if (verticalOffset == 0) {
                    expanded = true;
                    if (stateChangedListener != null) {
                        stateChangedListener.onStateChanged(expanded);
                    }
                }
                if (divider != null) {
                    divider.setVisibility(INVISIBLE);
                }
            }

            if (Math.abs(verticalOffset) > 0) {
                if (tabIndicator != null) {
                    tabIndicator.setVisibility(GONE);
                }
                if (scrimColor != 0) {
                    // Requires the context to be an Activity whose content includes
                    // statusBarPlaceHolder.
                    StatusBarUtil.setupStatusBar((Activity) getContext(), ((Activity) getContext()).findViewById(R.id.statusBarPlaceHolder), !isImmersive(), scrimColor);
                }
            } else {
                if (tabIndicator != null) {
                    tabIndicator.setVisibility(VISIBLE);
                }
                if (scrimColor != 0) {
                    StatusBarUtil.setupStatusBar((Activity) getContext(), ((Activity) getContext()).findViewById(R.id.statusBarPlaceHolder), !isImmersive(), 0);
                }
            }
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML children are inflated, so the divider ends up after them.
        if (dividerEnabled) {
            if (barType == 1 || barType == 3) {
                //添加分割线
                divider = new View(getContext());
                // AppBarLayout's default params extend LinearLayout.LayoutParams, and the height
                // is half a dp converted to pixels.
                LinearLayout.LayoutParams lp = generateDefaultLayoutParams();
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = DensityUtils.dp2px(getContext(), 0.5f);
                divider.setLayoutParams(lp);
                if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).supportsNightMode()) {
                    divider.setBackgroundColor(getResources().getColor(R.color.skin_D3D7DC_52565F));
                } else {
                    divider.setBackgroundColor(getResources().getColor(R.color.color_D3D7DC));
                }
                addView(divider, getChildCount());
            }
        }
    }

    /**
     * On a type 3 bar this adds a navigation button, but it does not receive ib_navigation because
     * that id is only assigned in the constructor.
     */
    public void setBackIcon(int resourceId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resourceId);
        }
    }

    /**
     * Replaces the default listener that finishes the top activity.
     */
    public void setOnLeftClicked(View.OnClickListener onLeftClickedListener){
        toolbar.setNavigationOnClickListener(onLeftClickedListener);
    }

    public void setLeftIcon(Drawable drawable){
        toolbar.setNavigationIcon(drawable);
    }

    /**
     * rightText is looked up in every layout variant, so this assumes each layout contains
     * common_tv_right.
     */
    public void setRightVisible(boolean visible) {
        if (visible) {
            rightText.setVisibility(VISIBLE);
        } else {
            rightText.setVisibility(GONE);
        }
    }

    public void setOnRightClicked(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
