/*
 * Binds one pickup-site card in a list of sites with a name or generic heading, a first-row label,
 * the address with its pending passenger count, and the distance. bind stores the site and the
 * list size in fields that the click handler set up in the constructor reads later. Taps therefore
 * report the most recently bound site and are ignored when the list holds one site or none.
 * applyLayout makes the card full width for lists under three items and marks it selected when en
 * route.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingWaitingPickSiteListAdapter;

import app.carsharing.site.TogetherRideSiteUtils;
import app.ad.util.FontUtils;

import java.util.Locale;

public class CarSharingWaitingPickSiteViewHolder extends RecyclerView.ViewHolder {

    public TogetherRideSiteEntity siteEntity;
    /**
     * List size from the last bind, read by the click handler; it is 0 before any bind, so early
     * taps are ignored.
     */
    public int mListSize;

    public final TextView nameView;
    public final TextView labelView;
    public final TextView positionView;
    public final TextView distanceView;

    public CarSharingWaitingPickSiteViewHolder(CarSharingWaitingPickSiteListAdapter.SiteSelectListener listener, @NonNull View childView) {
        super(childView);
        nameView = childView.findViewById(R.id.tvSiteName);
        labelView = childView.findViewById(R.id.tvLabel);
        positionView = childView.findViewById(R.id.tvSitePosition);
        distanceView = childView.findViewById(R.id.tvSiteDistance);
        childView.setOnClickListener(view -> {
            // 如果只有当前站点
            if (mListSize <= 1) {
                return;
            }
            if (listener != null) {
                listener.onSiteSelected(siteEntity);
            }
        });
    }

    public void bind(@NonNull TogetherRideSiteEntity siteEntity, int pos, int remainSiteNum, int size, boolean isEnRoute) {
        this.siteEntity = siteEntity;
        this.mListSize = size;

        applyLayout(size, isEnRoute);

        // Real site names appear only when several sites are listed. A single card shows a heading
        // instead: "next site" when more than one site remains, otherwise "go to site". For
        // example, size 1 with remainSiteNum 3 shows the next-site heading.
        if (size > 1) {
            nameView.setText(siteEntity.getName());
        } else if (remainSiteNum > 1) {
            nameView.setText("下一站点");
        } else {
            nameView.setText("前往站点");
        }

        // The label shows only on the first row (pos 0 or below) and only when there are at least
        // two sites.
        labelView.setVisibility((size > 1 && pos <= 0) ? View.VISIBLE : View.GONE);
        positionView.setTypeface(FontUtils.getDemiBoldTypeface());
        positionView.setText(String.format(Locale.getDefault(), "%s · %d人", siteEntity.getPosAddress(), TogetherRideSiteUtils.countPendingPassengers(siteEntity)));

        distanceView.setTypeface(FontUtils.getDemiBoldTypeface());
        // The distance is printed with one decimal, so 2.36 becomes "距你2.4km", using the default
        // locale's decimal separator.
        distanceView.setText(String.format(Locale.getDefault(), "距你%.1fkm", siteEntity.getDistance()));
    }

    /**
     * Lists of one or two sites stretch each card to match its parent, and three or more wrap
     * their content. The isEnRoute flag from bind becomes the selected state of both the card and
     * its name view.
     */
    private void applyLayout(int size, boolean isSelected) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (size < 3) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        itemView.setLayoutParams(layoutParams);
        itemView.setSelected(isSelected);
        nameView.setSelected(isSelected);
    }
}
