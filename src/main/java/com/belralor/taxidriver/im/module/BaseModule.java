/*
 * Common base for per-service IM modules, which the dispatcher initialises, feeds messages to,
 * resets and tears down. The constructor stores the UI handler in a static field shared by every
 * module, and subclasses post their listener callbacks through it.
 */
package com.belralor.taxidriver.im.module;

import android.content.Context;
import android.os.Handler;

import com.belralor.library.base.android.UIHandler;
import com.belralor.library.im.internal.ConnectOptions;
import com.belralor.library.im.internal.impl.IAsyncClient;

import org.json.JSONArray;

public abstract class BaseModule {
    protected static Handler handler;

    protected BaseModule() {
        handler = UIHandler.get();
    }

    protected abstract  void init(IAsyncClient client, Context context, ConnectOptions connectOptions);//对应服务号初始化完成
    protected abstract  void onMessageArrived(JSONArray jsonArray,String sid);//对应服务号消息到达
    protected abstract  void resetOptions(ConnectOptions connectOptions);//对应服务号管重置
    protected abstract  void unInit();//对应服务号反初始化完成
}
