package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.caltavex.hollyphonesdk_a.R;
import com.caltavex.hollyphonesdk_a.page.HollyPhoneCallActivity;
import com.caltavex.hollyphonesdk_a.service.HollyPhoneService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.listener.CallStateListener;
import app.model2.CallInfo;
import io.agora.rtc2.RtcEngine;
import phone.sdk.PhoneSdk;

/** An RTC call joins its channel, talks once the far side joins, and ends on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtcManagerTest {

    private Application app;
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PhoneSdk.init(app);
        assertTrue(RtcManager.getInstance().initEngine(app));
        RtcManager.getInstance().addStateListener(new CallStateListener() {
            @Override public void onStart() { }
            @Override public void onStop() { }
            @Override public void onIntEvent(int state) { states.add(state); }
            @Override public void onBooleanEvent(boolean speakerOn) { }
        });
    }

    @After
    public void tearDown() {
        RtcManager.getInstance().release();
        RtcManager.getInstance().setSession(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CallInfo join(String channel) {
        CallInfo call = new CallInfo();
        call.state = 1;
        call.type = 1;
        call.phoneNumber = "13812345678";
        RtcManager.getInstance().setSession(call);
        assertTrue(RtcManager.getInstance().joinChannel(0, "token-1", channel).isEnabled());
        idle();
        return call;
    }

    @Test
    public void callJoinsTalksWhenFarSideJoinsAndEndsWhenItLeaves() {
        CallInfo call = join("service-42");
        assertTrue(call.getSentCount() > 0);
        assertEquals("service-42", RtcEngine.getCurrent().getChannel());

        RtcEngine.getCurrent().remoteUserJoined(7);
        idle();
        assertEquals(2, call.getState());
        assertTrue(call.getStartTime() > 0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(HollyPhoneService.class.getName(), started.getComponent().getClassName());

        RtcEngine.getCurrent().remoteUserOffline(7, 0);
        idle();
        assertEquals(0, call.getState());
        assertNull(RtcManager.getInstance().getSession());
        assertNull(RtcEngine.getCurrent().getChannel());
        assertEquals(HollyPhoneService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(List.of(2, 0), states);
    }

    @Test
    public void wrapperRefusesWithoutEngineAndSecondJoinIsRejected() {
        RtcManager.getInstance().release();
        assertFalse(RtcManager.getInstance().joinChannel(0, "t", "c").isEnabled());
        assertEquals("RtcEngine没有初始化", RtcManager.getInstance().leaveChannel().getName());

        assertTrue(RtcManager.getInstance().initEngine(app));
        join("c1");
        assertEquals("加入频道被拒绝。可能的原因是用户已经在频道中",
                RtcManager.getInstance().joinChannel(0, "t", "c2").getName());
    }

    @Test
    public void callPageShowsMaskedNumberAndHangsUp() {
        join("service-43");
        ActivityController<HollyPhoneCallActivity> controller =
                Robolectric.buildActivity(HollyPhoneCallActivity.class).setup();
        HollyPhoneCallActivity page = controller.get();
        assertEquals("138****5678", ((TextView) page.findViewById(R.id.tv_phone_HollyPhoneCallActivity)).getText().toString());

        RtcEngine.getCurrent().remoteUserJoined(9);
        idle();
        assertEquals(app.getString(R.string.holly_phone_talking), page.tvState.getText().toString());

        page.findViewById(R.id.tv_hangup_HollyPhoneCallActivity).performClick();
        idle();
        assertNull(RtcManager.getInstance().getSession());
        assertTrue(page.isFinishing());
    }
}
