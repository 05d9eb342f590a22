/*
 * Turns phone-state broadcasts into call start and end callbacks for subclasses. onReceive maps
 * the broadcast's state string to a TelephonyManager call-state constant, and onStateChanged
 * compares it with the previous state to decide whether a call began or ended.
 */
package com.belralor.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * <br/>Description: 拨打电话接收器
 */
public class PhoneCallReceiver extends BroadcastReceiver {

    /**
     * Static, so the previous state is shared by every receiver instance and kept between
     * broadcasts; it starts as idle, so a first idle broadcast is ignored.
     */
    public static int lastState = TelephonyManager.CALL_STATE_IDLE;

    public PhoneCallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without extras carries no state, so it changes nothing.
        if (intent.getExtras() == null) {
            return;
        }
        String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

        // 0 equals CALL_STATE_IDLE, so a missing or unrecognized state string is handled as idle.
        int state = 0;
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(stateStr)) {
            state = TelephonyManager.CALL_STATE_IDLE;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateStr)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateStr)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        }

        onStateChanged(state);
    }

    // 根据通话状态的变化回调开始/结束
    private void onStateChanged(int state) {
        if (lastState == state) {
            //最后一次状态和当前状态一样
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                //来了一个电话
                onCallStarted();
                break;
            // Off-hook right after ringing means an incoming call was answered, and that call
            // already started at ringing; only an off-hook reached from idle counts as a new
            // outgoing call.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //电话拨出去

                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    //直接拨出去  不是从接电话过来的
                    onCallStarted();
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //电话结束 包括接了电话响了又回到待机和直接拨打的电话
                onCallEnded();
                break;
        }
        // Updated only after the switch so the branches above can still read the previous state.
        lastState = state;
    }

    //Derived classes should override these to respond to specific events of interest
    public void onCallStarted() {
    }

    public void onCallEnded() {
    }
}
