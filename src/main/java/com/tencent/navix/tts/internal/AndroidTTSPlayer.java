/*
 * Drives the Android TextToSpeech engine and reports when each utterance starts and ends to one
 * read callback. init creates the engine once and installs a progress listener. read tags each
 * request with an increasing numeric utterance id and remembers its text. The listener turns that
 * id back into the number and the text before calling the callback. The engine exists only after
 * init, so isPlaying must not be called before it.
 */
package com.tencent.navix.tts.internal;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidTTSPlayer extends BaseTTSPlayer implements TextToSpeech.OnInitListener {

    public static final String TAG = "AndroidTTS";

    /**
     * The engine is created in init and is null until then; read and stop check for that.
     */
    public TextToSpeech tts = null;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Maps an utterance id to its text for the listener. It holds only the 16 newest requests, so
     * callbacks for older ones find no text and are skipped.
     */
    public final LruCache<String, String> utteranceTexts = new LruCache<>(16);
    public final Bundle ttsParams = new Bundle();
    public int requestSeq = 0;
    public TtsEngine.TtsReadCallback readCallback = null;

    public AndroidTTSPlayer(Context context) {
        super(context);
    }

    @Override
    public boolean isPlaying() {
        return tts.isSpeaking();
    }

    @Override
    public void onInit(int i) {
        // The engine calls this after construction. When the engine started, it sets Chinese as
        // the language; in every case it only logs the outcome.
        if (i == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINESE); // 中文
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(TAG, "Initialization failed, Language not supported, result=" + result);
            } else {
                Log.e(TAG, "Initialization success, status=" + i);
            }
        } else {
            Log.e(TAG, "Initialization failed, status=" + i);
        }
    }

    @Override
    public void setVolume(float gain) {
        // 音量固定为 1，不使用 gain
        ttsParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1);
    }

    @Override
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void init() {
        // compareAndSet means repeated init calls create the engine and the listener only once.
        if (initialized.compareAndSet(false, true)) {
            tts = new TextToSpeech(context.getApplicationContext(), this);
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    String text = utteranceTexts.get(utteranceId);
                    int seq = -1;
                    try {
                        // Ids come from read as decimal strings, and an id that fails to parse is
                        // reported as -1.
                        seq = Integer.parseInt(utteranceId);
                    } catch (Exception ignored) {
                    }

                    // No notification is sent when the text is empty, including for an id evicted
                    // from the cache, or when no callback is set.
                    if (!TextUtils.isEmpty(text) && readCallback != null) {
                        readCallback.onBegin(seq, text);
                    }
                }

                @Override
                public void onDone(String utteranceId) {
                    String text = utteranceTexts.get(utteranceId);
                    int seq = -1;
                    try {
                        seq = Integer.parseInt(utteranceId);
                    } catch (Exception ignored) {
                    }
                    if (!TextUtils.isEmpty(text) && readCallback != null) {
                        readCallback.onEnd(seq, text, false);
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    Log.e(TAG, "Callback onDone: onError=" + utteranceId);
                    String text = utteranceTexts.get(utteranceId);
                    int seq = -1;
                    try {
                        seq = Integer.parseInt(utteranceId);
                    } catch (Exception ignored) {
                    }
                    if (!TextUtils.isEmpty(text) && readCallback != null) {
                        readCallback.onEnd(seq, text, true);
                    }
                }

                @Override
                public void onStop(String utteranceId, boolean interrupted) {
                    String text = utteranceTexts.get(utteranceId);
                    int seq = -1;
                    try {
                        seq = Integer.parseInt(utteranceId);
                    } catch (Exception ignored) {
                    }
                    if (!TextUtils.isEmpty(text) && readCallback != null) {
                        // onStop passes its interrupted flag as the third argument, where onDone
                        // passes false and onError passes true.
                        readCallback.onEnd(seq, text, interrupted);
                    }
                }
            });

            // 初始化音量大小
            ttsParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1);
        }
    }

    @Override
    public int read(String text, int speed) {
        if (tts != null) {
            // Pre-increment starts ids at 1. With no engine the counter is left as it is and the
            // last id is returned.
            String utteranceId = String.valueOf(++requestSeq);
            utteranceTexts.put(utteranceId, text);
            // Speed 50 gives the normal rate 1.0, and speeds 20 and 100 give 0.4 and 2.0.
            tts.setSpeechRate(speed / (float) 50);
            tts.setPitch(1); // 设置合成声音的音调
            // QUEUE_FLUSH drops whatever is queued or speaking, so each read replaces the previous
            // utterance.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, ttsParams, utteranceId);
        }
        return requestSeq;
    }

    @Override
    public void setReadCallback(TtsEngine.TtsReadCallback ttsPlayListener) {
        readCallback = ttsPlayListener;
    }
}
