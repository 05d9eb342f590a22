/*
 * Compound view that inflates a layout holding an icon and a text into itself and exposes the two
 * child views. Each setter ignores empty input (a null or empty string, or a zero resource id), so
 * the view keeps whatever it last showed.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ActivityBarItemViewBinding;

import app.image.ImageLoadBuilder;

public class ActivityBarItemView extends LinearLayout {
    public Context context;
    public ImageView icon;
    public TextView text;

    public ActivityBarItemView(Context context) {
        this(context,null);
    }

    public ActivityBarItemView(Context context,@Nullable AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes the children of this LinearLayout
        // and the binding's views are the ones on screen.
        ActivityBarItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_bar_item_view, this,true);
        icon = binding.adIcon;
        text = binding.adText;
    }

    public void setAdIcon(String imgUrl) {
        if(!TextUtils.isEmpty(imgUrl)) {
            ImageLoadBuilder.fromUrl(imgUrl).setImageView(icon).into(context);
        }
    }

    public void setAdText(String adText) {
        if(!TextUtils.isEmpty(adText)) {
            this.text.setText(adText);
        }
    }

    /**
     * Zero is never a valid Android resource id, so it is treated as no image.
     */
    public void setLocalImg(int localImg) {
        if(localImg != 0) {
            this.icon.setImageResource(localImg);
        }
    }

}
