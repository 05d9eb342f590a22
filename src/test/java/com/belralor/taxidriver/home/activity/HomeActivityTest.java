package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.constant.RideStatus;
import com.belralor.taxidriver.entity.NearbyStationInfo;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.home.adapter.HomePageAdapter;
import com.belralor.taxidriver.home.activity.dialog.HomeAdDialogFragment;
import com.belralor.taxidriver.home.fragment.HomePageFragment;
import com.belralor.taxidriver.home.vm.HomePageViewModel;
import com.evterix.imlib.DidaIMService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.db.message.MessageDb;
import server.AccountWalletRoutes;
import server.HomeRoutes;
import server.OrderRoutes;
import server.ServerState;
import server.StubServer;
import server.im.ImServer;

/** The home page shows the driver's home info, today's figures, the nearest station, ads and the message count, and takes the driver on and off duty. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static ImServer im;

    @BeforeClass
    public static void startServer() throws Exception {
        im = new ImServer();
        im.start(0);
        StubServer.start().setImAddress(im.getAddress());
    }

    @AfterClass
    public static void stopIm() {
        StubServer.get().setImAddress(null);
        im.stop();
    }

    @Test
    public void homeInfoThenOnDutyAndOffDuty() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000061");
        StubServer s = StubServer.get();
        OrderRoutes.addRide(s, d.cid, RideStatus.STATUS_PAID, true);
        HomeRoutes.addStation(s, "北京站", 116.427, 39.903, 30, 75, "28");
        HomeRoutes.addWeather(s, 116.40, 39.90, "晴", "25", "北风", "2");
        HomeTestSupport.deviceAt(39.904, 116.420);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment page = (HomePageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomePageFragment.class.getSimpleName());
        HomePageViewModel model = page.homePageViewModel;
        HomeTestSupport.await(() -> page.getHomePageInfo() != null && model.todayOperateData.getValue() != null
                && model.nearbyStation.getValue() != null && model.weatherData.getValue() != null);
        assertNotNull("home info loaded", page.getHomePageInfo());
        assertEquals(d.name, page.getHomePageInfo().nick_name);
        assertEquals("today's figures", 1, model.todayOperateData.getValue().today_serve_num);
        NearbyStationInfo.Aoi station = model.nearbyStation.getValue().getNearbyStationInfo().aoi_list.get(0);
        assertEquals("北京站", station.name);
        assertEquals("1", station.wait_hour);
        assertEquals("15", station.wait_minute);
        assertEquals("a long wait in the warning colour", Color.parseColor("#ff4d4f"), Color.parseColor(station.wait_time_text_color));
        assertTrue("the home info's tools give the tools row", page.adapter.findPositionOfType(HomePageAdapter.TYPE_TOOLS) >= 0);
        assertEquals("today's weather", "今日晴25℃", activity.weatherText.getText().toString());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        HomeTestSupport.await(() -> list.getChildCount() > 0);
        assertTrue("the home list lays out its rows", list.getChildCount() > 0);
        View duty = activity.findViewById(R.id.tv_monitor_start);
        int[] at = new int[2];
        duty.getLocationInWindow(at);
        assertTrue("the duty button is inside the window", at[1] + duty.getHeight() <= activity.getWindow().getDecorView().getHeight());
        View offDuty = activity.findViewById(R.id.tv_monitor_stop);
        int[] under = new int[2];
        offDuty.getLocationInWindow(under);
        assertTrue("off duty, 出车 covers 收车", at[0] == under[0] && at[1] == under[1]
                && duty.getWidth() == offDuty.getWidth() && duty.getHeight() == offDuty.getHeight() && duty.getBackground() != null);

        // owing money: going on duty opens the payment screen instead
        AccountWalletRoutes.wallet(d).put("debt", 500);
        activity.findViewById(R.id.tv_monitor_start).performClick();
        HomeTestSupport.await(() -> started(activity, PaymentActivity.class));
        assertEquals("still off duty", 0, d.workStatus);
        AccountWalletRoutes.wallet(d).put("debt", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(250); // clicks are taken once per 200 ms of the wall clock

        activity.findViewById(R.id.tv_monitor_start).performClick();
        HomeTestSupport.await(() -> activity.monitorState == 1);
        assertEquals("on duty", 1, d.workStatus);
        assertEquals("listening", 1, activity.monitorState);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(250); // clicks are taken once per 200 ms of the wall clock

        activity.findViewById(R.id.tv_monitor_stop).performClick();
        HomeTestSupport.await(() -> activity.monitorState == 0);
        assertEquals("off duty", 0, d.workStatus);
        assertEquals(0, activity.monitorState);
    }

    @Test
    public void confirmingTheAlwaysAllowPromptGoesOnDutyOnce() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000064");
        shadowOf((Application) TaxiDriverApplication.getContext()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        HomeTestSupport.deviceAt(39.904, 116.420);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // owing money, the driver allows: one start, one payment screen
        AccountWalletRoutes.wallet(d).put("debt", 500);
        assertEquals(1, goOnDutyThroughThePrompt(activity, true));
        int payments = 0;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && PaymentActivity.class.getName().equals(i.getComponent().getClassName())) payments++;
        }
        assertEquals("one payment screen", 1, payments);
        assertEquals(0, d.workStatus);

        // debt paid, background location taken away again, the driver refuses: on duty with one start
        AccountWalletRoutes.wallet(d).put("debt", 0);
        shadowOf((Application) TaxiDriverApplication.getContext()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertEquals(1, goOnDutyThroughThePrompt(activity, false));
        assertEquals("on duty", 1, d.workStatus);
    }

    @Test
    public void onDutyWithTheCarDrawnOutOpensTheComplaintWithWhoHasIt() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000065");
        HomeRoutes.drawOutCar(d, StubServer.get().state.addDriver("13800000066", "pw", "周师傅"));
        HomeTestSupport.deviceAt(39.904, 116.420);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        activity.findViewById(R.id.tv_monitor_start).performClick();
        HomeTestSupport.await(() -> started(activity, CarInfoComplainActivity.class));
        assertEquals("still off duty", 0, d.workStatus);
        CarInfoComplainActivity complaint = Robolectric.buildActivity(CarInfoComplainActivity.class).setup().get();
        HomeTestSupport.await(() -> complaint.binding.getDrawOutInfo() != null);
        assertEquals("周师傅\n13800000066", complaint.binding.getDrawOutInfo().getUserInfo());
        assertEquals(d.carNo, complaint.binding.getDrawOutInfo().taxi_car_no);
        long at = (Long) ((Map<?, ?>) d.extra.get(HomeRoutes.CAR_DRAWN_OUT)).get("at");
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd\nHH:mm").format(at), complaint.binding.getDrawOutInfo().getTime());
    }

    /** Taps 出车, confirms the 始终允许 prompt, answers the system's question; returns the starts sent. */
    static int goOnDutyThroughThePrompt(HomeActivity activity, boolean allow) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(250); // clicks are taken once per 200 ms of the wall clock
        int before = starts();
        activity.findViewById(R.id.tv_monitor_start).performClick();
        HomeTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogItemHolder && ShadowDialog.getLatestDialog().isShowing());
        DialogItemHolder prompt = (DialogItemHolder) ShadowDialog.getLatestDialog();
        assertEquals("权限申请", prompt.item.title);
        prompt.positiveButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        if (allow) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results); // as the system answers
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 101, Activity.RESULT_OK, answer);
        HomeTestSupport.await(() -> starts() > before);
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle(); // a second start would come in now
        }
        return starts() - before;
    }

    static int starts() {
        return (int) StubServer.get().requests().stream().filter(r -> r.path.equalsIgnoreCase("taxi/driver/biddingOnAir/start")).count();
    }

    /** Whether from started an activity of type among those it started since last asked. */
    static boolean started(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adsOfTheAdServerShowOnTopAndInTheStartupDialog() throws Exception {
        HomeTestSupport.signedInDriver("13800000062");
        StubServer s = StubServer.get();
        Map<String, Object> top = HomeRoutes.addAd(s, "taxi_driver", "taxi_driver_transfer_top", "加油优惠", null);
        Map<String, Object> startup = HomeRoutes.addAd(s, "taxi_driver", "startup_ad", "新春活动", s.baseUrl() + "activity/spring");
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomePageViewModel model = ((HomePageFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(HomePageFragment.class.getSimpleName())).homePageViewModel;
            HomeTestSupport.await(() -> model.adData.getValue() != null && activity.getSupportFragmentManager()
                    .findFragmentByTag(HomeAdDialogFragment.class.getName()) != null);
            assertEquals("加油优惠", model.adData.getValue().getList().get(0).getInformation().title);
            HomeAdDialogFragment dialog = (HomeAdDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(HomeAdDialogFragment.class.getName());
            assertNotNull("the startup ad shows in its dialog", dialog);
            assertEquals(startup.get("image_url"), dialog.imageUrl);
            assertEquals(startup.get("ad_url"), dialog.clickUrl);
        } finally {
            HomeRoutes.ads(s).remove(top);
            HomeRoutes.ads(s).remove(startup);
        }
    }

    @Test
    public void aNoticeOverImShowsInTheMessageCount() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000063");
        MessageDb.getInstance().initDatabase(d.cid);
        Context app = TaxiDriverApplication.getContext();
        Intent intent = new Intent(app, DidaIMService.class).putExtra("key_new_im", true);
        DidaIMService service = Robolectric.buildService(DidaIMService.class, intent).create().get();
        shadowOf((Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DidaIMService.class), service.onBind(intent));
        TaxiDriverApplication.manager = null;   // the app makes its IM manager again on this application
        TaxiDriverApplication.initIM("Application.init");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTestSupport.await(() -> im.isAuthenticated(d.cid));
        assertFalse("no messages: no count shows", activity.findViewById(R.id.tv_message_num).isShown());
        Map<String, String> extras = new HashMap<>();
        extras.put("pushId", "1");
        extras.put("pushClass", "1");
        extras.put("pushClassName", "系统消息");
        im.sendPush(d.cid, "年检提醒", "请于本月完成车辆年检", 601, extras);
        View badge = activity.findViewById(R.id.cl_message_num_parent);
        HomeTestSupport.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("one unread notice", View.VISIBLE, badge.getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_message_num)).getText().toString());
    }
}
