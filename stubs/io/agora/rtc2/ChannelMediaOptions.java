// Stand-in for the Agora RTC SDK's ChannelMediaOptions: options of a channel join.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
    public Boolean autoSubscribeAudio;
    public Boolean publishMicrophoneTrack;
}
