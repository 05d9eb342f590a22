/*
 * Runs the launch screen: after a privacy gate, it asks "ad/taxi/startup" for startup pages, picks
 * the one that best fits the screen, shows it in OwnAdvertisingFragment with a per-second
 * countdown on the skip view, and then leaves for login or home. Every exit path ends in
 * redirectToHomeIfNeeded, which picks LoginWithPhoneActivity or HomeActivity from the session and
 * then finishes this activity. The steps share state: the request callback sets startupPageEntity
 * and onComplete reads it, the callback also sets countdown and countdownRunnable uses it up, and
 * adClicked lets onResume leave once the user comes back from a clicked link.
 */
package com.belralor.taxidriver.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.StartupPageEntity;
import com.belralor.taxidriver.entity.StartupPageUrlResp;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.fragment.OwnAdvertisingFragment;
import com.belralor.taxidriver.verify.activity.VerifyActivity;

import app.util2.PrivacyUtils;
import app.support.MainThreadUtils;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.common2.UserSession;
import app.util3.ScreenUtils;
import app.util3.NetworkUtils;
import app.util3.PackageUtils;
import app.util3.AndroidVersionUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.NativeKeyCache;
import app.ad.util.UserAgentProvider;
import app.build.router.DeepLinkRouter;
import app.prefs.PrefStore;
import app.version.AppVersionUtil;
import app.callback2.OnCompleteListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StartActivity extends DidaBaseActivity implements OnCompleteListener {

    /**
     * Page chosen by selectStartupPage; onComplete routes its link_url.
     */
    public StartupPageEntity startupPageEntity;

    /**
     * Seconds left on the skip view, derived from show_time in the startup response and
     * decremented once per tick.
     */
    public int countdown;

    /**
     * Set by onComplete so that coming back to this screen after following the ad link moves on
     * through onResume.
     */
    public boolean adClicked;

    public TextView skipView;

    /**
     * Ticks once per second on the main handler: while countdown is positive it shows the value,
     * decrements it and reposts itself; at zero it redirects. With countdown 2, ticks run at 0 ms
     * and 1000 ms and the redirect comes at about 2000 ms. onDestroy, the skip click and
     * onComplete remove it so no pending tick fires later.
     */
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                skipView.setText(String.format(Locale.getDefault(), "", countdown));
                skipView.setVisibility(View.VISIBLE);
                countdown--;
                MainThreadUtils.getMainHandler().postDelayed(countdownRunnable, 1000);
            } else {
                redirectToHomeIfNeeded();
            }
        }

    };

    public static void start(@NonNull BaseActivity launchFrom) {
        Intent intent = new Intent(launchFrom, StartActivity.class);
        launchFrom.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending tick and cancels requests tied to this activity, so no callback acts on
        // a destroyed screen.
        MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
        LegacyApiRequest.cancel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after an ad click; an ordinary resume, such as the first one after onCreate, must
        // not end the launch screen early.
        if (adClicked) {
            redirectToHomeIfNeeded();
        }
    }

    private void setupViews() {
        skipView = findViewById(R.id.passProgressBtn);
        // Skipping redirects at once, then removes the pending tick so the countdown cannot
        // redirect a second time.
        skipView.setOnClickListener(v -> {
            redirectToHomeIfNeeded();
            MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
        });
        checkPrivacy();
    }

    /**
     * Three outcomes. If PrivacyUtils says privacy should be shown and the agreement was never
     * shown, a dialog decides. If it was already shown, VerifyActivity opens and this screen
     * finishes. Otherwise the startup page flow runs directly.
     */
    private void checkPrivacy() {
        if (PrivacyUtils.shouldShowPrivacy(TaxiDriverApplication.getmApplication())) {
            if (!PrivacyUtils.isAgreementShown()) {
                DidaBaseActivity.showUserAgreeDialog(this, agree -> {
                    // Marked as shown whichever answer is given, so the dialog appears at most
                    // once and the next launch takes the VerifyActivity branch.
                    PrivacyUtils.setAgreementShown();
                    if (agree) {
                        // Privacy-dependent application setup runs before the startup request is
                        // made.
                        TaxiDriverApplication.onPrivacyGranted();
                        proceedAfterPrivacy();
                    } else {
                        VerifyActivity.start(this);
                        finish();
                    }
                });
            } else {
                VerifyActivity.start(this);
                finish();
            }
        } else {
            proceedAfterPrivacy();
        }
    }

    private void proceedAfterPrivacy() {
        // Anti-fraud init is skipped on devices AndroidVersionUtils reports as legacy; the startup
        // page is requested either way.
        if (!AndroidVersionUtils.isLegacyAndroid()) {
            initAntiFraud();
        }
        requestStartupPage();
    }

    /**
     * Writes -1 under "is_show_guide_page" and reads the version code, but always returns false,
     * so redirectToHomeIfNeeded never stops at this check.
     */
    private boolean checkGuidePage() {
        PrefStore sp = PrefStore.getInstance();
        sp.putInt("is_show_guide_page", -1);
        AppVersionUtil.getVersionCode(this);
        return false;
    }

    private void requestStartupPage() {
        HashMap<String, String> params = new HashMap<>();
        String userAgent = UserAgentProvider.getInstance().getUserAgent();
        // user_agent is sent only when UserAgentProvider has a non-empty value; the other params
        // are always added.
        if (!TextUtils.isEmpty(userAgent)) {
            params.put("user_agent", userAgent);
        }
        params.put("boot_mark", NativeKeyCache.getFirst());
        params.put("update_mark", NativeKeyCache.getSecond());
        params.put("hwverCodeOfAG", PackageUtils.getVersionCode(this, ""));
        params.put("hwverCodeOfHms", PackageUtils.getVersionCode(this, ""));
        params.put("ipv6", NetworkUtils.getIpv6(this));
        ApiRequest.create("ad/taxi/startup")
                .addParams(params)
                .get(new ApiClient.ApiCallback<StartupPageUrlResp>(this) {
                    @Override
                    public void onSuccess(StartupPageUrlResp resp) {
                        // The response can arrive after the activity has closed, and committing a
                        // fragment or starting the countdown then would act on a dead screen.
                        if (StartActivity.this.isDestroyed()) {
                            return;
                        }

                        if (!CollectionUtils.isEmpty(resp.startupPages)) {
                            // Display time has a floor of 2500 ms and is cut to whole seconds:
                            // show_time 1000 becomes 2500 and countdown 2, while show_time 4800
                            // gives countdown 4.
                            long showTime = Math.max(2500, resp.show_time);

                            countdown = (int) (showTime / 1000);
                            startupPageEntity = selectStartupPage(resp.startupPages);
                            // A page is shown only when one was chosen and it has a page_url;
                            // every other case falls through to the redirect below.
                            if (startupPageEntity != null && !TextUtils.isEmpty(startupPageEntity.page_url)) {
                                OwnAdvertisingFragment fragment = OwnAdvertisingFragment.newInstance(startupPageEntity);
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.startfragmentlayout, fragment)
                                        .commitNowAllowingStateLoss();
                                MainThreadUtils.getMainHandler().post(countdownRunnable);
                                // Returning here leaves the redirect to the countdown, the skip
                                // button or the ad path.
                                return;
                            }
                        }
                        redirectToHomeIfNeeded();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        redirectToHomeIfNeeded();
                    }

                    // API-level responses that reach this method leave the launch screen the same
                    // way as errors and empty page lists.
                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        redirectToHomeIfNeeded();
                    }
                });
    }

    /**
     * Chooses by the longer side. On screens more than 1.85 times as tall as they are wide, the
     * tallest page wins; otherwise the widest wins. Smaller screens then prefer one fixed size.
     * Example: 1080x2340 gives a ratio near 2.17, so the tallest page, and 2340 is not below 2246,
     * so it stays. 1080x2200 is also tall but below 2246, so the last page with height 2160
     * replaces it. 720x1280 gives about 1.78, so the widest page, then the last 720-wide page
     * because 720 < 1080. Ties keep the earlier page since the comparison is strict.
     */
    private StartupPageEntity selectStartupPage(List<StartupPageEntity> list) {
        StartupPageEntity chosenEntity = null;
        int width = ScreenUtils.getScreenWidth(this);
        float height = ScreenUtils.getScreenHeight(this);
        // height is a float, so this divides in floating point rather than truncating to an
        // integer.
        double ratio = height / width;
        if (ratio > 1.85) {
            //根据height选image
            int heightVal = 0;
            for (StartupPageEntity entity : list) {
                if (entity.height > heightVal) {
                    heightVal = entity.height;
                    chosenEntity = entity;
                }
            }
            if (height < 2246) {
                for (StartupPageEntity entity : list) {
                    if (entity.height == 2160) {
                        chosenEntity = entity;
                    }
                }
            }
        } else {
            //根据width选image
            int widthVal = 0;
            for (StartupPageEntity entity : list) {
                if (entity.width > widthVal) {
                    widthVal = entity.width;
                    chosenEntity = entity;
                }
            }
            if (width < 1080) {
                for (StartupPageEntity entity : list) {
                    if (entity.width == 720) {
                        chosenEntity = entity;
                    }
                }
            }
        }
        // A page whose isChangQingApi is true and isImageMediaType is false is dropped; returning
        // null makes the caller redirect instead of showing it.
        if (chosenEntity != null && chosenEntity.isChangQingApi() && !chosenEntity.isImageMediaType()) {
            return null;
        }
        return chosenEntity;
    }

    /**
     * Reached through OnCompleteListener. It stops the countdown so the screen stays while the
     * link is followed, and onResume finishes the redirect afterwards.
     */
    @Override
    public void onComplete() {
        adClicked = true;

        MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
        if (startupPageEntity != null && !TextUtils.isEmpty(startupPageEntity.link_url)) {
            DeepLinkRouter.getInstance().route(startupPageEntity.link_url, this, null);
        }
    }

    private void redirectToHomeIfNeeded() {
        // checkGuidePage always returns false, so this block always runs.
        if (!checkGuidePage()) {
            // The isDestroyed check keeps a closed screen from starting the next activity.
            if (!isDestroyed()) {
                boolean isCidEmpty = TextUtils.isEmpty(UserSession.getInstance().getCid());
                boolean isUnverified = UserSession.getInstance().isUnverified();
                // A missing cid means no logged-in user, so the session is cleared and the IM
                // connection reset before login. An unverified user keeps the session but is also
                // sent to login.
                if (isCidEmpty || isUnverified) {
                    if (isCidEmpty) {
                        UserSession.getInstance().logout();

                        // 退出 IM 登录
                        TaxiDriverApplication.getIMServiceManager().resetConnection();
                    }
                    LoginWithPhoneActivity.start(this);
                } else {
                    // Passes the launch intent's data URI so HomeActivity can act on the link the
                    // app was opened with.
                    HomeActivity.startHomeWithUri(this, getIntent() != null ? getIntent().getData() : null);
                }
            }
        }
        // finish runs on every path, even when no next screen was started.
        finish();
    }

}
