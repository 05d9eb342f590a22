/*
 * Wraps an audio file as an MP3-type voice entity. MediaProvider casts to this type and reads
 * voiceFile to build its playback URI.
 */
package com.belralor.taxidriver.voice.entity;

import com.belralor.taxidriver.voice.VoiceAssistant;

import java.io.File;

/**
 * 文件播报对象
 */
public class VoiceFileEntity extends VoiceEntity {
    public File voiceFile;

    public VoiceFileEntity(File voiceFile) {
        this.voiceFile = voiceFile;
    }


    @Override
    public int getVoiceType() {
        return VoiceAssistant.VOICE_TYPE_MP3;
    }

    @Override
    public String toString() {
        // A null file falls back to the inherited text instead of throwing on getName.
        if (voiceFile != null) {
            return "VoiceFileEntity file=" + voiceFile.getName();
        }
        return super.toString();
    }

    @Override
    public String getTypeMes() {
        return "VoiceFile";
    }
}
