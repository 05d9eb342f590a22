// Stand-in for the Tencent navigation SDK's NavigatorTTSPlayer: the player a navigator broadcasts its prompts to.
package com.tencent.navix.api.tts;

import com.tencent.navix.api.model.NavTTSInfo;

public interface NavigatorTTSPlayer {

    /** Returns false when the prompt was not taken (the player is still busy). */
    boolean broadcast(NavTTSInfo ttsInfo);

    void setMuted(boolean muted);

    void setVolume(float volume);
}
