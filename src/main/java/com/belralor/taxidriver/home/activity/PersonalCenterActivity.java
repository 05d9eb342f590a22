/*
 * Builds the driver's personal centre as a single recycler whose adapter combines home page info,
 * the two fixed menu entries and a grid of ads. Home page info can arrive as a Parcelable extra.
 * The view model's refresh runs on every create, and home info is loaded only when none was
 * passed. Two LiveData observers push each result into the adapter and redraw it. Clicks come back
 * through the clickListener given to the adapter, and two bus message types open web pages while
 * the activity is registered between onCreate and onDestroy.
 */
package com.belralor.taxidriver.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityPersonalCenterBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.MyTabAdsResp;
import com.belralor.taxidriver.home.adapter.PersonalCenterAdapter;
import com.belralor.taxidriver.home.vm.PersonalCenterViewModel;
import com.belralor.taxidriver.medal.view.activity.MedalWallActivity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.common2.UserSession;
import app.config3.AppConfig;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.StatusBarUtil;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import app.ui.click.ThrottledClickListener;
import h.g.c.api.ApiPaths;

import java.util.ArrayList;
import java.util.List;

public final class PersonalCenterActivity extends DidaBaseActivity {

	public static final String EXTRA_HOME_PAGE_INFO = "home_page_info_resp";
	/**
	 * 固定的菜单条目：钱包和历史行程
	 */
	public static final List<AdEntity> menuItems = new ArrayList<>();

	static {
		// Filled once when the class loads and shared by every instance; each entry links to a
		// didataxi address named by its authority.
		menuItems.add(createAdEntry("钱包", R.drawable.icon_pay_card_light_night,
				"walletInfo"));
		menuItems.add(createAdEntry("历史行程", R.drawable.icon_history_walk_light_night,
				"orderHistory"));
	}


	@Nullable
	public HomePageInfoResp homePageInfo;

	public ActivityPersonalCenterBinding binding;
	public PersonalCenterViewModel viewModel;
	public PersonalCenterAdapter adapter;

	/**
	 * Rebuilds the list on each emission, so the certification entry always comes first, followed
	 * by the response's squared ads; the adapter is then refreshed.
	 */
	public final Observer<MyTabAdsResp> adsObserver = resp -> {
		List<AdEntity> adList = new ArrayList<>();
		adList.add(createAdEntry("资料认证", R.drawable.icon_auth_data, "certify"));
		adList.addAll(resp.squared_ads);
		adapter.setAdList(adList);
		adapter.refresh();
	};

	@Subscribe(msgs = {1901, 1902})
	public final MessageListener messageListener = new MessageListener() {
		@Override
		public void onMessage(Message2 msg) {
			// For 1901, a fixed H5 page is opened. For 1902, the payload must be an AdEntity or
			// the cast throws, and its ad_url is routed; that case then falls into default, which
			// only breaks.
			switch (msg.type) {
				case 1901:
					DeepLinkRouter.getInstance().route(
							AppConfig.buildH5Url(ApiPaths.lastWeekResult),
							PersonalCenterActivity.this,
							null
					);
					break;
				case 1902:
					AdEntity ad = (AdEntity) msg.payload;
					DeepLinkRouter.getInstance().route(ad.ad_url, PersonalCenterActivity.this, null);
				default:
					break;
			}
		}
	};

	/**
	 * Handed to the adapter in setupRecycler and dispatched on the clicked view's id; the weather
	 * and temperature views share one branch.
	 */
	public final ThrottledClickListener clickListener = new ThrottledClickListener() {
		@SuppressLint("NonConstantResourceId")
		@Override
		public void onThrottledClick(View v) {
			String url;
			switch (v.getId()) {
				case R.id.tvWeatherInfo:
				case R.id.tvTemperature:
					url = viewModel.getLabel();
					// An empty label opens nothing, but the weather click is still tracked.
					if (!TextUtils.isEmpty(url)){
						DeepLinkRouter.getInstance().route(url, PersonalCenterActivity.this, null);
					}
					TrackEventUtils.onEvent(PersonalCenterActivity.this, "sjd_click_homePage_weather");
					break;
				case R.id.tvCertificate:
					//证书
					url = AppConfig.buildH5Url("web/baseh5/go/code/MHVWe");
					DeepLinkRouter.getInstance().route(url, PersonalCenterActivity.this, null);
					break;
				case R.id.tvPlatformRules:
					//平台规则
					url = AppConfig.buildH5Url("didataxi/lawrules/index.html?type=2");
					DeepLinkRouter.getInstance().route(url, PersonalCenterActivity.this, null);
					break;
				case R.id.tv_name:
					// The certification info screen opens only when the session is not rejected;
					// otherwise a tap on the name does nothing.
					if (!UserSession.getInstance().isRejected()) {
						Intent intent = new Intent(PersonalCenterActivity.this, DriverCertifyInfoActivity.class);
						startActivityWithAnim(intent);
					}
					break;
				case R.id.iv_medal_icon:
					MedalWallActivity.launch(PersonalCenterActivity.this);
					TrackEventUtils.onEvent(PersonalCenterActivity.this, "sjd_basic_app_homePage_click_medalEntry");
					break;
				default:
					break;
			}
		}
	};

	public static AdEntity createAdEntry(String description,
										  @DrawableRes int icon, String authority) {
		AdEntity entity = new AdEntity();
		entity.description = description;
		entity.drawableResId = icon;
		entity.ad_url = new Uri.Builder()
				.scheme("didataxi")
				.authority(authority).build()
				.toString();
		return entity;
	}

	/**
	 * 设置底部导航栏
	 */
	private void setupBottomBar() {
		binding.globalBottomNavigationBar.setStyle(1, 0);
		// 设置返回事件
		binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){
			@Override
			public void onBackClick() {
				super.onBackClick();
				finish();
			}
		});
	}

	private void readExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			// Gets null when the extra is missing or was sent as null, which later makes
			// initViewModel fetch home info.
			homePageInfo = intent.getParcelableExtra(EXTRA_HOME_PAGE_INFO);
		}
	}

	/**
	 * Must run before initViewModel, because its observers write into the adapter.
	 */
	private void setupRecycler() {
		// Reads homePageInfo as taken from the extras, so readExtras must run first.
		adapter = new PersonalCenterAdapter(homePageInfo, menuItems, clickListener, isDarkMode());
		binding.recyclerView.setAdapter(adapter);
		setupBottomBar();
	}

	private void initViewModel() {
		viewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel.class);
		viewModel.myTabAds.observe(this, adsObserver);
		viewModel.homePageInfo.observe(this, new Observer<HomePageInfoResp>() {
			@Override
			public void onChanged(HomePageInfoResp resp) {
				// Keeps the field in step with the adapter, so later reads of homePageInfo see the
				// loaded value.
				homePageInfo = resp;
				adapter.setHomePageInfo(resp);
				adapter.refresh();
			}
		});
		viewModel.refresh();
		// Home info is fetched only when no extra supplied it; a passed-in value is shown as it is
		// until the view model emits a new one.
		if (homePageInfo == null) {
			viewModel.loadHomeInfo();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Data binding sets the content view here, so the status bar placeholder can be found on
		// the next line.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_center);
		StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
		readExtras();
		setupRecycler();
		initViewModel();
		MessageBus.getInstance().register(this);

	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MessageBus.getInstance().unregister(this);
	}


	/**
	 * Uses the application context, hence FLAG_ACTIVITY_NEW_TASK. A null homePageInfoResp travels
	 * as a null extra and leads to a fresh load on create.
	 */
	public static void start(@Nullable HomePageInfoResp homePageInfoResp) {
		Intent intent = new Intent(TaxiDriverApplication.getContext(), PersonalCenterActivity.class);
		intent.putExtra(EXTRA_HOME_PAGE_INFO, (Parcelable) homePageInfoResp);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		TaxiDriverApplication.getContext().startActivity(intent);
	}

	/**
	 * Needs a BaseActivity so the start can go through startActivityWithAnim; no task flag is
	 * needed when starting from an activity.
	 */
	public static void launchFrom(BaseActivity activity, @Nullable HomePageInfoResp homePageInfoResp) {
		Intent intent = new Intent(activity, PersonalCenterActivity.class);
		intent.putExtra(EXTRA_HOME_PAGE_INFO, (Parcelable) homePageInfoResp);
		activity.startActivityWithAnim(intent);
	}

	@Override
	public boolean isStatusBarEnabled() {
		return false;
	}

	@Override
	public boolean supportsNightMode() {
		return true;
	}

}
