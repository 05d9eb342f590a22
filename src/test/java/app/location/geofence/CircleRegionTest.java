/*
 * Checks CircleRegion.contains against a Baidu-system center using a point about 55 m north of it.
 * Radii of 100 m and 30 m fall on either side of that point, both for the point as given and after
 * converting it to Tencent coordinates. It also checks null input and the smallest allowed radius.
 */
package app.location.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A circular geofence holds the points closer to its center than its radius, in any coordinate system. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CircleRegionTest {

    private final LatLng center = new LatLng(31.2304, 121.4737, TYPE.BAIDU);
    // about 55 m north of the center
    private final LatLng near = new LatLng(31.2309, 121.4737, TYPE.BAIDU);

    @Test
    public void holdsPointsInsideTheRadiusOnly() {
        assertTrue(new CircleRegion(center, 100).contains(near));
        assertFalse(new CircleRegion(center, 30).contains(near));
        // A null point counts as outside rather than raising an error.
        assertFalse(new CircleRegion(center, 100).contains(null));
    }

    @Test
    public void comparesPointsGivenInAnotherSystem() {
        // Converted to Tencent, the point must still come out about 55 m away, so contains brings
        // both points into one system before measuring.
        LatLng nearTx = near.getTXLatLng();
        assertTrue(new CircleRegion(center, 100).contains(nearTx));
        assertFalse(new CircleRegion(center, 30).contains(nearTx));
    }

    @Test
    public void radiusIsAtLeastFiveMeters() {
        // A radius of 0 is raised to 5 m.
        assertEquals(5, new CircleRegion(center, 0).radius);
    }
}
