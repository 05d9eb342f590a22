package com.evterix.lib.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evterix.lib.push.provider.hw.HWPushReceiver;
import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.push.huawei.HuaweiPushProvider;
import push.callback.MessageListener;
import push.callback.PushListener;
import push.core.PushConfig;
import push.core.PushManager;
import push.model.MessageEvent;

/** Push library: the device's vendor channel registers, and a tapped push reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushAgentTest {
    final List<MessageEvent> registered = new CopyOnWriteArrayList<>();
    final List<String> messages = new CopyOnWriteArrayList<>();

    @Test
    public void vendorChannelRegistersAndDeliversTappedPush() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance();
        agent.init(app, new PushConfig.Builder(2).build(), new MessageListener() {
            @Override public void onRegistered(MessageEvent event) { registered.add(event); }
            @Override public void onMessage(String channel, int messageId, JSONObject message) { messages.add(channel + " " + messageId + " " + message.optString("title")); }
            @Override public void onMessageClicked(String channel, int messageId, JSONObject message) { }
        });
        assertTrue(agent.getChannel() instanceof HuaweiPushProvider);

        // the token is asked for once an activity is there, a second after
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        agent.bindActivity(activity);
        long end = System.currentTimeMillis() + 10000;
        while (registered.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(1, registered.size());
        assertEquals("HUAWEI", registered.get(0).getPushSdk());
        assertNotNull(registered.get(0).getRegId());

        // the user taps the vendor's notification
        Bundle extras = new Bundle();
        extras.putString("pushMsg", "[{\"pushInfoType\":2039,\"title\":\"系统通知\"}]");
        new HWPushReceiver().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, extras);
        assertEquals("HUAWEI 2039 系统通知", messages.get(0));
    }

    @Test
    public void failedTokenFetchIsReportedSoTheChannelRegistersAgain() throws Exception {
        // not a Huawei phone, so the Huawei SDK throws when asked for the token
        ShadowBuild.setManufacturer("Xiaomi");
        List<String> calls = new CopyOnWriteArrayList<>();
        PushListener listener = (PushListener) Proxy.newProxyInstance(PushListener.class.getClassLoader(),
                new Class<?>[]{PushListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        new HuaweiPushProvider(RuntimeEnvironment.getApplication(), new PushManager(new PushConfig.Builder(2).build(), listener))
                .onActivityAttached(Robolectric.buildActivity(Activity.class).setup().get());
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains("onRegisterComplete") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals("[onRetry, onRegisterComplete]", calls.toString());
    }
}
