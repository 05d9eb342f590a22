/*
 * A static rules row. The constructor attaches the one given listener to both the certificate text
 * and the platform rules text, so the caller tells them apart by the clicked view. refresh only
 * re-evaluates the binding.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemRulesBinding;

public final class RulesViewHolder extends BaseViewHolder {

    public RulesViewHolder(ViewDataBinding binding, View.OnClickListener v) {
        super(binding);
        final ItemRulesBinding rulesBinding = (ItemRulesBinding) binding;
        rulesBinding.certificateText.setOnClickListener(v);
        rulesBinding.platformRulesText.setOnClickListener(v);
    }

    public void refresh() {
        refreshBinding();
    }

}
