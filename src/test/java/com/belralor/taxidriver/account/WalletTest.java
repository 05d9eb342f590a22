package com.belralor.taxidriver.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SignedInDriver.await;
import static server.SignedInDriver.next;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.CheckBankCardActivity;
import com.belralor.taxidriver.account.activity.ChooseBankcardActivity;
import com.belralor.taxidriver.account.activity.CityActivity;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.account.activity.PaymentResultActivity;
import com.belralor.taxidriver.account.activity.SelectBankActivity;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.account.activity.WalletHisBillActivity;
import com.belralor.taxidriver.account.activity.WithdrawActivity;
import com.belralor.taxidriver.account.activity.WithdrawSucActivity;
import com.belralor.taxidriver.databinding.ItemWalletListBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AccountWalletRoutes;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Wallet balance and records, bills by type, bank card binding and its city, withdraw, debt payment and its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {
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
        driver = SignedInDriver.signIn(server, app, "张师傅");
    }

    @SuppressWarnings("unchecked")
    void record(String desc, String change) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("change_desc", desc);
        e.put("balance_change", change);
        e.put("change_time", "2026-12-10 08:30");
        ((List<Map<String, Object>>) AccountWalletRoutes.wallet(driver).get("history")).add(e);
    }

    @Test
    public void walletRecordsCardWithdrawAndPayment() throws Exception {
        AccountWalletRoutes.wallet(driver).put("balance", "100.00");
        record("订单收入", "30.00");
        record("信息服务费", "-5.00");

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> wallet.llContainer.getChildCount() == 4);
        assertEquals("100.00", wallet.tvMoney.getText().toString());
        assertEquals(View.VISIBLE, wallet.ll_no_bank.getVisibility());
        assertFalse("no load-failed tip over the loaded wallet", wallet.loadFailedView.isShown());

        // bills: all records, then only the spending ones
        wallet.viewHisLl.performClick();
        WalletHisBillActivity bills = next(wallet, WalletHisBillActivity.class);
        androidx.recyclerview.widget.RecyclerView list = bills.balanceRv;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        int[] bar = new int[2];
        bills.globalBottomNavigationBar.getLocationInWindow(bar);
        assertEquals("the bottom bar ends at the window's bottom", bills.getWindow().getDecorView().getHeight(), bar[1] + bills.globalBottomNavigationBar.getHeight());
        bills.onTypeSelected(2);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2", server.lastRequest("taxi/driver/balance/his").param("change_type"));

        // withdraw without a card: bind one first (bank, card, phone, SMS code)
        wallet.btnTiXian.performClick();
        ChooseBankcardActivity choose = next(wallet, ChooseBankcardActivity.class);
        choose.binding.etBankName.performClick();
        SelectBankActivity banks = next(choose, SelectBankActivity.class);
        await(() -> banks.bankList.size() == AccountWalletRoutes.BANKS.length);
        banks.bankList.get(1).click(banks.binding.getRoot());
        shadowOf(choose).receiveResult(new Intent(choose, SelectBankActivity.class), Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", choose.binding.etBankName.getText().toString());
        choose.binding.etBankCardId.setText("6222021234567890");
        choose.binding.etPhoneNumber.setText("13800138000");
        choose.binding.cbUserAgreement.setChecked(true);
        choose.next();
        CheckBankCardActivity check = next(choose, CheckBankCardActivity.class);
        check.verifyCodeInput.setText("000000");
        check.confirmView.performClick();
        await(() -> server.lastRequest("taxi/driver/bankcard") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        StubServer.Request wrong = server.lastRequest("taxi/driver/bankcard");
        check.verifyCodeInput.setText((String) AccountWalletRoutes.wallet(driver).get("bankcard_code"));
        Thread.sleep(1000); // the confirm button takes one click a second
        check.confirmView.performClick();
        // the card number goes out encrypted under a key the app hides, so it arrives empty and is refused;
        // the card is put in the stand-in's state instead
        await(() -> server.lastRequest("taxi/driver/bankcard") != wrong);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        assertNull(AccountWalletRoutes.wallet(driver).get("bank_cards"));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bank_name", "中国建设银行");
        card.put("bank_card_no", "6222021234567890");
        AccountWalletRoutes.wallet(driver).put("bank_cards", new ArrayList<>(Collections.singletonList(card)));

        WalletActivity again = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> again.llHasBank.getVisibility() == View.VISIBLE);
        assertEquals("中国建设银行", again.tvBankName.getText().toString());

        again.btnTiXian.performClick();
        WithdrawActivity withdraw = next(again, WithdrawActivity.class);
        // the keypad lies below the amount field and 全部, which shows its word
        View screen = withdraw.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals("全部", withdraw.binding.withdrawAllText.getText().toString());
        assertTrue(bottom(withdraw.binding.withdrawAllText) <= top(withdraw.binding.keyboardView)
                && bottom(withdraw.binding.withdrawEditText) <= top(withdraw.binding.keyboardView));
        withdraw.binding.withdrawEditText.setText("120");
        withdraw.submit();
        assertEquals("100.00", AccountWalletRoutes.wallet(driver).get("balance"));
        // 全部 puts the balance in with the cursor after it, so 删除 takes it off again;
        // typed on the keypad: an amount gives it the 确认 key, which submits
        withdraw.binding.withdrawAllText.performClick();
        withdraw.keyboardHelper.keyListener.onKey(-5, null);
        assertEquals("100.0", withdraw.binding.withdrawEditText.getText().toString());
        for (int i = 0; i < 5; i++) {
            withdraw.keyboardHelper.keyListener.onKey(-5, null);
        }
        for (char c : "36.5".toCharArray()) {
            withdraw.keyboardHelper.keyListener.onKey(c, null);
        }
        for (android.inputmethodservice.Keyboard.Key key : withdraw.keyboardHelper.getKeyboardView().getKeyboard().getKeys()) {
            if ("确认".contentEquals(key.label)) {
                withdraw.keyboardHelper.keyListener.onKey(key.codes[0], key.codes);
            }
        }
        next(withdraw, WithdrawSucActivity.class);
        assertEquals("63.50", AccountWalletRoutes.wallet(driver).get("balance"));
        // the withdrawal heads the wallet's records with a time like the other rows, not epoch millis
        WalletActivity after = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> after.llContainer.getChildCount() > 0);
        ItemWalletListBinding row = DataBindingUtil.getBinding(after.llContainer.getChildAt(0));
        assertEquals("提现", row.titleText.getText().toString());
        assertTrue(row.changeTimeText.getText().toString(), row.changeTimeText.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // debt payment: unpaid until the payer pays it
        AccountWalletRoutes.wallet(driver).put("debt", 1250);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        await(() -> "12.5".equals(payment.debtMoney));
        payment.rlPaymentAlipay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payment.tvPay.performClick();
        await(() -> payment.chargeTradeNo != null && server.lastRequest("payment/recharge/driver/charge/chargeStatus") != null);
        // the screen asks again every 3 s, then shows the status it got
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return shadowOf(payment).peekNextStartedActivity() != null;
        });
        PaymentResultActivity result = next(payment, PaymentResultActivity.class);
        assertEquals(2, result.resultStatus);
        assertEquals(1250, AccountWalletRoutes.wallet(driver).get("debt"));
        assertTrue(AccountWalletRoutes.pay(server, payment.chargeTradeNo));
        result.findViewById(R.id.tv_payment_refresh).performClick();
        await(() -> result.countdownText != null);
        assertNotNull(result.findViewById(R.id.tv_payment_back));
    }

    static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    @Test
    public void bankCardFormTakesCityFromProvinceListOrSearch() throws Exception {
        ChooseBankcardActivity choose = Robolectric.buildActivity(ChooseBankcardActivity.class).setup().get();
        choose.tvCity.performClick();
        CityActivity city = next(choose, CityActivity.class);
        await(() -> city.stickyAdapter != null);
        assertArrayEquals(new String[]{"B", "G", "Z"}, city.stickyAdapter.getSections());
        assertEquals("北京", city.provinceTextView.getText().toString());

        // province, then one of its cities in the drawer: the city goes back to the form
        city.stickyListView.getWrappedList().performItemClick(null, 1, 1);
        assertEquals("广东", city.provinceTextView.getText().toString());
        assertEquals(2, city.listView.getAdapter().getCount());
        city.listView.performItemClick(null, 1, 1);
        assertTrue(city.isFinishing());
        Intent picked = shadowOf(city).getResultIntent();
        assertEquals("440300", picked.getStringExtra(CityActivity.EXTRA_CITY_ID));
        shadowOf(choose).receiveResult(new Intent(choose, CityActivity.class), Activity.RESULT_OK, picked);
        assertEquals("深圳", choose.tvCity.getText().toString());

        // the second time the day's cache serves the list; search by pinyin in any case
        int asked = server.requests().size();
        choose.tvCity.performClick();
        CityActivity again = next(choose, CityActivity.class);
        assertEquals(3, again.stickyAdapter.getCount());
        assertEquals(asked, server.requests().size());
        again.searchView.editText.setText("HANG");
        assertEquals(View.VISIBLE, again.searchListView.getVisibility());
        assertEquals(1, again.searchListView.getAdapter().getCount());
        again.searchView.editText.setText("");
        assertEquals(View.GONE, again.searchListView.getVisibility());
        again.searchView.editText.setText("hang");
        again.searchListView.performItemClick(null, 0, 0);
        assertEquals("杭州", shadowOf(again).getResultIntent().getStringExtra(CityActivity.EXTRA_CITY_NAME));
    }
}
