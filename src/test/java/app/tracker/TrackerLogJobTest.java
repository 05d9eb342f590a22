package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belralor.library.base.android.LiteApplication;
import com.evterix.tracker.TrackerConfig;
import com.evterix.tracker.core.TrackerManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.tracker.db.TrackerDatabase;
import server.StubServer;
import server.TrackerLogRoutes;

/** Job 31: a tracked event is kept by the tracker and sent in a batch to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerLogJobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Test
    public void trackedEventIsStoredThenUploadedAndDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiteApplication.init(app, null);
        TrackerConfig config = new TrackerConfig();
        config.setUserId("c31");
        config.setVersion("4.19.0");
        TrackerFacade.initWithConfig(app, config, false, null);
        TrackerFacade.setTags(Collections.singletonList(server.baseUrl()));

        Map<String, Object> params = new HashMap<>();
        params.put("ride_id", 31);
        TrackerFacade.onEvent(app, "sjd_job31_event", params, false);

        JSONObject sent = null;
        long end = System.currentTimeMillis() + 10000;
        while (sent == null && System.currentTimeMillis() < end) {
            TrackerManager.getInstance().upload(app);
            Thread.sleep(200);
            sent = find("sjd_job31_event");
        }
        assertTrue("no batch with the event reached the server", sent != null);
        assertEquals("c31", sent.getString("cid"));
        assertEquals(31, new JSONObject(sent.getString("e_info")).getInt("ride_id"));

        // The server answered code 0, so the sent rows leave the tracker's database.
        end = System.currentTimeMillis() + 5000;
        while (!TrackerDatabase.getInstance(app).loadEvents().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(TrackerDatabase.getInstance(app).loadEvents().isEmpty());
    }

    private static JSONObject find(String eventId) throws Exception {
        for (String batch : TrackerLogRoutes.events(server).toArray(new String[0])) {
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
