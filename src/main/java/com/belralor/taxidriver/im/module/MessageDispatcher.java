/*
 * Routes IM traffic by service number to singleton modules. init registers the location and order
 * modules and initialises each one. dispatchMessage and resetOptions forward to the module for the
 * given number and ignore unknown numbers. unInit tears every module down and empties the map, so
 * init must run again before anything can be dispatched.
 */
package com.belralor.taxidriver.im.module;

import android.content.Context;
import android.util.SparseArray;

import com.belralor.library.im.internal.ConnectOptions;
import com.belralor.library.im.internal.impl.IAsyncClient;
import com.belralor.taxidriver.im.ServiceType;

import org.json.JSONArray;

/**
 * @description IM消息中心
 */

public class MessageDispatcher {
    private SparseArray<BaseModule> modules = new SparseArray<>();

    public void init(final IAsyncClient client, Context context, ConnectOptions connectOptions) {
        if (modules == null) {
            this.modules = new SparseArray<>();
        }
        modules.put(ServiceType.IM_LOCATION, PositionModule.getInstance());
        modules.put(ServiceType.IM_MONITOR_ORDER, MonitorOrderModule.getInstance());
        // The modules are singletons, so a second init re-initialises the same instances instead
        // of creating new ones.
        for (int i = 0; i < modules.size(); i++) {
            modules.valueAt(i).init(client, context, connectOptions);
        }
    }

    public void dispatchMessage(@ServiceType.MessageType int msgType, JSONArray jsonArray,String sid) {
        if (modules.get(msgType) != null) {
            modules.get(msgType).onMessageArrived(jsonArray,sid);
        }
    }

    public void resetOptions(@ServiceType.MessageType int msgType, ConnectOptions connectOptions) {

        if (modules.get(msgType) != null) {
            modules.get(msgType).resetOptions(connectOptions);
        }
    }

    public void unInit() {
        for (int i = 0; i < modules.size(); i++) {
            modules.valueAt(i).unInit();
        }
        modules.clear();
    }
}
