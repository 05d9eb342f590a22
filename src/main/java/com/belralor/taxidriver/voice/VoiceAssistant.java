/*
 * Plays one voice entity at a time (text-to-speech, a media file, a ring, or a queue of these)
 * through providers created on first use, and reports start, finish and focus changes to
 * registered callbacks. speak records the entity as curVoice and dispatches it through
 * internalSpeak. Providers answer through onPlayFinish and onPlayError, which post delayed
 * messages to a main-looper handler. That handler plays the next child of a multi entity or, when
 * none is left, calls sendFinishCallback, which clears isPlaying. Because each step is a posted
 * message, curDelay becomes the pause after an item, and internalStop clears pending messages so a
 * stopped sequence does not resume.
 */
package com.belralor.taxidriver.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.MultiVoiceEntity;
import com.belralor.taxidriver.voice.entity.PlayListener;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;
import com.belralor.taxidriver.voice.provider.IVoiceProvider;
import com.belralor.taxidriver.voice.provider.media.MediaProvider;
import com.belralor.taxidriver.voice.provider.media.RingProvider;
import com.belralor.taxidriver.voice.provider.tts.TtsProviderProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *   desc  : 语音助手类
 * </pre>
 */

public class VoiceAssistant implements PlayListener, Logger, AudioFocusHandler.OnAudioFocusChangedCallback {

    /**
     * Voice type codes returned by getVoiceType. internalSpeak dispatches on the TTS, MP3, RING
     * and MULTI values, and the provider callbacks compare channelType against them.
     */
    public static final int VOICE_TYPE_SYS = 100;
    public static final int VOICE_TYPE_TTS = 101;
    public static final int VOICE_TYPE_MP3 = 102;
    public static final int VOICE_TYPE_RING = 103;
    public static final int VOICE_TYPE_MULTI = 104;

    /**
     * What codes for mHandler. Each is removed before it is posted again, so at most one of each
     * kind is pending.
     */
    public static final int MSG_TYPE_FINISH = 121;
    public static final int MSG_TYPE_ERROR = 122;
    public static final int MSG_TYPE_MAXTIME = 123;

    /**
     * Registered listeners. registerPlayCallback skips duplicates, and every start, finish and
     * focus event goes to each listener in registration order.
     */
    public ArrayList<PlayCallback> calls = new ArrayList<>();
    /**
     * The entity passed to speak. For a multi entity it stays the container while its children are
     * polled out, so finish callbacks report the container's type and id.
     */
    public VoiceEntity curVoice;
    /**
     * True from speak until sendFinishCallback, pause or release. While it is true, a speak call
     * without force is dropped.
     */
    public volatile boolean isPlaying = false;
    /**
     * Milliseconds to wait before the next finish or error message is handled, taken from the item
     * being played by getDelayTime.
     */
    public volatile int curDelay = 0;
    public VoiceOptions options;
    public Context context;
    public Logger logger;
    /**
     * Runs on the main looper, so all sequencing and callbacks happen on the main thread whichever
     * thread a provider reports from.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // An arg1 of 0 comes only from stop and is reported as interrupted. Provider finishes
            // and skipped items post 1, which reports not interrupted.
            if (msg.what == MSG_TYPE_FINISH) {
                abandonFocus();
                if (curVoice == null) {
                    return true;
                }
                VoiceEntity voiceEntity = null;
                // For a multi entity the next queued child is played; only an empty queue ends the
                // whole entity.
                if (curVoice.getVoiceType() == VOICE_TYPE_MULTI) {
                    voiceEntity = multiNextVoice(curVoice);
                }
                if (voiceEntity != null) {
                    internalSpeak(voiceEntity);
                } else {
                    sendFinishCallback(msg.arg1 == 0);
                }
            } else if (msg.what == MSG_TYPE_ERROR) {
                // A failing child of a multi entity is skipped and the sequence goes on. Otherwise
                // the entity ends as not interrupted.
                VoiceEntity voiceEntity = null;
                if (curVoice.getVoiceType() == VOICE_TYPE_MULTI) {
                    voiceEntity = multiNextVoice(curVoice);
                }
                if (voiceEntity != null) {
                    internalSpeak(voiceEntity);
                } else {
                    sendFinishCallback(false);
                }
            } else if (msg.what == MSG_TYPE_MAXTIME) {
                // Max play time has elapsed, so playback is cut off and reported as interrupted at
                // once, without waiting for a provider finish.
                internalStop();
                isPlaying = false;
                sendFinishCallback(true);
            }

            return true;
        }
    });

    //音频焦点处理
    public AudioFocusHandler audioFocusHandler;
    //播放器,内部使用
    public IVoiceProvider mediaPlayer, ttsPlayer, ringPlayer;
    public AudioFocusHandler.OnAudioFocusChangedCallback onAudioFocusChangedCallback;

    /**
     * Business type 1 creates the TTS provider here. Otherwise checkTTS creates it on the first
     * TTS playback.
     */
    public VoiceAssistant(Context context, VoiceOptions options, @Nullable Logger logger) {

        this.context = context;
        this.options = options;
        this.logger = logger;
        if (options.getBusinessType() == 1) {
            initTTS();
        }

    }

    public void abandonFocus() {
        if (audioFocusHandler != null) {
            audioFocusHandler.abandonFocus();
        }
    }

    /**
     * Created on the first speak, with the onAudioFocusChangedCallback field as it is at that
     * moment.
     */
    private void checkAudioFocus() {

        if (audioFocusHandler == null && context != null) {
            //初始化语音焦点策略
            audioFocusHandler = new AudioFocusHandler(context, onAudioFocusChangedCallback);
        }
    }

    /**
     * Providers are created on first use and then reused. release nulls them, so the next playback
     * creates fresh ones.
     */
    private void checkRingPlayer() {
        if (ringPlayer == null) {
            ringPlayer = new RingProvider();
            ringPlayer.init(context, options, this);
            ringPlayer.setPlayListener(this);
        }
    }

    private void checkTTS() {
        if (ttsPlayer == null) {
            initTTS();
        }
    }

    private void checkVoicePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaProvider();
            mediaPlayer.init(context, options, this);
            mediaPlayer.setPlayListener(this);
        }
    }

    private void clearMessage() {
        mHandler.removeMessages(MSG_TYPE_MAXTIME);
        mHandler.removeMessages(MSG_TYPE_FINISH);
        mHandler.removeMessages(MSG_TYPE_ERROR);
    }

    /**
     * Uses the child's own delay. When curVoice is a multi entity whose queue is now empty,
     * because the child just polled was the last, the container's delay is added. Example: a child
     * delay of 200 and a container delay of 500 give 200 after earlier children and 700 after the
     * last one.
     */
    private int getDelayTime(VoiceEntity voiceEntity) {
        curDelay = voiceEntity.getDelay();
        if (curVoice instanceof MultiVoiceEntity && ((MultiVoiceEntity) curVoice).entities.isEmpty()) {
            curDelay += curVoice.getDelay();
        }
        return curDelay;
    }

    private void initTTS() {

        // Without a context ttsPlayer stays null, and playTts records a TTS_PLAYER_IS_NULL event
        // instead of speaking.
        if (context == null) {
            return;
        }

        ttsPlayer = new TtsProviderProxy();
        ttsPlayer.init(context, options, this);
        ttsPlayer.setPlayListener(this);
    }

    /**
     * Any other type, such as VOICE_TYPE_SYS, starts nothing and posts no message. Such an entity
     * ends only through stop, pause, release, a forced speak or its max play time.
     */
    private void internalSpeak(VoiceEntity voiceEntity) {

        if (voiceEntity.getVoiceType() == VOICE_TYPE_TTS) {
            curDelay = getDelayTime(voiceEntity);
            playTts(voiceEntity);
        } else if (voiceEntity.getVoiceType() == VOICE_TYPE_MP3) {
            curDelay = getDelayTime(voiceEntity);
            playFile(voiceEntity);
        } else if (voiceEntity.getVoiceType() == VOICE_TYPE_RING) {
            curDelay = getDelayTime(voiceEntity);
            playRing(voiceEntity);
        } else if (voiceEntity.getVoiceType() == VOICE_TYPE_MULTI) {
            // Nested multi entities are unwrapped recursively. An empty one plays nothing and
            // posts a finish message.
            voiceEntity = multiNextVoice(voiceEntity);
            if (voiceEntity == null) {
                mHandler.removeMessages(MSG_TYPE_FINISH);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TYPE_FINISH, 1, VOICE_TYPE_MULTI), curDelay);
                return;
            } else {
                internalSpeak(voiceEntity);
            }
        }
    }

    private void internalStop() {
        clearMessage();

        // Clearing the multi entity's queue makes the next finish or error end the whole sequence
        // instead of polling another child.
        if (curVoice instanceof MultiVoiceEntity) {
            ((MultiVoiceEntity) curVoice).clear();
        }

        //停止TTS
        if (ttsPlayer != null && ttsPlayer.isSpeaking()) {
            ttsPlayer.stop();
        }

        //停止媒体播放
        try {
            if (mediaPlayer != null && mediaPlayer.isSpeaking()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //停止铃声
        try {
            if (ringPlayer != null && ringPlayer.isSpeaking()) {
                ringPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-multi entity yields null, so the handler treats it as finished.
     */
    private VoiceEntity multiNextVoice(VoiceEntity voiceEntity) {
        if (voiceEntity instanceof MultiVoiceEntity) {
            return ((MultiVoiceEntity) voiceEntity).poll();
        }
        return null;
    }

    private void playFile(VoiceEntity voiceEntity) {
        checkVoicePlayer();
        if (mediaPlayer != null) {
            mediaPlayer.speak(voiceEntity);
        }
    }

    private void playRing(VoiceEntity voiceEntity) {

        // An exception from the ring provider becomes an error message, which continues a multi
        // sequence or ends the entity.
        checkRingPlayer();
        try {
            // Without a focus handler, or while focus is refused, the ring is skipped and a
            // finish message is posted here.
            if (audioFocusHandler != null && audioFocusHandler.isPlayAllowed()){
                ringPlayer.speak(voiceEntity);
            } else {
                mHandler.removeMessages(MSG_TYPE_FINISH);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TYPE_FINISH, 1, VOICE_TYPE_RING), curDelay);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.removeMessages(MSG_TYPE_ERROR);
            mHandler.sendEmptyMessageDelayed(MSG_TYPE_ERROR, curDelay);
        }

    }

    private void playTts(VoiceEntity voiceEntity) {
        checkTTS();
        if (ttsPlayer != null) {
            ttsPlayer.speak(voiceEntity);
        } else {
            // The entity's text is sent as the event's text field.
            track(EventTypeEnum.CODE_ERROR, ErrorCodeEnum.TTS_PLAYER_IS_NULL, null, ((VoiceTextEntity) voiceEntity).getText(), false);
        }
    }

    /**
     * isInterrupt is passed through unchanged. Each callback receives curVoice's type and id,
     * which for a multi entity are the container's.
     */
    private void sendFinishCallback(boolean isInterrupt) {
        isPlaying = false;
        mHandler.removeMessages(MSG_TYPE_MAXTIME);
        for (PlayCallback call : calls) {
            call.playFinish(curVoice.getVoiceType(), curVoice.getId(), isInterrupt);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void log(String data) {
        if (logger != null) {
            logger.log(data);
        }
    }

    @Override
    public void onFocusGain() {
        // Focus changes are forwarded to each registered callback.
        for (PlayCallback call : calls) {
            call.onFocusGain();
        }
    }

    @Override
    public void onFocusLost() {
        for (PlayCallback call : calls) {
            call.onFocusLost();
        }
    }

    /**
     * 错误回调
     */
    @Override
    public synchronized void onPlayError(int channelType, int errorNo, String errorInfo, int type, String uuid) {
        // Only TTS errors are tracked. The error message is delayed by curDelay just like a
        // finish, so the pause after a failing item is kept.
        if (channelType == VOICE_TYPE_TTS) {
            track(EventTypeEnum.CODE_ERROR, errorNo, errorInfo, uuid, false);
        }
        mHandler.removeMessages(MSG_TYPE_ERROR);
        mHandler.sendEmptyMessageDelayed(MSG_TYPE_ERROR, curDelay);
    }

    /**
     * 完成回调
     */
    @Override
    public synchronized void onPlayFinish(int channelType, int index, String info, boolean isAbort) {

        // arg2 carries the channel type and obj carries the boxed index, but the handler reads
        // only arg1.
        if (channelType == VOICE_TYPE_TTS) {
            track(EventTypeEnum.CODE_FINISH, 0, null, info, isAbort);
        }
        mHandler.removeMessages(MSG_TYPE_FINISH);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TYPE_FINISH, 1, channelType, index), curDelay);
    }

    @Override
    public void onPlayStart(int channelType, int index) {
    }

    /**
     * Stops playback but posts no finish of its own, so callbacks may never hear that the entity
     * ended.
     */
    public void pause() {
        internalStop();
        isPlaying = false;
    }

    public void registerPlayCallback(PlayCallback callback) {
        if (!calls.contains(callback)) {
            calls.add(callback);
        }
    }

    /**
     * Also clears isPlaying without a finish callback. Providers are recreated on demand by the
     * next speak.
     */
    public void release() {
        internalStop();
        isPlaying = false;
        if (ttsPlayer != null) {
            ttsPlayer.release();
            ttsPlayer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (ringPlayer != null) {
            ringPlayer.release();
            ringPlayer = null;
        }

    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * force stops whatever is playing and takes over, without a finish callback for the replaced
     * entity. Without force, the call is ignored while isPlaying is true.
     */
    public synchronized void speak(VoiceEntity voiceEntity, boolean force) {
        checkAudioFocus();
        if (force) {
            internalStop();
            isPlaying = false;
        }
        if (isPlaying) {
            return;
        }

        curVoice = voiceEntity;
        isPlaying = true;

        mHandler.removeMessages(MSG_TYPE_MAXTIME);
        mHandler.removeMessages(MSG_TYPE_FINISH);
        mHandler.removeMessages(MSG_TYPE_ERROR);
        for (PlayCallback call : calls) {
            call.playStart(voiceEntity.getVoiceType(), curVoice.getId());
        }
        internalSpeak(voiceEntity);

        // Max play time counts from this call and includes the entity's own delay; 0 means no
        // limit. Example: a max of 10000 and a delay of 500 post MAXTIME after 10500.
        if (voiceEntity.getMaxPlayTime() != 0) {
            mHandler.sendEmptyMessageDelayed(MSG_TYPE_MAXTIME, voiceEntity.getMaxPlayTime() + voiceEntity.getDelay());
        }

    }

    /**
     * isPlaying stays true until the posted finish runs. curDelay from the last played item still
     * applies, so the interrupted finish arrives after that pause.
     */
    public void stop() {
        internalStop();
        // A provider's stop inside internalStop may post its own finish, so that one is dropped
        // and this finish, reported as interrupted, is the only one pending.
        mHandler.removeMessages(MSG_TYPE_FINISH);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TYPE_FINISH, 0, 0), curDelay);
    }

    @Override
    public void track(String data, Map<String, Object> params) {
        if (logger != null) {
            logger.track(data, params);
        }
    }

    public void unRegisterPlayCallback(PlayCallback callback) {
        calls.remove(callback);
    }

    /**
     * ttsID carries the spoken text or the provider's info or uuid, and is stored under text when
     * non-empty. Finish events add isInterrupt, and error events add the code and a non-empty msg.
     * All events go out under one event name through the Logger.
     */
    private void track(@EventTypeEnum int eventType, int errorCode, String errorInfo, @Nullable String ttsID, boolean isAbort) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("eventType", eventType);

        if (!TextUtils.isEmpty(ttsID)) {
            map.put("text", ttsID);
        }
        if (eventType == EventTypeEnum.CODE_FINISH) {
            map.put("isInterrupt", isAbort);
        } else if (eventType == EventTypeEnum.CODE_ERROR) {
            map.put("code", errorCode);
            if (!TextUtils.isEmpty(errorInfo)) {
                map.put("msg", errorInfo);
            }
        }

        track("sjd_base_app_broadcast", map);
    }

    /**
     * Source-only int constants for the eventType parameter of track.
     */
    @IntDef({EventTypeEnum.CODE_FINISH, EventTypeEnum.CODE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTypeEnum {
        int CODE_FINISH = 0;
        int CODE_ERROR = 1;
    }

    /**
     * Error codes passed as track's errorCode. playTts uses TTS_PLAYER_IS_NULL.
     */
    @IntDef({ErrorCodeEnum.TTS_PLAYER_IS_NULL, ErrorCodeEnum.TTS_PLAYER_INNER_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCodeEnum {
        int TTS_PLAYER_IS_NULL = -1;
        int TTS_PLAYER_INNER_ERROR = -2;
    }

    /**
     * The type and index given to playStart and playFinish are the voice type and id of the entity
     * passed to speak.
     */
    public interface PlayCallback {
        void onFocusGain();

        void onFocusLost();

        void playFinish(int type, int index, boolean isInterrupt);

        void playStart(int type, int index);
    }
}
