/*
 * Binds one tips row of the medal wall list, giving the methods typed access to its views through
 * the stored binding. Clicking the tip is not handled here; it is forwarded as message 2002 on the
 * shared bus.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import android.graphics.Paint;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMedalWallTipsBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.message.MessageBus;

public final class MedalWallTipsViewHolder extends BaseViewHolder {

    public ItemMedalWallTipsBinding binding;

    public MedalWallTipsViewHolder(ViewDataBinding binding) {
        super(binding);
        // The cast throws ClassCastException if a binding for another layout is passed in.
        this.binding = (ItemMedalWallTipsBinding) binding;
    }

    /**
     * Adds the underline flag to the paint's existing flag set rather than replacing it.
     */
    public void setUnderline() {
        binding.d.getPaint().setFlags(binding.d.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        refreshBinding();
    }

    public void onTipsClick() {
        MessageBus.getInstance().postEmpty(2002);
    }
}
