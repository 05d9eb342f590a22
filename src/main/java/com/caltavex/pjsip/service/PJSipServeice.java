/*
 * Runs as a foreground Android service that, while alive, checks whether the default SIP account's
 * server is reachable, keeps the current call's signalling active, and moves call audio when
 * headsets connect or disconnect. onCreate posts the notification, schedules KeepAliveTask on a
 * timer and registers HeadSetReceiver. onDestroy unregisters the receiver and cancels the timer,
 * so both live only between those two callbacks. KeepAliveTask writes the network state into
 * StateStore and hands the OPTIONS request to AppUtils.post. HeadSetReceiver reads the current
 * call from PJSipManager and broadcasts "SpeakerphoneOn" after each route change.
 */
package com.caltavex.pjsip.service;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.caltavex.pjsip.R;

import app.booster.NamedTimer;
import lib.sip.core.call.AudioRouteManager;
import lib.sip.core.call.PJSipAccount;
import lib.sip.core.call.PJSipAccountManager;
import lib.sip.core.call.PJSipCall;
import lib.sip.core.call.PJSipManager;
import lib.sip.core.config.StateStore;
import lib.sip.core.util.AppUtils;
import lib.sip.core.util.NotificationUtils;
import lib.sip.core.util.PingUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallSendRequestParam;
import org.pjsip.pjsua2.Endpoint;

public class PJSipServeice extends Service {
	public HeadSetReceiver headSetReceiver;

	public PJSipServeice() {}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is unsupported: any bindService caller gets this exception, so the service can
		// only be started.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/**
	 * 启动成为前台服务，同时打开一个定时检测pjsip状态的定时器，并监听耳机插拔
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		Notification pjsipServeiceNotific =  NotificationUtils.createNotification(PJSipServeice.this.getApplicationContext(), "call", "VoicePhone", "正在通话", R.mipmap.phone_green);
		// startForeground needs a non-zero notification id; Integer.MAX_VALUE serves as that id.
		PJSipServeice.this.startForeground(Integer.MAX_VALUE, pjsipServeiceNotific);

		// The null check keeps one timer per service instance; the first run comes after 2 s, then
		// every 10 s.
		if (timer == null) {
			timer = new NamedTimer("\u200bcom.caltavex.pjsip.service.PJSipServeice");
			TimerTask task = new KeepAliveTask();
			timer.schedule(task, 2000, 10 * 1000);
		}

		headSetReceiver = new HeadSetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		// The receiver registered here must be unregistered in onDestroy, or the context leaks it.
		PJSipServeice.this.registerReceiver(headSetReceiver, filter);


	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing the field after unregistering keeps a second call from unregistering twice,
		// which would throw IllegalArgumentException.
		if (headSetReceiver != null) {
			PJSipServeice.this.unregisterReceiver(headSetReceiver);
			headSetReceiver = null;
		}

		//定时器
		if (timer != null) {
			// cancel stops future KeepAliveTask runs; a run already in progress still finishes.
			timer.cancel();
			timer = null;
		}
	}

	/**定时器*/
	public Timer timer;
	/**
	 * 线程任务：定时检测服务器网络状态，并通过OPTIONS请求保持pjsip通话链接
	 */
	public class KeepAliveTask extends TimerTask {
		@Override
		public void run() {

			PJSipAccount defaultPJSipAccount = PJSipAccountManager.getInstance().getDefaultPJSipAccount();
			String defaultPJSipAccount_registrarUri = "";
			if (defaultPJSipAccount != null && !TextUtils.isEmpty(defaultPJSipAccount.getSipServeDomain())) {
				defaultPJSipAccount_registrarUri = defaultPJSipAccount.getSipServeDomain();
				if (defaultPJSipAccount_registrarUri.contains(":")) {
					defaultPJSipAccount_registrarUri = defaultPJSipAccount_registrarUri.substring(0, defaultPJSipAccount_registrarUri.indexOf(":"));
				}

				String message = "defaultPJSipAccount.getSipServeDomain()=" + defaultPJSipAccount_registrarUri;
				String result = PingUtils.ping(defaultPJSipAccount_registrarUri, 2, 5, 5);
				message = "result=" + result;
				// Only the literal "bad" marks the network bad; any other result, including null,
				// stores "normal".
				if ("bad".equals(result)){
					StateStore.put(StateStore.KEY_NETWORK_STATE, "bad");
				} else {
					StateStore.put(StateStore.KEY_NETWORK_STATE, "normal");
				}
			}

			// The OPTIONS keep-alive is posted only when the account's registrar URI is empty;
			// accounts with a registrar skip it.
			if (defaultPJSipAccount != null && TextUtils.isEmpty(defaultPJSipAccount.getRegistrarUri())) {
				final PJSipAccount account = defaultPJSipAccount;
				Runnable thread = new Runnable() {
					@Override
					public void run() {
						try {
							Endpoint ep = PJSipManager.getInstance().getEndpoint();
							// pjsua2 calls must come from a thread registered with the library, so
							// an unregistered posting thread or a missing endpoint ends the
							// attempt quietly.
							if (ep == null || !ep.libIsThreadRegistered()) {
								return;
							}

							Call call = account.getCurrentCall();
							if (call == null) {
								return;
							}
							CallSendRequestParam msg = new CallSendRequestParam();
							msg.setMethod("OPTIONS");
							// Sends an in-dialog OPTIONS on the current call; any exception is
							// swallowed, so a failed send ends only this tick's attempt.
							call.sendRequest(msg);
						}catch (Exception e){
							return;
						}

					}
				};
				AppUtils.post(thread);
			}
		}
	}

	/**
	 * 监听蓝牙耳机和有线耳机的插拔状态
	 */
	public class HeadSetReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Reads the adapter's current headset profile state instead of the intent extra.
			// Disconnected stops SCO and turns the speaker on, connected starts SCO and turns it
			// off, and connecting or disconnecting states do nothing.
			if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
				BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
				if(ba.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED){
					//设置免提状态
					if(PJSipManager.isInitialized() && PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null){
						PJSipCall phoneCallModle = PJSipManager.getInstance().getCurrentAccount().getCurrentCall();
						//通话开始了 才可以设置
						if(phoneCallModle.isActive()){
							AudioRouteManager.getInstance(AppUtils.getContext()).setBluetoothOn(false);
							AudioRouteManager.getInstance(AppUtils.getContext()).stopBluetoothSco();
							phoneCallModle.setSpeakerphoneOn(true);
							// The same "SpeakerphoneOn" action is broadcast for both on and off
							// changes, so receivers must query the speaker state themselves.
							PJSipServeice.this.sendBroadcast(new Intent("SpeakerphoneOn"));
						}
					}
				}else if(ba.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED){
					//设置免提状态
					if(PJSipManager.isInitialized() && PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null){
						PJSipCall phoneCallModle = PJSipManager.getInstance().getCurrentAccount().getCurrentCall();
						//通话开始了 才可以设置
						if(phoneCallModle.isActive()){
							AudioRouteManager.getInstance(AppUtils.getContext()).setBluetoothOn(true);
							AudioRouteManager.getInstance(AppUtils.getContext()).startBluetoothSco();
							phoneCallModle.setSpeakerphoneOn(false);
							PJSipServeice.this.sendBroadcast(new Intent("SpeakerphoneOn"));
						}
					}
				}
			} else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
				// A wired plug event without a "state" extra is ignored. Here 0 (unplugged) turns
				// the speaker on and 1 (plugged) turns it off, and unlike the Bluetooth branch,
				// AudioRouteManager is not touched.
				if (intent.hasExtra("state")) {
					if (intent.getIntExtra("state", 0) == 0) {
						//设置免提状态
						if(PJSipManager.isInitialized() && PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null){
							PJSipCall phoneCallModle = PJSipManager.getInstance().getCurrentAccount().getCurrentCall();
							if(phoneCallModle.isActive()){
								phoneCallModle.setSpeakerphoneOn(true);
								PJSipServeice.this.sendBroadcast(new Intent("SpeakerphoneOn"));
							}
						}
					} else if (intent.getIntExtra("state", 0) == 1) {
						//设置免提状态
						if(PJSipManager.isInitialized() && PJSipManager.getInstance().getCurrentAccount() != null && PJSipManager.getInstance().getCurrentAccount().getCurrentCall() != null){
							PJSipCall phoneCallModle = PJSipManager.getInstance().getCurrentAccount().getCurrentCall();
							if(phoneCallModle.isActive()){
								phoneCallModle.setSpeakerphoneOn(false);
								PJSipServeice.this.sendBroadcast(new Intent("SpeakerphoneOn"));
							}
						}
					}
				}
			}
		}
	}
}
