/*
 * Sends text to the Synthesizer singleton under numeric utterance ids and plays the returned audio
 * through an AudioTrackPlayer. The observer writes each chunk to the player and reports begin and
 * end to the read callback. It also records the latest seq seen and the last finished one. stop
 * uses these counters to cancel every request that has not finished.
 */
package com.tencent.navix.tts.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.btts.api.Synthesizer;
import com.tencent.btts.api.SynthesizerObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloudTTSPlayer extends BaseTTSPlayer {

    public int requestSeq = 0;
    /**
     * Seq of the utterance that most recently delivered a chunk.
     */
    public int firstPendingSeq = 0;
    /**
     * Seq of the last utterance whose final chunk arrived.
     */
    public int doneSeq = 0;
    public LruCache<String, String> utteranceTexts = null;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public TtsEngine.TtsReadCallback readCallback = null;
    public final AudioTrackPlayer player;
    public final SynthesizerObserver observer;
    public CloudTTSPlayer(Context context) {
        super(context);
        player = new AudioTrackPlayer();
        observer = new CloudSynthesizerObserver();
        utteranceTexts = new LruCache<>(16);
    }

    public class CloudSynthesizerObserver implements SynthesizerObserver {

        @Override
        public void onDataRet(byte[] buffer, boolean begin, boolean end, String utteranceId) {
            player.write(buffer, begin, end);
            // read always creates ids as decimal seq strings. The text is null once the 16-entry
            // cache has evicted that id.
            int seq = Integer.parseInt(utteranceId);
            String text = utteranceTexts.get(utteranceId);
            firstPendingSeq = seq;
            if (begin) {
                if (readCallback != null) {
                    readCallback.onBegin(seq, text);
                }
            }
            if (end) {
                if (readCallback != null) {
                    readCallback.onEnd(seq, text, false);
                }
                doneSeq = seq;
            }
        }

        @Override
        public void onInfomationRet(int eventType, String utteranceId, String text) {

        }

        @Override
        public void onErrorRet(int errCode, String utteranceId, String text) {

        }

        @Override
        public void onLogCallback(int level, String log) {

        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void init() {
        if (initialized.compareAndSet(false, true)) {
            int status = -1;
            String dataDir = TtsFileUtils.prepareDataDir(context);
            if (!TextUtils.isEmpty(dataDir)) {
                status = Synthesizer.getInstance().initialize(dataDir);
                Synthesizer.getInstance().setParams(1, 6);
                Synthesizer.getInstance().registerObserver(observer);
            }
            // A non-zero status, including the case of an empty data path, clears the flag so a
            // later init can retry.
            if (status != 0) {
                initialized.set(false);
            }
        }
    }

    @Override
    public int read(String text, int speed) {
        // Seq starts at 1. The same value is the key in the text cache and the synthesizer's
        // utterance id.
        int seq = ++requestSeq;
        utteranceTexts.put(String.valueOf(seq), text);
        Synthesizer.getInstance().synthesize(text, 0, "mapfemale", speed, 100, String.valueOf(seq));
        return seq;
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void stop() {
        // Cancels every seq from the first unfinished one through the newest request, and reports
        // each as ended with error true. With requestSeq 7, doneSeq 4 and firstPendingSeq 5, it
        // cancels 5, 6 and 7. If 5 had finished (doneSeq 5), it starts at 6.
        for (int curSeq = Math.max(firstPendingSeq, doneSeq + 1); curSeq < requestSeq + 1; curSeq++) {
            Synthesizer.getInstance().cancel(String.valueOf(curSeq));

            if (readCallback != null) {
                readCallback.onEnd(curSeq, utteranceTexts.get(String.valueOf(curSeq)), true);
            }
        }
        // Marks every seq issued so far as handled, so a second stop cancels nothing.
        doneSeq = requestSeq;
        firstPendingSeq = requestSeq + 1;
        player.stopPlayback();
    }

    @Override
    public void release() {
        Synthesizer.getInstance().destroy();
        Synthesizer.getInstance().unRegisterObserver(observer);
        // Clearing the flag lets init set up the synthesizer again.
        initialized.set(false);
    }

    @Override
    public void setReadCallback(TtsEngine.TtsReadCallback ttsPlayListener) {
        this.readCallback = ttsPlayListener;
    }
}
