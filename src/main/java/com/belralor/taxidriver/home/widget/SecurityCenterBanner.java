/*
 * Shows a list of ads as image pages in a ViewPager with a row of dot indicators, advancing every
 * five seconds. setData sorts the list in place. The first call inflates one view per ad and
 * installs the adapter. Later calls rebuild the views only when the sorted list differs element by
 * element. With more than one ad the adapter reports an almost endless page count and maps each
 * page position onto the views modulo their count, so paging wraps around. The same current
 * position drives the dots and the auto-scroll runnable. Dragging pauses auto-scroll and detaching
 * from the window stops it.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;

import app.image.ImageLoadBuilder;
import app.util3.DensityUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.AdStatisticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * @description 安全中心顶部轮播View
 */
public class SecurityCenterBanner extends FrameLayout {

    public Context context;
    @BindView(R.id.vp_top_content)
    public ViewPager            viewPager;
    @BindView(R.id.ll_dot_container)
    public LinearLayout         llDotContainer;
    @BindView(R.id.placeholder)
    public View                 placeholder;
    public ImageView[]  dots;
    public List<AdEntity>            ads;
    public int currentPosition;
    public boolean autoScrollEnabled = true;
    public List<View>   adViews;
    public BannerPagerAdapter pagerAdapter;

    public static final int AUTO_SCROLL_INTERVAL = 5000;

    public SecurityCenterBanner(Context context) {
        this(context, null);
    }

    public SecurityCenterBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCenterBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflate(context, R.layout.layout_security_center_banner, this);
        ButterKnife.bind(this);
    }

    public void setData(List<AdEntity> ads) {
        if (this.ads == null) {
            // Only creates an empty list so isAdsChanged has something to compare against.
            this.ads = new ArrayList();
        }
        if (adViews == null) {
            adViews = new ArrayList<>();
        }
        // Sorting happens before the comparison, so a list that differs only in order counts as
        // unchanged; note that the caller's list itself is reordered.
        sortAds(ads);
        if (pagerAdapter == null) {
            this.ads = ads;
            inflateAdViews();
            pagerAdapter = new BannerPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            updateIndicators();
            viewPager.addOnPageChangeListener(pagerAdapter);
        } else {
            if (isAdsChanged(ads)) {
                this.ads = ads;
                refreshViews();
            }
        }
        // The placeholder stays until the first data arrives and is hidden after every update.
        placeholder.setVisibility(INVISIBLE);
    }

    private void sortAds(List<AdEntity> ads) {
        if (ads != null && ads.size() > 0) {
            Collections.sort(ads);
        }
    }

    private boolean isAdsChanged(List<AdEntity> ads) {
        // Compares size first, then each position with equals, so the order produced by sortAds
        // matters.
        if (this.ads.size() != ads.size()) {
            return true;
        }
        for (int i = 0; i < this.ads.size(); ++i) {
            if (!this.ads.get(i).equals(ads.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void scheduleAutoScroll() {
        // Removing first keeps repeated calls from stacking several runnables that would each
        // advance the page.
        this.removeCallbacks(autoScrollRunnable);
        this.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-scroll restarts on reattach only when there is more than one page to move to.
        if (adViews != null && adViews.size() > 1) {
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    public void updateIndicators() {
        if (adViews != null) {
            // A single ad never scrolls, so the dots are hidden and any pending scroll is
            // cancelled.
            if (adViews.size() == 1) {
                llDotContainer.setVisibility(GONE);
                removeCallbacks(autoScrollRunnable);
            } else if (adViews.size() == 2) {
                // A second inflateAdViews appends another copy of each ad, giving four views.
                // Without it, the pages on both sides of the current page would need the same view
                // object at once. Dots are still built from ads.size(), so there are 2 dots: page
                // 5 shows view 5 % 4 = 1 and dot 5 % 2 = 1.
                inflateAdViews();
                rebuildDots();
            } else {
                rebuildDots();
            }
        }
    }

    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoScrollEnabled) {
                viewPager.setCurrentItem(++currentPosition, true);
            }
            // Reposts itself even while paused, so the cycle survives a drag and resumes once
            // autoScrollEnabled is set again.
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    private void refreshViews() {
        for (int i = 0; i < adViews.size(); i++) {
            ViewParent parent = adViews.get(i).getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adViews.get(i));
            }
        }
        adViews.clear();
        inflateAdViews();
        updateIndicators();
        // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every page
        // from the new views.
        pagerAdapter.notifyDataSetChanged();
    }

    private void inflateAdViews() {
        for (AdEntity ad : ads) {
            // Null entries get no view, so adViews can be shorter than ads.
            if (ad != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.security_center_banner_image, null);
                ImageView ivBanner = view.findViewById(R.id.ivBanner);
                // The ad is stored on the image so adClickListener can recover it without an index
                // lookup.
                ivBanner.setTag(R.id.image_tag, ad);
                ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadBuilder.fromUrl(ad.image_url)
                        .setImageView(ivBanner)
                        .placeholder(R.color.color_DEE0EB)
                        .error(R.color.color_DEE0EB)
                        .loadAt(context, DensityUtils.dp2px(context, 13.0F));
                ivBanner.setOnClickListener(adClickListener);
                adViews.add(view);
            }
        }
    }

    private void rebuildDots() {
        // Dots are recreated only when their count changes; otherwise the existing highlight is
        // kept.
        if (dots == null || dots.length != ads.size()) {
            llDotContainer.removeAllViews();
            dots = new ImageView[ads.size()];
            for (int i = 0; i < dots.length; i++) {
                ImageView dot = new ImageView(context);
                if (i == 0) {
                    dot.setImageResource(R.drawable.loop_currentpageimage);
                } else {
                    dot.setImageResource(R.drawable.loop_pageimage);
                }
                dots[i] = dot;
                llDotContainer.addView(dot);
            }
        }
        llDotContainer.setVisibility(VISIBLE);
        scheduleAutoScroll();
    }

    private void setDotResource(int position) {
        if (dots != null && dots.length != 0) {
            // Maps the pager's large virtual position onto a dot; for example, position 7 with 3
            // dots highlights dot 1.
            int index = position % dots.length;
            for (int i = 0; i < dots.length; i++) {
                if (i == index) {
                    dots[i].setImageResource(R.drawable.loop_currentpageimage);
                } else {
                    dots[i].setImageResource(R.drawable.loop_pageimage);
                }
            }
        }
    }

    public OnClickListener adClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag(R.id.image_tag);
            if (tag != null) {
                AdEntity ad = (AdEntity) tag;
                if (!TextUtils.isEmpty(ad.ad_url)) {
                    // The context given to the constructor must be a BaseActivity for routing to
                    // work. The click is reported only after routing, and only for ads with a
                    // non-empty ad_url.
                    DeepLinkRouter.getInstance().route(ad.ad_url, (BaseActivity) context, null);
                    AdStatisticsUtils.reportAdClick(getContext(), (Object) ad, ad.click_url);
                }
            }
        }
    };

    public class BannerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        @Nullable
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view serves many virtual positions, so it is taken from its previous parent
            // before being added again.
            position = position % adViews.size();
            View view = adViews.get(position);
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE makes paging effectively endless for two or more ads; zero or one
            // ad uses the real count.
            return ads.size() > 1 ? Integer.MAX_VALUE : ads.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Storing the selection lets auto-scroll continue from the page the user left it on.
            currentPosition = position;
            setDotResource(currentPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Auto-scroll pauses while the user drags and resumes at idle; the settling state
            // leaves the flag unchanged.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                autoScrollEnabled = false;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                autoScrollEnabled = true;
            }
        }
    }
}
