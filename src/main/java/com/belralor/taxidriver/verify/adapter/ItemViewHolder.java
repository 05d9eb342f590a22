/*
 * Holds one province row's text and indicator image, kept in the row's tag by ProviceListAdapter.
 */
package com.belralor.taxidriver.verify.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    public TextView textView;
    public ImageView imageView;
}
