/*
 * Binds one payment-category row of a ride-payment list: a title that can act as a tappable hint,
 * an optional price followed by "元", and a divider. bindCategory sets every attribute in both
 * branches, so a recycled holder keeps nothing from an earlier row.
 */
package com.belralor.taxidriver.order.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;

import app.util3.DensityUtils;
import app.ad.util.FontUtils;

import java.util.Objects;

public final class OutRidePaymentCategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView priceView;
    public final View splitLine;

    public OutRidePaymentCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        priceView = itemView.findViewById(R.id.tvPrice);
        // The demi-bold face is set once here and is never changed by bindCategory.
        priceView.setTypeface(FontUtils.getDemiBoldTypeface());
        splitLine = itemView.findViewById(R.id.vSplitLineForPrice);
    }

    public void bindCategory(
            @NonNull String title,
            @Nullable String price,
            boolean titleClickable,
            boolean showDetailLabel,
            @Nullable View.OnClickListener titleClickListener
    ) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Rows showing the detail label get a 20 dp top margin; other rows get 10 dp.
        marginLayoutParams.topMargin = DensityUtils.dp2px(itemView.getContext(), showDetailLabel ? 20 : 10);
        itemView.setLayoutParams(marginLayoutParams);

        titleView.setText(title);
        if (titleClickable) {
            // A tappable title gets a tips icon on its right side and the given listener. That
            // listener may be null, which leaves a tap with no action.
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.icon_tips_gray, null), null);
            titleView.setOnClickListener(titleClickListener);
        } else {
            // Clearing the icon, listener and clickable flag undoes a previous tappable binding of
            // this recycled view.
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleView.setOnClickListener(null);
            titleView.setClickable(false);
        }

        // A null or empty price hides the price view completely.
        if (!TextUtils.isEmpty(price)) {
            priceView.setVisibility(View.VISIBLE);
            // Example: price "12.5" with the detail label shows "12.5" at size 26 and then "元" at
            // 16. Without the label, both parts are 16.
            SpanUtils spanUtils = new SpanUtils()
                    .append(Objects.requireNonNull(price));
            if (showDetailLabel) {
                spanUtils.setFontSize(26, true);
            } else {
                spanUtils.setFontSize(16, true);
            }
            spanUtils.append("元")
                    .setFontSize(16, true);
            priceView.setText(spanUtils.create());
        } else {
            priceView.setVisibility(View.GONE);
        }

        // The divider appears only on rows that show the detail label.
        splitLine.setVisibility(showDetailLabel ? View.VISIBLE : View.GONE);
    }

}
