/*
 * Binds one step of a payment-reminder progress list from an entity's title, type, content and
 * notice time. The type picks the subtitle visibility and progress icon, the caller decides which
 * dividers show, and the time is reformatted for display. Each visible attribute is set on every
 * bind, so a recycled row keeps nothing from an earlier one.
 */
package com.belralor.taxidriver.order.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemPressMoneyProgressBinding;
import com.belralor.taxidriver.entity.PressMoneyProgressEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PressMoneyInfoViewHolder extends BaseViewHolder {


    public final ItemPressMoneyProgressBinding binding;

    public PressMoneyInfoViewHolder(ViewDataBinding b) {
        super(b);
        binding = (ItemPressMoneyProgressBinding) b;
    }


    public void bindProgress(PressMoneyProgressEntity pressMoneyProgressEntity,
                             boolean showTopDivider, boolean showBottomDivider) {
        binding.titleText.setText(pressMoneyProgressEntity.title);
        // Icon and subtitle visibility are reset first, so a row that earlier showed a type 1 or
        // type 3 entity starts from the default look.
        binding.progressImage.setImageResource(R.drawable.icon_dunning_progress_light);
        binding.subTitleText.setVisibility(View.VISIBLE);
        // Type 1 hides the subtitle. Type 3 swaps in the end icon. Any other type keeps the
        // default icon with the subtitle visible.
        if (pressMoneyProgressEntity.type == 1) {
            binding.subTitleText.setVisibility(View.GONE);
        } else if (pressMoneyProgressEntity.type == 2) {
            binding.subTitleText.setText(pressMoneyProgressEntity.content);
        } else if (pressMoneyProgressEntity.type == 3) {//催款结束
            binding.subTitleText.setText(pressMoneyProgressEntity.content);
            binding.progressImage.setImageResource(R.drawable.icon_cuikuan_end_light);
        }
        if (showTopDivider) {
            binding.topDivider.setVisibility(View.VISIBLE);
        } else {
            binding.topDivider.setVisibility(View.GONE);

        }

        if (showBottomDivider) {
            binding.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            binding.bottomDivider.setVisibility(View.GONE);

        }


        // The subtitle text is set from content for every type, including type 1, where it stays
        // hidden.
        binding.subTitleText.setText(pressMoneyProgressEntity.content);
        binding.timeText.setText(formatDate(pressMoneyProgressEntity.noticeTime));

    }


    /**
     * Turns a "yyyyMMddHHmmss" string into "yyyy.MM.dd", dropping the time of day. A null or
     * unparsable value makes parse throw, the catch swallows it, and an empty string is returned.
     * A new formatter is made on each call, and its pattern is switched between parsing and
     * formatting.
     */
    private String formatDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = null;
        try {
            sdf.applyPattern("yyyyMMddHHmmss");
            date = sdf.parse(time);
        } catch (Exception e) {
            // an unparsable time is shown as empty text
        }
        String showTime = "";
        if (date != null) {
            sdf.applyPattern("yyyy.MM.dd");
            showTime = sdf.format(date);
        }
        return showTime;
    }




}
