/*
 * Feeds hand-built DDLocations to TimeAccuracyLocationFilter and AccuracyLocationFilter. filter
 * returns the same object when it keeps a fix and null when it drops one. The time filter rejects
 * both stale and inaccurate fixes, and the accuracy filter rejects inaccurate ones, with 300 m as
 * the last accepted value.
 */
package app.map.location.time;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evterix.dordetec.location.entity.DDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.map.location.accuracy.AccuracyLocationFilter;

/** The location filters drop inaccurate fixes and fixes older than a minute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeAccuracyLocationFilterTest {

    /**
     * The time goes into both timeStamp and the locationTime string, so either field gives the
     * same age.
     */
    private static DDLocation fix(long time, float accuracy) {
        DDLocation l = new DDLocation(31.23, 121.47);
        l.timeStamp = time;
        l.type = 3;
        l.locationTime = String.valueOf(time);
        l.accuracy = accuracy;
        return l;
    }

    @Test
    public void keepsFreshAccurateFixes() {
        DDLocation l = fix(System.currentTimeMillis(), 20);
        assertSame(l, new TimeAccuracyLocationFilter().filter(l));
    }

    @Test
    public void dropsStaleFixesAndMarksThemIneffective() {
        // Two minutes old, past the one-minute limit.
        DDLocation old = fix(System.currentTimeMillis() - 2 * 60 * 1000, 20);
        assertNull(new TimeAccuracyLocationFilter().filter(old));
        // Dropping a stale fix also marks it not effective.
        assertFalse(old.isEffective());
    }

    @Test
    public void dropsFixesLessAccurateThan300Meters() {
        long now = System.currentTimeMillis();
        assertNull(new TimeAccuracyLocationFilter().filter(fix(now, 301)));
        assertNull(new AccuracyLocationFilter().filter(fix(now, 301)));
        DDLocation edge = fix(now, 300);
        // 300 m is kept and 301 m dropped, so the bound is inclusive.
        assertSame(edge, new AccuracyLocationFilter().filter(edge));
    }
}
