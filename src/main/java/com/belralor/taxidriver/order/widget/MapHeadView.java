/*
 * Shows a circular passenger avatar loaded from a URL. The constructor inflates the bound layout
 * into this view and keeps its image view, and setViewHead loads an image into it.
 */
package com.belralor.taxidriver.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.image.ImageLoadBuilder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.MapHeadViewBinding;
import com.belralor.taxidriver.widget.CircleImageView;

public class MapHeadView extends FrameLayout {
    public CircleImageView avatar;

    public MapHeadView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Uses the default passenger icon while the image loads and again if loading fails. avatar is
     * set in the constructor, which every constructor chain reaches, so it is ready before this is
     * called.
     */
    public void setViewHead(String avatarUrl) {
        ImageLoadBuilder.fromUrl(avatarUrl)
                .placeholder(R.drawable.icon_passenger_default)
                .error(R.drawable.icon_passenger_default)
                .setImageView(avatar)
                .into(getContext());

    }

    public MapHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToParent set to true, so the layout becomes a child of this
        // FrameLayout.
        MapHeadViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_map_head, this, true);
        avatar = binding.ivHead;
    }
}
