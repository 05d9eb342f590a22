/*
 * Runs the on-screen view of the current SIP call. It shows the remote number, then either a state
 * label or a running timer, with mute, speaker, keypad and hang-up controls. On create it reads
 * the current account's call from the CallManager singleton, or closes with a toast if there is
 * none. Otherwise it builds the views, registers a state observer on the call and draws the
 * current state. Each state change is posted to the main thread and redrawn by updateCallState. An
 * ended or missing call closes the screen one second later. Leaving during a call shows a floating
 * "phoneWindow" overlay, which onResume removes.
 */
package com.caltavex.pjsip.page;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavex.pjsip.R;
import com.caltavex.pjsip.views.InsideImageView;
import com.caltavex.pjsip.views.PhoneFloatView;

import lib.sip.core.adapter.CommonAdapter;
import lib.sip.core.adapter.ViewHolder;
import lib.sip.core.listener.CallStateObserver;
import lib.sip.core.listener.ConfirmDialogListener;
import lib.sip.core.call.AudioHelper;
import lib.sip.core.call.CallManager;
import lib.sip.core.call.PjsipCall;
import lib.sip.core.call.SipAccount;
import lib.sip.core.call.SipClient;
import lib.sip.core.util.AppUtils;
import lib.sip.core.widget.dialog.ConfirmDialog;
import lib.sip.core.window.WindowHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PjsipCallMainActivity extends AppCompatActivity {

    /**
     * tv_phoneState shows the text state while the call is not connected; in state 3 it is hidden
     * and mChronometer takes its place.
     */
    public TextView tv_phoneNum,tv_phoneState;

    /**
     * Counts the connected call's time; its base is rebuilt from the call's own duration on each
     * state-3 update.
     */
    public Chronometer mChronometer;

    public GridView key_gridView;
    public KeyAdapter keyAdapter;
    /**
     * The twelve key labels, shared by the adapter and the grid click handler: a grid position
     * indexes this list to pick the DTMF tone.
     */
    public List<String> keys;

    /**
     * ll_opeart (the control buttons) and key_gridView are shown in turn; img_mune is visible only
     * while the keypad is shown and switches back to the buttons.
     */
    public LinearLayout ll_opeart;
    public InsideImageView mInsideImageView_mute,mInsideImageView_speak,mInsideImageView_call;
    public ImageView img_mune;

    public CallManager callManager;
    /**
     * The same instance is added to the call in setupCall and removed in onDestroy, so it must not
     * be replaced in between.
     */
    public CallStateListener callStateListener;

    public MyBroadcastReceiver receiver;

    @Override
    public void finish() {

        SipAccount account = CallManager.getInstance().getCurrentAccount();
        if(account != null && account.getCall() != null){
            if(account.getCall().isInCall()){  //如果通话中，则去获取悬浮框权限弹框
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(!Settings.canDrawOverlays(PjsipCallMainActivity.this)){
                        new ConfirmDialog(PjsipCallMainActivity.this, "悬浮框权限未获取", "你的手机没有授权获取悬浮权限，SoftPhone 电话最小化不能正常进行", "取消", "去设置", new ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                // Opens the system overlay-permission page for this package; the
                                // activity itself stays open behind it.
                                startActivityForResult(intent, 0);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                        // Skipping super.finish keeps the call screen open, because without the
                        // permission the call would have no on-screen view.
                        return;
                    }else{
                        // The "phoneWindow" key is shared with onPause and onResume, so
                        // removeWindow in onResume can find this overlay.
                        WindowHelper.getInstance().addWindow("phoneWindow",new PhoneFloatView(AppUtils.getContext()), AppUtils.getWindowParams());
                    }
                }else{
                    WindowHelper.getInstance().addWindow("phoneWindow",new PhoneFloatView(AppUtils.getContext()), AppUtils.getWindowParams());
                }
            }
        }
        super.finish();
    }

    //定义广播接收者
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "SpeakerphoneOn" action registered in onCreate is handled. The button is
            // painted from AudioHelper's speaker state rather than from the call, so a change made
            // outside this screen is also shown: white circle and black icon when on, normal
            // background and white icon when off.
            if ("SpeakerphoneOn".equals(intent.getAction())) {
                //免提
                mInsideImageView_speak.setBackgroundResource(AudioHelper.getInstance(AppUtils.getContext()).isSpeakerphoneOn()?R.drawable.cricle_white: R.drawable.phone_key_background_normal);
                mInsideImageView_speak.setInsideDrawable(AudioHelper.getInstance(AppUtils.getContext()).isSpeakerphoneOn()?R.mipmap.speak_black:R.mipmap.speak_white);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjsip_call_main);

        // setupCall may already have called finish and returned; the receiver below is still
        // registered in that case, and onDestroy unregisters it.
        setupCall();

        // 创建广播对象
        receiver = new MyBroadcastReceiver();
        // 创建intentFilter对象
        IntentFilter filter = new IntentFilter("SpeakerphoneOn");
        // 注册广播
        registerReceiver(receiver, filter);


    }

    private void setupCall() {

        keys = new ArrayList<>();
        // The order here is the adapter's position order, so position 9 is "*" and position 11 is
        // "#".
        keys.addAll(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"));

        callManager = CallManager.getInstance();
        callStateListener = new CallStateListener();

        SipAccount account = callManager.getCurrentAccount();
        // Without a logged-in account there is nothing to show, so the screen closes before any
        // view is bound.
        if(account == null){
            AppUtils.showToast(AppUtils.getContext(),"当前没有登录sip账号");
            finish();
            return;
        }
        if(account.getCall() == null){
            AppUtils.showToast(AppUtils.getContext(),"当前通话已经结束");
            finish();
            return;
        }

        // Views must be bound before updateCallState, which writes to the text views and the
        // chronometer.
        initViews();

        account.getCall().addCallStateObserver(callStateListener);

        // Draws the present state at once, since the observer only reports later changes.
        updateCallState(account.getCall());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        SipAccount account = SipClient.getInstance().getCurrentAccount();
        if(account != null){
            PjsipCall call = account.getCall();
            // If a call object still exists only the observer is detached; if the call is gone,
            // the account is also removed from the manager.
            if(call != null){
                call.removeCallStateObserver(callStateListener);
            }else {
                callManager.removeAccount(account);
            }
        }

        if(receiver != null)unregisterReceiver(receiver);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike finish, no permission dialog is shown here: on Android 6.0+ the overlay appears
        // only when the permission is already granted.
        SipAccount account = CallManager.getInstance().getCurrentAccount();
        if(account != null && account.getCall() != null){
            if(account.getCall().isInCall()){  //如果通话中，则显示悬浮框
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(Settings.canDrawOverlays(PjsipCallMainActivity.this)){
                        WindowHelper.getInstance().addWindow("phoneWindow",new PhoneFloatView(AppUtils.getContext()), AppUtils.getWindowParams());
                    }
                }else{
                    WindowHelper.getInstance().addWindow("phoneWindow",new PhoneFloatView(AppUtils.getContext()), AppUtils.getWindowParams());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay exists only while this screen is not in the foreground; returning removes it
        // by its key.
        WindowHelper.getInstance().removeWindow("phoneWindow");
    }

    private void initViews() {
        ImageView img_zoom = (ImageView)findViewById(R.id.img_zoom_PjsipCallMainActivity);
        ImageView service_icon = (ImageView)findViewById(R.id.service_icon);
        tv_phoneNum = (TextView) findViewById(R.id.tv_phoneNum_PjsipCallMainActivity);
        tv_phoneState = (TextView) findViewById(R.id.tv_phoneState_PjsipCallMainActivity);
        mChronometer =  (Chronometer) findViewById(R.id.mChronometer_PjsipCallMainActivity);

        key_gridView = (GridView) findViewById(R.id.gridView_key_PjsipCallMainActivity);
        ll_opeart = (LinearLayout) findViewById(R.id.ll_opeart_PjsipCallMainActivity);
        mInsideImageView_mute = (InsideImageView) findViewById(R.id.mInsideImageView_mute_PjsipCallMainActivity);
        InsideImageView mInsideImageView_keyboard = (InsideImageView) findViewById(R.id.mInsideImageView_keyboard_PjsipCallMainActivity);
        mInsideImageView_speak = (InsideImageView) findViewById(R.id.mInsideImageView_speak_PjsipCallMainActivity);
        mInsideImageView_call = (InsideImageView) findViewById(R.id.mInsideImageView_call_PjsipCallMainActivity);
        img_mune = (ImageView) findViewById(R.id.img_mune_PjsipCallMainActivity);

        // -1 is taken to mean no service icon is set, so the layout's default background is kept.
        if(AppUtils.getServiceIconRes() != -1)service_icon.setBackgroundResource(AppUtils.getServiceIconRes());

        // The starting visibility is the not-yet-connected look; updateCallState switches it as
        // soon as a state is known.
        tv_phoneState.setVisibility(View.VISIBLE);
        mChronometer.setVisibility(View.GONE);

        keyAdapter = new KeyAdapter(PjsipCallMainActivity.this, keys, R.layout.item_phone_key);
        key_gridView.setAdapter(keyAdapter);
        key_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SipAccount account = callManager.getCurrentAccount();
                if(account != null && account.getCall() != null){
                    // The tapped position picks the digit, e.g. position 10 sends "0". Nothing is
                    // sent when there is no current call.
                    account.getCall().sendDtmf(keys.get(position));
                }
            }
        });

        // The keypad starts hidden behind the control row; the keyboard button swaps them.
        key_gridView.setVisibility(View.GONE);
        ll_opeart.setVisibility(View.VISIBLE);

        // Mute and speaker buttons start out matching the call's flags, using the same on/off look
        // as the toggles.
        if(callManager.getCurrentAccount() != null && callManager.getCurrentAccount().getCall() != null){
            mInsideImageView_mute.setBackgroundResource( callManager.getCurrentAccount().getCall().isMute()?R.drawable.cricle_white: R.drawable.phone_key_background_normal);
            mInsideImageView_mute.setInsideDrawable(callManager.getCurrentAccount().getCall().isMute()?R.mipmap.mute_black : R.mipmap.mute_white);
            mInsideImageView_speak.setBackgroundResource( callManager.getCurrentAccount().getCall().isSpeakerOn()?R.drawable.cricle_white: R.drawable.phone_key_background_normal);
            mInsideImageView_speak.setInsideDrawable(callManager.getCurrentAccount().getCall().isSpeakerOn()?R.mipmap.speak_black : R.mipmap.speak_white);
        }
        img_mune.setVisibility(View.GONE);

        ButtonClickListener buttonClickListener = new ButtonClickListener();
        img_zoom.setOnClickListener(buttonClickListener);
        mInsideImageView_mute.setOnClickListener(buttonClickListener);
        mInsideImageView_keyboard.setOnClickListener(buttonClickListener);
        mInsideImageView_speak.setOnClickListener(buttonClickListener);
        mInsideImageView_call.setOnClickListener(buttonClickListener);
        img_mune.setOnClickListener(buttonClickListener);

    }

    /**
     * A single instance serves all six buttons and branches on the clicked view's id.
     */
    public class ButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            int id = view.getId();

            // Needs the same overlay permission as finish. When it is granted, or on older
            // versions, finish() itself adds the floating window.
            if(id == R.id.img_zoom_PjsipCallMainActivity){  //缩小页面

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(PjsipCallMainActivity.this)) {

                        new ConfirmDialog(PjsipCallMainActivity.this, "悬浮框权限未获取", "你的手机没有授权获取悬浮权限，SoftPhone 电话最小化不能正常进行", "取消", "去设置", new ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 0);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();

                    }else{
                        finish();
                    }
                }else{
                    finish();
                }
            }else if(id == R.id.mInsideImageView_mute_PjsipCallMainActivity){  //点击静音
                if(callManager.getCurrentAccount() == null || callManager.getCurrentAccount().getCall() == null) {
                    AppUtils.showToast(PjsipCallMainActivity.this,"当前暂无通话");
                    return;
                }

                // Flips mute, then reads the call's flag again for the icon, so the button shows
                // what the call reports after the change.
                callManager.getCurrentAccount().getCall().setMute(!callManager.getCurrentAccount().getCall().isMute());
                mInsideImageView_mute.setBackgroundResource( callManager.getCurrentAccount().getCall().isMute()?R.drawable.cricle_white: R.drawable.phone_key_background_normal);
                mInsideImageView_mute.setInsideDrawable(callManager.getCurrentAccount().getCall().isMute()?R.mipmap.mute_black : R.mipmap.mute_white);

            }else if(id == R.id.mInsideImageView_keyboard_PjsipCallMainActivity){ //点击键盘
                ll_opeart.setVisibility(View.GONE);
                key_gridView.setVisibility(View.VISIBLE);
                img_mune.setVisibility(View.VISIBLE);

            }else if(id == R.id.mInsideImageView_speak_PjsipCallMainActivity){ //点击免提
                if(callManager.getCurrentAccount() == null || callManager.getCurrentAccount().getCall() == null){
                    AppUtils.showToast(PjsipCallMainActivity.this,"当前暂无通话");
                    return;
                }

                // The call's speaker flag is toggled, but the button is painted from AudioHelper's
                // reported speakerphone state.
                callManager.getCurrentAccount().getCall().setSpeakerOn(!callManager.getCurrentAccount().getCall().isSpeakerOn());
                mInsideImageView_speak.setBackgroundResource(AudioHelper.getInstance(AppUtils.getContext()).isSpeakerphoneOn()?R.drawable.cricle_white: R.drawable.phone_key_background_normal);
                mInsideImageView_speak.setInsideDrawable(AudioHelper.getInstance(AppUtils.getContext()).isSpeakerphoneOn()?R.mipmap.speak_black:R.mipmap.speak_white);

            }else if(id == R.id.mInsideImageView_call_PjsipCallMainActivity){
                if(callManager.getCurrentAccount() == null){
                    AppUtils.showToast(PjsipCallMainActivity.this,"当前暂无通话");
                    return;
                }
                PjsipCall temp = callManager.getCurrentAccount().getCall();
                // No hang-up in state 0 or in state 4 (ended). After a hang-up, the screen is
                // updated and closed by the state observer, not here.
                if(temp != null &&
                (temp.getState() != 0 &&
                temp.getState() != 4)){
                    temp.hangup();  //结束通话
                }
            }else if(id == R.id.img_mune_PjsipCallMainActivity){
                ll_opeart.setVisibility(View.VISIBLE);
                key_gridView.setVisibility(View.GONE);
                img_mune.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The id argument is ignored: each callback reads the current account's call again. That call
     * may be null, which updateCallState handles as an ended call.
     */
    public class CallStateListener implements CallStateObserver {
        @Override
        public void onCallStateChanged(int id) {  //当通话状态改变时，更新ui
            //在主线程中更新UI
            final PjsipCall call = callManager.getCurrentAccount() != null && callManager.getCurrentAccount().getCall() != null ? callManager.getCurrentAccount().getCall() : null;

            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                       updateCallState(call);
                }
            });
        }
    }

    /**
     * Maps the call's state to the screen: 1 calling, 2 incoming and 4 ended show a text label; 3
     * shows the running timer. Other values change only the number. A null call is handled like an
     * end and also drops the current account.
     */
    private void updateCallState(PjsipCall pjsipCall) {
        String msg = "";
        msg += "currentPJSipCall=" + pjsipCall;
        if (pjsipCall != null) {

            int state = pjsipCall.getState();
            // The contact's phone is shown as the number, whatever the call's direction.
            String displayNumber = pjsipCall.getContact().getPhone();

            tv_phoneNum.setText(displayNumber); //主叫号码

            //更新通话状态
            if(state == 1 ){//正在呼叫
                tv_phoneState.setText("正在呼叫");
                tv_phoneState.setVisibility(View.VISIBLE);
                mChronometer.setVisibility(View.GONE);
            }else if(state == 2){ //来电
                tv_phoneState.setText("来电");
                tv_phoneState.setVisibility(View.VISIBLE);
                mChronometer.setVisibility(View.GONE);
            }else if(state == 3){//通话中 ，或者新开始计时

                tv_phoneState.setVisibility(View.GONE);
                mChronometer.setVisibility(View.VISIBLE);
                // Resets the base so the display counts from the call's real start: with a
                // duration of 65 seconds the base is now minus 65000 ms, so it shows 01:05 and
                // counts on.
                mChronometer.setBase(SystemClock.elapsedRealtime()-pjsipCall.getDuration()*1000L);
                mChronometer.start();

            }else if(state == 4 ){//通话结束

                tv_phoneState.setText("通话结束");
                tv_phoneState.setVisibility(View.VISIBLE);
                mChronometer.setVisibility(View.GONE);
                mChronometer.stop();

                // The "通话结束" label stays visible for 1000 ms before the screen closes. finish adds
                // no overlay then, because the call is no longer in a call.
                AppUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
            }

        }else{
            tv_phoneState.setText("通话结束");
            tv_phoneState.setVisibility(View.VISIBLE);
            mChronometer.setVisibility(View.GONE);
            mChronometer.stop();

            // With no call left, the current account is removed from the manager before the
            // delayed close.
            callManager.removeAccount(callManager.getCurrentAccount());

            AppUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }
    }

    /**
     * Binds each key label to the text view in item_phone_key; the click handling lives on the
     * grid, not in the adapter.
     */
    public class KeyAdapter extends CommonAdapter<String> {

        public KeyAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, int position, String item) {
            TextView tv_phone_item_phone_key = (TextView) holder.getView(R.id.tv_phone_item_phone_key);
            tv_phone_item_phone_key.setText(item);
        }
    }
}
