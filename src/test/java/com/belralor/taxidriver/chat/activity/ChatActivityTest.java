package com.belralor.taxidriver.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.databinding.ItemChatTextRightBinding;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;
import com.belralor.taxidriver.home.HomeTestSupport;

import com.evterix.imlib.entity.IMChatEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.common2.UserSession;
import app.db.message.MessageDb;
import im.handler.ChatHandler;
import server.ImPushMessageRoutes;
import server.StubServer;

/** The passenger's message appears on the chat page, and the driver's reply is added after it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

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
    public void passengerMessageShowsAndReplyFollows() throws Exception {
        // a signed-in driver who has accepted the agreement
        Context app = TaxiDriverApplication.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaxiDriverApplication.onPrivacyGranted();
        UserSession.getInstance().setCid("10086");
        LitePal.initialize(RuntimeEnvironment.getApplication());
        MessageDb.getInstance().initDatabase("chat_test.db");
        TaxiUserInfoEntity passenger = new TaxiUserInfoEntity();
        passenger.user_cid = "p-1";
        passenger.nick_name = "王先生";
        Intent intent = new Intent(TaxiDriverApplication.getContext(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_CHAT_PARAM_PASSENGER, passenger)
                .putExtra(ChatActivity.EXTRA_CHAT_ENABLE, 1);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_chat);
        await(() -> list.getAdapter() != null);

        // the passenger writes through the IM connection
        ChatHandler.getInstance().onChatMessages(
                Collections.singletonList(new IMChatEntity("k-1", "我在路口等你", 1, Collections.emptyMap())), "p-1", 0);
        CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) list.getAdapter();
        await(() -> adapter.getItemCount() >= 1);
        ChatMessage incoming = (ChatMessage) adapter.items.get(adapter.getItemCount() - 1);
        assertEquals("我在路口等你", incoming.message);
        // read at once while the page is in front
        assertEquals(100, incoming.flag);

        // the driver answers from the page
        page.findViewById(R.id.et_input).performClick(); // tapping the input hides the common words panel with its phrases
        assertFalse(page.findViewById(R.id.ll_usual_expression_container).isShown());
        ((EditText) page.findViewById(R.id.et_input)).setText("马上到");
        page.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatMessage reply = (ChatMessage) adapter.items.get(adapter.getItemCount() - 1);
        assertEquals("马上到", reply.message);
        assertEquals("p-1", reply.passengerId);
        // its status sits beside it on the right, not at the left edge
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ItemChatTextRightBinding row = (ItemChatTextRightBinding)
                ((CommonRecyclerViewAdapter.BindingViewHolder) list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1)).binding;
        assertTrue(row.textStatus.getRight() > 540);
    }

    @Test
    public void sendWithoutImConnectionReportsFailure() {
        // no IM connection is up, so the send fails at once and the caller hears of it
        LitePal.initialize(RuntimeEnvironment.getApplication());
        MessageDb.getInstance().initDatabase("chat_test.db");
        StringBuilder result = new StringBuilder();
        ChatHandler.getInstance().sendMessage(ChatMessage.build("马上到").to("p-3"), (ok, why) -> result.append(ok));
        assertEquals("false", result.toString());
    }

    @Test
    public void quickPhraseIsNotSentAfterTheTripEnded() throws Exception {
        // a signed-in driver whose trip with the passenger has ended, so sending is off
        HomeTestSupport.signedInDriver("13800000261");
        LitePal.initialize(RuntimeEnvironment.getApplication());
        MessageDb.getInstance().initDatabase("chat_test.db");
        StubServer.get().state.data.put(ImPushMessageRoutes.COMMON_MESSAGES, Collections.singletonList("我已到达上车点"));
        TaxiUserInfoEntity passenger = new TaxiUserInfoEntity();
        passenger.user_cid = "p-2";
        passenger.nick_name = "李女士";
        Intent intent = new Intent(TaxiDriverApplication.getContext(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_CHAT_PARAM_PASSENGER, passenger)
                .putExtra(ChatActivity.EXTRA_CHAT_ENABLE, 0);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_chat);
        ViewGroup phrases = page.findViewById(R.id.ll_usual_expression_container);
        await(() -> list.getAdapter() != null && phrases.getChildCount() > 0);
        assertTrue("the quick phrases are shown", phrases.getChildCount() > 0);

        // the driver taps a quick phrase in the panel: nothing is sent or added to the chat
        phrases.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
