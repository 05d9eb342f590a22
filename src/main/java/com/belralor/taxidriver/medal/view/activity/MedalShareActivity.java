/*
 * Renders a shareable card of one or more medals under a title with the user's name and sends it
 * to a chosen platform through the Umeng share API. onCreate reads the medal list and fills the
 * visible list, then posts refreshLayout so that scaling runs after the first layout pass.
 * scaleImage shrinks the card to fit above the share buttons, and updateHiddenContent fills a
 * separate copy when the visible list cannot show every row. Each onResume records which share
 * apps are installed as the selected state of the buttons; a click checks that flag before
 * capturing the card to a Bitmap and sharing it.
 */
package com.belralor.taxidriver.medal.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityMedalShareBinding;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.medal.view.adapter.MedalListAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.common2.UserSession;
import com.belralor.library.util.BitmapUtil;
import app.util3.DensityUtils;
import app.util3.ToastUtils;
import app.util3.ScreenUtils;
import app.ad.util.TrackEventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的勋章-勋章分享
 */
public final class MedalShareActivity extends DidaBaseActivity {

    /** 适配器列表展示项 */
    public static final int SINGLE_SPAN_COUNT = 1;
    /**
     * Grid column counts: three when the list holds more than one medal, one otherwise.
     */
    public static final int MULTI_SPAN_COUNT = 3;

    /**
     * Used only in scaleImage, where it is doubled to give the minimum width in dp left beside the
     * scaled card.
     */
    public static final float HIDDEN_ROW_HEIGHT = 54f;

    /**
     * Space in dp kept between the bottom of the scaled card and the share buttons.
     */
    public static final float CONTENT_MARGIN_DP = 24f;

    private UMShareAPI umShareApi;

    private ArrayList<TaxiDriverMedalEntity> medalList;

    /**
     * True only for a non-null list with more than one entry; setupMedalList uses it to choose the
     * span count.
     */
    private boolean hasMultipleMedals;

    /**
     * Set by updateHiddenContent; captureShareImage uses it to pick which view becomes the image.
     */
    private boolean hasHiddenContent;

    private ActivityMedalShareBinding binding;

    public static final String EXTRA_MEDAL_LIST = "medal_list";

    /**
     * The list is cast to an ArrayList of Parcelable, so callers must pass an ArrayList whose
     * entries are Parcelable.
     */
    public static void start(BaseActivity activity, List<TaxiDriverMedalEntity> medalList) {
        Intent intent = new Intent(activity, MedalShareActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_MEDAL_LIST, (ArrayList<? extends Parcelable>) medalList);
        activity.startActivityWithAnim(intent);
    }

    public static void startWithEntity(BaseActivity activity, TaxiDriverMedalEntity entity) {
        // Wraps one entity in a list so start can be reused; a list of one leaves
        // hasMultipleMedals false, which gives a one-column grid.
        ArrayList<TaxiDriverMedalEntity> list = new ArrayList<>(1);
        list.add(entity);
        start(activity, list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_share);
        readExtras();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so apps installed or removed while the screen was in the
        // background are picked up before the next tap.
        refreshInstallStatus();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            medalList = bundle.getParcelableArrayList(EXTRA_MEDAL_LIST);
        }
        hasMultipleMedals = medalList != null && medalList.size() > 1;
        // Obtained here so it exists before the first onResume calls refreshInstallStatus.
        umShareApi = UMShareAPI.get(this);
    }

    private void initViews() {
        bindTitle(binding.tvMedalName);
        setupMedalList(binding.rvMedalList);

        bindClickListeners();

        // Posted because the heights and tops that scaleImage reads are zero until the first
        // layout pass has finished.
        binding.root.post(() -> refreshLayout());
    }

    private void refreshLayout() {
        scaleImage();
        updateHiddenContent();
    }

    private void scaleImage() {
        // 在主内容区域等比缩放分享图片容器，保证手机屏幕能完整显示分享图片
        int originalHeight = binding.contentLayout.getHeight();
        // This scale fits the card's height between its own top and the share buttons, minus
        // CONTENT_MARGIN_DP. Example at density 3: with the card top at 100, a height of 1600 and
        // the buttons at 1500, the scale is (1500 - 100 - 72) / 1600 = 0.83.
        float scale =
                (float) (binding.shareChannel.getTop() - binding.contentLayout.getTop() - DensityUtils.dip2px(this, CONTENT_MARGIN_DP)) / originalHeight;
        // 缩放后的图片宽度
        int minWidth = (int) (scale * binding.contentLayout.getWidth());
        // 108dp, which at density 3 is 324px: the least total width to leave beside the card.
        int minMarginHorizontal = DensityUtils.dip2px(this, HIDDEN_ROW_HEIGHT * 2);
        // Continuing the example with a 1000px-wide card on a 1080px screen: the card becomes
        // 830px wide and leaves 250px, less than 324, so scale becomes (1080 - 324) / 1000 =
        // 0.756.
        if (ScreenUtils.getScreenWidth(this) - minWidth < minMarginHorizontal) {
            // 左右留白不足时，按屏幕宽度减去留白重新计算缩放比例
            scale = (float) (ScreenUtils.getScreenWidth(this) - minMarginHorizontal) / binding.contentLayout.getWidth();
        }

        // With the pivot at the top centre, the card keeps its top edge in place and shrinks
        // evenly toward the middle.
        binding.contentLayout.setPivotX(binding.contentLayout.getWidth() / 2f);
        binding.contentLayout.setPivotY(0f);
        binding.contentLayout.setScaleX(scale);
        binding.contentLayout.setScaleY(scale);
        // The card is revealed only after scaling, so it never appears at its unscaled size.
        binding.contentLayout.setVisibility(View.VISIBLE);

        updateHiddenContent();
    }

    private void updateHiddenContent() {
        // canScrollVertically(1) is true when rows lie below the list's visible area, meaning the
        // visible card cannot show the whole list.
        hasHiddenContent = binding.rvMedalList.canScrollVertically(1);
        if (hasHiddenContent) {
            binding.includeMedalShare.setVisibility(View.VISIBLE);
            // The hidden copy gets the same title and medals as the visible card.
            bindTitle(binding.includeMedalShare.findViewById(R.id.tv_medal_name_hidden));
            setupMedalList(binding.includeMedalShare.findViewById(R.id.rv_medal_list_hidden));
        } else {
            binding.includeMedalShare.setVisibility(View.GONE);
        }
    }

    private void bindTitle(TextView tv) {
        // Falls back to "我" when no user name is stored.
        String userName = UserSession.getInstance().getUserName();
        tv.setText(String.format(Locale.getDefault(), "%s的示例勋章墙", userName == null ? "我" : userName));
    }

    private void setupMedalList(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager rawLayoutManager = recyclerView.getLayoutManager();
        // The span count is applied only when the layout manager is a GridLayoutManager; any other
        // manager is left as it is.
        if (rawLayoutManager instanceof GridLayoutManager) {
            int spanCount = hasMultipleMedals ? MULTI_SPAN_COUNT : SINGLE_SPAN_COUNT;
            ((GridLayoutManager) rawLayoutManager).setSpanCount(spanCount);
        }
        // Each call builds a new adapter over its own copy of medalList, so the visible and hidden
        // lists never share an adapter or an ArrayList.
        MedalListAdapter adapter = new MedalListAdapter();
        adapter.setCompact(true);
        // 复制一份列表
        adapter.setMedals(new ArrayList<>(medalList));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新安装状态
     */
    private void refreshInstallStatus() {
        // This single WEIXIN check sets both the WEIXIN and the WEIXIN_CIRCLE buttons.
        boolean isWeChatInstalled = umShareApi.isInstall(this, SHARE_MEDIA.WEIXIN);
        binding.tvWechat.setSelected(isWeChatInstalled);
        binding.tvWechatMoment.setSelected(isWeChatInstalled);

        boolean isWeiboInstalled = umShareApi.isInstall(this, SHARE_MEDIA.SINA);
        binding.tvWeibo.setSelected(isWeiboInstalled);
    }

    /**
     * A button shares only when the selected flag set in refreshInstallStatus is on; otherwise it
     * shows the not-installed toast for that platform.
     */
    private final View.OnClickListener shareClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_wechat:
                SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
                if (binding.tvWechat.isSelected()) {
                    shareImage(media);
                } else {
                    showNotInstalledToast(media);
                }
                break;
            case R.id.tv_wechat_moment:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (binding.tvWechatMoment.isSelected()) {
                    shareImage(media);
                } else {
                    showNotInstalledToast(media);
                }
                break;
            case R.id.tv_weibo:
                media = SHARE_MEDIA.SINA;
                if (binding.tvWeibo.isSelected()) {
                    shareImage(media);
                } else {
                    showNotInstalledToast(media);
                }
                break;
        }
    };

    private Bitmap captureShareImage() {
        // When there is hidden content, the hidden copy is captured instead of the scaled visible
        // card.
        View targetView = hasHiddenContent ? binding.includeMedalShare.findViewById(R.id.cl_content_hidden) : binding.contentLayout;
        int rawColor = ResourcesCompat.getColor(getResources(), R.color.color_333654, null);
        // Any Throwable during capture, including Errors such as OutOfMemoryError, is printed and
        // turned into null, which shareImage reports with a toast.
        try {
            return BitmapUtil.captureView(targetView, rawColor);
        } catch (Throwable tr) {
            tr.printStackTrace();
            return null;
        }
    }

    /**
     * The share outcome only produces a toast; a cancel shows the same message as a failure.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToastRes(R.string.share_success_message);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShortToastRes(R.string.share_failed_message);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShortToastRes(R.string.share_failed_message);
        }
    };

    private void bindClickListeners() {
        binding.tvWechat.setOnClickListener(shareClickListener);
        binding.tvWechatMoment.setOnClickListener(shareClickListener);
        binding.tvWeibo.setOnClickListener(shareClickListener);
    }

    private void shareImage(SHARE_MEDIA media) {
        // A null capture stops here with a toast, before any share starts.
        if (captureShareImage() == null) {
            ToastUtils.showShortToast("分享图渲染失败，请稍后重试");
            return;
        }
        UMImage imageContent = new UMImage(this, captureShareImage());
        // The image also serves as its own thumbnail.
        imageContent.setThumb(imageContent);
        new ShareAction(this)
                .withMedia(imageContent)
                .setCallback(shareListener)
                .setPlatform(media).share();

        // The event is logged as soon as the share is launched, whatever its outcome.
        trackShareEvent(media);
    }

    private void showNotInstalledToast(SHARE_MEDIA platform) {
        String platformName = platformName(platform);
        ToastUtils.showShortToast(String.format(Locale.getDefault(),"你还没有安装%s，请安装后再分享吧", platformName));
    }

    @Nullable
    private String platformName(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "微信";
        } else if (platform == SHARE_MEDIA.SINA) {
            return "微博";
        }
        return null;
    }

    private void trackShareEvent(SHARE_MEDIA media) {
        Map<String, Object> params = new HashMap<>();
        String type;
        // Any platform other than WEIXIN and WEIXIN_CIRCLE is logged with the "微博" label.
        if (media == SHARE_MEDIA.WEIXIN) {
            type = "微信";
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            type = "微信朋友圈";
        } else {
            type = "微博";
        }
        params.put("type", type);
        TrackEventUtils.onEvent(this, "sjd_basic_app_click_medal_shareGroup", params);
    }
}
