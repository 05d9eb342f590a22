/*
 * Shows a tip with a tag, styled text and a countdown; updateTip stores all three and rebinds at
 * once, and a click posts event 1806 with the tag.
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.SpannableStringBuilder;

import androidx.databinding.ViewDataBinding;

import app.message.MessageBus;

import java.util.Locale;

public class HomePageHeatTipsViewHolder extends BaseViewHolder {

    public String tipTag;

    public SpannableStringBuilder tipText;

    public int countdown;

    public HomePageHeatTipsViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void updateTip(String tipTag, SpannableStringBuilder tipText, int countdown) {
        this.tipTag = tipTag;
        this.tipText = tipText;
        this.countdown = countdown;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getCountdownText() {
        // A countdown of 15 renders as "15s"; the default locale is used for formatting the
        // digits.
        return String.format(Locale.getDefault(), "%ds", countdown);
    }

    public void onTipClick() {
        MessageBus.getInstance().post(1806, tipTag);
    }

    /**
     * Reuses the stored tag and text so only the number changes.
     */
    public void setCountdown(int countdown) {
        updateTip(tipTag, tipText, countdown);
    }

}
