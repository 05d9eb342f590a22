/*
 * A floating window that shows the current SIP call's status. The user can drag it; on release it
 * snaps to the nearer side edge, and a short tap opens the call screen. On construction it reads
 * the current call, draws its state, positions itself and registers a listener whose callbacks
 * redraw through setView. When the call ends or is missing, it releases the account and removes
 * the window registered as "phoneWindow" one second later. Touch handling edits the window's
 * layout params in place, and the last snapped position is kept in static fields shared by all
 * instances.
 */
package com.caltavex.pjsip.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltavex.pjsip.R;
import com.caltavex.pjsip.page.PjsipCallMainActivity;

import lib.sip.core.call.PJSipCall;
import lib.sip.core.call.PJSipManager;
import lib.sip.core.listener.OnCallStateChangedListener;
import lib.sip.core.util.AppUtils;
import lib.sip.core.window.FloatWindowManager;

/**
 * 悬浮窗
 */
@SuppressLint("ViewConstructor")
public class PhoneFloatView extends LinearLayout {

    public RelativeLayout rootLayout;
    public ImageView statusIcon;
    public TextView statusText;
    public Chronometer chronometer;
    public CallStateListener callStateListener;

    /**
     * The last* fields hold the previous move position for per-event deltas; the down* fields and
     * touchDownTime hold the press start for tap detection.
     */
    public long touchDownTime;
    public int lastRawX;
    public int lastRawY;
    public int downRawX;
    public int downRawY;
    /**
     * The window position handed to FloatWindowManager; dragging and snapping change x and y in
     * place.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Static, so the last snapped position outlives this view; resetPosition sets both back to 0.
     */
    public static int positionX;
    public static int positionY;


    public PhoneFloatView(Context context) {
        super(context);
        initViews(context);
    }

    public enum Direction {
        left, right, move
    }

    /**
     * left and right record which edge the window was snapped to; move is set while a drag is in
     * progress.
     */
    public Direction direction = Direction.right;

    /**
     * Dragging and snapping both apply this same translucent rounded background.
     */
    private void setRootBackground() {
        rootLayout.setBackgroundResource(R.drawable.solid_white_translucent_conner_8);
    }

    /**
     * Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK. The float
     * window is removed once the call screen has been started.
     */
    private void openCallActivity() {
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, PjsipCallMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        FloatWindowManager.getInstance().removeView("phoneWindow");
    }

    public class CallStateListener implements OnCallStateChangedListener {
        @Override
        public void onCallStateChanged(final int state) {
            // The state argument is not used; the current call is looked up again and may be null
            // if the account or call is gone. The redraw is handed to AppUtils.post instead of
            // running inside the callback.
            final PJSipCall call = PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null ? PJSipManager.getInstance().getCurrentAccount().getCurrentCall() : null;
            AppUtils.post(new Runnable() {
                @Override
                public void run() {
                    setView(call);
                }
            });
        }
    }

    private void setView(PJSipCall call){
        if (call != null) {
            // States 1 and 2 show the waiting text, 3 shows the running timer and 4 shows the
            // ended text. Any other state leaves the view unchanged.
            if (call.getCallState()==1 || call.getCallState() == 2) {
                //展示等待接听
                statusIcon.setBackgroundResource(R.mipmap.phone_green);
                statusText.setText("等待接听");
                statusText.setTextColor(AppUtils.getColor(getContext(),R.color.caltavex_green));
                statusText.setVisibility(VISIBLE);
                chronometer.setVisibility(GONE);
            } else if (call.getCallState()==3) {
                //展示通话时长
                statusIcon.setBackgroundResource(R.mipmap.phone_green);
                statusText.setVisibility(GONE);
                chronometer.setVisibility(VISIBLE);
                // Backdates the chronometer base by the call duration times 1000 ms. For example,
                // a duration of 65 sets the base 65000 ms ago, so the chronometer shows 01:05 and
                // keeps counting.
                chronometer.setBase(SystemClock.elapsedRealtime() - call.getCallDuration() * 1000);
                chronometer.start();
            } else if (call.getCallState() == 4) {
                //展示通话结束，稍后关闭悬浮窗
                statusIcon.setBackgroundResource(R.mipmap.hangup_red);
                statusText.setText("通话结束");
                statusText.setTextColor(AppUtils.getColor(getContext(),R.color.caltavex_red));
                statusText.setVisibility(VISIBLE);
                chronometer.setVisibility(GONE);
                chronometer.stop();

                // The current account is released at once, but the window is removed only after
                // 1000 ms, so the ended text stays visible briefly.
                PJSipManager.getInstance().release(PJSipManager.getInstance().getCurrentAccount());
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatWindowManager.getInstance().removeView("phoneWindow");
                    }
                }, 1000);
            }
        } else {
            // A missing call is handled like an ended one: the same display, the same release and
            // the same delayed removal.
            statusIcon.setBackgroundResource(R.mipmap.hangup_red);
            statusText.setText("通话结束");
            statusText.setTextColor(AppUtils.getColor(getContext(),R.color.caltavex_red));
            statusText.setVisibility(VISIBLE);
            chronometer.setVisibility(GONE);
            chronometer.stop();

            PJSipManager.getInstance().release(PJSipManager.getInstance().getCurrentAccount());
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatWindowManager.getInstance().removeView("phoneWindow");
                }
            }, 1000);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener from whichever call is current at detach time, then drops the
        // reference.
        if(PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null){
            PJSipManager.getInstance().getCurrentAccount().getCurrentCall().removeCallStateListener(callStateListener);
        }
        callStateListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they stay consistent while the
                // window itself moves.
                touchDownTime = System.currentTimeMillis();
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Each move adds only the distance since the previous event, not since the press.
                int offsetX = x - lastRawX;
                int offsetY = y - lastRawY;
                lastRawX = x;
                lastRawY = y;
                layoutParams.x += offsetX;
                layoutParams.y += offsetY;

                // Position is clamped at 0 on the left and top only; no upper bound is applied
                // while dragging.
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                }
                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                }
                // The background is reset only on the first move of a drag, not on every move
                // event.
                if (direction != Direction.move) {
                    direction = Direction.move;
                    setRootBackground();
                }
                FloatWindowManager.getInstance().updateViewLayout("phoneWindow", layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                // The release point, not the window's position, decides which edge to snap to.
                snapToEdge(x, y);
                setRootBackground();
                FloatWindowManager.getInstance().updateViewLayout("phoneWindow", layoutParams);
                // A tap is a release within 500 ms that moved less than 30 px on each axis from
                // the press. For example, down at (100,200) and up at (120,215) after 300 ms
                // counts as a tap. The window is snapped before the call screen opens.
                if (System.currentTimeMillis() - touchDownTime < 500 && Math.abs(x - downRawX) < 30 && Math.abs(y - downRawY) < 30) {
                    openCallActivity();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void snapToEdge(int x, int y) {
        // The release x is compared with half the screen width; with a width of 1080, x 600 snaps
        // right and x 540 snaps left.
        if (x > AppUtils.getScreenWidth(getContext()) / 2) {
            direction = Direction.right;
            // Places the view's right side 5 dp from the screen edge: with a screen width of 1080,
            // a view width of 200 and 5 dp = 15 px, x becomes 865.
            layoutParams.x = AppUtils.getScreenWidth(getContext()) - getMeasuredWidth() - AppUtils.dpToPxInt(getContext(), 5);
        } else {
            direction = Direction.left;
            layoutParams.x = AppUtils.dpToPxInt(getContext(), 5);
        }
        // Saves the snapped position in the static fields; y keeps whatever value dragging gave
        // it.
        positionX = layoutParams.x;
        positionY = layoutParams.y;

    }

    /**
     * Lets outside code push a call's state into a given view; setView runs directly on the
     * caller's thread.
     */
    public static void updateView(PhoneFloatView phoneFloatView, PJSipCall call) {
        phoneFloatView.setView(call);
    }

    public static void resetPosition() {
        positionX = 0;
        positionY = 0;
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.view_phone_float, this);
        rootLayout = view.findViewById(R.id.rl_view_phone_float);
        statusIcon = view.findViewById(R.id.img_view_phone_float);
        statusText = view.findViewById(R.id.tv_view_phone_float);
        chronometer = view.findViewById(R.id.mChronometer_view_phone_float);

        // The initial state is drawn before positioning, so a null call already releases the
        // account and schedules window removal at this point.
        PJSipCall call = PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null ? PJSipManager.getInstance().getCurrentAccount().getCurrentCall() : null;
        setView(call);

        // AppUtils supplies the layout params, and snapping at once moves the starting x to the
        // left or right edge.
        layoutParams = AppUtils.getFloatLayoutParams();
        snapToEdge(layoutParams.x, layoutParams.y);
        setRootBackground();

        // A listener is registered only when a call exists. Otherwise the window is removed at
        // once, in addition to the delayed removal scheduled by setView.
        if(PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null){
            callStateListener = new CallStateListener();
            PJSipManager.getInstance().getCurrentAccount().getCurrentCall().addCallStateListener(callStateListener);
        } else {
            FloatWindowManager.getInstance().removeView("phoneWindow");
        }

    }


}
