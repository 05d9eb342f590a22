/*
 * Plays file announcements through one MediaPlayer that init creates and every speak call reuses.
 * speak resets the player, stores the entity id in curId, sets the file URI and prepares
 * asynchronously, and onPrepared then starts playback. Completion, errors and stop all report to
 * playListener with curId. init must run before speak, because speak calls the player directly.
 * After release the field is null until init runs again.
 */
package com.belralor.taxidriver.voice.provider.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.belralor.taxidriver.voice.VoiceAssistant;
import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceFileEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;
import com.belralor.taxidriver.voice.provider.BaseVoiceProvider;

public class MediaProvider extends BaseVoiceProvider implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public MediaPlayer mediaPlayer;

    @Override
    public void init(Context context, VoiceOptions options, Logger logger) {
        super.init(context, options, logger);
        mediaPlayer = new MediaPlayer();
        // Plays through the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Registering this object lets the asynchronous callbacks report against curId.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public boolean isSpeaking() {
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playListener != null) {
            // curId is the id from the most recent speak call.
            playListener.onPlayFinish(VoiceAssistant.VOICE_TYPE_MP3, curId, null, false);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (playListener != null) {
            // Code -2 marks a failure inside the player, while -1 marks a failure while setting up
            // in speak. Returning false makes MediaPlayer also call onCompletion, so a finish
            // event follows the error.
            playListener.onPlayError(VoiceAssistant.VOICE_TYPE_MP3, -2, null, curId, null);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starting only after asynchronous preparation avoids an IllegalStateException from
        // starting an unprepared player.
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    @Override
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void speak(VoiceEntity voiceEntity) {
        try {
            // Resetting returns the player to idle, so a new source can be set even if it was
            // playing or in an error state.
            mediaPlayer.reset();
            curId = voiceEntity.getId();
            // Any entity other than VoiceFileEntity throws ClassCastException here, which the
            // catch reports as error -1.
            mediaPlayer.setDataSource(mContext, Uri.fromFile(((VoiceFileEntity) voiceEntity).voiceFile));
            mediaPlayer.prepareAsync();
            if (playListener != null) {
                // The start event fires once preparation is requested, before any sound is heard.
                playListener.onPlayStart(VoiceAssistant.VOICE_TYPE_MP3, curId);
            }
        } catch (Exception e) {
            if (playListener != null) {
                playListener.onPlayError(VoiceAssistant.VOICE_TYPE_MP3, -1, null, voiceEntity.getId(), null);
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Finish is reported even when nothing was playing, using the last curId.
        if (playListener != null) {
            playListener.onPlayFinish(VoiceAssistant.VOICE_TYPE_MP3, curId, null, false);
        }
    }
}
