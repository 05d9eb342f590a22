package com.belralor.taxidriver.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.databinding.ItemNoticeListBindingImpl;
import com.belralor.taxidriver.message.fragment.NotificationFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.db.message.MessageDb;
import app.notice.item.NoticeListItem;
import app.push2.PushHandler;
import server.StubServer;

/** A pushed notice is stored, listed under its class in the message center, and the class opens its notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void pushedNoticeIsListedByClassAndOpensItsNotices() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        MessageDb.getInstance().initDatabase("message_test.db");
        PushHandler.saveNoticeMessage(new JSONObject()
                .put("pushInfoType", "2039").put("title", "系统维护").put("content", "今晚维护")
                .put("pushClass", "system").put("pushClassName", "系统通知"));
        await(() -> MessageDb.getInstance().countUnread("system") == 1);
        assertEquals(1, MessageDb.getInstance().countUnread("system"));

        // the message center, opened from outside an activity as the router and pushes do
        MessageActivity.startWithoutActivity();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView rows = NotificationFragment.getRecyclerView((NotificationFragment) center.page);
        await(() -> rows.getAdapter().getItemCount() == 1);
        NoticeListItem row = (NoticeListItem) ((NotificationFragment) center.page).items.get(0);
        assertEquals("system", row.getTitle());
        assertEquals(1, row.getPushType());
        // the list spans the page and the row's unread badge gets a size
        View page = center.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        assertEquals(1080, rows.getWidth());
        ItemNoticeListBindingImpl shown = (ItemNoticeListBindingImpl) ((CommonRecyclerViewAdapter.BindingViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
        assertTrue(shown.mboundView4.getWidth() > 0 && shown.mboundView4.getHeight() > 0);

        // the row opens the notices of its class
        row.dispatchClick(center);
        Intent level2 = shadowOf(center).getNextStartedActivity();
        assertEquals("system", level2.getStringExtra(MessageActivity.EXTRA_PUSH_CLASS));
        assertEquals("系统通知", level2.getStringExtra(MessageActivity.EXTRA_PUSH_CLASS_NAME));
    }
}
