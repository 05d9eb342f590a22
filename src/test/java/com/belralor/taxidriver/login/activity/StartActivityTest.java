package com.belralor.taxidriver.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.UserAgreeDialog;
import com.belralor.taxidriver.setting.activity.MustUpdateActivity;
import com.belralor.taxidriver.setting.activity.UpdateVersionActivity;
import com.belralor.taxidriver.verify.activity.VerifyActivity;

import com.tencent.navix.core.NavigatorContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.common2.UserSession;
import app.prefs.PrefStore;
import app.support.PermissionUtils;
import app.util2.PrivacyUtils;
import server.Reply;
import server.ServerState;
import server.SettingsLoginRoutes;
import server.StubServer;

/** Start: the agreement on the first run, then sign-in or home; a forced update holds the driver on MustUpdateActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    Application app;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // an installed app is signed (the app reads its signature once the user agrees)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        // a fresh install: the app's settings store outlives one test's Application
        PrefStore.getInstance().getPrefs().edit().clear().commit();
        UserSession.getInstance().clearSession();
    }

    /** The next activity the app starts, waiting for the stand-in's answers. */
    private Intent nextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** The next start of that activity, skipping others the app starts meanwhile. */
    private Intent nextStartedOf(Class<?> activity) throws InterruptedException {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (activity.getName().equals(name(next))) {
                return next;
            }
        }
        return null;
    }

    private static String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreementFirstThenSignInWhenSignedOutOrHomeWhenSignedIn() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreeDialog && dialog.isShowing());
        // the consent-gated init waits for the answer
        assertFalse(TaxiDriverApplication.getInstance().allLibInited);

        dialog.findViewById(R.id.btn_user_agree_update_confirm).performClick();
        assertTrue(TaxiDriverApplication.getInstance().allLibInited);
        // the navigation SDK is set up with the app's device id, not the empty one of an uninitialised DidaUuid
        assertFalse(NavigatorContext.share().getConfig().getDeviceId().isEmpty());
        assertFalse(PrivacyUtils.shouldShowPrivacy(app));
        assertEquals(LoginWithPhoneActivity.class.getName(), name(nextStarted()));
        assertTrue(start.isFinishing());
        // the startup page was asked for once and answered (a connection closed unanswered is tried again)
        assertEquals(1, StubServer.get().requests().stream().filter(r -> r.path.equals("ad/taxi/startup")).count());

        // signed in, home loads the driver's info: the next start asks nothing and opens home
        ServerState.Driver driver = StubServer.get().state.addDriver("13800000003", "driver3", "王师傅");
        UserSession.getInstance().setCid(driver.cid);
        UserSession.getInstance().saveAccessToken(StubServer.get().state.signIn(driver));
        Robolectric.buildActivity(HomeActivity.class).setup();
        for (long end = System.currentTimeMillis() + 8000; UserSession.getInstance().isUnverified() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(nextStartedOf(HomeActivity.class));
    }

    /** A session the server ended (401) signs out: home starts itself again, the running home takes it and logs out. */
    @Test
    public void anEndedSessionSignsOutOnTheRunningHome() throws Exception {
        ServerState.Driver driver = StubServer.get().state.addDriver("13800000004", "driver4", "赵师傅");
        UserSession.getInstance().setCid(driver.cid);
        UserSession.getInstance().saveAccessToken(StubServer.get().state.signIn(driver));
        TaxiDriverApplication.onPrivacyGranted();
        StubServer.get().state.signOut(driver);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent again = nextStartedOf(HomeActivity.class);
        assertNotNull(again);
        // the manifest's launch mode hands the intent to the running home, as Android does
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        home.newIntent(again);
        assertEquals("", UserSession.getInstance().getCid());
        assertEquals("", UserSession.getInstance().getAccessToken());
        assertTrue(home.get().isFinishing());
        assertNotNull(nextStartedOf(LoginWithPhoneActivity.class));
    }

    @Test
    public void refusingTheAgreementLeavesTheInitToTheSignInPagesConsent() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_user_agree_update_cancel).performClick();
        assertFalse(TaxiDriverApplication.getInstance().allLibInited);
        assertTrue(PrivacyUtils.shouldShowPrivacy(app));
        Intent verify = nextStarted();
        assertEquals(VerifyActivity.class.getName(), name(verify));

        // 开始认证 leads to sign-in; the stand-in refuses a wrong password and the page stays
        Robolectric.buildActivity(VerifyActivity.class, verify).setup().get().binding.bottomNavigationBar.getTvAction().performClick();
        LoginWithPhoneActivity phonePage = Robolectric.buildActivity(LoginWithPhoneActivity.class, nextStartedOf(LoginWithPhoneActivity.class)).setup().get();
        phonePage.findViewById(R.id.password_login).performClick();
        LoginWithPasswordActivity page = Robolectric.buildActivity(LoginWithPasswordActivity.class, nextStartedOf(LoginWithPasswordActivity.class)).setup().get();
        page.binding.edtPhone.setText("13800000005");
        page.binding.edtPassword.setText("wrong12");
        page.binding.cbUserAgreement.setChecked(true);
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        assertNull(nextStarted());
        assertNotNull(StubServer.get().lastRequest("Taxi/Driver/userLogin"));
        assertFalse(page.isFinishing());
        // the page's ticked agreement is the consent: the init has run, and the right password signs in
        assertTrue(TaxiDriverApplication.getInstance().allLibInited);
        StubServer.get().state.addDriver("13800000005", "driver5", "王师傅");
        page.binding.edtPassword.setText("driver5");
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        assertNotNull(nextStarted());
        assertTrue(page.isFinishing());
    }

    /** A startup page the stand-in holds shows at the start; its tap opens its link and reports the click. */
    @Test
    public void tappingTheStartupPageOpensItsLinkAndReportsTheClick() throws Exception {
        TaxiDriverApplication.onPrivacyGranted();
        Map<String, Object> page = SettingsLoginRoutes.addStartupPage(StubServer.get(), 1080, 1920, "didataxi://walletInfo");
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            for (long end = System.currentTimeMillis() + 8000; start.findViewById(R.id.imageView) == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            start.findViewById(R.id.imageView).performClick();
            assertTrue(start.adClicked);
            assertNotNull(nextStartedOf(WalletActivity.class));
            StubServer.Request click = null;
            for (long end = System.currentTimeMillis() + 8000; click == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                click = StubServer.get().lastRequest("admonitor/click");
            }
            assertEquals(String.valueOf(page.get("id")), click.param("ad_id"));
        } finally {
            SettingsLoginRoutes.startupPages(StubServer.get()).clear();
        }
    }

    @Test
    public void forcedUpdateFromHomeEndsOnMustUpdatePage() throws Exception {
        // a signed-in driver who agreed at the start
        ServerState.Driver driver = StubServer.get().state.addDriver("13800000002", "driver2", "李师傅");
        UserSession.getInstance().setCid(driver.cid);
        UserSession.getInstance().saveAccessToken(StubServer.get().state.signIn(driver));
        TaxiDriverApplication.onPrivacyGranted();
        StubServer.get().state.data.put(SettingsLoginRoutes.VERSION_KEY, Reply.ok("version", "99.0.0",
                "minversion", "99.0.0", "size", "30M", "description", "必须更新", "download", StubServer.get().baseUrl() + "taxi.apk"));
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            Intent update = nextStartedOf(UpdateVersionActivity.class);
            assertNotNull(update);
            assertTrue(update.getBooleanExtra(UpdateVersionActivity.EXTRA_MUST_UPDATE, false));

            // the driver may install and grants storage: the update page hands over to MustUpdateActivity
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.requestedPermissions = PermissionUtils.flagsToPermissions(16);
            info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
            UpdateVersionActivity updatePage = Robolectric.buildActivity(UpdateVersionActivity.class, update).setup().get();
            updatePage.confirmButton.performClick();
            Intent must = nextStartedOf(MustUpdateActivity.class);
            assertNotNull(must);

            MustUpdateActivity page = Robolectric.buildActivity(MustUpdateActivity.class, must).setup().get();
            assertEquals("最新版本：V99.0.0", page.versionText.getText().toString());
            assertEquals("必须更新", page.descriptionText.getText().toString());
            // back does not leave into the app: it goes to the launcher and the page stays
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what the app started before
            }
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Intent home = shadowOf(app).getNextStartedActivity();
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertFalse(page.isFinishing());
        } finally {
            StubServer.get().state.data.remove(SettingsLoginRoutes.VERSION_KEY);
        }
    }
}
