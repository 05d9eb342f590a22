package com.caltavex.pjsip.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caltavex.pjsip.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

import lib.sip.core.call.CallManager;
import lib.sip.core.call.PjsipCall;
import sdk.pjsip.core.api.ApiClient;

/**
 * SIP: the main page resolves the service number's server and starts the call; the call
 * page shows calling, the timer once answered, and closes after hang-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PjsipCallMainActivityTest {

    @After
    public void tearDown() {
        CallManager.getInstance().removeAccount(CallManager.getInstance().getCurrentAccount());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void serviceCallGoesThroughItsStates() throws Exception {
        ApiClient.getInstance().setToken("driver-1", "token-1");
        ApiClient.getInstance().setServiceAnswer("95000", Collections.singletonMap("pbxStandbySipServer", "sip.example.test:5060"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PjsipMainActivity.class)
                .putExtra("type", 1).putExtra("account", "driver-1")
                .putExtra("serviceNumber", "95000").putExtra("phone", "13800000000");
        PjsipMainActivity main = Robolectric.buildActivity(PjsipMainActivity.class, start).setup().get();
        idleUntil(() -> CallManager.getInstance().getCurrentAccount() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PjsipCallMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        PjsipCall call = CallManager.getInstance().getCurrentAccount().getCall();
        PjsipCallMainActivity page = Robolectric.buildActivity(PjsipCallMainActivity.class, next).setup().get();
        TextView number = page.findViewById(R.id.tv_phoneNum_PjsipCallMainActivity);
        TextView state = page.findViewById(R.id.tv_phoneState_PjsipCallMainActivity);
        assertEquals("13800000000", number.getText().toString());
        assertEquals("正在呼叫", state.getText().toString());

        call.remoteAnswer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.mChronometer_PjsipCallMainActivity).getVisibility());

        page.findViewById(R.id.mInsideImageView_call_PjsipCallMainActivity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通话结束", state.getText().toString());
        assertNull(CallManager.getInstance().getCurrentAccount().getCall());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
