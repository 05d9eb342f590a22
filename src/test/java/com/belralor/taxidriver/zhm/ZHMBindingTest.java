package com.belralor.taxidriver.zhm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SignedInDriver.await;
import static server.SignedInDriver.next;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import server.AccountWalletRoutes;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** ZHM home, binding a bank account (partner bank, account, card, phone code), scanning the code, changing the binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZHMBindingTest {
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
    public void aBoundBankAccountScansTheCodeThenChangesIt() throws Exception {
        // the app sends card and phone encrypted under a key it hides, so the stand-in cannot bind them: the account is in its state
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bank_no", "6222021234567890");
        bank.put("bank_name", AccountWalletRoutes.BANKS[0][1]);
        AccountWalletRoutes.zhm(driver).put("account_status", 1);
        AccountWalletRoutes.zhm(driver).put("bank_bind_info", bank);
        AccountWalletRoutes.zhm(driver).put("bind_state", 14);
        ZHMHomeActivity home = Robolectric.buildActivity(ZHMHomeActivity.class).setup().get();
        await(() -> bindable(home) != null && "扫描智慧码".contentEquals(bindable(home).actionText.getText()));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        bindable(home).actionText.performClick();
        QRCodeScannerActivity scanner = next(home, QRCodeScannerActivity.class);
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
    public void emptyCardValuesAndAWrongCodeAreRefused() throws Exception {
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
        // card number and phone go out encrypted under a key the app hides: they arrive empty and are refused
        await(() -> server.lastRequest("payment/auth/ys/authInfo") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(card).getNextStartedActivity());
        assertNull(AccountWalletRoutes.zhm(driver).get("pending_bank"));

        // a card waiting for its SMS code: a code other than the one sent is refused
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bank_no", "6222021234567890");
        bank.put("bank_name", AccountWalletRoutes.BANKS[0][1]);
        AccountWalletRoutes.zhm(driver).put("pending_bank", bank);
        AccountWalletRoutes.zhm(driver).put("sms_code", "123456");
        VerifyBankCardPhoneActivity.start(card, new HashMap<>(card.params));
        VerifyBankCardPhoneActivity verify = next(card, VerifyBankCardPhoneActivity.class);
        for (int i = 0; i < verify.binding.etVerifyCode.editTexts.size(); i++) {
            verify.binding.etVerifyCode.editTexts.get(i).setText("9");
        }
        await(() -> server.lastRequest("payment/auth/ys/confirm/code") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AccountWalletRoutes.zhm(driver).get("bank_bind_info"));
        assertEquals(11, AccountWalletRoutes.zhm(driver).get("bind_state"));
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
