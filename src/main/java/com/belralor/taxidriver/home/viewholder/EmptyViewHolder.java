/*
 * Holder for an item with no data, inflated straight from the item_empty layout.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.ViewGroup;

import com.belralor.taxidriver.R;

public final class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(ViewGroup parent) {
        super(inflateBinding(parent, R.layout.item_empty));
    }

}
