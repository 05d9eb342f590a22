package com.belralor.taxidriver.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SignedInDriver.await;
import static server.SignedInDriver.next;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.databinding.ItemMedalListBinding;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.medal.view.activity.MedalApplyActivity;
import com.belralor.taxidriver.medal.view.activity.MedalDetailActivity;
import com.belralor.taxidriver.medal.view.activity.MedalShareActivity;
import com.belralor.taxidriver.medal.view.activity.MedalWallActivity;
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyDateViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyImageViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalListViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalWallTitleViewHolder;
import com.belralor.taxidriver.photo.PhotosTest;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.photo.camera.MaskSurfaceView;
import com.belralor.taxidriver.photo.cropper.CropImageActivity;
import com.belralor.taxidriver.share.ShareActionFragment;
import com.belralor.taxidriver.share.ShareInfoBean;
import com.belralor.taxidriver.wxapi.WXEntryActivity;
import com.belralor.taxidriver.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.function.Predicate;

import app.config.dynamic.DynamicConfig;
import server.AccountWalletRoutes;
import server.MedalShareRoutes;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Medal wall, detail, apply, share (screen and share sheet), WeChat share and pay responses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedalShareTest {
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
        RecyclerView list = wall.findViewById(R.id.rv_item);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // a medal tile's tap opens the detail of the medal that can be applied for
        await(() -> row(list, MedalViewHolder.class, h -> h.medal.getMedalId() == 2) != null);
        // the tiles show their status words, the category rows their titles
        assertEquals("可申请", row(list, MedalViewHolder.class, h -> h.medal.getMedalId() == 2).binding.tvStatus.getText().toString());
        assertNotNull(row(list, MedalListViewHolder.class, h -> "社会勋章".equals(((ItemMedalListBinding) h.binding).tvTitle.getText().toString())));
        row(list, MedalViewHolder.class, h -> h.medal.getMedalId() == 2).itemView.performClick();
        MedalDetailActivity detail = next(wall, MedalDetailActivity.class);
        TextView apply = detail.findViewById(R.id.btn_apply);
        assertEquals("获取此勋章", apply.getText().toString());
        apply.performClick();
        MedalApplyActivity form = next(detail, MedalApplyActivity.class);
        assertFalse(form.binding.btnSave.isEnabled());
        // the date row opens the date picker, whose confirm takes today
        MedalApplyDateViewHolder dateRow = row(form.binding.recyclerView, MedalApplyDateViewHolder.class, h -> true);
        dateRow.itemView.performClick();
        form.datePicker.findViewById(R.id.tv_confirm).performClick();
        await(() -> form.binding.btnSave.isEnabled());
        form.binding.btnSave.performClick();
        await(form::isFinishing);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), dateRow.binding.d.getText().toString());
        assertEquals(dateRow.binding.d.getText().toString(), server.lastRequest("taxi/medal/verify").param("get_certificate_date"));
        assertEquals(1, MedalShareRoutes.medals(driver).get(1).get("certificate_state"));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        // share all certified medals: WeChat installed, the shot goes to WeChat
        shadowOf(app.getPackageManager()).installPackage(pkg("com.tencent.mm"));
        row(list, MedalWallTitleViewHolder.class, h -> true).itemView.performClick();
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applicationPhotoIsTakenCroppedAndUploaded() throws Exception {
        TaxiDriverMedalEntity medal = new Gson().fromJson(new Gson().toJson(MedalShareRoutes.medals(driver).get(2)), TaxiDriverMedalEntity.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicConfig.getInstance().getDynamicConfig(); // loaded at start: the upload's DNS reads it
        Intent intent = new Intent(app, MedalApplyActivity.class).putExtra(MedalApplyActivity.EXTRA_MEDAL_INFO, medal);
        MedalApplyActivity form = Robolectric.buildActivity(MedalApplyActivity.class, intent).setup().get();
        form.onDateSet(2024, 5, 1);
        // the photo row offers the album or the camera
        row(form.binding.recyclerView, MedalApplyImageViewHolder.class, h -> true).itemView.performClick();
        ((ViewGroup) form.photoDialog.findViewById(R.id.mrg_radio_item_group)).getChildAt(1).performClick();
        Intent toCamera = shadowOf(form).getNextStartedActivityForResult().intent;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        SurfaceView preview = PhotosTest.surface(camera.maskView);
        ((MaskSurfaceView.PreviewSurfaceView) preview).surfaceChanged(preview.getHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        camera.captureTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toCrop = shadowOf(camera).getNextStartedActivity();
        Bitmap shot = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(CameraActivity.TEMP_IMAGE_PATH)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        crop.binding.titleView.performClick();
        shadowOf(camera).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        shadowOf(form).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // the cropped photo is uploaded, then the application names it
        assertTrue(form.binding.btnSave.isEnabled());
        form.binding.btnSave.performClick();
        await(form::isFinishing);
        String uploaded = server.lastRequest("taxi/medal/verify").param("img_urls");
        assertTrue(server.state.data.containsKey("verify-photo.image." + uploaded));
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

    /** The holder of type that which picks among the rows of list and of the lists inside its rows, or null. */
    static <T extends RecyclerView.ViewHolder> T row(View view, Class<T> type, Predicate<T> which) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                RecyclerView.ViewHolder holder = ((RecyclerView) view).getChildViewHolder(((RecyclerView) view).getChildAt(i));
                if (type.isInstance(holder) && which.test(type.cast(holder))) {
                    return type.cast(holder);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = row(((ViewGroup) view).getChildAt(i), type, which);
            if (found != null) {
                return found;
            }
        }
        return null;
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
