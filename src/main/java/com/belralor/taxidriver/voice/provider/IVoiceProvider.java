/*
 * Contract for one playback backend. Call init with context, options and logger, attach a
 * listener, then speak entities and control playback. curId reports the id of the entity last
 * handed to speak.
 */
package com.belralor.taxidriver.voice.provider;

import android.content.Context;

import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.PlayListener;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;

public interface IVoiceProvider {
    void init(Context context, VoiceOptions options, Logger logger);

    void setPlayListener(PlayListener playListener);

    void setLogger(Logger logger);

    boolean available();

    boolean isSpeaking();

    void pause();

    void resume();

    void stop();

    void speak(VoiceEntity voiceEntity);

    void release();

    int curId();
}
