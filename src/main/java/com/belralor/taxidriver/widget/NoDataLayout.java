/*
 * Vertical LinearLayout that inflates layout_no_data into itself and keeps its icon, title and
 * message views in public fields for an empty-state placeholder. show makes the layout visible and
 * fills all three views together.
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

public class NoDataLayout extends LinearLayout {

    public TextView tvTitle;
    public TextView tvMessage;
    public ImageView ivIcon;

   public NoDataLayout(Context context) {
       this(context,null);
   }

   public NoDataLayout(Context context, AttributeSet attrs) {
       this(context, attrs,0);
   }

   public NoDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
       setOrientation(VERTICAL);

      // Attaching to this view makes it the parent of the inflated content; the fields are taken
      // from the binding so later code uses plain view references.
      NoDataLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_no_data, this, true);
      tvTitle = binding.tvTitle;
      tvMessage = binding.tvMessage;
      ivIcon = binding.ivIcon;
   }

   /**
    * Title visibility follows its text: a null or empty title is hidden with GONE so the message
    * moves up, otherwise it is shown and set. The layout itself is made VISIBLE first.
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
