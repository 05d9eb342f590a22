package com.belralor.taxidriver.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.setting.activity.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import app.push.PushManager;
import app.util2.PrivacyUtils;
import im.client.ImManager;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Sign in with password, with phone and SMS code (also uplink SMS), and sign out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    static StubServer server;
    Application app;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SignedInDriver.signIn(server, app, "赵师傅");
        if (TaxiDriverApplication.manager == null) {
            TaxiDriverApplication.manager = new ImManager(app); // as the app's start makes it
        }
        PushManager.getInstance().init(app, null); // as the app does once the user agreed
        PrivacyUtils.saveAgreementDate(app, "20261219000000");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out; requests: " + server.requests().stream().map(r -> r.method + " " + r.path).collect(java.util.stream.Collectors.toList())
                + ", unhandled: " + server.unhandled(), ok);
    }

    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? "" : ((android.widget.TextView) t.getView().findViewById(R.id.tv_text)).getText().toString();
    }

    Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void passwordSignInOpensHome() throws Exception {
        ServerState.Driver d = server.state.addDriver("13800000021", "secret1", "王师傅");
        LoginWithPhoneActivity phonePage = Robolectric.buildActivity(LoginWithPhoneActivity.class).setup().get();
        phonePage.binding.etPhone.setText(d.phone);
        phonePage.findViewById(R.id.password_login).performClick();
        Intent intent = next();
        assertEquals(LoginWithPasswordActivity.class.getName(), intent.getComponent().getClassName());

        LoginWithPasswordActivity page = Robolectric.buildActivity(LoginWithPasswordActivity.class, intent).setup().get();
        assertEquals(d.phone, page.binding.edtPhone.getText().toString());
        int[] at = new int[2];
        page.binding.globalBottomNavigationBar.getLocationInWindow(at);
        assertTrue("the form ends inside the window", at[1] + page.binding.globalBottomNavigationBar.getHeight() <= page.getWindow().getDecorView().getHeight());
        page.binding.cbUserAgreement.setChecked(true);
        // a wrong password: the stand-in refuses, the page stays
        page.binding.edtPassword.setText("wrong12");
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        await(() -> "手机号或密码错误".equals(toast()));
        assertNull(next());
        assertFalse(page.isFinishing());

        page.binding.edtPassword.setText("secret1");
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        await(page::isFinishing);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(d, server.state.sessions.get(UserSession.getInstance().getAccessToken()));
        assertEquals(d.cid, UserSession.getInstance().getCid());
    }

    /** The SMS paths send the phone DES-encrypted with a key left blank in the code: the stand-in cannot read it and refuses. */
    @Test
    public void smsCodeAndUplinkPathsSendTheBlankKeyPhoneAndStay() throws Exception {
        LoginWithPhoneActivity phonePage = Robolectric.buildActivity(LoginWithPhoneActivity.class).setup().get();
        phonePage.binding.etPhone.setText("13800000022");
        phonePage.binding.tvNext.performClick();
        assertEquals(phonePage.getString(R.string.login_agree_first), toast());
        phonePage.binding.cbUserAgreement.setChecked(true);
        phonePage.binding.tvNext.performClick();
        await(() -> server.lastRequest("user/sendCode") != null && "手机号不正确".equals(toast()));
        assertEquals("", server.lastRequest("user/sendCode").param("mpno"));
        assertNull(next());

        // the code page (a code sent under 30 s ago offers the uplink SMS) signs in once 4 digits are typed
        Intent codeIntent = new Intent(app, CodeEditActivity.class).putExtra(CodeEditActivity.PHONE_KEY, "13800000022").putExtra("time", 20000L);
        CodeEditActivity codePage = Robolectric.buildActivity(CodeEditActivity.class, codeIntent).setup().get();
        codePage.verifyCodeEditView.setText("1234");
        await(() -> server.lastRequest("user/signin") != null && codePage.verifyCodeEditView.getText().length() == 0);
        assertEquals("1234", server.lastRequest("user/signin").param("code"));
        assertFalse(codePage.isFinishing());

        codePage.cannotReceive.performClick();
        Intent uplinkIntent = next();
        assertEquals(UplinkVerificationActivity.class.getName(), uplinkIntent.getComponent().getClassName());
        UplinkVerificationActivity uplink = Robolectric.buildActivity(UplinkVerificationActivity.class, uplinkIntent).setup().get();
        uplink.globalBottomNavigationBar.getTvAction().performClick();
        await(() -> server.lastRequest("user/code/up") != null);
        assertEquals("", server.lastRequest("user/code/up").param("mpno"));
        assertNull(next());
    }

    public static class SignOutWatcher {
        final List<Integer> seen = new ArrayList<>();
        @Subscribe(msgs = 202)
        public MessageListener listener = new MessageListener() {
            @Override
            public void onMessage(Message2 msg) {
                seen.add(msg.type);
            }
        };
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        String token = UserSession.getInstance().getAccessToken();
        assertTrue(server.state.sessions.containsKey(token));
        SignOutWatcher watcher = new SignOutWatcher();
        MessageBus.getInstance().register(watcher);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.exit_app).performClick();
        ((DialogItemHolder) ShadowDialog.getLatestDialog()).onButton(true);
        await(() -> !watcher.seen.isEmpty());
        assertFalse(server.state.sessions.containsKey(token));
        MessageBus.getInstance().unregister(watcher);
    }
}
