package com.belralor.taxidriver.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.RuntimeEnvironment;

import com.belralor.taxidriver.voice.entity.MultiVoiceEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.voice.entity.VoiceOptions;
import com.belralor.taxidriver.voice.entity.VoiceResEntity;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;
import com.belralor.taxidriver.voice.provider.tts.SystemProvider;
import com.belralor.taxidriver.voice.provider.tts.TXProvider;
import com.belralor.taxidriver.voice.provider.tts.TtsProviderProxy;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.tts.internal.AndroidTTSPlayer;
import com.tencent.navix.tts.internal.TtsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The voice assistant speaks broadcast texts through the TTS engines and reports the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceAssistantTest {

    private final List<String> finished = new ArrayList<>();
    private final VoiceAssistant.PlayCallback callback = new VoiceAssistant.PlayCallback() {
        @Override public void onFocusGain() { }
        @Override public void onFocusLost() { }
        @Override public void playFinish(int type, int index, boolean isInterrupt) {
            finished.add(type + ":" + index + ":" + isInterrupt);
        }
        @Override public void playStart(int type, int index) { }
    };

    @Before
    public void setUp() throws Exception {
        // the application's map init gives the navigation SDK its context
        NavigatorZygote.applicationContext = RuntimeEnvironment.getApplication();
        Field f = TtsHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static List<String> spoken(TtsProviderProxy proxy, int key) {
        Object provider = proxy.providers.get(key);
        TextToSpeech tts = provider instanceof SystemProvider
                ? ((SystemProvider) provider).textToSpeech
                : navTts();
        return shadowOf(tts).getSpokenTextList();
    }

    private static TextToSpeech navTts() {
        try {
            Field f = TtsHelper.class.getDeclaredField("engine");
            f.setAccessible(true);
            return ((AndroidTTSPlayer) f.get(TtsHelper.getInstance(null))).tts;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void orderTextIsSpokenAndReportedFinished() {
        VoiceAssistant assistant = new VoiceAssistant(RuntimeEnvironment.getApplication(),
                new VoiceOptions(VoiceOptions.Business.BUSINESS_TAXI, false), null);
        assistant.registerPlayCallback(callback);
        VoiceTextEntity text = new VoiceTextEntity("您有新的订单，从人民广场到火车站");

        assistant.speak(text, true);
        assertTrue(assistant.isPlaying());
        idle();

        TtsProviderProxy proxy = (TtsProviderProxy) assistant.ttsPlayer;
        assertTrue(proxy.providers.get(proxy.KEY_TX) instanceof TXProvider);
        assertEquals(List.of("您有新的订单，从人民广场到火车站"), spoken(proxy, proxy.KEY_TX));
        assertEquals(List.of("101:" + text.getId() + ":false"), finished);
        assertTrue(!assistant.isPlaying());
    }

    @Test
    public void multiVoicePlaysPartsInOrderAndFinishesOnce() {
        VoiceAssistant assistant = new VoiceAssistant(RuntimeEnvironment.getApplication(),
                new VoiceOptions(VoiceOptions.Business.BUSINESS_TAXI, false), null);
        assistant.registerPlayCallback(callback);
        MultiVoiceEntity multi = new MultiVoiceEntity();
        multi.offer(new VoiceTextEntity("乘客已上车"));
        multi.offer(new VoiceTextEntity("请系好安全带"));

        assistant.speak(multi, true);
        idle();

        TtsProviderProxy proxy = (TtsProviderProxy) assistant.ttsPlayer;
        assertEquals(List.of("乘客已上车", "请系好安全带"), spoken(proxy, proxy.KEY_TX));
        assertEquals(List.of("104:" + multi.getId() + ":false"), finished);
    }

    @Test
    public void systemEngineIsUsedWhenReadyAndItsErrorIsRetriedOnNavigationEngine() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        VoiceAssistant assistant = new VoiceAssistant(RuntimeEnvironment.getApplication(),
                new VoiceOptions(VoiceOptions.Business.BUSINESS_CARPOOL, true), null);
        assistant.registerPlayCallback(callback);
        TtsProviderProxy proxy = (TtsProviderProxy) assistant.ttsPlayer;
        SystemProvider sys = (SystemProvider) proxy.providers.get(proxy.KEY_SYS);
        shadowOf(sys.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(sys.available());

        VoiceTextEntity text = new VoiceTextEntity("行程已结束");
        assistant.speak(text, true);
        assertEquals(List.of("行程已结束"), spoken(proxy, proxy.KEY_SYS));
        assertEquals(List.of(), spoken(proxy, proxy.KEY_TX));

        // the system engine fails on this text: the proxy sends it to the navigation engine
        sys.listener.onError(String.valueOf(text.getId()));
        idle();
        assertEquals(List.of("行程已结束"), spoken(proxy, proxy.KEY_TX));
        assertTrue(finished.contains("101:" + text.getId() + ":false"));
    }

    @Test
    public void orderRingRefusedFocusStillSpeaksTextAndFinishes() {
        VoiceAssistant assistant = new VoiceAssistant(RuntimeEnvironment.getApplication(),
                new VoiceOptions(VoiceOptions.Business.BUSINESS_TAXI, false), null);
        assistant.registerPlayCallback(callback);
        // another app holds the audio focus, so the order ring is skipped
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        MultiVoiceEntity order = new MultiVoiceEntity();
        order.offer(new VoiceResEntity(R.raw.dida_order_sound));
        order.offer(new VoiceTextEntity("您有新的订单"));

        assistant.speak(order, true);
        idle();

        assertEquals(List.of("104:" + order.getId() + ":false"), finished);
        assertTrue(!assistant.isPlaying());
        TtsProviderProxy proxy = (TtsProviderProxy) assistant.ttsPlayer;
        assertEquals(List.of("您有新的订单"), spoken(proxy, proxy.KEY_TX));
    }
}
