// Stand-in for the Tencent TTS engine (speech synthesizer). No voice engine runs here: each utterance is answered,
// on the main thread, with one empty (silent) PCM buffer marked begin and end, so players and their callbacks still
// see every prompt start and finish; cancelled utterances are dropped.
package com.tencent.btts.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Synthesizer {

    private static final Synthesizer INSTANCE = new Synthesizer();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SynthesizerObserver> observers = new CopyOnWriteArrayList<>();
    private final Set<String> cancelled = new HashSet<>();
    private boolean initialized;

    public static Synthesizer getInstance() {
        return INSTANCE;
    }

    /** 0 when the engine data directory exists, -1 otherwise. */
    public synchronized int initialize(String dataDir) {
        initialized = dataDir != null && new File(dataDir).isDirectory();
        return initialized ? 0 : -1;
    }

    public void setParams(int key, int value) {
    }

    public void registerObserver(SynthesizerObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void unRegisterObserver(SynthesizerObserver observer) {
        observers.remove(observer);
    }

    public synchronized void synthesize(String text, int type, String voice, int speed, int volume, String utteranceId) {
        if (!initialized) return;
        cancelled.remove(utteranceId);
        main.post(() -> {
            synchronized (Synthesizer.this) {
                if (cancelled.remove(utteranceId)) return;
            }
            for (SynthesizerObserver o : observers) o.onDataRet(new byte[0], true, true, utteranceId);
        });
    }

    public synchronized void cancel(String utteranceId) {
        cancelled.add(utteranceId);
    }

    public synchronized void destroy() {
        initialized = false;
        cancelled.clear();
    }
}
