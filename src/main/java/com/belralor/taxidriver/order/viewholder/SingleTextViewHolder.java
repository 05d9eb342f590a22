/*
 * Binds a row whose item view is itself a TextView, showing HTML-formatted text at a size given in
 * dp.
 */
package com.belralor.taxidriver.order.viewholder;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class SingleTextViewHolder extends RecyclerView.ViewHolder {

    public SingleTextViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The item view must be a TextView or the casts fail; a null text clears the view instead of
     * being parsed as HTML.
     */
    public void bindText(@Nullable String text, int textSize) {
        if (null != text) {
            ((TextView) itemView).setText(Html.fromHtml(text));
        } else {
            ((TextView) itemView).setText(null);
        }
        ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

}
