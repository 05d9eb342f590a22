package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.home.viewholder.MenusViewHolderTop;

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

/** Job 9: the personal centre, opened without the home page's info, loads the driver's own info, its top entries and its grid; the tool choice of all tools is kept. */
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

        // the top row's two entries: each word lies inside its own cell, beside its icon
        RecyclerView list = activity.binding.recyclerView;
        MenusViewHolderTop top = null;
        for (int i = 0; top == null && i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            top = holder instanceof MenusViewHolderTop ? (MenusViewHolderTop) holder : null;
        }
        assertEquals("钱包", top.itemBinding.rightTitle.getText().toString());
        assertTrue("钱包 inside its cell", inside(top.itemBinding.rightTitle, top.itemBinding.menuLayout));
        assertEquals("历史行程", top.itemBinding.leftTitle.getText().toString());
        assertTrue("历史行程 inside its cell", inside(top.itemBinding.leftTitle, top.itemBinding.contentLayout));
    }

    private static boolean inside(View view, View cell) {
        return view.getLeft() >= cell.getLeft() && view.getRight() <= cell.getRight()
                && view.getTop() >= cell.getTop() && view.getBottom() <= cell.getBottom();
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
