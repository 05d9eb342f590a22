/*
 * Builds a title bar by inflating a data-bound layout into this RelativeLayout, then filling its
 * title, action text and action icon from XML attributes. The back image closes the hosting
 * Activity when the context passed in was one. The public setters and getters let callers change
 * the action views or wire them up afterward.
 */
package com.belralor.taxidriver.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;

public class CustomTitleView extends RelativeLayout {

    public ImageView actionImageView;

    public ImageView backImageView;

    public TextView titleView;

    public TextView actionTextView;

    public RelativeLayout titleBar;

    /**
     * Set by the constructor only when the context is itself an Activity. A wrapped context such
     * as a theme wrapper leaves it null, and the back click then does nothing unless a caller
     * assigns it.
     */
    public Activity activity;

    public String actionText;

    public String titleText;

    public int actionIconResId;

    public CustomTitleView(Context context) {
        this(context, null);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon also gives up its space in the bar.
     */
    public void setActionImageVisible(boolean visiable) {
        actionImageView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public View getActionImageView() {
        return actionImageView;
    }

    public View getActionTextView() {
        return actionTextView;
    }

    public View getBackView() {
        return backImageView;
    }

    /**
     * Forces the icon visible. The constructor does not do this when it applies the XML icon, so
     * there the visibility stays as the layout declares it.
     */
    public void setActionIcon(int resId) {
        actionImageView.setVisibility(VISIBLE);
        actionImageView.setImageResource(resId);
    }

    public void setActionText(String text) {
        actionTextView.setVisibility(VISIBLE);
        actionTextView.setText(text);
    }

    public void setActionTextSize(float size) {
        actionTextView.setTextSize(size);
    }

    /**
     * Color.parseColor takes strings such as "#FF3300" and throws IllegalArgumentException for
     * anything it cannot parse.
     */
    public void setBackground(String color) {
        titleBar.setBackgroundColor(Color.parseColor(color));
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleView);
        // Indices 2, 0 and 1 follow the order of the CustomTitleView styleable. A missing string
        // gives null and a missing icon gives 0, and the checks below skip both.
        titleText = typedArray.getString(2);
        actionText = typedArray.getString(0);
        actionIconResId = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this view and the binding
        // fields point at them.
        TitleBarBinding mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_base_titlebar, this, true);
        backImageView = mBinding.titleBack;
        actionImageView = mBinding.titleAction;
        titleView = mBinding.titleName;
        actionTextView = mBinding.tvAction;
        titleBar = mBinding.titleBarLayout;

        if (null != titleText) {
            titleView.setText(titleText);
        }
        if (null != actionText) {
            actionTextView.setText(actionText);
        }
        if (0 != actionIconResId) {
            actionImageView.setImageResource(actionIconResId);
        }

        // 返回键默认关闭当前 Activity
        backImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

}
