package com.evterix.imlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.evterix.imlib.entity.IMChatEntity;
import com.evterix.imlib.entity.IMETAEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.evterix.imlib.entity.IMPushEntity;
import com.evterix.imlib.entity.IMRefreshEntity;
import com.evterix.imlib.impl.impacket.BiddingSyncRetBody;
import com.evterix.imlib.impl.impacket.BiddingWrapper;
import com.evterix.imlib.impl.impacket.ChatSendBody;
import com.evterix.imlib.impl.impacket.IMPacket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.im.aidl.ConnectCallback;
import app.im.aidl.IMHelper;
import app.im.aidl.MessageCallback;
import app.im.aidl.MessageDispatcher;
import app.im.async.PacketHandler;
import app.im.async.TimestampStore;
import server.im.ImServer;

/** The IM service connects to the backend stand-in's IM port, authenticates, sends, gets acks and syncs, reconnects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DidaIMServiceTest {
    private ImServer server;
    private ServiceController<DidaIMService> controller;
    private IMHelper helper;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<IMBiddingEntity> biddings = new CopyOnWriteArrayList<>();
    private final List<IMChatEntity> chats = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ImServer();
        server.start(0);
        server.setToken("10086", "good-key");
        controller = Robolectric.buildService(DidaIMService.class, new Intent().putExtra("key_new_im", true)).create();
        helper = IMHelper.IMHelperStub.asInterface(controller.get().onBind(new Intent()));
        helper.getChannel().addConnectCallback(new ConnectCallback.Stub() {
            @Override public void onConnected() { events.add("connected"); }
            @Override public void onFailure(int reason, String desc) { events.add("failure " + reason); }
            @Override public void onDisconnected() { }
            @Override public void onStateChanged(int state) { }
        });
        helper.getChannel().addMessageCallback(new MessageCallback.MessageCallbackStub() {
            @Override public void onMessage(int type, String sessionId, int status, boolean retryable, String body) { events.add("send failed " + sessionId); }
            @Override public void onReceipt(String tag, long syncKey, long syncTag) { events.add("receipt " + tag + " " + (syncKey > 0)); }
        });
        helper.getChannel().addMessageDispatcher(new MessageDispatcher.MessageDispatcherStub() {
            @Override public void dispatchPush(List<IMPushEntity> messages) { }
            @Override public void dispatchChat(List<IMChatEntity> entities, String sid, int subType) { chats.addAll(entities); }
            @Override public void dispatchLocations(int subType, List<IMLocEntity> entities, String sid) { }
            @Override public void dispatchStatus(String sid, long timestamp, int type) { }
            @Override public void dispatchBidding(List<IMBiddingEntity> entities) { biddings.addAll(entities); }
            @Override public void dispatchEta(List<IMETAEntity> eta) { }
            @Override public void dispatchRefresh(List<IMRefreshEntity> refresh) { }
        });
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private IMConfig config(String key) {
        IMConfig config = new IMConfig(server.getAddress(), "10086", key, IMConfig.AuthType.AUTH_TYPE_TAXI, "token");
        config.setReconnectDur(0);
        return config;
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out, events " + events, condition.getAsBoolean());
    }

    @Test
    public void connectsAuthenticatesSendsAndSyncs() throws Exception {
        helper.setConfig(config("good-key"));
        helper.connect();
        await(() -> events.contains("connected"));
        assertTrue(helper.isConnected());
        assertTrue(server.isAuthenticated("10086"));

        // a chat to a passenger is acked by the server and reported with its tag
        IMChatEntity chat = new IMChatEntity("tag-1", "到了", 1, new HashMap<>());
        helper.getSession().sendChat(chat, "p-1", 2, true);
        await(() -> events.contains("receipt tag-1 true"));
        ImServer.Received sent = server.received.stream().filter(r -> r.code == 6).findFirst().get();
        ChatSendBody body = sent.asChat();
        assertEquals("p-1", body.sid);
        assertEquals("到了", body.message.message);

        // messages the server holds for the driver arrive through notify and sync
        server.sendOrder("10086", "{\"rideId\":42}");
        server.sendChat("10086", "p-1", "你好", 1);
        await(() -> biddings.size() == 1 && chats.size() == 1);
        assertEquals("{\"ride\":{\"rideId\":42}}", biddings.get(0).getBody());
        assertEquals("你好", chats.get(0).getBody());
    }

    @Test
    public void reconnectsAfterTheConnectionDrops() throws Exception {
        helper.setConfig(config("good-key"));
        helper.connect();
        await(() -> server.isAuthenticated("10086"));
        server.dropClients();
        await(() -> server.authCount.get() >= 2 && server.isAuthenticated("10086"));
        await(() -> {
            try {
                return helper.isConnected();
            } catch (android.os.RemoteException e) {
                return false;
            }
        });
    }

    @Test
    public void rejectedTokenFailsWithoutRetrying() throws Exception {
        helper.setConfig(config("bad-key"));
        helper.connect();
        await(() -> events.contains("failure 205"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.isConnected());
        assertEquals(1, server.authCount.get());
    }

    @Test
    public void emptyOrOlderSyncBatchKeepsTheStoredKey() {
        TimestampStore store = new TimestampStore("10086");
        PacketHandler handler = new PacketHandler((h.f.e.api.PacketHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{h.f.e.api.PacketHandler.class}, (proxy, method, args) -> null), store);
        long[][] batches = {{1001}, {}, {900}};
        for (long[] keys : batches) {
            BiddingSyncRetBody.Builder ret = new BiddingSyncRetBody.Builder().syncType(4).sid("").packageType(1).finish(false);
            List<BiddingWrapper> data = new ArrayList<>();
            for (long key : keys) data.add(new BiddingWrapper.Builder().syncKey(key).build());
            handler.handlePacket(new IMPacket((short) 4, (short) 19, (byte) 1, BiddingSyncRetBody.ADAPTER.encode(ret.data(data).build())));
        }
        assertEquals(1001, store.get(4, ""));
    }
}
