/*
 * Copies call start and end events from the base receiver into the shared PhoneStateManager
 * calling flag: true when a call starts, false when it ends.
 */
package com.belralor.taxidriver.home.receiver;

import core.modules.taxi.home.PhoneStateManager;

import com.belralor.library.receiver.PhoneCallReceiver;

/**
 * 电话接打状态接收者
 */
public class CallReceiver extends PhoneCallReceiver {

    @Override
    public void onCallStarted() {
        PhoneStateManager.getInstance().setCalling(true);
    }

    @Override
    public void onCallEnded() {
        PhoneStateManager.getInstance().setCalling(false);
    }
}
