/*
 * Plays raw 16-bit mono PCM at 11025 Hz from an app asset whose file name is the given text. The
 * bytes of the last loaded asset stay in memory. play calls loadAudio only when the text changes,
 * then streams the bytes to a new AudioTrack.
 */
package com.tencent.navix.tts.internal;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetAudioPlayer {

    public static final String NAME = "tts";
    public static final int sampleRate = 11025;
    public Context context;
    public byte[] audioData = null;
    /**
     * Holds the name of the asset whose bytes are in audioData; an empty value means nothing is
     * cached.
     */
    public String currentText = "";
    public AssetAudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * Text is used as the asset name. Its bytes are loaded once and replayed while the same text
     * repeats. After a failed load, currentText is reset.
     */
    public void play(String text, float volume) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!text.equals(currentText)) {
            if (!loadAudio(text)) {
                return;
            }
            currentText = text;
        }
        playAssetAudioInternal(audioData, volume);
    }

    /**
     * Makes the next play reload from assets, even for the same text.
     */
    public void clear() {
        audioData = null;
        currentText = "";
    }

    private void playAssetAudioInternal(final byte[] audioData, float volume) {
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;//单声道
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 量化精度.
        AudioTrack track = null;
        try {
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            // At 11025 samples a second and 2 bytes a sample, the audio runs at 22050 bytes a
            // second. The buffer is twice the platform minimum.
            int bufferSize = minBufferSize*2;
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
            track.setStereoVolume(volume, volume);
            track.play();
            int offset = 0;
            // In streaming mode write blocks until there is room, so this loop runs for about the
            // length of the clip on the calling thread. A write that returns zero or an error code
            // ends the loop.
            while(offset < audioData.length) {
                int length = track.write(audioData, offset, Math.min(bufferSize, audioData.length - offset));
                if (length <= 0) {
                    break;
                }
                offset += length;
            }
        } catch (Exception e) {
        } finally {
            // The track is released on every path, exceptions included, so each call creates and
            // frees its own track.
            if (track != null) {
                track.release();
            }
        }
    }

    private boolean loadAudio(String textName) {
        if (TextUtils.isEmpty(textName)) {
            return false;
        }
        InputStream raw = null;
        try {
            raw = context.getAssets().open(textName);
            audioData = new byte[raw.available()];
            raw.read(audioData);
            return true;
        } catch (Exception e) {
            // A failed open or read also clears the cache, so the next play of any text tries to
            // load again.
            audioData = null;
            currentText = "";
        } finally {
            if (raw != null) {
                try {
                    raw.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }
}
