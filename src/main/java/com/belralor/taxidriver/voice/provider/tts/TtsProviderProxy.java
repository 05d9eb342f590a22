/*
 * Chooses between the system and Tencent TTS providers and falls back from the first to the
 * second. init creates a SystemProvider only when the options enable system TTS, always creates a
 * TXProvider, and gives both mPlayListener so their events pass through this proxy. speak
 * remembers the entity and prefers the system provider unless the entity's strategy forbids it or
 * that provider is unavailable. A system error for the remembered entity re-speaks it on the
 * Tencent provider instead of being reported. curProvider tracks the last provider used, and stop,
 * pause, resume and isSpeaking act on it.
 */
package com.belralor.taxidriver.voice.provider.tts;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.belralor.taxidriver.voice.VoiceAssistant;
import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.PlayListener;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;
import com.belralor.taxidriver.voice.provider.BaseVoiceProvider;
import com.belralor.taxidriver.voice.provider.IVoiceProvider;

public class TtsProviderProxy extends BaseVoiceProvider {

    /**
     * Keyed by KEY_SYS and KEY_TX; the KEY_SYS entry is absent when system TTS is disabled.
     */
    public SparseArrayCompat<IVoiceProvider> providers = new SparseArrayCompat<>(2);
    public final int KEY_SYS = 1;
    public final int KEY_TX = 2;
    public IVoiceProvider curProvider = null;
    /**
     * The last text entity passed to speak; system errors are compared against its id to decide
     * whether to fall back.
     */
    public VoiceTextEntity textEntity;

    /**
     * A null provider is ignored and leaves curProvider unchanged, so stop and isSpeaking still
     * refer to the previous provider.
     */
    private void internalSpeak(IVoiceProvider provider, VoiceTextEntity entity) {
        if (provider != null) {
            curProvider = provider;
            curProvider.speak(entity);
        }
    }

    public final PlayListener mPlayListener = new PlayListener() {
        @Override
        public void onPlayStart(int curVoiceType, int voiceEntityId) {
            if (playListener != null) {
                playListener.onPlayStart(curVoiceType, voiceEntityId);
            }
        }

        @Override
        public void onPlayFinish(int curVoiceType, int voiceEntityId, String sysResultData, boolean isCancel) {
            if (playListener != null) {
                playListener.onPlayFinish(curVoiceType, voiceEntityId, sysResultData, isCancel);
            }
        }

        @Override
        public void onPlayError(int curVoiceType, int code, String description, int voiceEntityId, String sysResultData) {
            // Fallback happens only for a system error on the current entity. Errors from the
            // Tencent provider, or for an older entity already replaced by a newer speak, reach
            // the outer listener. Example: entity 7 fails on the system engine, Tencent speaks
            // entity 7, and the outer listener sees no error.
            if (curVoiceType == VoiceAssistant.VOICE_TYPE_SYS && textEntity != null && voiceEntityId == textEntity.getId()) {
                // try to use txTTS's service
                internalSpeak(providers.get(KEY_TX), textEntity);
            } else {
                if (playListener != null) {
                    playListener.onPlayError(curVoiceType, code, description, voiceEntityId, sysResultData);
                }
            }

        }
    };

    @Override
    public void init(Context context, VoiceOptions options, Logger logger) {
        super.init(context, options, logger);

        if (options.isUseSysTts()) {
            // append expects ascending keys, so the system entry must be added before the Tencent
            // one.
            providers.append(KEY_SYS, new SystemProvider());
        }
        providers.append(KEY_TX, new TXProvider());

        // Each provider is initialised and then wired to mPlayListener; SystemProvider becomes
        // available only later, when its engine callback runs.
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).init(context, options, logger);
            providers.valueAt(i).setPlayListener(mPlayListener);
        }
    }

    @Override
    public void speak(VoiceEntity voiceEntity) {
        if (voiceEntity instanceof VoiceTextEntity) {
            textEntity = (VoiceTextEntity) voiceEntity;
            // try use system's service ;
            if (textEntity.strategy != 1 && providers.get(KEY_SYS) != null && providers.get(KEY_SYS).available()) {
                internalSpeak(providers.get(KEY_SYS), textEntity);
            } else {
                internalSpeak(providers.get(KEY_TX), textEntity);
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (curProvider != null) {
            curProvider.stop();
        }
    }

    @Override
    public boolean isSpeaking() {
        return curProvider != null && curProvider.isSpeaking();
    }

    @Override
    public void release() {
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).release();
        }
        // After clearing, speak finds no provider and does nothing, so the proxy needs init again
        // before reuse.
        providers.clear();
    }

    @Override
    public void resume() {
        // SystemProvider.resume always throws, so resume is silently skipped when the system
        // provider was last used.
        if (curProvider != null && !(curProvider instanceof SystemProvider)) {
            curProvider.resume();
        }
    }

    @Override
    public void pause() {
        if (curProvider != null) {
            curProvider.pause();
        }
    }

    @Override
    public void setLogger(Logger logger) {
        super.setLogger(logger);
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).setLogger(logger);
        }
    }
}
