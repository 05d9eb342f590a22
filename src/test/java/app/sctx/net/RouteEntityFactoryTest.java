/*
 * Checks that RouteEntityFactory.parseSctxRoute turns a JSON route message into a
 * GetSCTXRouteEntity. It reads the nested path_info both as plain JSON text and as the output of
 * GzipUtil.compress, and an empty message yields null. A helper builds the message with fixed
 * values, so each parsed field can be compared with the value it came from.
 */
package app.sctx.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evterix.dordetec.sctx.entity.GetSCTXRouteEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.nav.walk.GzipUtil;

/** The shared-ride route the server sends carries its path as JSON, plain or gzip+base64. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteEntityFactoryTest {

    /**
     * Builds the server message as one JSON string; path_info is put as a string, not an object,
     * so the parser has to parse it a second time.
     */
    private static String message(String pathInfo) throws Exception {
        return new JSONObject()
                .put("sctx_id", "r1").put("order_status", 2)
                .put("remaining_time", 300).put("remaining_distance", 2500)
                .put("lat", 31.23).put("lng", 121.47).put("dir", 90.0).put("speed", 8.5)
                .put("step_index", 3).put("path_send_time", 1000L)
                .put("path_info", pathInfo).toString();
    }

    @Test
    public void readsPlainAndCompressedPaths() throws Exception {
        String path = "{\"pathId\":77,\"allLength\":2500,\"allTime\":300,\"steps\":[{},{}]}";
        // The same asserts run twice, once on the plain path and once on its compressed form, so
        // both encodings must give the same entity.
        for (String pathInfo : new String[]{path, GzipUtil.compress(path)}) {
            GetSCTXRouteEntity route = RouteEntityFactory.parseSctxRoute(message(pathInfo));
            assertEquals("r1", route.getSctx_id());
            assertEquals(2, route.getOrder_status());
            assertEquals(2500, route.getRemaining_distance());
            assertEquals(3, route.getStepIndex());
            assertEquals(8.5, route.getSpeed(), 0);
            assertEquals(77L, route.getPath_info().getPathId());
            assertEquals(300, route.getPath_info().getAllTime());
            assertEquals(2, route.getPath_info().getSteps().size());
        }
        assertNull(RouteEntityFactory.parseSctxRoute(""));
    }
}
