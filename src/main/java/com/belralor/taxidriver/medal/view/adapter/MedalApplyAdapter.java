/*
 * Turns a medal's form description into a flat RecyclerView list: an optional date row, followed
 * by one row for each non-empty image URL. buildItems derives the rows from the entity given to
 * the constructor, and refresh re-derives them and redraws; the entity reference itself is never
 * replaced. An item's type selects both the holder made in onCreateViewHolder and the cast in
 * onBindViewHolder, so the two switches must stay in step.
 */
package com.belralor.taxidriver.medal.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.medal.MedalApplyInfo;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyDateViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyImageViewHolder;

import app.ad.util.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MedalApplyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View Type
     */

    private static final int TYPE_DATE = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * Source-retained IntDef: lint checks that type arguments are one of these constants, but
     * nothing is enforced at runtime.
     */
    @IntDef({TYPE_DATE, TYPE_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MedalApplyViewType {
    }

    @Nullable
    private TaxiDriverMedalEntity entity;

    /**
     * View Items
     */

    private final class MedalApplyItem {
        /**
         * Row model: primary and secondary are the two strings passed to the holder's bind. A date
         * row holds the date title and the date; an image row holds the same URL twice.
         */
        @MedalApplyViewType
        int type;
        String primary;
        String secondary;

        MedalApplyItem(@MedalApplyViewType int type) {
            this.type = type;
        }

        MedalApplyItem withPrimary(String primary) {
            this.primary = primary;
            return this;
        }

        MedalApplyItem withSecondary(String secondary) {
            this.secondary = secondary;
            return this;
        }
    }

    /**
     * Starts empty and is replaced as a whole by buildItems, so getItemCount is 0 unless the
     * entity and its form description are non-null.
     */
    private List<MedalApplyItem> items = Collections.emptyList();

    public MedalApplyAdapter(@Nullable TaxiDriverMedalEntity entity) {
        this.entity = entity;
        buildItems();
    }

    private void buildItems() {
        List<MedalApplyItem> items;
        // A null entity and a null form description both produce an empty list rather than an
        // error.
        if (entity != null) {
            MedalApplyInfo info = entity.getFormDescription();
            if (info != null) {
                items = new ArrayList<>();
                // The date row is added only when its title is non-empty; the date value itself
                // may still be empty or null.
                if (!TextUtils.isEmpty(info.getDateTitle())) {
                    items.add(
                            new MedalApplyItem(TYPE_DATE)
                                    .withPrimary(info.getDateTitle())
                                    .withSecondary(info.getDate())
                    );
                }
                if (!CollectionUtils.isEmpty(info.getImg())) {
                    // Null or empty URLs are skipped, so there can be fewer rows than array
                    // entries; for example, {a, "", b} gives two image rows.
                    for (int i = 0; i < info.getImg().length; i++) {
                        String url = info.getImg()[i];
                        if (!TextUtils.isEmpty(url)) {
                            items.add(
                                    new MedalApplyItem(TYPE_IMAGE)
                                            .withPrimary(url)
                                            .withSecondary(info.getImg()[i])
                            );
                        }
                    }
                }
            } else {
                items = Collections.emptyList();
            }
        } else {
            items = Collections.emptyList();
        }
        this.items = items;
    }

    public void refresh() {
        buildItems();
        notifyDataSetChanged();
    }

    /**
     * Returns the position of the first image row, for example 1 when a date row comes first. With
     * no image rows it returns 0, which is also the date row's position, or out of range when the
     * list is empty.
     */
    public int indexOfFirstImage() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == TYPE_IMAGE) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DATE:
                return new MedalApplyDateViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal_apply_date));

            case TYPE_IMAGE:
                return new MedalApplyImageViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal_apply_image));
        }
        // Unknown view types fall back to an empty holder, and onBindViewHolder binds nothing for
        // them.
        return new EmptyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the matching holder for the same
        // type value.
        MedalApplyItem item = items.get(position);
        switch (item.type) {
            case TYPE_DATE:
                ((MedalApplyDateViewHolder) holder).bind(item.primary, item.secondary);
                break;
            case TYPE_IMAGE:
                ((MedalApplyImageViewHolder) holder).bind(item.primary, item.secondary);
                break;
        }
    }
}
