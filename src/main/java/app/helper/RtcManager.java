/*
 * Wraps one RTC engine for voice calls and tracks the current call's CallInfo session. Callers run
 * initEngine first, then setSession and joinChannel. Each audio control returns a Setting that is
 * false with a message when the engine is absent or the engine call returns nonzero. Callbacks in
 * eventHandler update the session, report quality to PhoneSdk.listeners, refresh tokens through
 * CallApi, and drive the CallStateListeners held in audioRouter. A leave or release ends the
 * session: state 0 is dispatched, the call service is stopped and the session is cleared.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;

import com.caltavex.hollyphonesdk_a.service.HollyPhoneService;

import app.api.CallApi;
import app.listener.CallStateListener;
import app.listener.Callback2;
import app.listener.ListenerRegistry;
import app.model2.CallInfo;
import app.model2.Setting;

import phone.sdk.PhoneListener;
import phone.sdk.PhoneSdk;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.UserInfo;

import java.util.Date;

public class RtcManager {
    private static RtcManager instance;
    private RtcEngine engine;
    /**
     * The session is set from outside by setSession and cleared by endSession. Every path that
     * reads it checks it for null first, so callbacks that arrive without a session only log.
     */
    private CallInfo session;
    /**
     * Holds the CallStateListeners. It receives route booleans, call states 2 and 0, and the
     * stopAll/startAll signals sent around remote joins and leaves.
     */
    private final ListenerRegistry audioRouter = new ListenerRegistry();
    public static synchronized RtcManager getInstance() {
        if (instance == null) {
            instance = new RtcManager();
        }
        return instance;
    }
    public CallInfo getSession() {
        return session;
    }
    /**
     * The presence of the engine is the only readiness test. It becomes true after a successful
     * initEngine and false again after release.
     */
    public boolean isEngineReady() {
        return engine != null;
    }
    /**
     * Without an engine this returns false, so a false result does not tell "speaker off" apart
     * from "engine not initialised".
     */
    public boolean isSpeakerphoneOn() {
        if(isEngineReady()){
            return engine.isSpeakerphoneEnabled();
        }
        return false;
    }
    /**
     * This only asks the engine to leave. The session teardown happens later in onLeaveChannel,
     * and the returned Setting shows only whether the request was accepted.
     */
    public Setting leaveChannel() {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.leaveChannel();
        if (0 == res) {
            return new Setting(true, "调用成功");
        } else {
            return new Setting(false, "调用异常");
        }
    }

    /**
     * The handler is bound to the engine in initEngine. Most callbacks only call super or log; the
     * ones below also change the session, the listeners or the token.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            LogWriter.getInstance().log("onAudioRouteChanged,routing=" + routing);
            // 3: speakerphone
            boolean opt = routing == 3;
            // Listeners get true only for route 3; every other route value is sent as false.
            audioRouter.dispatchBoolean(opt);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            //Token 过期导致的连接中断
            if (9 == reason) {
                refreshTokenIfNeeded();
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
        }

        @Override
        public void onFirstLocalAudioFramePublished(int elapsed) {
            super.onFirstLocalAudioFramePublished(elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // The uid the engine reports for the local join is stored in the session through
            // setSentCount. Without a session the value is dropped.
            if (session != null) session.setSentCount(uid);

            LogWriter.getInstance().log("onJoinChannelSuccess,channel=" + channel + ",uid=" + uid + ",elapsed=" + elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            LogWriter.getInstance().log("onLeaveChannel");
            // endSession runs before startAll, so listeners receive state 0 and the session is
            // already cleared when they are restarted.
            endSession();
            audioRouter.startAll();
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            super.onLocalAudioStateChanged(state, error);
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            super.onLocalAudioStats(stats);
            int sentBitrate = stats.sentBitrate;
            int txPacketLossRate = stats.txPacketLossRate;
            int audioDeviceDelay = stats.audioDeviceDelay;
            int earMonitorDelay = stats.earMonitorDelay;
            int aecEstimatedDelay = stats.aecEstimatedDelay;
            LogWriter.getInstance().log("onLocalAudioStats,sentBitrate=" + sentBitrate + ",txPacketLossRate=" + txPacketLossRate + ",audioDeviceDelay=" + audioDeviceDelay + ",earMonitorDelay=" + earMonitorDelay + ",aecEstimatedDelay=" + aecEstimatedDelay);
            // Any single metric out of bounds marks the local state as bad. For example,
            // sentBitrate 8 with all delays under 200 still sends onStateChanged(true, false).
            // Only all five within bounds sends (true, true). This is sent on every stats
            // callback, not only when the state changes.
            if (sentBitrate < 10 || txPacketLossRate > 10 || audioDeviceDelay > 200 || earMonitorDelay > 200 || aecEstimatedDelay > 200) {
                PhoneListener listener = PhoneSdk.listeners;
                if (listener != null) listener.onStateChanged(true, false);
            } else {
                PhoneListener listener = PhoneSdk.listeners;
                if (listener != null) listener.onStateChanged(true, true);
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);

            LogWriter.getInstance().log("onNetworkQuality111,uid=" + uid + ",txQuality=" + txQuality + ",rxQuality=" + rxQuality);
            // The branches are checked in order, so a value of 1 or 2 on either side wins. tx 2
            // with rx 5 notifies true, and tx 6 with rx 1 also notifies true. The first argument
            // is true only for uid 0. If neither value is in 1–6, for example 0 and 0, nothing is
            // notified.
            if (txQuality == 1 || txQuality == 2 || rxQuality == 1 || rxQuality == 2) {
                PhoneListener listener = PhoneSdk.listeners;
                if (listener != null) listener.notifyStateChanged(uid == 0, true);
            } else if (txQuality == 3 || txQuality == 4 || txQuality == 5 || rxQuality == 3 || rxQuality == 4 || rxQuality == 5) {
                PhoneListener listener = PhoneSdk.listeners;
                if (listener != null) listener.notifyStateChanged(uid == 0, false);
            } else if (txQuality == 6 || rxQuality == 6) {
                PhoneListener listener = PhoneSdk.listeners;
                if (listener != null) listener.notifyStateChanged(uid == 0, false);
            }
        }

        @Override
        public void onPermissionError(int permissionType) {
            super.onPermissionError(permissionType);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogWriter.getInstance().log("onRemoteAudioStateChanged,uid=" + uid + ",state=" + state + ",reason=" + reason + ",elapsed=" + elapsed);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            super.onRemoteAudioStats(stats);
            int uid = stats.uid;
            int quality = stats.quality;
            int networkTransportDelay = stats.networkTransportDelay;
            int jitterBufferDelay = stats.jitterBufferDelay;
            int audioLossRate = stats.audioLossRate;
            int numChannels = stats.numChannels;
            int receivedSampleRate = stats.receivedSampleRate;
            int receivedBitrate = stats.receivedBitrate;
            int totalFrozenTime = stats.totalFrozenTime;
            int frozenRate = stats.frozenRate;
            int mosValue = stats.mosValue;
            long totalActiveTime = stats.totalActiveTime;
            long publishDuration = stats.publishDuration;
            int qoeQuality = stats.qoeQuality;
            int qualityChangedReason = stats.qualityChangedReason;
            int e2eDelay = stats.e2eDelay;
            // These remote statistics are only logged; none of them reaches PhoneSdk.listeners or
            // audioRouter.
            LogWriter.getInstance().log("onRemoteAudioStats,uid=" + uid + ",quality=" + quality + ",networkTransportDelay=" + networkTransportDelay + ",jitterBufferDelay=" + jitterBufferDelay + ",audioLossRate=" + audioLossRate + ",numChannels=" + numChannels + ",receivedSampleRate=" + receivedSampleRate + ",receivedBitrate=" + receivedBitrate + ",totalFrozenTime=" + totalFrozenTime + ",frozenRate=" + frozenRate + ",mosValue=" + mosValue + ",totalActiveTime=" + totalActiveTime + ",publishDuration=" + publishDuration + ",qoeQuality=" + qoeQuality + ",qualityChangedReason=" + qualityChangedReason + ",e2eDelay=" + e2eDelay);
        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
            LogWriter.getInstance().log("onRequestToken");
            // The refresh is asynchronous, so this callback returns before any new token has been
            // fetched or applied.
            refreshTokenIfNeeded();
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
            LogWriter.getInstance().log("onRtcStats,txPacketLossRate" + stats.txPacketLossRate + ",rxPacketLossRate" + stats.rxPacketLossRate);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            LogWriter.getInstance().log("onTokenPrivilegeWillExpire");
            refreshTokenIfNeeded();
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogWriter.getInstance().log("onUserJoined,uid=" + uid);
            // Remote uids are tracked as strings in the session's recent keys. A uid already
            // present returns here, so a repeated join changes nothing and sends no stopAll.
            if (session == null) return;
            if (session.getRecentKeys().contains("" + uid)) return;
            session.getRecentKeys().add("" + uid);
            // stopAll is sent for every newly tracked remote user, before the first-user check.
            audioRouter.stopAll();
            // the first remote user starts the call
            if (session.getRecentKeys().size() == 1) {
                // The service starts only when a context is available, but the start time and
                // state 2 are set either way before 2 is dispatched. For example, uid 42 joining
                // first makes the size 1 and starts the call; uid 43 then makes it 2 and only
                // triggers stopAll.
                if (AppHelper.getContext() != null)
                    AppHelper.appContext.startService(new Intent(AppHelper.appContext, HollyPhoneService.class));
                session.setStartTime(new Date().getTime());
                session.setState(2);
                audioRouter.dispatchInt(2);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogWriter.getInstance().log("onUserOffline,uid=" + uid + ",reason=" + reason);
            // 0: the remote user left on purpose
            if (reason == 0) {
                if (session == null) return;
                session.getRecentKeys().remove("" + uid);
                audioRouter.stopAll();
                // When the last tracked uid leaves, state 2 is set again but not dispatched. The
                // leave then lets onLeaveChannel end the session with state 0.
                if (session.getRecentKeys().size() == 0) {
                    session.setState(2);
                    leaveChannel();
                }
            }
        }
    };

    /**
     * Like the other audio controls, this returns failure without touching the engine when
     * initEngine has not succeeded, and counts only a result of 0 as success.
     */
    public Setting disableAudio() {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.disableAudio();
        if (0 == res)
            return new Setting(true, "调节本地播放的指定远端用户信号音量成功");
        else
            return new Setting(false, "调节本地播放的指定远端用户信号音量失败");
    }

    public Setting enableAudio() {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.enableAudio();
        if (0 == res)
            return new Setting(true, "启用音频模块成功");
        else
            return new Setting(false, "启用音频模块失败");
    }

    public Setting setDefaultSpeakerphone(boolean defaultToSpeaker) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        if (0 == res)
            return new Setting(true, "设置默认音频路由是扬声器成功");
        else
            return new Setting(false, "设置默认音频路由是扬声器失败");
    }

    public Setting setSpeakerphoneEnabled(boolean enabled) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.setEnableSpeakerphone(enabled);
        if (0 == res)
            return new Setting(true, "开启或关闭扬声器播放成功");
        else
            return new Setting(false, "开启或关闭扬声器播放失败");
    }

    public Setting muteAllRemoteAudio(boolean mute) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.muteAllRemoteAudioStreams(mute);
        if (0 == res)
            return new Setting(true, "取消所有远端用户的音频流成功");
        else
            return new Setting(false, "取消所有远端用户的音频流失败");
    }

    public Setting muteLocalAudio(boolean mute) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.muteLocalAudioStream(mute);
        if (0 == res)
            return new Setting(true, "取消本地音频采集成功");
        else
            return new Setting(false, "取消本地音频采集失败");
    }

    /**
     * The string given here goes straight to engine.renewToken; refreshTokenIfNeeded supplies the
     * token fetched from CallApi. Codes -2, -7 and -110 get their own messages, and any other
     * nonzero code gets the generic failure.
     */
    public Setting renewToken(String uid) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.renewToken(uid);
        if (0 == res)
            return new Setting(true, "调用成功");
        else if (-2 == res) {
            return new Setting(false, "传入的参数无效。例如，Token 为空。");
        } else if (-7 == res) {
            return new Setting(false, "RtcEngine 对象尚未初始化");
        } else if (-110 == res) {
            return new Setting(false, "Token 无效。请确保");
        }
        return new Setting(false, "刷新token 失败");
    }

    /**
     * This acts only when a session exists and its isLogEnabled is true. It fetches a token for
     * the session's uuid through CallApi, then applies it on the main thread via renewToken, whose
     * Setting is discarded. Fetch errors are only logged.
     */
    private void refreshTokenIfNeeded() {
        if (session == null) return;
        if (!session.isLogEnabled()) return;
        String uid = session.getUuid();
        CallApi.getInstance().renewToken(uid, new Callback2() {
            @Override
            public void onError(String error) {
                LogWriter.getInstance().log("renewToken onError,error=" + error);
            }

            @Override
            public void onSuccess(Object data) {
                handleToken((String) data);
            }

            private void handleToken(String token) {
                AppHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        renewToken(token);
                    }
                });
            }
        });
    }

    /**
     * The method is synchronized so concurrent callers create at most one engine. engine is
     * assigned only when create returns non-null, and a thrown exception returns false without a
     * log entry. The event handler is bound here, so no callbacks arrive before a successful init.
     */
    public synchronized boolean initEngine(Context context) {
        if (isEngineReady()) {
            LogWriter.getInstance().log("RtcEngine 已经初始化");
            return true;
        } else {
            try {
                LogWriter.getInstance().log("RtcEngine 初始化");
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = context;
                config.mAppId = "YOUR_AGORA_APP_ID";
                config.mEventHandler = eventHandler;
                RtcEngine eg = RtcEngine.create(config);
                if (eg != null) engine = eg;
                return eg != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public Setting adjustUserPlaybackVolume(int uid, int vol) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.adjustUserPlaybackSignalVolume(uid, vol);
        if (0 == res)
            return new Setting(true, "调节本地播放的指定远端用户信号音量成功");
        else
            return new Setting(false, "调节本地播放的指定远端用户信号音量失败");
    }

    /**
     * The flag goes straight to muteRemoteAudioStream, so true stops receiving that user's audio
     * and false resumes it.
     */
    public Setting muteRemoteAudio(int uid, boolean enabled) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.muteRemoteAudioStream(uid, enabled);
        if (0 == res)
            return new Setting(true, "取消取消订阅指定用户的音频流成功");
        else
            return new Setting(false, "取消取消订阅指定用户的音频流失败");
    }

    /**
     * This controls microphone capture itself, unlike muteLocalAudio, which keeps capturing and
     * only stops publishing the stream.
     */
    public Setting enableLocalAudio(boolean local) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int res = engine.enableLocalAudio(local);
        if (0 == res)
            return new Setting(true, "启动麦克风采集并创建本地音频流。成功");
        else
            return new Setting(false, "启动麦克风采集并创建本地音频流。失败");
    }

    /**
     * Listeners added here receive route, state and stop/start events from eventHandler until
     * release clears all of them.
     */
    public void addStateListener(CallStateListener stateListener) {
        audioRouter.addListener(stateListener);
    }

    public void removeStateListener(CallStateListener stateListener) {
        audioRouter.removeListener(stateListener);
    }

    /**
     * The engine leaves and is destroyed before endSession, so state 0 reaches listeners before
     * clearListeners removes them. With no engine, only the listeners are cleared and the session
     * is kept.
     */
    public void release() {
        if (engine != null) {
            engine.leaveChannel();
            RtcEngine.destroy();
            engine = null;
            endSession();
        }
        audioRouter.clearListeners();
    }

    /**
     * Ends the call's session: state 0 is dispatched only while a session exists, and before it is
     * cleared; the call service stops. The session is cleared on every leave, so the next call
     * needs a new setSession before remote joins are tracked.
     */
    private void endSession() {
        if (session != null) {
            session.setState(0);
            audioRouter.dispatchInt(0);
        }
        // The service stop is attempted even when no session exists, as long as a context is
        // available.
        if (AppHelper.getContext() != null)
            AppHelper.appContext.stopService(new Intent(AppHelper.appContext, HollyPhoneService.class));
        setSession(null);
    }

    public Setting setAudioProfile(int profile, int scenario) {
        if(!isEngineReady())return new Setting(false, "RtcEngine没有初始化");
        int i = engine.setAudioProfile(profile, scenario);
        if (0==i)
            return new Setting(true, "调节音频编码属性和音频成功");
        else
            return new Setting(false, "调节音频编码属性和音频失败");
    }

    /**
     * Call this before joinChannel so that onJoinChannelSuccess, onUserJoined and token refresh
     * have a session to act on.
     */
    public void setSession(CallInfo session) {
        this.session = session;
    }

    /**
     * Only a return of 0 succeeds; the known negative codes map to specific messages. A missing
     * engine returns the generic failure without calling the engine. Success means the request was
     * accepted, and onJoinChannelSuccess reports the actual join.
     */
    public Setting joinChannel(int uid, String token, String channel) {
        if (isEngineReady()) {
            ChannelMediaOptions option = new ChannelMediaOptions();
            // 1: broadcaster, 0: communication profile
            option.clientRoleType = 1;
            option.channelProfile = 0;
            // The chained assignment sets both flags to true: remote audio is subscribed
            // automatically and the microphone track is published.
            option.autoSubscribeAudio = option.publishMicrophoneTrack = true;
            int joinChannel = engine.joinChannel(token, channel, uid, option);
            if (joinChannel == 0) {
                return new Setting(true, "发起通话成功");
            } else {
                String desc;
                if (joinChannel == -2) {
                    desc = "传入的参数无效";
                } else if (joinChannel == -3) {
                    desc = "RtcEngine 对象初始化失败";
                } else if (joinChannel == -7) {
                    desc = "RtcEngine 对象尚未初始化";
                } else if (joinChannel == -8) {
                    desc = "RtcEngine 对象内部状态错误";
                } else if (joinChannel == -17) {
                    desc = "加入频道被拒绝。可能的原因是用户已经在频道中";
                } else if (joinChannel == -102) {
                    desc = "频道名无效";
                } else if (joinChannel == -121) {
                    desc = "用户 ID 无效";
                } else {
                    desc = "发起通话失败";
                }
                return new Setting(false, desc);
            }
        }
        return new Setting(false, "发起通话失败");
    }


}
