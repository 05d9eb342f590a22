/*
 * Shows a list of AdEntity images in a ViewPager that loops both ways and auto-advances, with a
 * row of indicator dots below it. setData builds the adapter on first call, or rebuilds its views
 * when the list changes. The adapter creates the ImageViews, sets up the dots and starts or stops
 * the carousel in updateAutoPlay. One static Handler posts autoPlayTask every five seconds. The
 * window focus, attach and detach callbacks pause or resume that task, and onPageSelected keeps
 * currentIndex and the dots in step with the page shown.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.AdsBinding;

import app.image.ImageLoadBuilder;
import app.build.router.DeepLinkRouter;
import app.util3.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告展示控件，支持刷新更新
 */
public class AdsView extends FrameLayout {

    public Context context;
    public LinearLayout indicatorLayout;
    public ViewPager viewPager;
    public ImageView dots[];
    public AdsPagerAdapter adapter;
    // 当前广告
    public int currentIndex;
    /**
     * Static, so all AdsView instances share it; it is only created in startCarousel, so the
     * lifecycle callbacks do nothing until some view has started a carousel.
     */
    public static Handler handler;

    // 轮播时间
    public static final int AUTO_PLAY_INTERVAL = 5 * 1000;
    public List<AdEntity> ads;

    public AdsView(Context context) {
        this(context, null);
    }

    public AdsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflates layout_ads directly into this FrameLayout; the pager and the dot container both
        // come from that binding.
        AdsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_ads, this, true);
        viewPager = binding.adsViewPager;
        indicatorLayout = binding.adsContainer;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (handler == null) {
            return;
        }

        // With zero or one ad there is no carousel to pause or resume.
        if(ads == null || ads.size() <= 1) {
            return;
        }

        // 停止定时轮播任务
        handler.removeCallbacks(autoPlayTask);
        // The task is removed first and only reposted while focused, so rotation pauses when focus
        // is lost and restarts one full interval after focus returns, with at most one task
        // pending.
        if (hasWindowFocus) {
            // 重新启动定时轮播任务
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a repeated attach from queuing a second task.
        if (handler != null && ads != null && ads.size() > 1) {
            handler.removeCallbacks(autoPlayTask);
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            handler.removeCallbacks(autoPlayTask);
        }
        super.onDetachedFromWindow();
    }

    // 自动播放任务
    public Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // The index only ever grows, because getCount is Integer.MAX_VALUE for several ads;
            // instantiateItem maps it back with modulo, e.g. with 3 views currentIndex 4 shows
            // view 1. The task reposts itself, so it repeats until removed.
            viewPager.setCurrentItem(++currentIndex);
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public void setData(List<AdEntity> ads) {
        if (adapter == null) {
            // Must be assigned before the adapter is constructed, since its constructor builds
            // views by iterating ads.
            this.ads = ads;
            adapter = new AdsPagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(adapter);
        } else {
            // 针对刷新数据，如果ads和原数据不相同，更新adapter
            if (!isSameAds(ads)) {
                this.ads = ads;
                adapter.reload();
                // Setting the same adapter again makes the pager repopulate its pages from the
                // rebuilt view list.
                viewPager.setAdapter(adapter);
            }
        }
    }

    // 判断两个ads是否相同，默认不相同
    private boolean isSameAds(List<AdEntity> ads) {
        // With no current list, any incoming list counts as different, and the comparison below
        // relies on List.equals over the AdEntity elements.
        if (this.ads == null) {
            return false;
        }
        // 如果两个广告内容相同
        return this.ads.equals(ads);
    }

    private void startCarousel() {
        // 如果dot没有或和ads数量不一致
        if (dots == null || dots.length != ads.size()) {
            indicatorLayout.removeAllViews();// 清空容器内数据
            dots = new ImageView[ads.size()];
            for (int i = 0; i < dots.length; i++) {
                ImageView imageView = new ImageView(context);
                // Each dot is 30 px wide, and -2 is WRAP_CONTENT for its height.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(30, -2));
                if (i == 0) {// 第一个设置为选中
                    imageView.setImageResource(R.drawable.bg_ffffff_cicle_4);
                } else {
                    imageView.setImageResource(R.drawable.bg_99ffffff_circle_4);
                }
                dots[i] = imageView;
                indicatorLayout.addView(imageView);
            }
        }

        indicatorLayout.setVisibility(VISIBLE);
        // The first call creates the handler on the calling thread's looper; later calls clear
        // every pending callback and message on it before posting a single fresh task.
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacksAndMessages(null);
        }
        handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public class AdsPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Owns the page views, which are reused and moved between parents instead of being
         * recreated per position.
         */
        public List<ImageView> imageViews;

        public AdsPagerAdapter() {
            this.imageViews = new ArrayList<>();
            createItemViews();
            updateAutoPlay();
        }

        private void createItemViews() {
            for (AdEntity ad : ads) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The tag carries the AdEntity to adClickListener; the image loads from image_url
                // with the loading drawable as placeholder and on error.
                imageView.setTag(R.id.image_tag, ad);
                ImageLoadBuilder.fromUrl(ad.image_url).setImageView(imageView).placeholder(R.drawable.img_ad_loading)
                        .error(R.drawable.img_ad_loading).loadAt(context, DensityUtils.dp2px(context, 4.0F));
                imageView.setOnClickListener(adClickListener);
                imageViews.add(imageView);
            }
        }

        private void reload() {
            // 清空handler任务
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // 清空当前所有view
            for (View view : imageViews) {
                // A view can still sit in the pager, so it is detached before the list is cleared
                // and refilled.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            // 清空view的list容器
            imageViews.clear();
            // 重新生成view
            createItemViews();
            // 更新刷新状态
            updateAutoPlay();
        }

        private void updateAutoPlay() {
            if(imageViews == null) {
                return;
            }

            // A single ad hides the dots and cancels the pending auto-play task.
            if (imageViews.size() == 1) {// 1个不需要轮播
                indicatorLayout.setVisibility(GONE);
                // 仅1个不需要再轮播任务
                if (handler != null) {
                    handler.removeCallbacks(autoPlayTask);
                }
            } else if (imageViews.size() == 2) { // 2个需要轮播任务并再生成一组view，共4个
                // Building the views twice gives four ImageViews, so the pager's neighbouring
                // pages never need the same view at once; the dots stay at two because
                // startCarousel sizes them by ads.size().
                createItemViews();
                startCarousel();
            } else {
                startCarousel();
            }
        }

        /**
         * For one ad the count is 1 and the pager cannot scroll; for zero it is 0.
         */
        @Override
        public int getCount() {
            // 如果ad的大小>1，为了支持无限向左向右滑动效果，这里返回最大的数量
            return ads.size() > 1 ? Integer.MAX_VALUE : ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 本地布局管理，可以形成无限循环的效果
            int index = position % imageViews.size();
            // Guards against a negative remainder, e.g. -1 % 4 gives -1 and becomes 3.
            if (index < 0) {
                index += imageViews.size();
            }
            ImageView imageView = imageViews.get(index);
            ViewParent parent = imageView.getParent();
            // 为了循环效果，得到的view可能需要加入容器中
            if (parent == null) {
                container.addView(imageView);
            } else { // 如果已经去过，直接加入的时候，删除以前的
                ((ViewGroup) parent).removeView(imageView);
                // A view may have only one parent, so it is removed from its old one before being
                // added here.
                container.addView(imageView);
            }
            return imageView;
        }

        /**
         * Nothing is removed here; the views stay in imageViews and instantiateItem moves them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Storing the page lets autoPlayTask continue from wherever the user swiped to.
            currentIndex = position;
            updateIndicators(currentIndex);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * 修改dot的选中状态
         */
        private void updateIndicators(int position) {
            if(dots == null || dots.length == 0) {
                return;
            }
            // Maps the endless position onto a dot, e.g. position 5 with 2 dots selects dot 1.
            int index = position % dots.length;
            for (int i = 0; i < dots.length; i++) {
                if (i == index) {// 当前位置设置为选中
                    dots[i].setImageResource(R.drawable.bg_ffffff_cicle_4);
                } else {
                    dots[i].setImageResource(R.drawable.bg_99ffffff_circle_4);
                }
            }
        }
    }

    public OnClickListener adClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the tag set in createItemViews and routes only when the ad has a non-empty
            // ad_url.
            AdEntity ad = (AdEntity) v.getTag(R.id.image_tag);
            if (ad != null && !TextUtils.isEmpty(ad.ad_url)) {
                DeepLinkRouter.getInstance().route(ad.ad_url, null,null);
            }
        }
    };
}
