/*
 * Backs a ViewPager with one page per medal. Each page shows the medal image loaded from its URL,
 * with the default medal icon as placeholder and error image. Pages are the inflated views
 * themselves, added in instantiateItem and removed in destroyItem. getMedal and getMedalName give
 * bounds-checked lookups by page position.
 */
package com.belralor.taxidriver.medal.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;

import app.ad.util.CollectionUtils;
import app.image.ImageLoadBuilder;

import java.util.List;

public final class MedalDetailPagerAdapter extends PagerAdapter {

    private List<TaxiDriverMedalEntity> medals;

    public MedalDetailPagerAdapter(List<TaxiDriverMedalEntity> medals) {
        this.medals = medals;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return medals == null ? 0 : medals.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its own view, so an identity comparison matches them.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; container.addView below attaches it to the pager.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_medal_pager, null);
        ImageView imageView = view.findViewById(R.id.iv_image);
        ImageLoadBuilder.fromUrl(getImageUrl(position))
                .setImageView(imageView)
                .placeholder(R.drawable.icon_medal_default)
                .error(R.drawable.icon_medal_default)
                .into(container.getContext());

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public TaxiDriverMedalEntity getMedal(int position) {
        // Returns null for a null or empty list and for any position outside 0..size-1, so
        // getImageUrl and getMedalName also return null instead of throwing.
        if (CollectionUtils.isEmpty(medals) || position < 0 || position >= medals.size()) {
            return null;
        }
        return medals.get(position);
    }

    private String getImageUrl(int position) {
        TaxiDriverMedalEntity medal = getMedal(position);
        return medal == null ? null : medal.getImg();
    }

    public String getMedalName(int position) {
        TaxiDriverMedalEntity medal = getMedal(position);
        return medal == null ? null : medal.getMedalName();
    }
}
