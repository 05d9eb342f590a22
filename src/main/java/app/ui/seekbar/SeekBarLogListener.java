/*
 * Logs every SeekBar callback at verbose level under this class's simple name. Each entry carries
 * the bar's view id, and progress changes also log the new value and whether the user caused it.
 * It keeps no state, so one instance can serve any number of bars.
 */
package app.ui.seekbar;

import android.widget.SeekBar;

import app.util3.DebugLog;

public class SeekBarLogListener implements SeekBar.OnSeekBarChangeListener {

    public static final String TAG = SeekBarLogListener.class.getSimpleName();

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DebugLog.logVerboseTagged(TAG, "onProgressChanged: SeekBarId -> " + seekBar.getId()
                + " progress -> " + progress + " fromUser -> " + fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        DebugLog.logVerboseTagged(TAG, "onStartTrackingTouch: SeekBarId -> " + seekBar.getId());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        DebugLog.logVerboseTagged(TAG, "onStopTrackingTouch: SeekBarId -> " + seekBar.getId());
    }
}
