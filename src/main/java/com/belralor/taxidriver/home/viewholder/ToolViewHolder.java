/*
 * Holds one tool tile whose layout reads its state through data binding. bind stores the ad and
 * two flags, passes the holder as binding variable 10 and runs pending bindings at once, so the
 * getters below see the new values before the row is drawn. The two mode flags are fixed per
 * holder: isAddMode picks the message posted on click, and isDeleteMode picks the icon.
 */
package com.belralor.taxidriver.home.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemToolBinding;
import com.belralor.taxidriver.entity.AdEntity;

import app.common2.UserSession;
import app.message.MessageBus;
import app.driver.util.AdUtils;

public final class ToolViewHolder extends RecyclerView.ViewHolder {

    public final ItemToolBinding binding;
    public final boolean isDeleteMode;
    public final boolean isAddMode;
    public AdEntity ad;
    public boolean canAdd;
    public boolean addEnabled;

    public ToolViewHolder(ItemToolBinding itemBinding, boolean isAddMode, boolean isDeleteMode) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        this.isAddMode = isAddMode;
        this.isDeleteMode = isDeleteMode;
    }

    public void bind(AdEntity ad, boolean canAdd, boolean addEnabled) {
        this.ad = ad;
        this.canAdd = canAdd;
        this.addEnabled = addEnabled;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public int getAddVisibility() {
        // INVISIBLE rather than GONE keeps the tile's space, so tiles stay aligned whether or not
        // the add control shows.
        return (ad == null || AdUtils.isAdHidden(ad) || !canAdd) ? View.INVISIBLE : View.VISIBLE;
    }

    public String getImageUrl() {
        if (ad == null) {
            return null;
        }
        String url = ad.image_url;
        // With full access and a non-empty image_url_2, the second URL is used. Otherwise
        // image_url is returned as it stands, which may be null or empty.
        if (UserSession.getInstance().hasFullAccess() && !TextUtils.isEmpty(ad.image_url_2)) {
            url = ad.image_url_2;
        }
        return url;
    }

    public void onItemClick() {
        if (ad != null) {
            int message = isAddMode
                    ? 1701
                    : 1702;
            MessageBus.getInstance().post(message, ad);
        }
    }

    public Drawable getIconDrawable() {
        Drawable drawable;
        if (isDeleteMode) {
            drawable = ResourcesCompat.getDrawable(
                    itemView.getResources(), R.drawable.icon_delete_tools, null);
        } else {
            int resId = addEnabled
                    ? R.drawable.icon_add_tools_enable
                    : R.drawable.icon_add_tools_disable;
            drawable = ResourcesCompat.getDrawable(itemView.getResources(), resId, null);
        }
        return drawable;
    }
}
