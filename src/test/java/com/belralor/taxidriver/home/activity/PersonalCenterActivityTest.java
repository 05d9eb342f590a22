package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.belralor.taxidriver.home.adapter.HomePageAdapter;
import com.belralor.taxidriver.home.fragment.HomePageFragment;
import com.belralor.taxidriver.home.viewholder.MenusViewHolderTop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ServerState;
import server.StubServer;

/** The personal centre, opened without the home page's info, loads the driver's own info, its top entries and its grid, whose tiles show their words; tools removed in all tools leave the home page. */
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
    public void theGridShowsItsWordsAndRemovedToolsLeaveHome() throws Exception {
        HomeTestSupport.signedInDriver("13800000092");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        HomeTestSupport.await(() -> center.viewModel.myTabAds.getValue() != null);
        List<AdEntity> grid = center.viewModel.myTabAds.getValue().squared_ads;
        assertEquals("settings last", "didataxi://systemSet", grid.get(grid.size() - 1).ad_url);
        onScreen(() -> find(center.binding.recyclerView, "我的钱包") != null);
        assertNotNull("the server's tiles show their words", find(center.binding.recyclerView, "我的钱包"));
        assertNotNull(find(center.binding.recyclerView, "勋章墙"));

        // home, 我的工具 全部, 编辑, remove 热力图 and 订单全览, 完成, back to home
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomePageFragment page = (HomePageFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(HomePageFragment.class.getSimpleName());
        HomeTestSupport.await(() -> page.adapter.findPositionOfType(HomePageAdapter.TYPE_TOOLS) >= 0);
        assertEquals(3, page.adapter.activityBarAds.size());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(page.adapter.findPositionOfType(HomePageAdapter.TYPE_TOOLS) - 1); // 我的工具, above its tools
        tap(list, "全部");
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AllToolListActivity.class.getName(), opened.getComponent().getClassName());
        AllToolListActivity tools = Robolectric.buildActivity(AllToolListActivity.class, opened).setup().get();
        HomeTestSupport.await(() -> !tools.selectedTools.isEmpty());
        int[] edit = new int[2];
        tools.binding.globalBottomNavigationBar.getTvAction().getLocationInWindow(edit);
        View window = tools.getWindow().getDecorView();
        assertTrue("编辑 at the bottom right, as the tip says", edit[0] > window.getWidth() / 2 && edit[1] > window.getHeight() * 3 / 4);
        tools.binding.globalBottomNavigationBar.getTvAction().performClick();
        tap(tools.binding.rvMore, "热力图");
        tap(tools.binding.rvMore, "订单全览");
        tools.binding.globalBottomNavigationBar.getTvAction().performClick();
        HomeTestSupport.await(() -> !tools.pendingSave);
        assertFalse("saved", tools.pendingSave);
        home.pause().resume();
        HomeTestSupport.await(() -> page.adapter.activityBarAds.size() == 1);
        assertEquals("only the kept tool on home", 1, page.adapter.activityBarAds.size());
        assertEquals("安全中心", page.adapter.activityBarAds.get(0).description);
    }

    /** Lets the clock run (frames lay the lists out) until done, at most 10 s. */
    static void onScreen(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The view showing exactly this text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text, as a finger does: the nearest view around it that takes clicks. */
    static void tap(View root, String text) throws InterruptedException {
        onScreen(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        Thread.sleep(250); // clicks are taken once per 200 ms of the wall clock
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
