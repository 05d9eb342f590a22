/*
 * Announces incoming ride orders and shows them either by starting MonitorOrderActivity (popup
 * style) or in a MonitorOrderPopup anchored to a view (dropdown style). A third style, disabled,
 * opens no UI in show but still plays sound. init stores the context and sets up TTS; show then
 * opens the UI for the current style and either speaks the order text or plays a ring, creating
 * the audio focus handler first. The end of speech, the end of the ring, a focus change and
 * dismiss all report back through the shared MonitorOrderCallback. The style, isPopupShowing, the
 * registered activity and the lazily built popup, player and focus handler are shared across all
 * calls on the single instance.
 */
package com.belralor.taxidriver.home;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.belralor.library.base.android.UIHandler;
import com.belralor.library.voice.AudioFocusHandler;
import com.belralor.library.voice.TtsSpeech;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.activity.MonitorOrderActivity;
import com.belralor.taxidriver.home.callback.MonitorOrderCallback;
import com.belralor.taxidriver.home.widget.MonitorOrderPopup;

public class MonitorOrderManager {

    public static final byte MONITOR_ORDER_UI_POPUP = 0;
    public static final byte MONITOR_ORDER_UI_DROPDOWN = 1;
    public static final byte MONITOR_ORDER_UI_DISABLED = 2;

    public static final byte MONITOR_ORDER_TTS_SPEAK = 0;
    public static final byte MONITOR_ORDER_RING_PLAY = 1;

    private Context context;
    private byte monitorOrderUIStyle = MONITOR_ORDER_UI_POPUP; //默认是弹窗接单

    /**
     * Set when show starts the activity. Cleared by dismiss, resetPopupShowing or
     * setMonitorOrderActivity(null). It can be true before the activity has registered, so
     * isShowing reports true from the moment of the start.
     */
    private boolean isPopupShowing;
    private MonitorOrderActivity monitorOrderActivity;

    private Context dropdownContext;
    private View anchorView;
    private MonitorOrderPopup monitorOrderPopup;

    private TtsSpeech ttsSpeech;
    private MediaPlayer mediaPlayer;
    private AudioFocusHandler audioFocusHandler;

    private MonitorOrderCallback callback;

    private byte playType = MONITOR_ORDER_TTS_SPEAK;

    private MonitorOrderManager() {

    }

    /**
     * The nested holder class builds the instance on first access, and class initialization makes
     * that happen only once.
     */
    public static MonitorOrderManager getInstance() {
        return MonitorOrderManager.Singleton.INSTANCE;
    }

    private static class Singleton {
        private static final MonitorOrderManager INSTANCE = new MonitorOrderManager();
    }

    /**
     * Must run before show, because show does nothing while context is null, the state unInit
     * returns to.
     */
    public void init(Context context) {
        this.context = context;
        initTTS();
    }

    public void unInit() {
        dismiss();
        context = null;
    }

    private void initTTS() {
        ttsSpeech = new TtsSpeech(context);
        ttsSpeech.setSpeechListener(speechListener);
        ttsSpeech.initTts(context.getString(R.string.BAIDU_TTS_APP_ID), context.getString(R.string.BAIDU_TTS_API_KEY), context.getString(R.string.BAIDU_TTS_SECRET_KEY));
    }

    public void setMonitorOrderCallback(MonitorOrderCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity registers itself here and receives the callback at that moment, so a later
     * setMonitorOrderCallback does not reach an already registered activity. Passing null marks
     * the popup as no longer showing.
     */
    public void setMonitorOrderActivity(MonitorOrderActivity monitorOrderActivity) {
        this.monitorOrderActivity = monitorOrderActivity;
        if (this.monitorOrderActivity != null) {
            this.monitorOrderActivity.setCallback(callback);
        } else {
            isPopupShowing = false;
        }
    }

    public void setMonitorOrderUIStyle(byte style) {
        this.monitorOrderUIStyle = style;
    }

    public byte getMonitorOrderUIStyle() {
        return monitorOrderUIStyle;
    }

    public void setPlayType(byte playType) {
        this.playType = playType;
    }

    public boolean fetchDisabled() {
        return monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DISABLED;
    }

    private TtsSpeech.SpeechListener speechListener = new TtsSpeech.SpeechListener() {
        @Override
        public void onSpeechStart() {

        }

        @Override
        public void onSpeechFinish() {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // In dropdown style, the end of speech closes the dropdown and refuses with
                    // false. In popup style, it refuses with true only when no popup was started
                    // and none is registered; for example, if the app was in background at show
                    // time, isPopupShowing stayed false.
                    if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DROPDOWN) {
                        dismiss();
                        if (callback != null) {
                            callback.onRefuse(false);
                        }
                    } else if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_POPUP) {
                        if (!isPopupShowing && monitorOrderActivity == null) {
                            if (callback != null) {
                                callback.onRefuse(true);
                            }
                        }
                    }
                }
            });
        }
    };

    private void play(String msg) {
        // The focus handler is created first so that playRing can ask isPlayAllowed; the TTS
        // branch does not consult it.
        checkAudioFocus();

        if (playType == MonitorOrderManager.MONITOR_ORDER_TTS_SPEAK) {
            checkTTS();
            ttsSpeech.speak(msg);
        } else if (playType == MonitorOrderManager.MONITOR_ORDER_RING_PLAY) {
            playRing();
        }
    }

    private void checkTTS() {
        // Builds the speaker lazily when init has not done so.
        if (ttsSpeech == null) {
            initTTS();
        }
    }

    private void playRing() {
        checkMediaPlayer();
        try {
            // The ring starts only when the focus handler allows playback. Any exception from the
            // player is printed and swallowed, so show still returns normally.
            if (audioFocusHandler != null && audioFocusHandler.isPlayAllowed()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkMediaPlayer() {
        if (mediaPlayer == null) {
            // Created once from the raw sound and then reused. The completion listener below is
            // reattached on every call, replacing the previous one.
            mediaPlayer = MediaPlayer.create(context, R.raw.dida_order_sound);
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // This is the ring-mode counterpart of onSpeechFinish: focus is released and the
                // caller is told that the ring ended.
                abandonFocus();
                if (callback != null) {
                    callback.onRingPlayFinished();
                }
            }
        });
    }

    private void checkAudioFocus() {
        if (audioFocusHandler == null) {
            // Losing focus closes whatever UI is shown and stops playback. Regaining focus refuses
            // with true.
            audioFocusHandler = new AudioFocusHandler(context, new AudioFocusHandler.OnAudioFocusChangedCallback() {
                @Override
                public void onFocusLost() {
                    dismiss();
                }

                @Override
                public void onFocusGain() {
                    if (callback != null) {
                        callback.onRefuse(true);
                    }
                }
            });
        }
    }

    public void stopPlay() {
        if (ttsSpeech != null) {
            ttsSpeech.stop();
        }
        // Rewinds after pausing so the next playRing starts from the beginning of the sound.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
        abandonFocus();
    }

    private void abandonFocus() {
        if (audioFocusHandler != null) {
            audioFocusHandler.abandonFocus();
        }
    }

    public void show(TaxiRideItemEntity entity) {
        if (context != null) {
            if (playType == MONITOR_ORDER_TTS_SPEAK) {
                if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_POPUP) {
                    // The popup activity is started only while the app is in the foreground.
                    // Otherwise isPopupShowing stays false and the speech below still plays.
                    if (!TaxiDriverApplication.isAppBackground()) {
                        isPopupShowing = true;
                        MonitorOrderActivity.start(context, entity);
                    }
                } else if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DROPDOWN) {
                    // The dropdown is built the first time it is needed, and only after
                    // change2DropdownStyle has supplied a context and an anchor; until then show
                    // only speaks.
                    if (monitorOrderPopup == null) {
                        if (dropdownContext != null && anchorView != null) {
                            monitorOrderPopup = new MonitorOrderPopup(anchorView, dropdownContext, callback);
                        }
                    }
                    if (monitorOrderPopup != null) {
                        monitorOrderPopup.show(entity);
                    }
                }
                // The spoken text is the entity's toString.
                play(entity.toString());
            } else if (playType == MONITOR_ORDER_RING_PLAY) {
                // Ring mode opens no UI and needs no text, so play receives null.
                play(null);
            }
        }
    }

    public boolean isShowing() {
        boolean isShowing = false;
        // Popup style relies on the flag rather than the activity; disabled style always reports
        // false.
        if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_POPUP) {
            isShowing = isPopupShowing;
        } else if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DROPDOWN) {
            if (monitorOrderPopup != null && monitorOrderPopup.isShowing()) {
                isShowing = true;
            }
        }
        return isShowing;
    }

    public long getDataId() {
        // 0 is returned when the current style has no live view to ask, including disabled style.
        long id = 0;
        if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_POPUP) {
            if (monitorOrderActivity != null) {
                id = monitorOrderActivity.getDataId();
            }
        } else if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DROPDOWN) {
            if (monitorOrderPopup != null) {
                id = monitorOrderPopup.getDataId();
            }
        }
        return id;
    }

    public void update(long rideId, int price) {
        if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_POPUP) {
            if (monitorOrderActivity != null) {
                monitorOrderActivity.update(rideId, price);
            }
        } else if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DROPDOWN) {
            if (monitorOrderPopup != null) {
                monitorOrderPopup.update(rideId, price);
            }
        }
    }

    /**
     * Stops audio first, then closes only the UI of the current style.
     */
    public void dismiss() {
        stopPlay();
        if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_POPUP) {
            isPopupShowing = false;
            if (monitorOrderActivity != null) {
                monitorOrderActivity.finish();
            }
        } else if (monitorOrderUIStyle == MonitorOrderManager.MONITOR_ORDER_UI_DROPDOWN) {
            if (monitorOrderPopup != null) {
                monitorOrderPopup.dismiss();
            }
        }
    }

    public boolean isDropdownViewShowing() {
        return monitorOrderUIStyle == MONITOR_ORDER_UI_DROPDOWN && isShowing();
    }

    /**
     * Does not finish an open popup activity or stop audio. An already built dropdown is kept, so
     * the anchor given here is used only if none exists yet.
     */
    public void change2DropdownStyle(Context context, View anchorView) {
        this.monitorOrderUIStyle = MONITOR_ORDER_UI_DROPDOWN;
        this.dropdownContext = context;
        this.anchorView = anchorView;
    }

    public void change2PopupStyle() {
        // dismiss runs before the style is switched, so it closes the current dropdown. The dropdown
        // reference is then dropped, so the next change2DropdownStyle builds a new one on its
        // anchor.
        dismiss();
        this.monitorOrderUIStyle = MONITOR_ORDER_UI_POPUP;
        anchorView = null;
        monitorOrderPopup = null;
        dropdownContext = null;
    }

    /**
     * Clears only the flag; no activity is finished and any playing audio continues.
     */
    public void resetPopupShowing() {
        isPopupShowing = false;
    }
}
