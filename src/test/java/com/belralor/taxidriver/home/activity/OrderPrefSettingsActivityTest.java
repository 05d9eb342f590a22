package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.DispatchManager;
import server.HomeRoutes;
import server.ServerState;
import server.StubServer;

/** Job 7: the order preferences are saved on the server and read back as the driver's dispatch profile. */
@RunWith(RobolectricTestRunner.class)
public class OrderPrefSettingsActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void onlyRealtimeRidesIsSavedAndReadBack() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000071");
        OrderPrefSettingsActivity activity = Robolectric.buildActivity(OrderPrefSettingsActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(false);
        activity.findViewById(R.id.tvSettingDone).performClick();
        HomeTestSupport.await(activity::isFinishing);

        assertTrue("the screen closes once saved", activity.isFinishing());
        assertEquals(2L, HomeRoutes.dispatchProfile(d).get("prefer_type"));
        DispatchManager.getInstance().fetchDispatchConfig(null);
        HomeTestSupport.await(() -> DispatchManager.getInstance().getDriverProfile() != null
                && DispatchManager.getInstance().getDriverProfile().prefer_type == 2);
        assertEquals(2, DispatchManager.getInstance().getDriverProfile().prefer_type);
    }

    @Test
    public void turningBothRideKindsOffBlocksSaving() throws Exception {
        HomeTestSupport.signedInDriver("13800000072");
        OrderPrefSettingsActivity activity = Robolectric.buildActivity(OrderPrefSettingsActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swcNormalBookRide)).setChecked(false);
        ((CompoundButton) activity.findViewById(R.id.swcNormalRealtimeRide)).setChecked(false);

        assertFalse("done is disabled", activity.findViewById(R.id.tvSettingDone).isEnabled());
    }
}
