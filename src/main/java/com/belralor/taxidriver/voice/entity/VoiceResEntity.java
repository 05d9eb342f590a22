/*
 * Carries an Android raw resource id as a ring-type voice entity for RingProvider to play.
 */
package com.belralor.taxidriver.voice.entity;

import com.belralor.taxidriver.voice.VoiceAssistant;

/**
 * 铃声播报对象
 */
public class VoiceResEntity extends VoiceEntity {
    /**
     * RingProvider passes this resource id to openRawResourceFd.
     */
    public int res;

    public VoiceResEntity(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    @Override
    public int getVoiceType() {
        return VoiceAssistant.VOICE_TYPE_RING;
    }

    @Override
    public String toString() {
        return "VoiceRingEntity res=" + res;
    }

    @Override
    public String getTypeMes() {
        return "VoiceRes";
    }
}
