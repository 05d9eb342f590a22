// Stand-in for the Tencent navigation SDK's TtsEngine: a speech engine reading navigation prompts.
package com.tencent.navix.tts.internal;

public interface TtsEngine {

    interface TtsReadCallback {
        void onBegin(int seq, String text);

        void onEnd(int seq, String text, boolean interrupted);
    }

    void init();

    int read(String text, int speed);

    boolean isPlaying();

    void setVolume(float volume);

    void stop();

    void release();

    void setReadCallback(TtsReadCallback callback);
}
