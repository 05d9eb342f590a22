package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.driver.util.AdUtils;

import server.ServerState;
import server.StubServer;

/** Job 9: the personal centre, opened without the home page's info, loads the driver's own info and its grid; the tool choice of all tools is kept. */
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

    @Test
    public void theGridHoldsTheServersEntriesAndTheToolChoiceIsKept() throws Exception {
        HomeTestSupport.signedInDriver("13800000092");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        HomeTestSupport.await(() -> center.viewModel.myTabAds.getValue() != null);
        List<AdEntity> grid = center.viewModel.myTabAds.getValue().squared_ads;
        assertEquals("我的钱包", grid.get(0).title);
        assertEquals("settings last", "didataxi://systemSet", grid.get(grid.size() - 1).ad_url);

        AllToolListActivity tools = Robolectric.buildActivity(AllToolListActivity.class).setup().get();
        HomeTestSupport.await(() -> tools.viewModel.adList.getValue() != null && !tools.viewModel.adList.getValue().isEmpty());
        List<AdEntity> all = new ArrayList<>(tools.viewModel.adList.getValue());
        AtomicReference<Boolean> saved = new AtomicReference<>();
        tools.viewModel.saveToolList(Collections.singletonList(all.get(2)), saved::set);
        HomeTestSupport.await(() -> saved.get() != null);
        assertEquals(true, saved.get());
        tools.viewModel.loadActivityBars();
        HomeTestSupport.await(() -> tools.viewModel.adList.getValue().get(0).id == all.get(2).id);
        List<AdEntity> now = tools.viewModel.adList.getValue();
        assertEquals("the chosen tool first and shown", all.get(2).id, now.get(0).id);
        assertTrue(AdUtils.isAdShown(now.get(0)));
        assertTrue("the others hidden", AdUtils.isAdHidden(now.get(1)) && AdUtils.isAdHidden(now.get(2)));
    }
}
