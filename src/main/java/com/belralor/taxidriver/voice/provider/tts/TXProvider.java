/*
 * Adapts the Tencent navigation SDK's DefaultTTSPlayer to the voice provider interface. speak
 * builds a NavTTSInfo from the entity text plus optional beep-type and priority extras, then
 * broadcasts it. Start and end events are forwarded with entity id 0, so listeners cannot tell
 * entities apart through this provider. Exceptions raised while building or broadcasting are
 * reported with code -2. resume, pause and release do nothing.
 */
package com.belralor.taxidriver.voice.provider.tts;

import android.content.Context;

import com.belralor.taxidriver.voice.VoiceAssistant;
import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;
import com.belralor.taxidriver.voice.provider.BaseVoiceProvider;
import com.tencent.navix.api.model.NavTTSInfo;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.tts.DefaultTTSPlayer;
import com.tencent.navix.tts.api.TTSPlayListener;
import com.tencent.navix.tts.api.TTSPlayer;

public class TXProvider extends BaseVoiceProvider {

    /**
     * Declared as the navigator interface but always created as DefaultTTSPlayer in init; stop and
     * isSpeaking check for that class before using it.
     */
    public NavigatorTTSPlayer txTTSPlayer = null;

    @Override
    public void init(Context context, VoiceOptions options, Logger logger) {
        super.init(context, options, logger);
        txTTSPlayer = new DefaultTTSPlayer();
        ((TTSPlayer) txTTSPlayer).addTTSPlayListener(new TTSPlayListener() {
            @Override
            public void onBegin(int priority, String s) {
                if (playListener != null) {
                    playListener.onPlayStart(VoiceAssistant.VOICE_TYPE_TTS, 0);
                }
            }

            @Override
            public void onEnd(int i, String s, boolean b) {
                if (playListener != null) {
                    // The end callback's string and flag are passed on as result data and the
                    // cancel flag.
                    playListener.onPlayFinish(VoiceAssistant.VOICE_TYPE_TTS, 0, s, b);
                }
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void speak(VoiceEntity voiceEntity) {
        try {
            // Extras are read leniently: a missing or non-Integer value leaves 0, so a BeepType
            // stored as the string "1" gives type 0.
            int type = 0;
            if (voiceEntity.getExtra("BeepType") != null) {
                Object extraBeepType = voiceEntity.getExtra("BeepType");
                if (extraBeepType instanceof Integer) {
                    type = ((Integer) extraBeepType).intValue();
                }
            }

            int priority = 0;
            if (voiceEntity.getExtra("level") != null) {
                Object extraLevel = voiceEntity.getExtra("level");
                if (extraLevel instanceof Integer) {
                    priority = ((Integer) extraLevel).intValue();
                }
            }

            // The info is built with the None beep type, then its beep type and priority are
            // overwritten with the values read above.
            NavTTSInfo info = new NavTTSInfo(Integer.valueOf(NavTTSInfo.BeepType.None.asValue().intValue()).intValue(), ((VoiceTextEntity)voiceEntity).getText());
            info.beepType = type;
            info.priority = priority;
            txTTSPlayer.broadcast(info);

        } catch (Exception e) {
            e.printStackTrace();
            if (playListener != null) {
                // Errors carry code -2, the exception message and the entity text, with entity id
                // 0.
                playListener.onPlayError(VoiceAssistant.VOICE_TYPE_TTS, -2, e.getMessage(), 0, ((VoiceTextEntity)voiceEntity).getText());
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (txTTSPlayer instanceof DefaultTTSPlayer) {
            ((DefaultTTSPlayer) txTTSPlayer).stop();
        }
    }

    @Override
    public boolean isSpeaking() {
        return txTTSPlayer instanceof DefaultTTSPlayer && ((DefaultTTSPlayer) txTTSPlayer).isPlaying();
    }

    @Override
    public void release() {

    }
}
