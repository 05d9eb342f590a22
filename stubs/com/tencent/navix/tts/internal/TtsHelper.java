// Stand-in for the Tencent navigation SDK's TtsHelper (the project holds the SDK's TTS engines but not
// this class): one shared helper that reads prompts on an engine (Android's TextToSpeech through
// AndroidTTSPlayer) and tells its listeners when each prompt begins and ends.
package com.tencent.navix.tts.internal;

import android.content.Context;

import com.tencent.navix.api.model.NavTTSInfo;
import com.tencent.navix.tts.api.TTSPlayListener;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TtsHelper implements TtsEngine.TtsReadCallback {

    private static TtsHelper instance;

    public static synchronized TtsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TtsHelper(new AndroidTTSPlayer(context));
        }
        return instance;
    }

    private final TtsEngine engine;
    private final List<TTSPlayListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, NavTTSInfo> reading = new HashMap<>();
    private final ArrayDeque<Object[]> waiting = new ArrayDeque<>();
    private int currentSeq = -1;
    private boolean playing = false;

    TtsHelper(TtsEngine engine) {
        this.engine = engine;
        engine.init();
        engine.setReadCallback(this);
    }

    /**
     * Reads the prompt now when nothing plays or when interruptCurrent is set; otherwise it waits
     * until the current prompt ends.
     */
    public synchronized void speak(NavTTSInfo info, boolean interruptCurrent, int speed) {
        if (info == null || info.text == null) {
            return;
        }
        if (playing && !interruptCurrent) {
            waiting.addLast(new Object[]{info, speed});
            return;
        }
        if (playing) {
            engine.stop();
        }
        playing = true;
        currentSeq = engine.read(info.text, speed);
        reading.put(currentSeq, info);
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public void setVolume(float volume) {
        engine.setVolume(volume);
    }

    public synchronized void stop() {
        waiting.clear();
        playing = false;
        engine.stop();
    }

    public void addListener(TTSPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TTSPlayListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onBegin(int seq, String text) {
        NavTTSInfo info;
        synchronized (this) {
            info = reading.get(seq);
        }
        for (TTSPlayListener listener : listeners) {
            listener.onBegin(info != null ? info.priority : 0, text);
        }
    }

    @Override
    public void onEnd(int seq, String text, boolean interrupted) {
        NavTTSInfo info;
        Object[] next = null;
        synchronized (this) {
            info = reading.remove(seq);
            if (seq == currentSeq) {
                playing = false;
                next = waiting.pollFirst();
            }
        }
        for (TTSPlayListener listener : listeners) {
            listener.onEnd(info != null ? info.priority : 0, text, interrupted);
        }
        if (next != null) {
            speak((NavTTSInfo) next[0], false, (Integer) next[1]);
        }
    }
}
