/*
 * Driver profile screen. It fills a header card from a MyPageEntity and an orange-star flag that
 * arrive through the launch intent. The flag picks one of two full colour schemes for the card.
 * Below the card, a three-column grid of fixed menu entries is shown, and then an ads request is
 * sent for the same zone. Taps on the avatar, the star badge and the weekly report open other
 * screens or web routes. When avatar editing returns RESULT_OK, user info is fetched again. Every
 * activity launched from here first stores the ad text shown in the grid.
 */
package com.belralor.taxidriver.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.modules.base.web.UrlBuilder;
import core.modules.base.net.HttpRequestBuilder;
import app.image.ImageLoadBuilder;
import core.modules.base.session.SessionManager;
import core.modules.business.view.ViewTextUtils;
import core.modules.driver.config.RouteConstants;
import core.modules.driver.home.support.AdsCallback;
import core.modules.driver.home.support.RefreshCallback;
import core.modules.driver.home.support.ScrollListener;
import core.modules.driver.home.menu.MenuItemFactory;
import core.modules.driver.router.Router;
import core.modules.driver.account.data.UserInfoRepository;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.MyPageEntity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;
import com.belralor.taxidriver.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPageActivity extends DidaBaseActivity implements View.OnClickListener {

    /**
     * Request code for the avatar-editing screen started from onClick; onActivityResult refetches
     * user info only for this code.
     */
    public static final int REQUEST_CODE_REFRESH = 1;
    public static final String EXTRA_HOME_RESP_KEY = "HOMERESP_KEY";
    public static final String EXTRA_ORANGE_STATUS = "ORANGE_STATUS";
    /**
     * Stays null when the intent carries no entity; the header texts and avatar are then left as
     * the layout defines them.
     */
    public MyPageEntity pageEntity;
    /**
     * A value of 1 selects the orange styling in onCreate. Any other value, including the default
     * 0 used when the extra is missing, selects the non-orange styling.
     */
    public int orangeStatus;
    public GridLayoutManager configurationLayoutManager;
    public CommonRecyclerViewAdapter configurationAdapter;
    /**
     * The adapter is built around this same list instance, so loadMenuItems clears and refills it
     * in place rather than replacing it.
     */
    public List<CommonRecyclerViewAdapter.Item> configurationItems;
    public List<AdEntity> adList;
    @BindView(R.id.companyInfo)
    public TextView companyInfo;
    @BindView(R.id.getOrangeStar)
    public TextView getOrangeStar;
    @BindView(R.id.advertising_configuration_zone)
    public RecyclerView configurationView;
    @BindView(R.id.shadow)
    public View shadow;
    @BindView(R.id.head_shadow)
    public ImageView headShdow;
    @BindView(R.id.bg_circle)
    public ImageView bgCircle;
    @BindView(R.id.line_ver)
    public View lineVer;
    @BindView(R.id.last_week_victory)
    public TextView lastwaeekVictory;
    @BindView(R.id.victory_shadow)
    public ImageView victoryShadow;
    @BindView(R.id.head_view)
    public CircleImageView userHeadView;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.register_duration_time)
    public TextView registerDurationTim;
    @BindView(R.id.taxi_ride_num)
    public TextView taxiRideNum;
    @BindView(R.id.userInfoLayout)
    public RelativeLayout userInfoLayout;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    /**
     * Builds the ten fixed menu entries. Each entry has a localized title, a key string and an
     * icon, and each insert goes to the next free index, so the list order is the display order.
     * With the 3-column grid, ten entries fill rows of 3, 3, 3 and 1.
     */
    private void loadMenuItems() {
        List<CommonRecyclerViewAdapter.Item> itemList = new ArrayList<>();
        // Must run before clear(), because on the first call configurationItems is still null and
        // this creates it.
        setupConfigurationAdapter();
        configurationItems.clear();
        itemList.add(0, MenuItemFactory.create(getResources().getString(R.string.authentication_data), "auth_data", R.drawable.porfile_authentication_data));
        itemList.add(1, MenuItemFactory.create(getResources().getString(R.string.wallet_info), "wallet", R.drawable.porfile_wallet));
        itemList.add(2, MenuItemFactory.create(getResources().getString(R.string.history_itinerary), "history_itinerary", R.drawable.porfile_historical_journey));
        itemList.add(3, MenuItemFactory.create(getResources().getString(R.string.safty_center), "safty_center", R.drawable.porfile_security));
        itemList.add(4, MenuItemFactory.create(getResources().getString(R.string.hearing_check), "hearing_check", R.drawable.porfile_system));
        itemList.add(5, MenuItemFactory.create(getResources().getString(R.string.behavioral_points), "behavior_points", R.drawable.porfile_behavior_score));
        itemList.add(6, MenuItemFactory.create(getResources().getString(R.string.learning_sites), "study_center", R.drawable.porfile_learning_garden));
        itemList.add(7, MenuItemFactory.create(getResources().getString(R.string.customer_service_centers), "contact", R.drawable.customer_service_center));
        itemList.add(8, MenuItemFactory.create(getResources().getString(R.string.invitations_awards), "invite_driver", R.drawable.porfile_invite_prizes));
        itemList.add(9, MenuItemFactory.create(getResources().getString(R.string.system_settings), "sys_setting", R.drawable.porfile_system_setup));
        configurationItems.addAll(itemList);
        // 更新menu
        configurationAdapter.setData(configurationItems);
        // Asks for the ads of this tab after the menu is shown; AdsCallback takes the response and
        // gets this activity.
        HttpRequestBuilder.create("taxi/driver/ads/mytab")
                .send(new AdsCallback(this));

    }

    /**
     * Lazily creates the shared list and the adapter and attaches the adapter to the grid.
     * Repeated calls do nothing, so loadMenuItems can call it every time.
     */
    private void setupConfigurationAdapter() {
        if (configurationItems == null) {
            configurationItems = new ArrayList<>();
        }
        if (configurationAdapter == null) {
            configurationAdapter = new CommonRecyclerViewAdapter(configurationItems, context);
            configurationView.setAdapter(configurationAdapter);
        }
    }

    /**
     * The entity goes in as a Parcelable extra and the status as an int; onCreate reads both back
     * under the same keys.
     */
    public static void launch(Activity activity, MyPageEntity homeResp, int orangeStatus) {
        Intent intent = new Intent(activity, MyPageActivity.class);
        intent.putExtra(EXTRA_HOME_RESP_KEY, homeResp);
        intent.putExtra(EXTRA_ORANGE_STATUS, orangeStatus);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, and any request code other than REQUEST_CODE_REFRESH,
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                    // Refetches user info with false as the first argument; RefreshCallback
                    // receives this activity in both arguments.
                    UserInfoRepository.fetch(false, new RefreshCallback(this, this));
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_page);
        ButterKnife.bind(this);

        // Extras are read before any view is filled, because both the header text and the colour
        // scheme depend on them.
        Intent intent = getIntent();
        if (intent != null) {
            pageEntity = intent.getParcelableExtra(EXTRA_HOME_RESP_KEY);
            orangeStatus = intent.getIntExtra(EXTRA_ORANGE_STATUS, 0);
        }
        if (pageEntity != null) {
            // A gender value of 1 uses icon_head_default as both the placeholder and the error
            // image; any other value uses the male radar icon.
            ImageLoadBuilder.fromUrl(pageEntity.avatar_url)
                    .setImageView(userHeadView)
                    .placeholder(pageEntity.gender == 1 ? R.drawable.icon_head_default : R.drawable.icon_taxi_radar_male_small)
                    .error(pageEntity.gender == 1 ? R.drawable.icon_head_default : R.drawable.icon_taxi_radar_male_small)
                    .into(context);
            userName.setText(pageEntity.nick_name);
            registerDurationTim.setText(pageEntity.getDurationTime(context, orangeStatus));
            taxiRideNum.setText(pageEntity.getRideNum(context, orangeStatus));
            // An empty or null company name leaves the field as it is. Longer names are cut to
            // eight characters plus an ellipsis: a ten-character name shows its first eight
            // followed by "...". A name of exactly eight characters is shown whole.
            if (!TextUtils.isEmpty(pageEntity.company_name)) {
                if (pageEntity.company_name.length() > 8) {
                    companyInfo.setText(pageEntity.company_name.substring(0, 8) + "...");
                } else {
                    companyInfo.setText(pageEntity.company_name);
                }

            }
        }
        configurationView.requestLayout();
        configurationLayoutManager = new GridLayoutManager(context, 3);
        configurationView.setLayoutManager(configurationLayoutManager);
        // With nested scrolling off, the grid does not scroll on its own, and the whole page moves
        // with the surrounding NestedScrollView.
        configurationView.setNestedScrollingEnabled(false);
        // The two branches set the same group of views, so a view styled in one branch must also
        // be styled in the other; otherwise it keeps the layout's default look in one of the
        // states.
        if (orangeStatus == 1) {
            bgCircle.setImageResource(R.drawable.circular_orange);
            getOrangeStar.setText("已获橙星");
            getOrangeStar.setTextColor(getResources().getColor(R.color.color_8034384a));
            getOrangeStar.setBackground(getResources().getDrawable(R.drawable.bg_34384a_corner_200));
            getOrangeStar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.orange_right_arrow), null);
            userInfoLayout.setBackground(getResources().getDrawable(R.drawable.porfile_get_orangestar_card));
            headShdow.setImageResource(R.drawable.headportrait_shadow_orange);
            lineVer.setBackgroundColor(getResources().getColor(R.color.color_3034384a));
            victoryShadow.setImageResource(R.drawable.orange_background_shadow);
            lastwaeekVictory.setTextColor(getResources().getColor(R.color.color_ffffff));
            lastwaeekVictory.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.porfile_weekly_orange),
                    null, null, null);
            lastwaeekVictory.setBackgroundResource(R.drawable.orange_background);
            userName.setTextColor(getResources().getColor(R.color.color_34384a));
            companyInfo.setTextColor(getResources().getColor(R.color.color_34384a));
            registerDurationTim.setTextColor(getResources().getColor(R.color.color_34384a));
            taxiRideNum.setTextColor(getResources().getColor(R.color.color_34384a));
        } else {
            bgCircle.setImageResource(R.drawable.circular_unorange);
            getOrangeStar.setText("未获橙星");
            getOrangeStar.setTextColor(getResources().getColor(R.color.color_9298b3));
            getOrangeStar.setBackground(getResources().getDrawable(R.drawable.bg_9298b3_corner_200));
            getOrangeStar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.unorange_right_arrow), null);
            userInfoLayout.setBackground(getResources().getDrawable(R.drawable.porfile_not_obtained_orangestar_card));
            headShdow.setImageResource(R.drawable.headportrait_shadow_unorange);
            lineVer.setBackgroundColor(getResources().getColor(R.color.color_4ddee0eb));
            victoryShadow.setImageResource(R.drawable.unorange_background_shadow);
            lastwaeekVictory.setTextColor(getResources().getColor(R.color.color_34384a));
            lastwaeekVictory.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.porfile_weekly),
                    null, null, null);
            lastwaeekVictory.setBackgroundResource(R.drawable.warreport_background);
            userName.setTextColor(getResources().getColor(R.color.color_ffffff));
            companyInfo.setTextColor(getResources().getColor(R.color.color_ffffff));
            registerDurationTim.setTextColor(getResources().getColor(R.color.color_ffffff));
            taxiRideNum.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
        nestedScrollView.setOnScrollChangeListener(new ScrollListener(this));
        bindClickListeners();
        // Runs last, after the grid has its layout manager, so the items are laid out in three
        // columns as soon as the adapter gets them.
        loadMenuItems();
    }

    /**
     * Every launch through this activity, including those made by the menu items and by
     * launchActivity if that calls startActivity, first reads the adText view inside the ad grid
     * and saves its text in the session, and only then starts the target.
     */
    @Override
    public void startActivity(Intent intent) {
        String adText = ViewTextUtils.getText((ViewGroup) findViewById(R.id.advertising_configuration_zone), R.id.adText).toString();
        SessionManager.getInstance().saveAdText(adText);
        super.startActivity(intent);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        lastwaeekVictory.setOnClickListener(this);
        userHeadView.setOnClickListener(this);
        getOrangeStar.setOnClickListener(this);
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getOrangeStar:
                Router.getInstance().open(UrlBuilder.build("didataxi/service_orange/index.html"), null, null);
                break;
            case R.id.head_view:
                // A verify status of 3 opens avatar editing for a result under
                // REQUEST_CODE_REFRESH, which leads to the refresh in onActivityResult. Any other
                // status opens the driver certification info screen instead, and no result is
                // awaited.
                if (SessionManager.getInstance().getVerifyStatus() == 3) {
                    HeadViewSetActivity.startForResult(activity, REQUEST_CODE_REFRESH);
                } else {
                    Intent intent = new Intent(activity, DriverCertifyInfoActivity.class);
                    launchActivity(intent);
                }
                break;
            case R.id.last_week_victory:
                // Opens the weekly report route through the router in the same way the star badge
                // opens its web page, with both extra arguments null.
                Router.getInstance().open(UrlBuilder.build(RouteConstants.WEEKLY_REPORT), null, null);
                break;


        }
    }

}
