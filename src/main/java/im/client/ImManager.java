/*
 * Binds to an IM service running in another process and keeps the app side of that link. On
 * connection it links a death watch, registers the connect, dispatch, DNS and message callbacks on
 * the service channel, and creates an ImWriter for outgoing sends; if a config was already built,
 * it also pushes that config and connects. Three setters feed the config: updateConfig, setBaseUrl
 * and bindUser. Once base URL, cid, token and config entity are all present, the IMConfig is
 * rebuilt and applied. When the service process dies, or a send finds no service or an exception,
 * the service is bound again; when a send finds the link down, the config is reapplied so the
 * service reconnects.
 */
package im.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evterix.imlib.IMConfig;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.service.KeepService;

import app.ad.util.TrackEventUtils;
import app.config3.AppConfig;
import app.dns.remote.DnsRemoteStub;
import app.im.aidl.CallbackRegister;
import app.im.aidl.ConnectCallback;
import app.im.aidl.DidaIMManager;
import app.im.aidl.IMHelper;
import app.im.aidl.MessageCallback;
import app.tracker.LogStore;
import app.util3.DebugLog;
import im.callback.PushConnectionCallback;
import im.handler.ChatHandler;
import im.handler.LocationConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * ImManager 负责跟im进程建立连接
 */

public class ImManager implements ImWriter.ErrorListener{

    /**
     * Set only after a successful service connection and cleared when the service process dies, so
     * it can be null until a rebind completes.
     */
    public volatile ImWriter writer;

    public Context context;
    public final ConnectCallback connectCallback = new PushConnectionCallback();
    public final DnsRemoteStub dnsCallback = new DnsRemoteStub();
    public final ImDispatcher dispatcher = new ImDispatcher();
    /**
     * The library reports failed sends through this callback. Each report goes to ChatHandler with
     * its session id and body, and type 21 reports are also tracked as lib-side chat failures.
     * Sync receipts are forwarded to ChatHandler as well.
     */
    public final MessageCallback imCallback = new MessageCallback.MessageCallbackStub(){
        @Override
        public void onMessage(int type, String sesionId, int status, boolean showNotification, String body) throws RemoteException {
            ChatHandler.getInstance().onSendFailed(sesionId, body);

            // 21 is the same type ImWriter uses when a chat send fails, in sendChatMessage.
            if(type == 21) {
                trackSendFailure(true, body);
            }
        }

        @Override
        public void onReceipt(String tag, long syncKey, long syncTag) {
            ChatHandler.getInstance().onSyncKey(tag, syncKey, syncTag);
        }
    };

    /**
     * Seeds the config with the default entity. Base URL, cid and token are still unset, so
     * updateConfig only initialises the dispatcher handlers and reports a failure instead of
     * connecting.
     */
    public ImManager(Context context){
        this.context = context;
        updateConfig(CommonConfigEntity.IMConfigEntity.DAFAULT());


    }

    /**
     * Runs when the service process dies. It unlinks itself from the dead binder, drops the writer
     * and the service so later calls see them as gone, counts the restart and binds again.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if(imService != null){
                imService.asBinder().unlinkToDeath(deathRecipient, 0);
            }

            writer = null;
            imService = null;
            restartCount++;

            LogStore.logInfo("im process has been dead  & times = " + restartCount + " and prepare to restart ⊙﹏⊙");
            startService();
        }
    };

    /**
     * Counts service deaths; the value is used only in the log line.
     */
    public int restartCount;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // If asInterface yields null, nothing is registered and no writer is created.
            imService = IMHelper.IMHelperStub.asInterface(iBinder);

            if (imService != null){
                try{
                    // 进程死亡监听
                    imService.asBinder().linkToDeath(deathRecipient, 0);

                    // The channel may be null. In that case no callbacks are registered, but the
                    // writer is still created.
                    CallbackRegister register = imService.getChannel();
                    if (register != null){
                        register.addConnectCallback(connectCallback);
                        register.addMessageDispatcher(dispatcher);
                        register.addDnsCallback(dnsCallback);
                    }


                    // Any earlier writer is replaced. The new one starts with the current cid, and
                    // bindUser keeps it in step afterwards through setCid.
                    writer = ImWriter.create(imService, cid);
                    writer.setErrorListener(ImManager.this);

                    if (register != null){
                        register.addMessageCallback(imCallback);
                    }
                    // imConfig stays null until a valid config has been applied. A bind that
                    // happens before user data arrives therefore only prepares the writer, and a
                    // later applyConfig does the connecting.
                    if(imConfig != null){
                        imService.setConfig(imConfig);
                        imService.connect();
                    }

                } catch (RemoteException e){
                    // A remote failure stops the remaining steps. For example, if linkToDeath
                    // throws, no callbacks or writer are set up.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            
        }
    };
    public String baseUrl;
    public String cid;
    public String token;
    public IMConfig imConfig;
    public IMHelper imService;
    public static ImManager instance;
    public CommonConfigEntity.IMConfigEntity configEntity;


    /**
     * configEntity must be non-null here because its fields are read. The auth type is fixed, and
     * the user token comes from AppConfig, separately from the token field. The foreground flag
     * follows the same isEnable() that decides whether to connect.
     */
    private IMConfig buildConfig(){
        IMConfig imConfig =  new IMConfig(baseUrl,cid,token, IMConfig.AuthType.AUTH_TYPE_TAXI, AppConfig.getUserToken());
        imConfig.setHeartbeatFreq(configEntity.heart_beat_freq);
        imConfig.setForegroundService(configEntity.isEnable());
        return imConfig;
    }

    /**
     * Returns the first missing item, checked in the same order as isConfigValid, or null when
     * everything is present; reportFailure treats null as nothing to report.
     */
    private String checkConfigError(){
        if(null == configEntity){
            return "configEntity null";
        }

        if(TextUtils.isEmpty(baseUrl)){
            return "baseUrl empty";
        }

        if(TextUtils.isEmpty(cid)){
            return "cid empty";
        }

        if(TextUtils.isEmpty(token)){
            return "token empty";
        }

        return null;
    }

    /**
     * Requires isConfigValid() to be true. When enabled, it rebuilds the config, pushes it and
     * connects only if the link is down, so a running connection just receives the new config.
     * When disabled, an open connection is closed.
     */
    private void applyConfig(){
        if(configEntity.isEnable()){
            imConfig = buildConfig();
            pushConfig();
            if(isConnected()){
                DebugLog.logCallerError("cur is connected update config");
            } else {
                DebugLog.logCallerError("cur is diConnected and connect");
                connect();
            }

        } else {
            if(isConnected()){
                disconnect();
            }
        }
    }

    private void startService(){
        bindImService();
    }

    /**
     * Does nothing while unbound; in that case the config reaches the service on the next
     * onServiceConnected.
     */
    private void pushConfig(){
        if(imService != null) {
            try {
                imService.setConfig(imConfig);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isConfigValid(){
        if(null == configEntity){
            return false;
        }

        if(TextUtils.isEmpty(baseUrl)){
            return false;
        }

        if(TextUtils.isEmpty(cid)){
            return false;
        }

        if(TextUtils.isEmpty(token)){
            return false;
        }

        return true;
    }

    /**
     * Clearing the session first makes isConfigValid false. No path here then reconnects until
     * bindUser supplies new credentials.
     */
    public void resetConnection(){
        clearSession();
        disconnect();
    }

    /**
     * Returns 0 when the config was pushed and a connect was requested, -1 when no service is
     * bound, and -2 on a remote failure. configEntity must already be set. imConfig is rebuilt
     * even while unbound, so the next bind connects with it.
     */
    public int connect(){
        imConfig = buildConfig();

        int result;
        if (imService != null){
            try {
                result = 0;
                imService.setConfig(imConfig);
                imService.connect();
            } catch (RemoteException e) {
                e.printStackTrace();
                result = -2;
            }
        } else {
            result = -1;
        }

        return result;
    }

    public void disconnect() {
        if (imService != null) {
            try {
                imService.disconnect();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null until a config has been built, and again after clearSession.
     */
    public String describeConfig(){
        if (imConfig == null){
            return null;
        }
        return imConfig.toString();
    }


    /**
     * When no writer exists, this starts a bind but returns at once. The writer only appears when
     * onServiceConnected runs, so this call still returns null and the caller must try again
     * later.
     */
    public ImWriter obtainWriter(){
        if (writer == null){
            LogStore.logInfo("get writer is null wait to start ");
            startService();
        }
        return writer;
    }

    /**
     * Both an unbound service and a failing remote call count as not connected.
     */
    public boolean isConnected(){
        if(imService == null){
            return false;
        }
        boolean result;
        try {
            result = imService.isConnected();
        } catch (RemoteException e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Checks only the binder, not the IM link. A live process whose connection has dropped is not
     * disconnected by this test, while isConnected would return false.
     */
    public boolean isDisconnected(){
        return imService == null || imService.asBinder() == null || !imService.asBinder().isBinderAlive();
    }

    public void startKeepAlive() {
        KeepService.startKeepService();
    }

    /**
     * Returns 0 if the bind was started and -1 otherwise.
     */
    public int bindImService() {
        boolean result = DidaIMManager.bindServiceWithMode(context, serviceConnection, true);
        LogStore.logInfo("im service start  " + (result?"good":"bad"));
        return result ? 0 : -1;
    }

    public void stopKeepAlive(){
        KeepService.stopKeepService();
    }

    /**
     * Same effect as setConnectFlag(true); does nothing while unbound.
     */
    public void enableConnectFlag() {
        if (imService != null) {
            try {
                imService.setLogEnabled(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新im配置
     * @param imConfigEntity 配置实体
     */
    public void updateConfig(CommonConfigEntity.IMConfigEntity imConfigEntity){

        // A null entity leaves everything untouched, including the dispatcher handlers.
        if(imConfigEntity == null){
            return;
        }

        if(!imConfigEntity.equals(configEntity)){
            configEntity = imConfigEntity;
        }

        // The handlers are re-initialised on every call, even when the entity is unchanged, and
        // the heartbeat frequency doubles as the low report frequency.
        LocationConfig locationConfig = new LocationConfig();
        locationConfig.setReportFreqLow(configEntity.heart_beat_freq);
        locationConfig.setDistanceThresholdMeters(configEntity.position_change_thresh);
        locationConfig.setUploadIntervalSec(configEntity.report_location_freq);
        dispatcher.initHandlers(locationConfig);
        if(isConfigValid()){
            applyConfig();
        } else {
            reportFailure(-1, "updateImConfig");
        }
    }


    public void setBaseUrl(String url){
        if(baseUrl == null || !baseUrl.equals(url)){
            baseUrl = url;
        }

        // While connected, the new URL is stored but not applied. It takes effect on the next
        // applyConfig, for example from bindUser, updateConfig or a send error.
        if(isConnected()){
            return;
        }

        if(isConfigValid()){
            applyConfig();
        } else {
            reportFailure(-1, "setBaseUrl");
        }
    }


    public void bindUser(String cid, String token){

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(token)) {
            return;
        }

        // Binding the same cid and token again returns early with no config rebuild. Empty values
        // are ignored too, so only clearSession can unset them.
        if (this.cid != null && this.token != null && this.cid.equals(cid) && this.token.equals(token)) {
            return;
        }

        LogStore.logInfo("bindUserInfo cid = " + cid);
        this.cid = cid;
        this.token = token;

        // An existing writer keeps sending, now under the new cid, without being recreated.
        if (writer != null){
            writer.setCid(cid);
        }

        if (isConfigValid()){
            applyConfig();
        } else {
            reportFailure(-1, "bindUserInfo");
        }
    }


    public void setConnectFlag(boolean isConnected){
        if(imService != null){
            try {
                imService.setLogEnabled(isConnected);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The writer calls this when a send fails, passing its message type and result code.
     */
    @Override
    public void onError(int type, int errorCode) {

        switch (errorCode){

            // The service is alive but its link is down. With valid data, applyConfig connects
            // again if enabled. The failed message itself is not resent.
            case ImWriter.RESULT_NOT_CONNECTED:
                if (isConfigValid()){
                    applyConfig();
                    LogStore.logMisc("send message error  because  connect is error  and reconnect now");
                    if(type == 21) {
                        trackSendFailure(false, "RETRY");
                    }
                }else {
                    LogStore.logMisc("send message error  because  connect is error  and  data error please check data");
                    reportFailure(type, "sendFailure");
                }
                break;

            // A missing service or a remote exception is treated as a broken process, so the
            // service is bound again rather than only reconnected.
            case ImWriter.RESULT_NULL_SERVICE:
            case ImWriter.RESULT_EXCEPTION:
                LogStore.logMisc("send message error because im process error  and restart now");
                startService();
                if(type == 21) {
                    trackSendFailure(false, errorCode == ImWriter.RESULT_NULL_SERVICE ? "ERROR_NULL" : "ERROR_PROCESS");
                }
                break;

            // Any other code is ignored.
            default:
                break;

        }

    }

    /**
     * 清除 登录信息
     * clear local info
     */
    public void clearSession(){
        // imConfig is cleared too, so a later service bind does not connect with the old
        // credentials.
        cid = null;
        token = null;
        imConfig = null;
        if (writer != null){
            // The writer stays in place but sends with an empty cid.
            writer.setCid("");
        }
    }


    /**
     * Returns without tracking anything when checkConfigError finds no problem. Otherwise only a
     * failed chat send, form "sendFailure" with type 21, is tracked, using the missing item as the
     * message, for example "token empty".
     */
    private void reportFailure(int msgType, String form) {
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("form", form);
        String reason = checkConfigError();
        if(null == reason){
            return ;
        }

        reportMap.put("reason", reason);

        if ("sendFailure".equals(form) && msgType == 21) {
            trackSendFailure(false, reason);
        }
    }

    /**
     * 聊天消息发送失败上报
     */
    private void trackSendFailure(boolean sendFromLib, String failMsg){
        // formSource "lib" marks failures reported through the library callback; "app" marks
        // failures this class detects itself.
        Map<String, Object> params = new HashMap<>();
        params.put("formSource", (sendFromLib ? "lib" : "app"));
        params.put("failMsg", failMsg);
        TrackEventUtils.onEvent(context, "sjd_im_chat_send_fail", params);
    }

}
