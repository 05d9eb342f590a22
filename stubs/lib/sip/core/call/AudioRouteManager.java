// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.call;

import android.content.Context;
import android.media.AudioManager;

/** Bluetooth routing of call audio, on Android's AudioManager. */
public class AudioRouteManager extends AudioHelper {
    private static AudioRouteManager instance;

    private AudioRouteManager(Context context) {
        super(context);
    }

    public static synchronized AudioRouteManager getInstance(Context context) {
        if (instance == null) instance = new AudioRouteManager(context);
        return instance;
    }

    public void setBluetoothOn(boolean on) {
        audioManager.setBluetoothScoOn(on);
    }

    public void startBluetoothSco() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
    }

    public void stopBluetoothSco() {
        audioManager.stopBluetoothSco();
    }
}
