/*
 * Adapts the navigator's broadcast calls and the player API to one shared TtsHelper. It adds a
 * mute flag, a default speed and a count of rejected broadcasts. Playback, stop, volume and
 * listener calls all go to that helper, so isPlaying comes from it.
 */
package com.tencent.navix.tts;

import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavTTSInfo;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.tts.api.TTSPlayListener;
import com.tencent.navix.tts.api.TTSPlayer;
import com.tencent.navix.tts.internal.TtsHelper;

/**
 * 默认实现
 */
public class DefaultTTSPlayer implements NavigatorTTSPlayer, TTSPlayer {

    public boolean muted = false;
    /**
     * Counts broadcasts in a row that were rejected because the helper was still playing. It is
     * reset whenever a broadcast goes through.
     */
    public int failCount = 0;
    public int defaultSpeed = 50; //[20,100]
    public final TtsHelper ttsHelper;
    public DefaultTTSPlayer() {
        ttsHelper = TtsHelper.getInstance(NavigatorZygote.applicationContext);
    }

    @Override
    public void stop() {
        ttsHelper.stop();
    }

    @Override
    public void setMuted(boolean muted) {
        // Muting cuts off the current speech, but unmuting only clears the flag and resumes
        // nothing.
        if (ttsHelper.isPlaying() && muted) {
            ttsHelper.stop();
        }
        this.muted = muted;
    }

    @Override
    public void setVolume(float volume) {
        ttsHelper.setVolume(volume);
    }

    @Override
    public boolean broadcast(NavTTSInfo ttsInfo) {
        if (muted) {
            return true; // return true for muted.
        }
        // force play. return false if haven't done with the former broadcast
        if (ttsHelper.isPlaying() && failCount < 20) {
            failCount ++;
            return false;
        } else {
            failCount = 0;
        }

        ttsHelper.speak(ttsInfo, false, defaultSpeed);
        return true;
    }

    @Override
    public boolean isPlaying() {
        return ttsHelper.isPlaying();
    }

    @Override
    public void addTTSPlayListener(TTSPlayListener ttsPlayListener) {
        ttsHelper.addListener(ttsPlayListener);
    }

    @Override
    public void play(String s, int priority) {
        play(s, priority, defaultSpeed);
    }

    @Override
    public void play(String s, int priority, int speed) {
        if (muted) {
            return;
        }
        // When the helper is idle, any priority plays, so priority only matters while speaking.
        // Speed is clamped to [20,100], so 150 becomes 100 and 5 becomes 20.
        if(!ttsHelper.isPlaying()) {
            ttsHelper.speak(new NavTTSInfo(0, s), false, Math.min(100, Math.max(20, speed)));
        } else {
            int filteredSpeed = Math.min(100, Math.max(20, speed));
            // Check if priority is lower than thres, when playing.
            if (priority <= 10) {
                return;
            }
            // While busy, priority 11 to 20 speaks with the flag false, 21 to 30 speaks with it
            // true, and anything above 30 is not spoken.
            if (priority <= 20) {
                ttsHelper.speak(new NavTTSInfo(0, s), false, filteredSpeed);
            } else if (priority <= 30) {
                ttsHelper.speak(new NavTTSInfo(0, s), true, filteredSpeed);
            }
        }
    }

    @Override
    public void removeTTSPlayListener(TTSPlayListener ttsPlayListener) {
        ttsHelper.removeListener(ttsPlayListener);
    }

    @Override
    public void setDefaultSpeed(int speed) {
        this.defaultSpeed = Math.min(100, Math.max(20, speed));
    }
}
