/*
 * Callbacks a provider fires when a voice id starts, finishes or fails, tagged with its voice
 * type.
 */
package com.belralor.taxidriver.voice.entity;

public interface PlayListener {
    void onPlayStart(int type, int voiceId);

    void onPlayFinish(int type, int voiceId, String extra, boolean isBeaned);

    void onPlayError(int type, int errCode, String msg, int voiceId, String extra);
}
