/*
 * Plays raw-resource ring sounds through a MediaPlayer that the first speak creates and later
 * calls reuse. speak creates or resets the player, stores the entity id in curId, opens the
 * resource from VoiceResEntity as a file descriptor and prepares asynchronously. onPrepared starts
 * playback, and completion, errors and stop report to playListener with curId. After release the
 * field is null, so the next speak builds a fresh player.
 */
package com.belralor.taxidriver.voice.provider.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.belralor.taxidriver.voice.VoiceAssistant;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceResEntity;
import com.belralor.taxidriver.voice.provider.BaseVoiceProvider;

public class RingProvider extends BaseVoiceProvider implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public MediaPlayer mediaPlayer;

    /**
     * Creates the player on the default audio stream and registers this object for the prepared,
     * error and completion callbacks.
     */
    private void initMedia(int res) {
        mediaPlayer = new MediaPlayer();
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
            playListener.onPlayFinish(VoiceAssistant.VOICE_TYPE_RING, curId, null, false);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (playListener != null) {
            playListener.onPlayError(VoiceAssistant.VOICE_TYPE_RING, -2, null, curId, null);
        }
        // Returning false makes MediaPlayer also call onCompletion, so a finish event follows the
        // error.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starting only after preparation completes keeps start from running on an unprepared
        // player.
        mp.start();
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
            // The player is created on the first speak or after release, and reset otherwise.
            if (mediaPlayer == null) {
                initMedia(0);
            } else {
                mediaPlayer.reset();
            }
            curId = voiceEntity.getId();
            // A wrong entity type or a missing resource throws here, and the catch reports it as
            // error -1.
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(((VoiceResEntity) voiceEntity).getRes());
            try {
                // Offset and length select the sound inside the packaged resource file. The
                // descriptor is closed in finally, even if setting the source fails.
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            // No start event is sent here, so listeners hear only finish or error.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (playListener != null) {
                playListener.onPlayError(VoiceAssistant.VOICE_TYPE_RING, -1, null, voiceEntity.getId(), null);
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
            playListener.onPlayFinish(VoiceAssistant.VOICE_TYPE_RING, curId, null, false);
        }
    }
}
