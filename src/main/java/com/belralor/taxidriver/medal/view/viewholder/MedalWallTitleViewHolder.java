/*
 * Section title holder whose selected state tracks whether the section is expanded. A tap posts
 * the bare message 2001 on the MessageBus with no payload.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMedalWallTitleBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.message.MessageBus;

public final class MedalWallTitleViewHolder extends BaseViewHolder {

    public ItemMedalWallTitleBinding binding;

    public MedalWallTitleViewHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemMedalWallTitleBinding) binding;
    }

    public void setSelectedState(boolean isExpand) {
        // The logic is inverted: an expanded section leaves the view unselected, and a collapsed
        // one selects it.
        binding.d.setSelected(!isExpand);
        refreshBinding();
    }

    public void onTitleClick() {
        MessageBus.getInstance().postEmpty(2001);
    }
}
