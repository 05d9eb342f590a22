// Stand-in for the Agora RTC SDK's IRtcEngineEventHandler: the engine's callbacks (empty defaults)
// and the statistics types they carry.
package io.agora.rtc2;

/**
 * The SDK's class has many more callbacks and statistics fields; this one keeps only those listed,
 * each callback with an empty body as in the SDK.
 */
public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int txPacketLossRate;
        public int rxPacketLossRate;
    }

    public static class LocalAudioStats {
        public int sentBitrate;
        public int txPacketLossRate;
        public int audioDeviceDelay;
        public int earMonitorDelay;
        public int aecEstimatedDelay;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int numChannels;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
        public int mosValue;
        public long totalActiveTime;
        public long publishDuration;
        public int qoeQuality;
        public int qualityChangedReason;
        public int e2eDelay;
    }

    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) { }

    public void onAudioRouteChanged(int routing) { }

    public void onConnectionStateChanged(int state, int reason) { }

    public void onError(int err) { }

    public void onFirstLocalAudioFramePublished(int elapsed) { }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) { }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }

    public void onLeaveChannel(RtcStats stats) { }

    public void onLocalAudioStateChanged(int state, int error) { }

    public void onLocalAudioStats(LocalAudioStats stats) { }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }

    public void onPermissionError(int permissionType) { }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) { }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) { }

    public void onRemoteAudioStats(RemoteAudioStats stats) { }

    public void onRequestToken() { }

    public void onRtcStats(RtcStats stats) { }

    public void onTokenPrivilegeWillExpire(String token) { }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) { }

    public void onUserJoined(int uid, int elapsed) { }

    public void onUserMuteAudio(int uid, boolean muted) { }

    public void onUserOffline(int uid, int reason) { }
}
