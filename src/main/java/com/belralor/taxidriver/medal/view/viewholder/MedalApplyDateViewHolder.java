/*
 * Row holder for a medal application form that shows a title and an optional date. A tap posts
 * message 2004 on the shared MessageBus, carrying the row's adapter position, for whichever
 * subscriber handles that code.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMedalApplyDateBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.message.MessageBus;

public final class MedalApplyDateViewHolder extends BaseViewHolder {

    public ItemMedalApplyDateBinding binding;

    public MedalApplyDateViewHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemMedalApplyDateBinding) binding;
    }

    public void bind(@NonNull String title, @Nullable String date) {
        binding.e.setText(title);
        setDate(date);
        refreshBinding();
    }

    public void onApplyClick() {
        MessageBus.getInstance().post(2004, Integer.valueOf(getAdapterPosition()));
    }

    /**
     * A null date leaves the text empty, since setText accepts null.
     */
    public void setDate(@Nullable String date) {
        this.binding.d.setText(date);
    }

}
