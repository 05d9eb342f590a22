package com.belralor.taxidriver.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SignedInDriver.await;
import static server.SignedInDriver.next;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.medal.view.activity.MedalApplyActivity;
import com.belralor.taxidriver.medal.view.activity.MedalDetailActivity;
import com.belralor.taxidriver.medal.view.activity.MedalShareActivity;
import com.belralor.taxidriver.medal.view.activity.MedalWallActivity;
import com.belralor.taxidriver.share.ShareActionFragment;
import com.belralor.taxidriver.share.ShareInfoBean;
import com.belralor.taxidriver.wxapi.WXEntryActivity;
import com.belralor.taxidriver.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.message.MessageBus;
import server.AccountWalletRoutes;
import server.MedalShareRoutes;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Job 24: medal wall, detail, apply, share (screen and share sheet), WeChat share and pay responses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedalShareJobTest {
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
        driver = SignedInDriver.signIn(server, app, "李师傅");
    }

    /** The intent WeChat sends back to an entry activity, signed as the SDK checks it. */
    static Intent fromWeChat(Context context, Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx-local";
        return new Intent(context, entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void wallDetailApplyAndShare() throws Exception {
        MedalWallActivity wall = Robolectric.buildActivity(MedalWallActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = wall.findViewById(R.id.rv_item);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // a medal tile's tap (MedalViewHolder) opens the detail of the medal that can be applied for
        MessageBus.getInstance().post(2003, 2);
        MedalDetailActivity detail = next(wall, MedalDetailActivity.class);
        TextView apply = detail.findViewById(R.id.btn_apply);
        assertEquals("获取此勋章", apply.getText().toString());
        apply.performClick();
        MedalApplyActivity form = next(detail, MedalApplyActivity.class);
        assertFalse(form.binding.btnSave.isEnabled());
        form.onDateSet(2024, 5, 1);
        await(() -> form.binding.btnSave.isEnabled());
        form.binding.btnSave.performClick();
        await(form::isFinishing);
        assertEquals("2024-05-01", server.lastRequest("taxi/medal/verify").param("get_certificate_date"));
        assertEquals(1, MedalShareRoutes.medals(driver).get(1).get("certificate_state"));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        // share all certified medals: WeChat installed, the shot goes to WeChat
        shadowOf(app.getPackageManager()).installPackage(pkg("com.tencent.mm"));
        MessageBus.getInstance().postEmpty(2001);
        MedalShareActivity share = next(wall, MedalShareActivity.class);
        share.findViewById(R.id.tv_weibo).performClick();
        assertEquals("你还没有安装微博，请安装后再分享吧", toast());
        int shared = ShareAction.SHARED.size();
        share.findViewById(R.id.tv_wechat).performClick();
        assertEquals(shared + 1, ShareAction.SHARED.size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(shared).platform);
        assertEquals(app.getString(R.string.share_success_message), toast());

        // the share sheet of a web page: a link to WeChat moments, then it closes
        ShareInfoBean info = new ShareInfoBean();
        info.setTitle("勋章墙");
        info.setContent("快来看看");
        info.link = server.baseUrl() + "static/h5/medal.html";
        ShareActionFragment sheet = ShareActionFragment.newInstance(info);
        sheet.show(share);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.getView().findViewById(R.id.share_weibo).isEnabled());
        sheet.getView().findViewById(R.id.share_timeline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.SHARED.get(shared + 1).platform);
        assertEquals(info.link, ((com.umeng.socialize.media.UMWeb) ShareAction.SHARED.get(shared + 1).media).url);
        assertFalse(sheet.isAdded());

        // WeChat answers a share: the entry closes
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(app, WXEntryActivity.class, sent)).setup().get().isFinishing());
    }

    @Test
    public void weChatPayResponseMakesThePaymentAskForItsStatus() throws Exception {
        AccountWalletRoutes.wallet(driver).put("debt", 300);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        await(() -> "3.0".equals(payment.debtMoney));
        payment.tvPay.performClick();
        await(() -> payment.chargeTradeNo != null);

        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(app, WXPayEntryActivity.class, failed)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("支付失败", toast());
        assertEquals(null, server.lastRequest("payment/recharge/driver/charge/chargeStatus"));

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        AccountWalletRoutes.pay(server, payment.chargeTradeNo);
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(app, WXPayEntryActivity.class, paid)).setup();
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent result = shadowOf(payment).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("status", 0));
        assertEquals(payment.chargeTradeNo, server.lastRequest("payment/recharge/driver/charge/chargeStatus").param("charge_trade_no"));
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString();
    }

    static PackageInfo pkg(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }
}
