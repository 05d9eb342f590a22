// Stand-in for the Tencent navigation SDK's TTSPlayListener: begin/end of each spoken text.
package com.tencent.navix.tts.api;

public interface TTSPlayListener {

    void onBegin(int priority, String text);

    void onEnd(int priority, String text, boolean interrupted);
}
