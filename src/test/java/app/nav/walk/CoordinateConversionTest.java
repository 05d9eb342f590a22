/*
 * Checks LatLng conversions between the Tencent, Baidu and Gaode systems, and DistanceUtil's
 * refusal to measure between systems. Each getter returns a LatLng tagged with its target system
 * in origin, and a round trip comes back to the starting point.
 */
package app.nav.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points change coordinate system through LatLng's getters; distances need points of one system. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoordinateConversionTest {

    /**
     * A Tencent-system point in Beijing, shared by the first two tests.
     */
    private static final LatLng TX = new LatLng(39.908823, 116.397470, TYPE.TENCENT);

    @Test
    public void tencentToBaiduAndBackKeepsThePoint() {
        LatLng bd = TX.getBDLatLng();
        assertSame(TYPE.BAIDU, bd.origin);
        // BD-09 sits a few hundred meters off GCJ-02 in Beijing
        assertEquals(39.9152, bd.lat, 0.002);
        assertEquals(116.4039, bd.lng, 0.002);
        LatLng back = bd.getTXLatLng();
        assertSame(TYPE.TENCENT, back.origin);
        // The round trip matches to within 1e-5 degree, about 1 m.
        assertEquals(TX.lat, back.lat, 1e-5);
        assertEquals(TX.lng, back.lng, 1e-5);
        // getTX on a Tencent point returns its latitude unchanged.
        assertEquals(TX.lat, TX.getTX().latitude, 0);
    }

    @Test
    public void tencentAndGaodeShareOneSystemAndNothingConvertsToGps() {
        LatLng gd = TX.getGDLatLng();
        // Gaode conversion copies the numbers exactly and only retags the origin.
        assertEquals(TX.lat, gd.lat, 0);
        assertEquals(TX.lng, gd.lng, 0);
        assertSame(TYPE.GAODE, gd.origin);
        // Conversion to GPS yields null.
        assertNull(TX.internalConvert(TYPE.GPS));
        // a point given without a system is BD-09
        assertSame(TYPE.BAIDU, new LatLng(1, 2).origin);
    }

    @Test
    public void distanceIsMeasuredOnlyBetweenPointsOfOneSystem() {
        LatLng a = new LatLng(30.0, 120.0, TYPE.GAODE);
        LatLng b = new LatLng(30.01, 120.0, TYPE.GAODE);
        // 0.01 degree of latitude is about 1112 m, at roughly 111.2 km per degree; the tolerance
        // is 2 m.
        assertEquals(1112, DistanceUtil.calculateDistanceChecked(a, b), 2);
        try {
            DistanceUtil.calculateDistanceChecked(a, new LatLng(30.01, 120.0, TYPE.BAIDU));
            // Reached only if no exception was thrown, so the test fails when points from mixed
            // systems are measured.
            throw new AssertionError("points of two systems were measured");
        } catch (IllegalArgumentException expected) {
        }
    }
}
