/*
 * Binds the heat broadcast row layout with ItemHomePageHeatBroadcastBindingImpl and drives
 * HomePageHeatBroadcastViewHolder through its states. It listens on MessageBus for the message the
 * button posts. The test object itself is registered, and its annotated listener field records the
 * type of each 1801 message into posted.
 */
package com.belralor.taxidriver.home.viewholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemHomePageHeatBroadcastBindingImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;

/** The home page's heat broadcast row: its button follows the broadcasting state and asks for a toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageHeatBroadcastViewHolderTest {

    public final List<Integer> posted = new ArrayList<>();

    /**
     * The annotation ties this listener to message type 1801, and it records each message's type.
     */
    @Subscribe(msgs = {1801})
    public MessageListener listener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            posted.add(msg.type);
        }
    };

    @After
    public void tearDown() {
        // Unregistering after each test keeps the bus from holding this instance into later tests.
        MessageBus.getInstance().unregister(this);
    }

    @Test
    public void broadcastingShowsCancelAndTheButtonAsksForAToggle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.item_home_page_heat_broadcast, null, false);
        ItemHomePageHeatBroadcastBindingImpl binding = new ItemHomePageHeatBroadcastBindingImpl(null, row);
        HomePageHeatBroadcastViewHolder holder = new HomePageHeatBroadcastViewHolder(binding);
        // Registering comes after the holder is built, so only messages posted by the later click
        // are recorded.
        MessageBus.getInstance().register(this);

        // With both flags false, the button shows the start text and the cancel text is GONE.
        holder.updateState(false, false);
        assertEquals("开始播报", binding.buttonText.getText().toString());
        assertEquals(View.GONE, binding.cancelText.getVisibility());

        // setBroadcasting(true) switches the label to the cancel text, shows cancelText and makes
        // placeholderView INVISIBLE, so it keeps its space.
        holder.setBroadcasting(true);
        assertEquals("取消播报", binding.buttonText.getText().toString());
        assertEquals(View.VISIBLE, binding.cancelText.getVisibility());
        assertEquals(View.INVISIBLE, binding.placeholderView.getVisibility());

        ((TextView) binding.buttonText).performClick();
        // The click's message arrives through the main looper, so the idle call is needed before
        // posted is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1801), posted);
    }
}
