package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;

import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerState;
import server.StubServer;

/** Job 9: the personal centre, opened without the home page's info, loads the driver's own info. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void showsTheSignedInDriversInfo() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000091");
        d.carNo = "京B12345";
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        HomeTestSupport.await(() -> activity.homePageInfo != null);

        assertEquals(d.name, activity.homePageInfo.nick_name);
        assertEquals("京B12345", activity.homePageInfo.car_no);
    }
}
