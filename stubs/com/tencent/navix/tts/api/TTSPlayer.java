// Stand-in for the Tencent navigation SDK's TTSPlayer: a text player with listeners.
package com.tencent.navix.tts.api;

public interface TTSPlayer {

    void stop();

    boolean isPlaying();

    void play(String text, int priority);

    void play(String text, int priority, int speed);

    void setDefaultSpeed(int speed);

    void addTTSPlayListener(TTSPlayListener listener);

    void removeTTSPlayListener(TTSPlayListener listener);
}
