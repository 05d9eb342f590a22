package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.activity.LoginWithPasswordActivity;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.login.activity.StartActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common2.UserSession;
import app.prefs.PrefStore;
import app.tracker.db.TrackerDatabase;
import app.tracker.event.EventBuffer;
import app.tracker.event.TrackerExecutor;
import app.tracker.event2.EventInfo;
import server.StubServer;
import server.TrackerLogRoutes;

/** From the app's start, a tracked event is kept by the tracker and sent in a batch to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackerLogTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        server.state.addDriver("13800000031", "driver31", "周师傅");
    }

    @Test
    public void eventTrackedOnHomeReachesTheServerWhenTheAppComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        PrefStore.getInstance().getPrefs().edit().clear().commit();
        UserSession.getInstance().clearSession();

        // the first run: agreement, sign-in with password, home; each page stops once the next shows
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_user_agree_update_confirm).performClick();
        while (!(shown.get() instanceof HomeActivity)) {
            Intent next = nextStarted(app);
            assertTrue("the start stopped at " + shown.get(), next != null);
            ActivityController<? extends Activity> page = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            shown.pause().stop();
            shown = page;
            if (page.get() instanceof LoginWithPhoneActivity) {
                page.get().findViewById(R.id.password_login).performClick();
            } else if (page.get() instanceof LoginWithPasswordActivity) {
                ((TextView) page.get().findViewById(R.id.edt_phone)).setText("13800000031");
                ((TextView) page.get().findViewById(R.id.edt_password)).setText("driver31");
                ((CheckBox) page.get().findViewById(R.id.cb_user_agreement)).setChecked(true);
                ((GlobalBottomNavigationBar) page.get().findViewById(R.id.globalBottomNavigationBar)).getTvAction().performClick();
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("ride_id", 31);
        TrackerFacade.onEvent(shown.get(), "sjd_job31_event", params, false);
        // the tracker keeps it (on its own threads) before the driver leaves the app
        long end = System.currentTimeMillis() + 5000;
        while (!TrackerExecutor.serialExecutor.submit(() -> kept(app, "sjd_job31_event")).get() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // the home key, then back to the app: the tracker sends what it keeps
        shown.pause().stop();
        shown.restart().resume();

        JSONObject sent = null;
        end = System.currentTimeMillis() + 5000;
        while (sent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            sent = find("sjd_job31_event");
        }
        assertTrue("no batch with the event reached the server", sent != null);
        assertEquals(UserSession.getInstance().getCid(), sent.getString("cid"));
        assertEquals(31, new JSONObject(sent.getString("e_info")).getInt("ride_id"));

        // The server answered code 0, so the sent rows leave the tracker's database.
        end = System.currentTimeMillis() + 5000;
        while (!TrackerDatabase.getInstance(app).loadEvents().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(TrackerDatabase.getInstance(app).loadEvents().isEmpty());
    }

    /** The next activity the app starts, waiting for the stand-in's answers. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static boolean kept(Application app, String eventId) {
        List<EventInfo> events = new ArrayList<>(EventBuffer.pendingEvents);
        events.addAll(TrackerDatabase.getInstance(app).loadEvents());
        return events.stream().anyMatch(e -> eventId.equals(e.getEventId()));
    }

    private static JSONObject find(String eventId) throws Exception {
        for (String batch : TrackerLogRoutes.events(server).toArray(new String[0])) {
            if (!batch.startsWith("[")) {
                continue; // a Harley event, posted one at a time
            }
            JSONArray events = new JSONArray(batch);
            for (int i = 0; i < events.length(); i++) {
                if (eventId.equals(events.getJSONObject(i).optString("e_id"))) {
                    return events.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
