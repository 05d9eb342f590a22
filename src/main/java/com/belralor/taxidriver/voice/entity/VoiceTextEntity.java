package com.belralor.taxidriver.voice.entity;

import com.belralor.taxidriver.voice.VoiceAssistant;

/**
 * 文本播报对象
 */
public class VoiceTextEntity extends VoiceEntity {
    public String text;
    /**
     * 1 speaks through the TX engine only; any other value tries the system engine first.
     */
    public int strategy;

    public VoiceTextEntity(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getVoiceType() {
        return VoiceAssistant.VOICE_TYPE_TTS;
    }

    @Override
    public String toString() {
        return "VoiceTextEntity text=" + text;
    }

    @Override
    public String getTypeMes() {
        return "VoiceText";
    }
}
