/*
 * Bottom bar that shows a back icon and an optional action, which is either a text view or a
 * loading button, and sends taps on them to one listener. The constructor inflates the layout,
 * looks up the four child views and attaches the shared click listener. setStyle then stores the
 * back and action styles and redraws the background, back icon and action view from them. The
 * action helpers (text, enabled, loading) read the current actionStyle to pick which view to
 * touch, so they act on whatever setStyle last chose and do nothing while the action is hidden.
 */
package com.belralor.taxidriver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.widget.LoadingButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class GlobalBottomNavigationBar extends ConstraintLayout {

    /**
     * Int constants for the back icon look; SOURCE retention means the annotation only guides lint
     * on setStyle arguments and leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackStyle {
        int BACK_PLAIN = 0;
        int BACK_SHADOW = 1;
        int BACK_STROKE = 2;
    }

    /**
     * Action modes: hidden, or text or button, each either sized to its content or stretched to
     * fill its constraints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionStyle {
        int ACTION_HIDDEN = 0;
        int ACTION_TEXT_WRAP = 1;
        int ACTION_TEXT_FULL = 2;
        int ACTION_BUTTON_WRAP = 3;
        int ACTION_BUTTON_FULL = 4;
    }

    /**
     * These defaults are applied to the views only by setStyle; until it is called, the inflated
     * views keep whatever the layout gave them.
     */
    public int backStyle = BackStyle.BACK_PLAIN;
    public int actionStyle = ActionStyle.ACTION_HIDDEN;

    public final ImageView backShadowView;

    public final ImageView backView;

    public final TextView actionTextView;

    public final LoadingButton actionButton;

    /**
     * Receives back and action taps; while null, taps are ignored.
     */
    @Nullable
    public CustomClickListener customClickListener;

    public GlobalBottomNavigationBar(Context context) {
        this(context, null);
    }

    public GlobalBottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The clickListener field initializer runs right after super returns and before this body, so
     * it is already non-null when it is attached to the three views below.
     */
    public GlobalBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_global_bottom_navigation_bar, this, true);

        backShadowView = findViewById(R.id.ivBackShadow);
        backView = findViewById(R.id.ivBack);
        actionTextView = findViewById(R.id.tvAction);
        actionButton = findViewById(R.id.btAction);

        backView.setOnClickListener(clickListener);
        actionTextView.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
    }

    /**
     * Returns the action view for the current style, typed as TextView since the button is
     * assignable to one; null when the action is hidden or the style value is unknown.
     */
    @Nullable
    public TextView getTvAction() {
        if (actionStyle == ActionStyle.ACTION_TEXT_WRAP || actionStyle == ActionStyle.ACTION_TEXT_FULL) {
            return actionTextView;
        } else if (actionStyle == ActionStyle.ACTION_BUTTON_WRAP || actionStyle == ActionStyle.ACTION_BUTTON_FULL) {
            return actionButton;
        }
        return null;
    }

    public void setActionEnable(boolean enable) {
        if (actionStyle == ActionStyle.ACTION_TEXT_WRAP || actionStyle == ActionStyle.ACTION_TEXT_FULL) {
            if (actionTextView != null) {
                actionTextView.setEnabled(enable);
            }
        } else if (actionStyle == ActionStyle.ACTION_BUTTON_WRAP || actionStyle == ActionStyle.ACTION_BUTTON_FULL) {
            if (actionButton != null) {
                actionButton.setEnabled(enable);
            }
        }
    }

    /**
     * Only the button modes have a loading state; in text or hidden modes the call is dropped.
     */
    public void setActionLoadingStatus(boolean inProgress) {
        if (actionStyle == ActionStyle.ACTION_BUTTON_WRAP || actionStyle == ActionStyle.ACTION_BUTTON_FULL) {
            if (actionButton != null) {
                actionButton.setLoading(inProgress);
            }
        }
    }

    public void setActionText(CharSequence text) {
        if (actionStyle == ActionStyle.ACTION_TEXT_WRAP || actionStyle == ActionStyle.ACTION_TEXT_FULL) {
            if (actionTextView != null) {
                actionTextView.setText(text);
            }
        } else if (actionStyle == ActionStyle.ACTION_BUTTON_WRAP || actionStyle == ActionStyle.ACTION_BUTTON_FULL) {
            if (actionButton != null) {
                actionButton.setText(text);
            }
        }
    }

    /**
     * One listener for all three views, dispatching on view id; the text and button action both
     * map to onActionClick, so the callback cannot tell which one was tapped.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivBack:
                    if (customClickListener != null) {
                        customClickListener.onBackClick();
                    }
                    break;
                case R.id.tvAction:
                case R.id.btAction:
                    if (customClickListener != null) {
                        customClickListener.onActionClick();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public interface CustomClickListener {
        void onBackClick();

        void onActionClick();
    }

    /**
     * Does nothing on either tap; subclassing it lets a caller override just one of the two
     * callbacks.
     */
    public static class EmptyCustomClickListener implements CustomClickListener {

        @Override
        public void onBackClick() {
        }

        @Override
        public void onActionClick() {
        }
    }

    public void setOnCustomClickListener(@Nullable CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    /**
     * The three updates touch different views, so their order does not matter; night mode is read
     * at call time, so a theme change needs another setStyle call to refresh the drawables.
     */
    public void setStyle(@BackStyle int backStyle, @ActionStyle int actionStyle) {
        this.backStyle = backStyle;
        this.actionStyle = actionStyle;
        updateBackground();
        updateBackView();
        updateActionView();
    }

    /**
     * Night mode is only known when the context is a BaseActivity; any other context, including a
     * wrapper around one, reads as day.
     */
    private boolean isNightMode() {
        View view = this;
        if (view.getContext() instanceof BaseActivity) {
            return ((BaseActivity) (view.getContext())).isDarkMode();
        }
        return false;
    }

    private void updateBackground() {
        if (isNightMode()) {
            setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.rect_gradient_00182228_to_182228, null));
        } else {
            setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.rect_gradient_08ffffff_to_ffffff, null));
        }
    }

    /**
     * SHADOW shows the shadow image behind the icon only in day mode; PLAIN and STROKE always hide
     * it, and an unknown value leaves icon and shadow as they were.
     */
    private void updateBackView() {
        switch (backStyle) {
            case BackStyle.BACK_PLAIN:
                backView.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_global_back, null));
                backShadowView.setVisibility(GONE);
                break;
            case BackStyle.BACK_SHADOW:
                if (isNightMode()) {
                    backView.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_global_back_white_for_night, null));
                    backShadowView.setVisibility(GONE);
                } else {
                    backView.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_global_back_white, null));
                    backShadowView.setVisibility(VISIBLE);
                }
                break;
            case BackStyle.BACK_STROKE:
                if (isNightMode()) {
                    backView.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_global_back_white_with_stroke_for_night, null));
                } else {
                    backView.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_global_back_white_with_stroke, null));
                }
                backShadowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one action view is visible in each text or button mode, none in HIDDEN; an unknown
     * value changes nothing.
     */
    private void updateActionView() {
        switch (actionStyle) {
            case ActionStyle.ACTION_HIDDEN:
                actionTextView.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                break;
            case ActionStyle.ACTION_TEXT_WRAP:
                actionTextView.setVisibility(VISIBLE);
                actionButton.setVisibility(GONE);
                setViewWidth(actionTextView, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                break;
            case ActionStyle.ACTION_TEXT_FULL:
                actionTextView.setVisibility(VISIBLE);
                actionButton.setVisibility(GONE);
                // A width of 0 is match-constraints in ConstraintLayout, so the view stretches
                // between its constraints instead of wrapping.
                setViewWidth(actionTextView, 0);
                break;
            case ActionStyle.ACTION_BUTTON_WRAP:
                actionTextView.setVisibility(GONE);
                actionButton.setVisibility(VISIBLE);
                setViewWidth(actionButton, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                break;
            case ActionStyle.ACTION_BUTTON_FULL:
                actionTextView.setVisibility(GONE);
                actionButton.setVisibility(VISIBLE);
                setViewWidth(actionButton, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Only children with ConstraintLayout params get the new width; otherwise the unchanged params
     * are set back, which only requests a new layout.
     */
    private void setViewWidth(@Nullable View view, int viewWidth) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams.width = viewWidth;
        }
        view.setLayoutParams(layoutParams);
    }
}
