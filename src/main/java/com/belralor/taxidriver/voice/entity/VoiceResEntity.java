/*
 * Voice item wrapping an Android raw resource id, reported as type 103. RingProvider opens it with
 * openRawResourceFd.
 */
package com.belralor.taxidriver.voice.entity;

/**
 * 铃声播报对象
 */
public class VoiceResEntity extends VoiceEntity {
    public int res;

    public VoiceResEntity(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    @Override
    public int getVoiceType() {
        return 103;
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
