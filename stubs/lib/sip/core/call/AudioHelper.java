// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

import android.content.Context;
import android.media.AudioManager;

/** The device audio of a call: speakerphone and microphone mute, on Android's AudioManager. */
public class AudioHelper {
    private static AudioHelper instance;
    protected final AudioManager audioManager;

    protected AudioHelper(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioHelper getInstance(Context context) {
        if (instance == null) instance = new AudioHelper(context);
        return instance;
    }

    public boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    public void setSpeakerphoneOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public void setMicrophoneMute(boolean mute) {
        audioManager.setMicrophoneMute(mute);
    }
}
