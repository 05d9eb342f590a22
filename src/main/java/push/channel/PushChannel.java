/*
 * Base class for one push delivery channel: subclasses supply register, bind, unbind and release
 * for their service. The base keeps a state code, an alias-ready flag and the PushManager that
 * receives results. reportToken and reportRegistered forward to that manager and do nothing when
 * it is null.
 */
package push.channel;

import android.app.Activity;
import android.content.Context;

import push.core.PushManager;
import push.util.PushLog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class PushChannel  {
    public PushManager manager;
    public final Context context;
    /**
     * Holds STATE_IDLE, STATE_READY or STATE_FAILED by convention; setState stores any int without
     * checking it.
     */
    public int state = STATE_IDLE;
    /**
     * volatile so a write from one thread is visible to other threads reading the flag.
     */
    public volatile boolean aliasReady = false;

    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = -1;

    public PushChannel(Context context, PushManager dispatcher) {
        this.context = context;
        this.manager = dispatcher;
    }

    public void setAliasReady(boolean aliasReady) {
        PushLog.logPrefixed(getClass().getSimpleName() + "alias is " +(aliasReady?"success":"falied"));
        this.aliasReady = aliasReady;
    }

    public int getState() {
        return state;
    }

    /**
     * Final, so every subclass reports tokens through the same null-checked path to the manager.
     */
    public final void reportToken(String token) {
        if (null != manager)
            manager.onRegisterToken(token);
    }

    public final void reportRegistered(String channel, String token) {
        if (null != manager)
            manager.onRegisterSuccess(channel, token);
    }

    public void setState(int state) {
        this.state = state;
    }
    public abstract void register();
    public void unregister(){};
    public abstract void bind();
    public abstract void unbind();
    public abstract void release();

    public void disconnect(){}
    public void onActivityAttached(Activity activity) {
    }

    public void onContextAttached(Context context){
    }

    /**
     * Defaults to true; subclasses can override it to report that the channel cannot be used.
     */
    public boolean isAvailable() {
        return true;
    }


    public interface ChannelCallback {
        //接收 push token
        void onToken(String token);

        void onRegistered(String channel, String message);
    }


    /**
     * Source retention means the annotation is dropped at compile time and cannot be seen at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    public @interface ParamHint {
    }
}
