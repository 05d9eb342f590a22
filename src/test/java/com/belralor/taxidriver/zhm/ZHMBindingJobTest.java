package com.belralor.taxidriver.zhm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SignedInDriver.await;
import static server.SignedInDriver.next;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.zhm.view.activity.AddBankCardActivity;
import com.belralor.taxidriver.zhm.view.activity.ChoosePartnerBankActivity;
import com.belralor.taxidriver.zhm.view.activity.CreateYSAccountActivity;
import com.belralor.taxidriver.zhm.view.activity.QRCodeScannerActivity;
import com.belralor.taxidriver.zhm.view.activity.VerifyBankCardPhoneActivity;
import com.belralor.taxidriver.zhm.view.activity.ZHMHomeActivity;
import com.belralor.taxidriver.zhm.view.fragment.ZHMBindableFragment;
import com.belralor.taxidriver.zhm.view.fragment.ZHMUnBindableFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.AccountWalletRoutes;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Job 18: ZHM home, binding a bank account (partner bank, account, card, phone code), scanning the code, changing the binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZHMBindingJobTest {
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
        driver = SignedInDriver.signIn(server, app, "王师傅");
    }

    static ZHMBindableFragment bindable(ZHMHomeActivity home) {
        return (ZHMBindableFragment) home.getSupportFragmentManager().findFragmentByTag(ZHMBindableFragment.class.getName());
    }

    @Test
    public void bindBankAccountThenScanTheCodeThenChangeIt() throws Exception {
        ZHMHomeActivity home = Robolectric.buildActivity(ZHMHomeActivity.class).setup().get();
        await(() -> bindable(home) != null && "开始绑定".contentEquals(bindable(home).actionText.getText()));

        bindable(home).actionText.performClick();
        ChoosePartnerBankActivity partner = next(home, ChoosePartnerBankActivity.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) partner.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 0 is the header
        CreateYSAccountActivity account = next(partner, CreateYSAccountActivity.class);
        ((ViewGroup) ((ViewGroup) account.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        AddBankCardActivity card = next(account, AddBankCardActivity.class);
        assertEquals(AccountWalletRoutes.BANKS[0][1], card.bankNameEdit.getText().toString());
        card.bankCardEdit.setText("6222021234567890");
        card.phoneEdit.setText("13800138000");
        card.saveButton.performClick();
        VerifyBankCardPhoneActivity verify = next(card, VerifyBankCardPhoneActivity.class);
        String code = (String) AccountWalletRoutes.zhm(driver).get("sms_code");
        for (int i = 0; i < verify.binding.etVerifyCode.editTexts.size(); i++) {
            verify.binding.etVerifyCode.editTexts.get(i).setText(code.substring(i, i + 1));
        }
        // the bound bank shows on the home, which goes on to scanning the code
        await(() -> AccountWalletRoutes.zhm(driver).get("bank_bind_info") != null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        QRCodeScannerActivity scanner = null;
        long end = System.currentTimeMillis() + 5000;
        while (scanner == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(QRCodeScannerActivity.class.getName())) {
                scanner = Robolectric.buildActivity(QRCodeScannerActivity.class, started).setup().get();
            }
            Thread.sleep(10);
        }
        assertNotNull(scanner);
        assertEquals(View.VISIBLE, bindable(home).bindedAccountLayout.getVisibility());
        assertEquals(AccountWalletRoutes.BANKS[0][1], bindable(home).bindedAccountNameText.getText().toString());

        scanner.scannerHelper.deliver("https://pay.example/zhm=AB12CD?source=sticker");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, AccountWalletRoutes.zhm(driver).get("qr_code_status"));
        home.refreshHomeInfo();
        await(() -> bindable(home).incomeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bindable(home).actionText.getVisibility());

        // change the bound account: confirm goes back to the partner bank choice
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens opened along the binding
        }
        bindable(home).modifyAccountText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否修改已绑定的账户？", ((TextView) confirm.findViewById(com.belralor.business.R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        next(home, ChoosePartnerBankActivity.class);
    }

    @Test
    public void aDriverWhoCannotBindSeesOnlyTheWayBack() throws Exception {
        AccountWalletRoutes.zhm(driver).put("bind_state", 0);
        ZHMHomeActivity home = Robolectric.buildActivity(ZHMHomeActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentByTag(ZHMUnBindableFragment.class.getName()) != null);
        home.findViewById(R.id.tv_back_to_home).performClick();
        assertTrue(home.isFinishing());
    }
}
