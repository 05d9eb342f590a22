/*
 * Queues text-to-speech items by priority level and plays them one at a time through a
 * VoiceAssistant, which reports back through the playStart and playFinish callbacks. speak either
 * plays an interruptible item at once or adds it to a capped per-level deque and calls playNext.
 * playNext starts only when nothing is playing and playback is not paused. It pulls from handle,
 * nav, notice, the callback's order voice, order and ad, then the callback's IM voice. Order
 * voices are stopped by a delayed handler message once their time runs out. init must run before
 * anything is spoken, and unInit releases the assistant and resets all state.
 */
package com.belralor.taxidriver.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceOptions;

import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.util3.DebugLog;
import app.util3.FileUtils2;
import app.deviceinfo.Md5Utils;
import app.base.common.util.StringDecoder;
import app.ad.util.TrackEventUtils;
import app.tracker.LogStore;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class TaxiVoiceManager implements VoiceAssistant.PlayCallback {

    /**
     * These values are the keys into voiceQueue; the order in which levels play is set by
     * getTopElement, not by their numeric values.
     */
    public static final int VOICE_LEVEL_HANDLE = 1;
    public static final int VOICE_LEVEL_NOTICE = 2;
    public static final int VOICE_LEVEL_ORDER = 3;
    public static final int VOICE_LEVEL_AD = 4;
    public static final int VOICE_LEVEL_IM = 5;
    public static final int VOICE_LEVEL_NAV = 999;

    public VoiceAssistant voiceAssistant;
    public Context mContext;
    /**
     * While true and the nav deque is empty, getTopElement returns null instead of falling
     * through, so notice, order, ad and IM items wait until navigation stops.
     */
    public volatile boolean isNaving = false;
    /**
     * Each level gets its own deque, created on first use by getLevelDeque; stopNavMode and unInit
     * clear every level.
     */
    public SparseArray<ArrayDeque<VoiceEntityWrapper>> voiceQueue = new SparseArray<>();
    /**
     * The wrapper last handed to the assistant; playFinish and the handler compare its id with
     * incoming ids to ignore stale events.
     */
    public VoiceEntityWrapper curVoice;
    /**
     * Set by pausePlay and cleared by continuePlay; while true, isCanPlay fails and playFinish
     * returns without advancing.
     */
    public boolean pausePlay = false;
    /**
     * 代表是否正在播放TTS，如果是true就新的加入等待队列
     */
    public volatile boolean isPlaying = false;

    /**
     * Supplies order and IM voices that are not queued here, and the order display time used by
     * getMaxTime; it may be null.
     */
    public MonitorPlayCallback callback;


    public interface MonitorPlayCallback {

        VoiceEntityWrapper getOrderVoiceEntity();

        int getOrderShowTime();

        VoiceEntityWrapper getIMMSGVoiceEntity();
    }

    private TaxiVoiceManager() {}

    /**
     * The holder's field is built when getInstance first touches it, giving one shared instance.
     */
    public static class Singleton {
        public static final TaxiVoiceManager INSTANCE = new TaxiVoiceManager();
    }

    public static TaxiVoiceManager getInstance() {
        return TaxiVoiceManager.Singleton.INSTANCE;
    }


    /**
     * When the level's deque is full, the oldest item is dropped; with NOTICE capped at 5 and five
     * waiting, a sixth removes the first and is appended.
     */
    private synchronized void addVoiceEntityElement(VoiceEntityWrapper entity) {
        ArrayDeque<VoiceEntityWrapper> levelDeque = getLevelDeque(entity.getLevel());
        if (levelDeque.size() == getLevelMaxCount(entity.getLevel())) {
            // 将并且使之后进来的TTS进入
            levelDeque.removeFirst();
            levelDeque.addLast(entity);
        } else {
            levelDeque.addLast(entity);
        }

        DebugLog.logCallerError("add VoiceEntityElement: " + entity.voiceEntity);
    }

    /**
     * Creates and registers an empty deque the first time a level is used, so callers never
     * receive null.
     */
    private synchronized ArrayDeque<VoiceEntityWrapper> getLevelDeque(int level) {
        ArrayDeque<VoiceEntityWrapper> entityWrappers = voiceQueue.get(level);
        if (entityWrappers == null) {
            ArrayDeque<VoiceEntityWrapper> newEntities = new ArrayDeque<>();
            voiceQueue.append(level, newEntities);
            return newEntities;
        }
        return entityWrappers;
    }

    /**
     * 每种等级只可以放这么几个
     */
    private synchronized int getLevelMaxCount(int level) {
        switch (level) {
            case VOICE_LEVEL_HANDLE:
                return 1;
            case VOICE_LEVEL_NOTICE:
                return 5;
            case VOICE_LEVEL_ORDER:
                return 10;
            case VOICE_LEVEL_AD:
                return 1;
            case VOICE_LEVEL_IM:
                return 1;
            case VOICE_LEVEL_NAV:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Only order voices get 2, which is passed to setDelay; every other level, including unknown
     * ones, gets 0.
     */
    private synchronized int getPlayDelayMillions(VoiceEntityWrapper entityWrapper) {
        if (entityWrapper.getLevel() == VOICE_LEVEL_HANDLE) {
            return 0;
        } else if (entityWrapper.getLevel() == VOICE_LEVEL_NOTICE) {
            return 0;
        } else if (entityWrapper.getLevel() == VOICE_LEVEL_ORDER) {
            return 2;
        } else if (entityWrapper.getLevel() == VOICE_LEVEL_AD) {
            return 0;
        } else if (entityWrapper.getLevel() == VOICE_LEVEL_IM) {
            return 0;
        } else if (entityWrapper.getLevel() == VOICE_LEVEL_NAV) {
            return 0;
        }
        return 0;
    }


    private synchronized String getLogInfo(VoiceEntityWrapper entityWrapper) {
        if (entityWrapper != null && entityWrapper.voiceEntity != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(" VoiceEntityId = ")
                    .append(entityWrapper.getId())
                    .append(" VoiceLevel =  ")
                    .append(entityWrapper.getLevel())
                    .append("  isRide?  =  ")
                    .append(entityWrapper.isRideOrder() ? "true" : "false")
                    .append("  VoiceMessage =  ")
                    .append(entityWrapper.voiceEntity.toString());
            return builder.toString();
        }
        return "NULL";
    }

    /**
     * Reads curVoice, so it is called only after internalSpeak assigns it. Ride orders get the
     * callback's show time plus 6, so 10 becomes 16, or 16 when there is no callback or its time
     * is 0. Ad voices get 60, and everything else gets 0.
     */
    private synchronized int getMaxTime() {
        int time = 0;
        if (curVoice.isRideOrder()) {
            if (callback != null && callback.getOrderShowTime() != 0) {
                time = callback.getOrderShowTime() + 6;
            } else {
                time = 16;
            }
        } else {
            if (curVoice.getLevel() == VOICE_LEVEL_AD) {
                // 广告只播放一分钟
                time = 60;
            }
        }
        return time;
    }

    private synchronized VoiceEntityWrapper getTopElement(int level) {
        // Any pending force-stop message is dropped because a new voice is about to be chosen; the
        // handler's id check covers timers left from direct interrupting plays.
        handler.removeMessages(MSG_CALL);
        ArrayDeque<VoiceEntityWrapper> levelDeque = voiceQueue.get(level);
        // An empty level falls through to the next in the chain; the IM voice from the callback is
        // the last resort, and null means nothing is waiting.
        if (levelDeque == null || levelDeque.isEmpty()) {
            // 当前等级没有语音时依次取下一等级
            if (level == VOICE_LEVEL_HANDLE) {
                return getTopElement(VOICE_LEVEL_NAV);
            } else if (level == VOICE_LEVEL_NAV) {
                return !isNaving ? getTopElement(VOICE_LEVEL_NOTICE) : null;
            } else if (level == VOICE_LEVEL_NOTICE) {
                VoiceEntityWrapper wrapper = null;
                if (callback != null) {
                    wrapper = callback.getOrderVoiceEntity();
                }
                return wrapper == null ? getTopElement(VOICE_LEVEL_ORDER) : wrapper;
            } else if (level == VOICE_LEVEL_ORDER) {
                return getTopElement(VOICE_LEVEL_AD);
            } else if (level == VOICE_LEVEL_AD) {
                if (callback != null) {
                    return callback.getIMMSGVoiceEntity();
                }
            }
        } else {
            // Polling removes the item, so each queued wrapper is handed out once.
            VoiceEntityWrapper entityWrapper = levelDeque.pollFirst();
            DebugLog.logVerbose(entityWrapper.toString());
            return entityWrapper;
        }
        return null;
    }


    private synchronized boolean isCanPlay() {
        // 当前没播放 没暂停
        return !isPlaying && !pausePlay;
    }

    /**
     * A wrapper that reports dying is skipped and the next one is tried, so expired items never
     * reach the assistant.
     */
    private synchronized void internalSpeak(VoiceEntityWrapper entity, int delay) {
        if (entity != null) {
            if (entity.dying()) {
                playNext(0);
            } else {
                curVoice = entity;
                DebugLog.logCallerError("play next = " + curVoice.getId());
                VoiceEntity voiceEntity = curVoice.getVoiceEntity();
                // Order voices get a force-stop message carrying their id in arg1, sent after
                // maxTime seconds, so 16 gives 16000 ms; other levels pass the limit to the entity
                // instead.
                if (curVoice.getLevel() == VOICE_LEVEL_ORDER) {
                    // 订单语音到时间后由 handler 强制停止
                    int mMaxTime = getMaxTime();
                    if (mMaxTime != 0) {
                        handler.sendMessageDelayed(Message.obtain(handler, MSG_CALL, curVoice.getId(), 0), mMaxTime * 1000);
                    }
                } else {
                    voiceEntity.setMaxPlayTime(getMaxTime());
                }
                voiceEntity.setDelay(getPlayDelayMillions(entity));
                LogStore.logMisc(Thread.currentThread().getName() + "    start play :" + getLogInfo(curVoice));
                // isPlaying is not set here; it becomes true only when playStart arrives.
                voiceAssistant.speak(voiceEntity, entity.canInterrupt());
            }
        }
    }

    private synchronized void playNext(int delay) {
        if (isCanPlay()) {
            internalSpeak(getTopElement(VOICE_LEVEL_HANDLE), delay);
        }
    }

    /**
     * Undoes pausePlay by clearing both flags before trying to play, since playNext does nothing
     * while either is set.
     */
    public synchronized void continuePlay() {
        LogStore.logMisc(" tts:  called so continue play ");
        pausePlay = false;
        isPlaying = false;
        playNext(0);
    }

    public synchronized VoiceEntityWrapper getCurVoice() {
        return curVoice;
    }


    public synchronized void init(Context context) {
        this.mContext = context;
        VoiceOptions options = new VoiceOptions(VoiceOptions.Business.BUSINESS_TAXI, false);
        // The logger routes assistant logs to LogStore and its events to TrackEventUtils using the
        // stored context.
        voiceAssistant = new VoiceAssistant(context, options, new Logger() {
            @Override
            public void log(String tag) {
                LogStore.logMisc(tag);
            }

            @Override
            public void track(String s, Map<String, Object> map) {
                TrackEventUtils.onEvent(mContext, s, map);
            }
        });

        // Registration makes playStart and playFinish reach this instance, which drives the queue.
        voiceAssistant.registerPlayCallback(this);

        // One tracking event is built and sent at startup; any exception is printed and init still
        // finishes.
        try {

            File dir = new File("data/data/" + TaxiDriverApplication.getContext().getPackageName(), "lib");

            Map<String, Object> params = new HashMap<>();

            params.put(StringDecoder.base64DecodeString(""), UserSession.getInstance().getCid());
            params.put(StringDecoder.base64DecodeString(""), DateTimeUtils.formatMillisCompact(System.currentTimeMillis()));
            params.put(StringDecoder.base64DecodeString(""), FileUtils2.buildPresenceCode(dir));
            params.put(StringDecoder.base64DecodeString(""), StringDecoder.base64DecodeString(""));
            params.put(StringDecoder.base64DecodeString(""), Md5Utils.md5Bytes(DateTimeUtils.formatMillisCompact(System.currentTimeMillis()).getBytes()));

            TrackEventUtils.onEvent(context, StringDecoder.base64DecodeString(""), params);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public synchronized boolean isNaving() {
        return isNaving;
    }

    public synchronized void pause() {
        if (voiceAssistant != null) {
            voiceAssistant.pause();
        }
    }

    public synchronized void pausePlay() {
        LogStore.logMisc(" tts:  because calling so stop play ");
        // The flag is set before pausing, so a playFinish caused by the pause returns early
        // instead of starting the next voice.
        pausePlay = true;
        isPlaying = false;
        pause();
    }

    @Override
    public void playFinish(int streamType, int playId, boolean isInterrupt) {
        if (curVoice != null) {
            curVoice.notifyStatus();
        }
        if (pausePlay) {
            // 避免来电之后恢复播放导致播放多条
            return;
        }
        // finish play
        if (curVoice == null || playId != curVoice.getId()) {
            // A missing current voice or another id means the event is stale; it only clears
            // isPlaying and does not start another voice.
            String log = curVoice == null
                    ? "curVoice = null"
                    : "curId = " + curVoice.getId() + "  " +
                    "|  " +
                    "playId = " + playId + " " +
                    "|   " +
                    "isInterrupt = " + isInterrupt + " content = " + getLogInfo(curVoice);
            LogStore.logMisc(log);
            isPlaying = false;
            return;
        }
        LogStore.logMisc("finish play : voice id =" + curVoice.getId() + " isInterrupt = " + isInterrupt);
        if (isInterrupt) {
            isPlaying = false;
            playNext(0);

        } else if (curVoice.canPlayNext()) {
            // 当前语音播放了最少时间
            isPlaying = false;
            playNext(0);
        }

    }

    @Override
    public void playStart(int streamType, int playId) {
        // Marks playback as busy so queued items wait until playFinish clears the flag.
        isPlaying = true;
    }

    /**
     * Calling playNext lets getTopElement pick up an order voice from the callback when higher
     * levels are empty and nothing is playing.
     */
    public synchronized void receiverNewOrder() {
        playNext(0);
    }

    /**
     * Message code used only for the order force-stop timer.
     */
    public final int MSG_CALL = 127;

    /**
     * The handler uses the looper of the thread that first creates the instance.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Acting only when arg1 matches the current id keeps a late timer from stopping a
            // newer voice.
            if (curVoice != null
                    && curVoice.getId() == msg.arg1
                    && voiceAssistant != null) {
                DebugLog.logCallerError("id = " + curVoice.getId() + " force stop ");
                voiceAssistant.pause();
                // 避免状态没有改变
                isPlaying = false;
                playNext(0);
                return true;
            }

            return false;
        }
    });

    public void setCallback(MonitorPlayCallback callback) {
        this.callback = callback;
    }

    /**
     * Interruptible items bypass the queue and the isCanPlay check and go straight to the
     * assistant; all others are queued and played when free.
     */
    public synchronized void speak(VoiceEntityWrapper voiceEntityWrapper) {
        if (voiceEntityWrapper != null) {
            if (voiceEntityWrapper.canInterrupt()) {
                // force play
                if (curVoice != null) {
                    curVoice.notifyStatus();
                }
                internalSpeak(voiceEntityWrapper, 0);
            } else {
                addVoiceEntityElement(voiceEntityWrapper);
                playNext(0);
            }
        }
    }

    public synchronized void speakNavi(VoiceEntity voiceEntity) {
        // Nav voices are dropped when navigation mode is off.
        if (isNaving) {
            VoiceEntityWrapper wrapper = new VoiceEntityWrapper(VOICE_LEVEL_NAV, new VoiceEntity[]{voiceEntity});
            speak(wrapper);
        }
    }

    /**
     * 关闭上一次的导航语音 开启新的
     */
    public synchronized void startNavMode() {
        if (isNaving) {
            return;
        }
        // Clears nav items left from a previous session before new ones arrive.
        getLevelDeque(VOICE_LEVEL_NAV).clear();
        isNaving = true;
        LogStore.logMisc(" tts:  start nav mode");
    }

    public synchronized void stop() {
        if (voiceAssistant != null) {
            voiceAssistant.stop();
            voiceAssistant.abandonFocus();
        }
    }

    public synchronized void stopNavMode() {
        if (!isNaving) return;
        isNaving = false;
        // Clears every level, not just nav, and stops the assistant only when a nav voice is
        // current.
        voiceQueue.clear();
        LogStore.logMisc(" tts:  stop nav mode");
        if (curVoice != null && curVoice.getLevel() == VOICE_LEVEL_NAV) {
            stop();
        }

    }

    public void unInit() {
        // Removes every pending message, including force-stop timers, before the assistant is
        // released.
        handler.removeCallbacksAndMessages(null);
        if (voiceAssistant != null) {
            voiceAssistant.unRegisterPlayCallback(this);
            voiceAssistant.release();
            voiceAssistant = null;
        }
        isPlaying = false;
        isNaving = false;
        pausePlay = false;
        voiceQueue.clear();
    }

    @Override
    public void onFocusGain() {
    }

    @Override
    public void onFocusLost() {
    }


}
