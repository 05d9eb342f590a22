/*
 * Streams 16 kHz mono 16-bit PCM chunks into one long-lived AudioTrack and tracks whether a
 * chunked utterance is in progress. Callers write chunks flagged begin and end: begin starts
 * playback, end clears the playing flag, and stopPlayback() discards queued audio. If the track
 * can't be created, every method does nothing.
 */
package com.tencent.navix.tts.internal;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioTrackPlayer {

    public static final int sampleRate = 16000;
    public static final int streamType = AudioManager.STREAM_MUSIC;
    public AudioTrack track = null;
    /**
     * volatile, so a change made on one thread is seen by readers on another.
     */
    public volatile boolean playing = false;

    public AudioTrackPlayer() {
        int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;//单声道
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 量化精度.
        // The minimum buffer size is queried at twice the sample rate, that is 32000 Hz.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate*2, channelConfig, audioFormat);
        String s1 = "AudioTrackPlayer minBufferSize " + bufferSize;
        // A non-positive result is an error code, so a fixed 32 KiB buffer is used instead.
        if (bufferSize <= 0) {
            bufferSize = 32*1024;
        }
        String s = "AudioTrackPlayer minBufferSize use " + bufferSize;
        try {
            track = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void write(byte[] data, boolean begin, boolean end) {
        if (track == null) {
            return;
        }
        // Data is queued before play() on the first chunk, so the track starts with audio ready.
        track.write(data, 0, data.length);
        if (begin) {
            track.play();
            playing = true;
        }
        if (end) {
            // Cleared as soon as the final chunk is queued, which can be before that audio has
            // finished sounding.
            playing = false;
        }
    }

    public void stopPlayback() {
        if (track == null) {
            return;
        }
        // flush has no effect on a playing track, so the track is paused and then flushed again to
        // discard what is queued.
        track.flush();
        track.pause();
        track.flush();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float gain) {
        if (track == null) {
            return;
        }
        track.setStereoVolume(gain, gain);;
    }
}
