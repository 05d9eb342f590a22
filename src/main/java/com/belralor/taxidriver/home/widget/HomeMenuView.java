/*
 * Side drawer menu for the home screen. It shows the driver's avatar, nickname, score,
 * certification status, a side advert and an invite-reward hint. setPageInfo feeds a
 * HomePageInfoResp into updateInfo, which compares each value with a cached copy and touches a
 * view only when that value has changed. onClick opens the matching screen or H5 page and then
 * closes the drawer, which works only when the direct parent is a DrawerLayout. The invite hint's
 * visibility is stored in PrefStore, so a dismissal stays in effect across launches.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.config3.AppConfig;
import app.image.ImageLoadBuilder;
import app.prefs.PrefStore;
import com.belralor.library.util.DensityUtil;
import com.belralor.taxidriver.home.callback.HomeCallback;
import app.build.router.DeepLinkRouter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.home.HomeMenuBinding;
import com.belralor.taxidriver.home.activity.HistoryTabActivity;
import com.belralor.taxidriver.setting.activity.ContactCustomerServiceActivity;
import com.belralor.taxidriver.setting.activity.SettingActivity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;
import com.belralor.taxidriver.widget.CircleImageView;

public class HomeMenuView extends RelativeLayout implements View.OnClickListener {
    /**
     * PrefStore key for the invite-hint flag; a missing entry reads as true, so the hint shows
     * until the invite entry is tapped.
     */
    public static final String INVITE_REWARD_KEY = "invite_driver_reward";

    /**
     * nickName, score and avatarUrl cache the last values shown, so updateInfo can skip views
     * whose value has not changed.
     */
    public String nickName;
    public String score;
    public String avatarUrl;
    /**
     * -1 differs from the states updateInfo labels (1, 2, 3), so the first response always passes
     * the change check.
     */
    public int certifyState = -1;
    public String adUrl;
    public boolean inviteRewardShown;
    public Context context;
    public HomeCallback homeCallback;

    public CircleImageView avatarView;
    public TextView nickNameView;
    public TextView scoreView;
    public TextView certifyStateView;
    public ImageView sideAdImageView;
    public RelativeLayout sideAdLayout;
    public TextView inviteDescView;
    public TextView extraView;

    public HomeMenuView(Context context) {
        this(context,null);
    }

    public HomeMenuView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public HomeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflates the layout into this view and gives the binding a reference to it.
        HomeMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_menu, this, true);
        binding.setMenuView(this);

        avatarView = binding.ivHead;
        nickNameView = binding.tvName;
        scoreView = binding.tvScore;
        certifyStateView = binding.tvVerifyStatus;
        sideAdImageView = binding.ivArrow;
        sideAdLayout = binding.layoutInviteDriver;
        inviteDescView = binding.tvInviteIcon;
        extraView = binding.tvOrderSetting;
        // Stays hidden until updateInfo finds a description to show.
        inviteDescView.setVisibility(GONE);
        // Read once here; dismissInviteReward keeps this field and the stored value in step.
        inviteRewardShown = PrefStore.getInstance().getBoolean(INVITE_REWARD_KEY, true);
    }

    public void setPageInfo(HomePageInfoResp resp) {
        // A null response is ignored and the current display is kept.
        if (resp != null) {
            updateInfo(resp);
        }
    }

    public void loadAvatar(String avatar) {
        // Skips a null URL, and the reload when the URL equals the one already shown.
        if (avatar == null || avatar.equals(this.avatarUrl)) {
            return;
        }

        avatarUrl = avatar;
        ImageLoadBuilder.fromUrl(avatarUrl).placeholder(R.drawable.icon_head_default).error(R.drawable.icon_head_default).setImageView(avatarView).into(context);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Most entries start a screen and then close the drawer; close_app only calls the
        // callback, and the advert entry acts only when an advert URL is set.
        switch (viewId) {
            case R.id.tv_verify_data:
                context.startActivity(new Intent(context, DriverCertifyInfoActivity.class));
                closeDrawer();
                break;
            case R.id.tv_setting:
                context.startActivity(new Intent(context, SettingActivity.class));
                closeDrawer();
                break;
            case R.id.tv_wallet:
                context.startActivity(new Intent(context, WalletActivity.class));
                closeDrawer();
                break;
            case R.id.tv_history_trip:
                context.startActivity(new Intent(context, HistoryTabActivity.class));
                closeDrawer();
                break;
            case R.id.tv_contact:
                context.startActivity(new Intent(context, ContactCustomerServiceActivity.class));
                closeDrawer();
                break;
            case R.id.tv_study_center:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("static/h5/zhuanche/billing_rule/study.html"), null, null);
                closeDrawer();
                break;
            case R.id.close_app:
                exitApp();
                break;
            case R.id.iv_invite_ad:
                // With no advert URL the tap does nothing and the drawer stays open.
                if (!TextUtils.isEmpty(adUrl)) {
                    DeepLinkRouter.getInstance().route(adUrl, null, null);
                    closeDrawer();
                }
                break;
            case R.id.tv_invite_driver:
                String inviteDriverUrl = AppConfig.buildH5Url("static/h5/zhuanche/activity/driverInvite/index.html");
                DeepLinkRouter.getInstance().route(inviteDriverUrl, null, null);
                // Opening the invite page also hides the hint for good.
                dismissInviteReward();
                closeDrawer();
                break;
            default:
                break;
        }
    }

    public void setHomeCallback(HomeCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    private void updateInfo(HomePageInfoResp info) {
        // Each block follows the same pattern: compare with the cache, then store and update the
        // view only on change.
        if (avatarUrl == null || !avatarUrl.equals(info.avatar_url)) {
            avatarUrl = info.avatar_url;
            ImageLoadBuilder.fromUrl(avatarUrl).setImageView(avatarView).placeholder(R.drawable.icon_head_default).error(R.drawable.icon_head_default).into(context);
        }

        if (nickName == null || !nickName.equals(info.nick_name)) {
            nickName = info.nick_name;
            nickNameView.setText(nickName);
        }


        if (score == null || !score.equals(info.score)) {
            score = info.score;
            // For example, a score of "4.9" is shown as "4.9分".
            scoreView.setText(score + "分");
        }


        if (certifyState != info.certify_state) {
            certifyState = info.certify_state;
            // Any state other than 1, 2 or 3 is still cached, but the status text keeps what it
            // showed before.
            if (certifyState == 1) {
                certifyStateView.setText("审核中");
            } else if (certifyState == 2) {
                certifyStateView.setText("未通过");
            } else if (certifyState == 3) {
                certifyStateView.setText("已认证");
            }
        }

        if (info.side_ad != null) {
            sideAdImageView.setVisibility(VISIBLE);
            AdEntity sideAd = info.side_ad;
            adUrl = sideAd.ad_url;
            ImageLoadBuilder.fromUrl(sideAd.image_url).setImageView(sideAdImageView).placeholder(R.drawable.ad_slide_menu).error(R.drawable.ad_slide_menu).loadAt(context, DensityUtil.dip2px(context, 4f));
        } else {
            // Cleared so that tapping the advert area does nothing while no advert is present.
            adUrl = null;
            sideAdImageView.setVisibility(GONE);
        }

        // The hint is shown only when there is a description, the flag is still true and the
        // invite layout is visible; this method never hides it again.
        if (!TextUtils.isEmpty(info.invite_desc) && inviteRewardShown && sideAdLayout.getVisibility() == VISIBLE) {
            inviteDescView.setVisibility(VISIBLE);
            inviteDescView.setText(info.invite_desc);
        }
    }

    private void dismissInviteReward() {
        if (inviteRewardShown) {
            inviteRewardShown = false;

            // Persisted so that the constructor reads false on later launches.
            PrefStore.getInstance().putBoolean(INVITE_REWARD_KEY, inviteRewardShown);

            inviteDescView.setVisibility(GONE);
        }
    }

    private void closeDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Looks only at the direct parent; in any other hierarchy it returns null and closeDrawer does
     * nothing.
     */
    private DrawerLayout getDrawerLayout() {
        DrawerLayout drawerLayout = null;
        if (getParent()  instanceof DrawerLayout) {
            drawerLayout = (DrawerLayout) getParent();
        }

        return drawerLayout;
    }

    private void exitApp() {
        // Without a callback the close entry does nothing.
        if (homeCallback != null) {
            homeCallback.closeApp();
        }
    }
}
