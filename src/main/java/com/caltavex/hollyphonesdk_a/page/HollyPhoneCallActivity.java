/*
 * The call screen reads the current CallInfo from the RtcManager singleton, binds the views and
 * subscribes callListener, which onDestroy unsubscribes. Every state change goes through
 * onIntEvent, which posts its work to the main thread so that it can be called from the listener's
 * thread. The session's current state is applied once directly, so the screen is correct before
 * any event arrives. The page closes on state 0 or from the hang-up button.
 */
package com.caltavex.hollyphonesdk_a.page;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavex.hollyphonesdk_a.R;

import app.helper.AppHelper;
import app.helper.RtcManager;
import app.listener.CallStateListener;
import app.model2.CallInfo;

/**
 * The HollyPhone call page, opened once the channel is joined and the call placed: shows the
 * (masked) number and the call state, the talk time once the far side answers, and mute, speaker
 * and hang-up buttons. It closes when the call ends.
 */
public class HollyPhoneCallActivity extends AppCompatActivity {

    public TextView tvState;
    public TextView tvMute;
    public TextView tvSpeaker;
    public Chronometer chronometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holly_phone_call);
        CallInfo session = RtcManager.getInstance().getSession();
        // With no session the page closes before any view is bound or the listener is added.
        if (session == null) {
            finish();
            return;
        }
        TextView tvPhone = findViewById(R.id.tv_phone_HollyPhoneCallActivity);
        tvState = findViewById(R.id.tv_state_HollyPhoneCallActivity);
        tvMute = findViewById(R.id.tv_mute_HollyPhoneCallActivity);
        tvSpeaker = findViewById(R.id.tv_speaker_HollyPhoneCallActivity);
        chronometer = findViewById(R.id.chronometer_HollyPhoneCallActivity);
        tvPhone.setText(session.getMaskedPhoneNumber());
        // The session is read again at click time because it can be gone by then. The click
        // toggles its speakerOn flag and shows the new value as the button's selected state.
        tvMute.setOnClickListener(v -> {
            CallInfo call = RtcManager.getInstance().getSession();
            if (call != null) {
                call.setSpeakerOn(!call.isSpeakerOn());
                tvMute.setSelected(call.isSpeakerOn());
            }
        });
        // This only asks RtcManager to switch. The button's selected state follows later through
        // onBooleanEvent.
        tvSpeaker.setOnClickListener(v ->
                RtcManager.getInstance().setSpeakerphoneEnabled(!RtcManager.getInstance().isSpeakerphoneOn()));
        findViewById(R.id.tv_hangup_HollyPhoneCallActivity).setOnClickListener(v -> {
            // When leaveChannel's result reports enabled, the page stays open until onIntEvent
            // receives state 0.
            if (!RtcManager.getInstance().leaveChannel().isEnabled()) {
                finish();
            }
        });
        RtcManager.getInstance().addStateListener(callListener);
        // The listener is added before the current state is applied, so a change in between is not
        // lost; applying a state twice only redraws.
        onIntEvent(session.getState());
        tvSpeaker.setSelected(RtcManager.getInstance().isSpeakerphoneOn());
    }

    @Override
    protected void onDestroy() {
        RtcManager.getInstance().removeStateListener(callListener);
        super.onDestroy();
    }

    /**
     * Only state and speaker events update this page; onStart and onStop do nothing.
     */
    public final CallStateListener callListener = new CallStateListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onIntEvent(int state) {
            HollyPhoneCallActivity.this.onIntEvent(state);
        }

        @Override
        public void onBooleanEvent(boolean speakerOn) {
            AppHelper.runOnMainThread(() -> tvSpeaker.setSelected(speakerOn));
        }
    };

    public void onIntEvent(int state) {
        AppHelper.runOnMainThread(() -> {
            // State 2 is talking. Example: a start time 90 000 ms before now gives base =
            // elapsedRealtime − 90 000, so the chronometer shows 01:30. A missing or zero start
            // time counts from now.
            if (state == 2) {
                CallInfo session = RtcManager.getInstance().getSession();
                long started = session != null && session.getStartTime() > 0 ? session.getStartTime() : System.currentTimeMillis();
                tvState.setText(R.string.holly_phone_talking);
                chronometer.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - started));
                chronometer.start();
            } else if (state == 0) {
                tvState.setText(R.string.holly_phone_ended);
                chronometer.stop();
                // State 0 stops the timer and closes the page; any other value shows the calling
                // text.
                finish();
            } else {
                tvState.setText(R.string.holly_phone_calling);
            }
        });
    }
}
