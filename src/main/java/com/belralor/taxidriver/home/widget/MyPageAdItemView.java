/*
 * A row showing an icon and a text label, inflated from view_mypage_item through data binding and
 * attached to itself. Its setters fill the icon from a URL or a drawable resource and set the
 * label text.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.image.ImageLoadBuilder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ViewMypageItemBinding;

public class MyPageAdItemView extends LinearLayout {
    public Context context;
    public ImageView adIcon;
    public TextView adText;

    public MyPageAdItemView(Context context) {
        this(context, null);
    }

    /**
     * LayoutInflater calls this two-argument constructor when the view is declared in XML. The
     * binding inflates straight into this layout, and its two child views are cached for the
     * setters.
     */
    public MyPageAdItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ViewMypageItemBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_mypage_item, this, true);
        adIcon = dataBinding.adIcon;
        adText = dataBinding.adText;
    }

    /**
     * Each setter ignores empty or null input and leaves the previous content in place;
     * setLocalImg does the same for resId 0.
     */
    public void setAdIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoadBuilder.fromUrl(url).setImageView(adIcon).into(context);
        }
    }

    public void setAdText(String text) {
        if (!TextUtils.isEmpty(text)) {
            adText.setText(text);
        }
    }

    public void setLocalImg(@DrawableRes int resId) {
        if (resId != 0) {
            adIcon.setImageResource(resId);
        }
    }
}
