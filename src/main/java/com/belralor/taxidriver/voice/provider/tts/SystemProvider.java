/*
 * Wraps the Android platform TextToSpeech engine as a voice provider that speaks text entities in
 * Chinese. init creates the engine, and engine setup finishes later in a callback. That callback
 * marks the provider available only when the engine accepts Chinese, and only then attaches the
 * progress listener. The listener turns utterance start, done and error events into playListener
 * calls, passing each utterance id through getId. speak uses the entity id as the utterance id so
 * those events can be matched to the entity. available() also turns false once three playback
 * errors have been counted.
 */
package com.belralor.taxidriver.voice.provider.tts;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.belralor.taxidriver.voice.VoiceAssistant;
import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;
import com.belralor.taxidriver.voice.provider.BaseVoiceProvider;

import java.util.HashMap;
import java.util.Locale;

public class SystemProvider extends BaseVoiceProvider {

    /**
     * Created in init and shut down in release; pause and stop call it without a null check, so
     * init must run before them.
     */
    public TextToSpeech textToSpeech;
    /**
     * Written from the engine's init callback, so it is volatile; it stays false until setup
     * succeeds with Chinese accepted.
     */
    public volatile boolean available = false;
    /**
     * Counts engine-reported utterance errors; nothing in this class resets it, so after three
     * errors this instance stays unavailable.
     */
    public volatile int errorCount = 0;
    /**
     * Set on the engine's start and done callbacks and cleared by pause, stop, release and errors,
     * so isSpeaking reflects engine progress rather than speak calls.
     */
    public volatile boolean isPlaying = false;

    @Override
    public void init(Context context, VoiceOptions options, Logger logger) {
        super.init(context, options, logger);
        print("init sys tts");
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    print("init sys tts success");
                    //设置语言和语速
                    int reuslt = textToSpeech.setLanguage(Locale.CHINA);
                    //如果不支持的语言
                    if (reuslt < 0) {
                        print("init sys tts success but language chinese no");
                        available = false;
                    } else {
                        print("init sys tts success & language chinese ok");
                        // The progress listener is attached only on this path, so a failed or
                        // Chinese-less engine never reports playback events.
                        textToSpeech.setOnUtteranceProgressListener(listener);
                        // A rate of 1.0 is normal speed, so 1.1 speaks about ten percent faster.
                        textToSpeech.setSpeechRate(1.1f);
                        available = true;
                    }
                } else {
                    print("init sys tts failure");
                    available = false;
                }
            }
        });
    }

    public final UtteranceProgressListener listener = new UtteranceProgressListener() {

        @Override
        public void onStart(String utteranceId) {
            isPlaying = true;
            if (playListener != null) {
                playListener.onPlayStart(VoiceAssistant.VOICE_TYPE_SYS, getId(utteranceId));
            }
        }

        @Override
        public void onDone(String utteranceId) {
            isPlaying = false;
            if (playListener != null) {
                playListener.onPlayFinish(VoiceAssistant.VOICE_TYPE_SYS, getId(utteranceId), null, false);
            }
        }

        @Override
        public void onError(String utteranceId) {
            isPlaying = false;
            errorCount++;
            if (playListener != null) {
                playListener.onPlayError(VoiceAssistant.VOICE_TYPE_SYS, -1, null, getId(utteranceId), null);
            }
        }
    };

    @Override
    public void resume() {
        // Resuming is not supported and always throws; TtsProviderProxy.resume skips
        // SystemProvider for this reason.
        throw new IllegalAccessError("not permit operation ");
    }

    @Override
    public void pause() {
        if(textToSpeech.isSpeaking()){
            textToSpeech.stop();
        }
        isPlaying = false;
    }

    @Override
    public void speak(VoiceEntity voiceEntity) {
        // curId is recorded even when the engine is null, and it becomes the id reported in any
        // error below.
        curId = voiceEntity.getId();
        if (textToSpeech != null) {
            VoiceTextEntity textEntity = (VoiceTextEntity) voiceEntity;
            HashMap<String, String> map = new HashMap<>();
            // The utterance id is the entity id as a decimal string, and engine callbacks carry it
            // back so listeners can tell which entity started, finished or failed.
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(curId));
            map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            // QUEUE_FLUSH drops whatever is queued or playing, so only the newest entity is
            // spoken.
            int speak = textToSpeech.speak(textEntity.getText(), TextToSpeech.QUEUE_FLUSH, map);
            // Zero is the engine's success code; any other result is reported right away with
            // curId, which lets TtsProviderProxy retry the same entity on another provider.
            if (speak != 0) {
                if (playListener != null) {
                    playListener.onPlayError(VoiceAssistant.VOICE_TYPE_SYS, -1, null, curId, null);
                }
            }
            print("sys speak " + textEntity.getText() + " result =  " + speak);
        }
    }

    @Override
    public void stop() {
        super.stop();
        if(textToSpeech.isSpeaking()){
            textToSpeech.stop();
        }
        isPlaying = false;
    }

    @Override
    public boolean available() {
        // For example, with setup succeeded and errorCount at 2 this returns true; at 3 it returns
        // false.
        return available && errorCount < 3;
    }

    @Override
    public boolean isSpeaking() {
        return isPlaying;
    }

    @Override
    public void release() {
        isPlaying = false;
        if (textToSpeech != null) {
            if(textToSpeech.isSpeaking()){
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
    }
}
