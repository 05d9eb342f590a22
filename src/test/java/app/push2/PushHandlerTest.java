package app.push2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.verify.activity.CarListActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import app.common2.UserSession;
import app.push.MessageCenter;
import server.StubServer;

/** A tapped push opens the screen its type names (2015: the driver's car list). */
@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void tappedCarListPushOpensTheCarList() throws Exception {
        // the driver has accepted the agreement (push handlers are registered then) and is signed in
        Context context = TaxiDriverApplication.getContext();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        TaxiDriverApplication.onPrivacyGranted();
        UserSession.getInstance().setCid("10086");
        MessageCenter.getInstance().dispatch(PushHandler.PUSH_TYPE_START,
                new JSONObject().put("pushInfoType", "2015").put("title", "车辆变更"));
        // no home screen yet: the app starts it, and the push's own screen follows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean carList = false;
        Intent started;
        while ((started = app.getNextStartedActivity()) != null) {
            assertNotNull(started.getComponent());
            if (CarListActivity.class.getName().equals(started.getComponent().getClassName())) {
                carList = true;
                assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            }
        }
        assertTrue("car list opened", carList);
    }
}
