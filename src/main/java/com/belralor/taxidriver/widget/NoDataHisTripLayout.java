/*
 * Vertical LinearLayout that inflates layout_his_trip_no_data into itself and keeps its icon,
 * title and message views in public fields, for a placeholder shown when trip history is empty.
 * Callers use show to make the layout visible and fill all three views in one call.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;

public class NoDataHisTripLayout extends LinearLayout {
   public TextView tvTitle;
    public TextView tvMessage;
   public ImageView ivIcon;

    public NoDataHisTripLayout(Context context) {
        this(context,null);
    }

    public NoDataHisTripLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NoDataHisTripLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

       // Passing this view with attachToRoot true makes it the parent of the inflated content. The
       // binding's ivImage, tvDefaultIcon and tvTip are copied into fields so callers only deal
       // with plain views.
       NoDataHisTripLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_his_trip_no_data, this, true);
       tvTitle = binding.tvDefaultIcon;
       tvMessage = binding.tvTip;
       ivIcon = binding.ivImage;
    }

    /**
     * Also makes this whole layout VISIBLE. A null or empty title hides the title view with GONE
     * so it takes no space; the message is set as given.
     */
    public void show(int iconResId, String title, String message) {
        setVisibility(VISIBLE);
        ivIcon.setImageResource(iconResId);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(VISIBLE);
           tvTitle.setText(title);
        } else {
           tvTitle.setVisibility(GONE);
        }
        tvMessage.setText(message);
    }


}
