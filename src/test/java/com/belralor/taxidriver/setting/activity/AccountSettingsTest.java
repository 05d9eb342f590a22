package com.belralor.taxidriver.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Personal settings, change password, change phone, cancel the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSettingsTest {
    static StubServer server;
    Application app;
    ServerState.Driver driver;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        driver = SignedInDriver.signIn(server, app, "钱师傅");
        UserSession.getInstance().setPhone(driver.phone);
        CommonConfigEntity config = new CommonConfigEntity();
        config.user_close_account_open = 1;
        UserSession.getInstance().setConfigProvider(() -> config);
    }

    @After
    public void noConfig() {
        UserSession.getInstance().setConfigProvider(null);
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
    public void personalSettingsOpenPasswordPhoneAndCancellation() throws Exception {
        PersonSettingsActivity page = Robolectric.buildActivity(PersonSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.cancellationAccount.getVisibility());
        page.changePsd.performClick();
        assertEquals(ChangePhoneActivity.TYPE_VERIFY_PHONE, next().getIntExtra(ChangePhoneActivity.EXTRA_FROM_TYPE, 0));
        page.changePhone.performClick();
        assertEquals(ChangePhoneActivity.TYPE_CHANGE_PHONE, next().getIntExtra(ChangePhoneActivity.EXTRA_FROM_TYPE, 0));
        page.cancellationAccount.performClick();
        assertEquals(CancellationAccountActivity.class.getName(), next().getComponent().getClassName());

        UserSession.getInstance().setConfigProvider(null);
        PersonSettingsActivity closed = Robolectric.buildActivity(PersonSettingsActivity.class).setup().get();
        assertEquals(View.GONE, closed.cancellationAccount.getVisibility());
    }

    /** Password and phone changes send the phone DES-encrypted with the code's blank key: the stand-in refuses them. */
    @Test
    public void changePasswordChecksInputAndPhoneChangeIsRefused() throws Exception {
        Intent pswIntent = new Intent(app, ChangePswActivity.class).putExtra(ChangePswActivity.EXTRA_PHONE, driver.phone)
                .putExtra(ChangePswActivity.EXTRA_CODE, "1234");
        ChangePswActivity psw = Robolectric.buildActivity(ChangePswActivity.class, pswIntent).setup().get();
        psw.binding.firstPsdEdit.setText("newpass1");
        psw.binding.psdEdit.setText("newpass2");
        psw.binding.changePsdBtn.performClick();
        assertEquals(psw.getString(R.string.psd_not_same), toast());
        assertNull(server.lastRequest("user/password/reset"));
        psw.binding.psdEdit.setText("newpass1");
        psw.binding.changePsdBtn.performClick();
        await(() -> server.lastRequest("user/password/reset") != null && "手机号不正确".equals(toast()));
        assertEquals("pw", driver.password);
        assertFalse(psw.isFinishing());

        Intent phoneIntent = new Intent(app, ChangePhoneActivity.class).putExtra(ChangePhoneActivity.EXTRA_FROM_TYPE, ChangePhoneActivity.TYPE_CHANGE_PHONE);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, phoneIntent).setup().get();
        assertEquals("the code button shows its word before the number is typed", change.getString(R.string.clicksend),
                ((TextView) change.findViewById(R.id.sendcode)).getText().toString());
        ((EditText) change.findViewById(R.id.phoneEdit)).setText("13900000099");
        ((EditText) change.findViewById(R.id.codeEdit)).setText("1234");
        change.findViewById(R.id.btnlogint).performClick();
        await(() -> server.lastRequest("user/phonenum") != null && "手机号不正确".equals(toast()));
        assertEquals(driver, server.state.driversByPhone.get(driver.phone));
    }

    @Test
    public void cancelAccountWithTheSmsCode() throws Exception {
        CancellationAccountActivity page = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        ((GlobalBottomNavigationBar) page.findViewById(R.id.globalBottomNavigationBar)).getTvAction().performClick();
        Intent[] seen = new Intent[1];
        await(() -> (seen[0] = next()) != null);
        assertEquals(ChangePhoneActivity.TYPE_CANCEL_ACCOUNT, seen[0].getIntExtra(ChangePhoneActivity.EXTRA_FROM_TYPE, 0));

        ChangePhoneActivity verify = Robolectric.buildActivity(ChangePhoneActivity.class, seen[0]).setup().get();
        assertEquals(driver.phone, ((EditText) verify.findViewById(R.id.phoneEdit)).getText().toString());
        server.state.smsCodes.put(driver.phone, "5678"); // the code the driver got by SMS
        ((EditText) verify.findViewById(R.id.codeEdit)).setText("5678");
        verify.findViewById(R.id.btnlogint).performClick();
        await(() -> (seen[0] = next()) != null);
        assertEquals(CancellationSuccessActivity.class.getName(), seen[0].getComponent().getClassName());
        assertNull(server.state.driversByPhone.get(driver.phone));
    }
}
