/*
 * Shows the driver's medals as a swipeable carousel, with a status area and an action button that
 * follow the selected page. onCreate reads the medal response and the opening medal id from the
 * intent and builds the list through MedalWallViewModel.filterMedals, then wires up the ViewPager.
 * onPageSelected keeps currentIndex in step with the page and calls updateMedalView, which redraws
 * the name, the status row and the button from the medal's certificate state. The button click
 * reads the same currentIndex, so it acts on the medal being shown. A successful apply result
 * closes this screen and passes RESULT_OK back to the caller.
 */
package com.belralor.taxidriver.medal.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityMedalDetailBinding;
import com.belralor.taxidriver.entity.medal.MedalInfoResp;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.medal.view.ScaleAndAlphaTransformer;
import com.belralor.taxidriver.medal.view.adapter.MedalDetailPagerAdapter;
import com.belralor.taxidriver.medal.viewmodel.MedalWallViewModel;

import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.ad.util.CollectionUtils;
import app.util3.ScreenUtils;
import app.ad.util.TrackEventUtils;

import java.util.List;

/**
 * 我的勋章-勋章详情
 */
public final class MedalDetailActivity extends DidaBaseActivity {

    /**
     * Intent key for the MedalInfoResp that start puts in as a Parcelable and readExtras reads
     * back.
     */
    public static final String EXTRA_MEDAL_INFO = "medal_info";

    /**
     * Intent key for the medal id whose page is selected first; an id with no match in the list
     * opens page 0.
     */
    public static final String EXTRA_MEDAL_ID = "medal_id";

    /**
     * Request code for MedalApplyActivity; onActivityResult reacts only to this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_APPLY_MEDAL = 1;

    private ActivityMedalDetailBinding binding;

    private MedalInfoResp medalInfo;

    private MedalDetailPagerAdapter pagerAdapter;

    private View dividerView;

    /** 记录最初打开时的勋章 Id */
    private int medalId;

    /**
     * Index into medals of the page shown, set during setup and on each onPageSelected; the apply
     * button reads it to pick its medal.
     */
    private int currentIndex;

    /** 我的勋章列表 */
    private List<TaxiDriverMedalEntity> medals;

    /**
     * Only page selection matters here, so the scroll and scroll-state callbacks are left empty.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            updateMedalView(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * 获得/申请/提交成功
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_apply) {
                // currentIndex follows the visible page, so this entity matches what
                // updateMedalView drew. The button is hidden for state 0 without apply_for and
                // disabled in state 1, so clicks come from state 0 with apply_for, state 2 or
                // state 3.
                TaxiDriverMedalEntity entity = medals.get(currentIndex);
                // State 3 is the case whose button reads "炫耀一下", so it opens sharing for this one
                // medal; every other state opens the apply screen and waits for its result.
                if (entity.getCertificateState() == 3) {
                    MedalShareActivity.startWithEntity(MedalDetailActivity.this, entity);
                    TrackEventUtils.onEvent(MedalDetailActivity.this, "sjd_basic_app_click_share_oneMedal");
                } else {
                    MedalApplyActivity.start(MedalDetailActivity.this, entity, REQUEST_APPLY_MEDAL);
                }
            }
        }
    };


    /**
     * The cast picks the Parcelable overload of putExtra, so entity has to implement Parcelable.
     * requestCode belongs to the caller and is separate from REQUEST_APPLY_MEDAL, which this
     * screen uses for its own child.
     */
    public static void start(BaseActivity activity, int requestCode, @NonNull MedalInfoResp entity, int medalId) {
        Intent intent = new Intent(activity, MedalDetailActivity.class);
        intent.putExtra(EXTRA_MEDAL_INFO, (Parcelable) entity);
        intent.putExtra(EXTRA_MEDAL_ID, medalId);
        activity.startActivityForResultWithAnim(intent, requestCode);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_detail);

        // Passes !isDarkMode() so the status bar styling flips with night mode, which this screen
        // supports.
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.android_status), !isDarkMode(), 0);

        // Order matters: setupViews builds the adapter from medals and looks up medalId, and
        // readExtras sets both.
        readExtras();
        setupViews();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, medalInfo stays null and medalId stays 0, and filterMedals below is
            // still called with that null.
            medalInfo = bundle.getParcelable(EXTRA_MEDAL_INFO);
            medalId = bundle.getInt(EXTRA_MEDAL_ID);
        }

        medals = MedalWallViewModel.filterMedals(medalInfo, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // 下滑时，在 header 加上分隔线
        dividerView = createDividerView();
        // The divider starts GONE and only the scroll listener below toggles it.
        binding.ctb.addView(dividerView);
        binding.nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (dividerView != null) {
                    // Visible as soon as the content is scrolled down at all, and hidden again
                    // once it is back at the top (scrollY 0).
                    dividerView.setVisibility(scrollY <= 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        // 将触摸事件转发给 ViewPager，使两侧露出的勋章也能滑动
        binding.clContent.setOnTouchListener((v, event) -> binding.vpMedal.dispatchTouchEvent(event));
        binding.vpMedal.addOnPageChangeListener(pageChangeListener);
        binding.vpMedal.setPageTransformer(false, new ScaleAndAlphaTransformer());
        // The page margin set next is negative a quarter of 64% of the screen width: on a 1080px
        // screen, 1080 * 0.64 / 2 / 2 = 172.8, cast to -172. Neighbouring pages therefore overlap
        // the current one and peek in at the sides, and keeping three pages on each side alive
        // means those neighbours are already built.
        binding.vpMedal.setOffscreenPageLimit(3);

        // 三栏局部压缩 ViewPager
        binding.vpMedal.setPageMargin((int) (-ScreenUtils.getScreenWidth(this) * 0.64 / 2.0 / 2.0));

        pagerAdapter = new MedalDetailPagerAdapter(medals);
        binding.vpMedal.setAdapter(pagerAdapter);
        // Maps the opening medal id to its index in medals.
        currentIndex = findPositionOfMedal(medalId);
        // currentItem 会回调 onPageSelected
        binding.vpMedal.setCurrentItem(currentIndex);
        // ViewPager fires onPageSelected only when the item changes, and a new adapter already
        // starts at 0, so page 0 has to be drawn here explicitly.
        if (currentIndex == 0) {
            updateMedalView(currentIndex);
        }

        binding.btnApply.setOnClickListener(clickListener);
    }

    /**
     * 查找当前打开详情的勋章在勋章列表中的位置
     */
    private int findPositionOfMedal(int medalId) {
        // The default 0 covers a null or empty list and an id with no match; with duplicate ids
        // the first match wins.
        int position = 0;
        if (!CollectionUtils.isEmpty(medals)) {
            for (int i = 0; i < medals.size(); ++i) {
                if (medals.get(i).getMedalId() == medalId) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    private void updateMedalView(int position) {
        // Guards against calls that arrive before setupViews has created pagerAdapter.
        if (!isBindingReady()) {
            return;
        }

        // The name is set from the adapter even when getMedal below returns null for this
        // position.
        binding.tvMedalName.setText(pagerAdapter.getMedalName(position));

        TaxiDriverMedalEntity medal = pagerAdapter.getMedal(position);
        if (medal == null) {
            return;
        }

        // Each case chooses between the plain title/subtitle and the status row through
        // updateActionViews, then sets up the button. States outside 0 to 3 leave the views as the
        // previous page left them.
        switch (medal.getCertificateState()) {
            case 0:
                // In state 0, a medal with apply_for shows its subtitle and an enabled "获取此勋章"
                // button; one without shows the unavailable status row and no button.
                updateActionViews(!medal.isApply_for(), medal);
                if (medal.isApply_for()) {
                    binding.tvSubTitle.setText(medal.getShowMessage());
                    binding.btnApply.setVisibility(View.VISIBLE);
                    binding.btnApply.setEnabled(true);
                    binding.btnApply.setText("获取此勋章");
                } else {
                    binding.ivApplyStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_medal_apply_unavailable));
                    binding.tvApplyStatusTitle.setTextColor(getResources().getColor(R.color.color_6a6d7c));
                    binding.tvApplyStatusTitle.setText("暂未获取");
                    binding.tvApplyStatusSubTitle.setTextColor(getResources().getColor(R.color.color_4E5163));
                    binding.tvApplyStatusSubTitle.setText(medal.getShowMessage());

                    binding.btnApply.setVisibility(View.GONE);
                }
                break;
            case 1:
                // State 1 shows the "认证中" status row with a disabled button, so nothing can be
                // clicked while it lasts.
                updateActionViews(true, medal);
                binding.ivApplyStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_medal_applying));
                binding.tvApplyStatusTitle.setTextColor(getResources().getColor(R.color.color_4171ff));
                binding.tvApplyStatusTitle.setText("认证中");
                binding.tvApplyStatusSubTitle.setTextColor(getResources().getColor(R.color.color_3755b6));
                binding.tvApplyStatusSubTitle.setText(medal.getShowMessage());

                binding.btnApply.setVisibility(View.VISIBLE);
                binding.btnApply.setEnabled(false);
                binding.btnApply.setText("认证中...");
                break;
            case 3:
                // State 3 hides the status row; its enabled button leads to sharing in
                // clickListener.
                updateActionViews(false, medal);
                binding.tvSubTitle.setText(medal.getShowMessage());
                binding.btnApply.setVisibility(View.VISIBLE);
                binding.btnApply.setEnabled(true);
                binding.btnApply.setText("炫耀一下");
                break;
            case 2:
                // State 2 shows the failed status row and lets the driver apply again through the
                // same apply path as state 0.
                updateActionViews(true, medal);
                binding.ivApplyStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_medal_apply_failed));
                binding.tvApplyStatusTitle.setText("认证未通过");
                binding.tvApplyStatusTitle.setTextColor(getResources().getColor(R.color.color_c04949));
                binding.tvApplyStatusSubTitle.setText(medal.getShowMessage());
                binding.tvApplyStatusSubTitle.setTextColor(getResources().getColor(R.color.color_974343));

                binding.btnApply.setVisibility(View.VISIBLE);
                binding.btnApply.setEnabled(true);
                binding.btnApply.setText("重新申请此勋章");
                break;
            default:
                break;
        }
    }

    /**
     * Checks the adapter and every view that updateMedalView and updateActionViews touch.
     */
    private boolean isBindingReady() {
        return pagerAdapter != null
                && binding != null
                && binding.tvMedalName != null
                && binding.tvTitle != null
                && binding.tvSubTitle != null
                && binding.ivApplyStatusImage != null
                && binding.tvApplyStatusTitle != null
                && binding.tvApplyStatusSubTitle != null
                && binding.btnApply != null;
    }

    /**
     * When showStatusRow is true, the icon and both status texts are shown and the title and
     * subtitle are hidden. When it is false this is reversed, except that the title and subtitle
     * stay hidden if the medal has no show message. Example: state 3 with an empty message hides
     * both rows, leaving only the name and the button.
     */
    private void updateActionViews(boolean showStatusRow, @NonNull TaxiDriverMedalEntity medal) {
        if (showStatusRow || TextUtils.isEmpty(medal.getShowMessage())) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvSubTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvSubTitle.setVisibility(View.VISIBLE);
        }

        int visibility = showStatusRow ? View.VISIBLE : View.GONE;
        binding.ivApplyStatusImage.setVisibility(visibility);
        binding.tvApplyStatusTitle.setVisibility(visibility);
        binding.tvApplyStatusSubTitle.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, and an apply screen closed without RESULT_OK, leave this screen
        // open.
        if (requestCode == REQUEST_APPLY_MEDAL && resultCode == RESULT_OK) {
            // 申请勋章成功后，直接关闭本页面
            setResult(resultCode);
            // setResult comes before finishing so that whoever opened this screen with start
            // receives RESULT_OK.
            finishWithAnimation();
        }
    }

    /**
     * 下滑标题栏下面增加线条
     */
    private View createDividerView() {
        // Also assigns the field, so the scroll listener sees this same view; it starts GONE and
        // is 0.5dp tall, converted to pixels for the current density.
        dividerView = new View(this);
        dividerView.setVisibility(View.GONE);
        dividerView.setBackgroundColor(getResources().getColor(R.color.color_36ffecd7));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 0.5f));
        dividerView.setLayoutParams(layoutParams);
        return dividerView;
    }
}
