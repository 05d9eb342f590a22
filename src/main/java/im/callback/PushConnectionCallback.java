/*
 * Reacts to IM long-connection results from the AIDL service. Both failure and success post event
 * 1201 on MessageBus with the connection result. A successful connection also starts periodic
 * location reporting and marks the inner push connection as up.
 */
package im.callback;

import android.os.RemoteException;

import app.im.aidl.ConnectCallback;
import app.message.MessageBus;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import im.handler.LocationHandler;

public class PushConnectionCallback extends ConnectCallback.Stub {
    @Override
    public void onFailure(int reason, String desc) throws RemoteException {
        // connection state event
        MessageBus.getInstance().post(1201, false);
        // Only reasons 205 and 201 also post the empty event 202; every other failure reason posts
        // just 1201.
        if (reason == 205 || reason == 201) {
            MessageBus.getInstance().postEmpty(202);
        }
    }

    @Override
    public void onConnected() throws RemoteException {
        MessageBus.getInstance().post(1201, true);
        LocationHandler.getInstance().start();
        // 设置已连接内部网络长连接
        TaxiDriverApplication.setIsInnerPushConnected();
    }

    @Override
    public void onDisconnected() throws RemoteException {
    }

    @Override
    public void onStateChanged(int state) throws RemoteException {
    }
}
