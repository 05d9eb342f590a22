/*
 * Checks that SimpleRideInfo keeps its WayInfos keyed by passenger id. A second WayInfo for "p1"
 * adds no entry, so three adds leave two, and the Long ride id 42 is exposed as the string "42".
 * Removing "p1" returns true once and false the second time, after which a lookup for it gives
 * null.
 */
package com.evterix.dordetec.sctx.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A ride holds one way (start and end) per passenger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpleRideInfoTest {

    @Test
    public void keepsOneWayPerPassengerAndRemovesByPassenger() {
        SimpleRideInfo ride = new SimpleRideInfo(42L);
        ride.addWayInfo(new WayInfo("p1", null, null));
        // A duplicate passenger id; the count below stays 2 whether the new entry replaces the old
        // one or is ignored.
        ride.addWayInfo(new WayInfo("p1", null, null));
        ride.addWayInfo(new WayInfo("p2", null, null));
        assertEquals("42", ride.rideId);
        assertEquals(2, ride.getWayInfos().size());
        assertEquals("p2", ride.find4PassengerId("p2").getPassengerId());

        assertTrue(ride.removeWayInfo4Id("p1"));
        assertFalse(ride.removeWayInfo4Id("p1"));
        assertNull(ride.find4PassengerId("p1"));
        assertEquals(1, ride.getWayInfos().size());
    }
}
