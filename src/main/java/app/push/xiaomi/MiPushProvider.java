/*
 * Registers with the Xiaomi push SDK using the manager's appId and appKey, then routes the SDK's
 * log output into PushLog when debugging. The alias is the manager's push token: bind sets it and
 * release unsets it, and each skips the SDK call when the token is empty. unbind unregisters from
 * push entirely.
 */
package app.push.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import push.core.PushManager;
import push.channel.PushChannel;
import push.util.PushLog;

public class MiPushProvider extends PushChannel {
    public static final String logTag = "MIPushProvider";

    public MiPushProvider(Context context, PushManager manager) {
        super(context, manager);
    }

    @Override
    public void register() {
        MiPushClient.registerPush(context, manager.getCredentials().appId, manager.getCredentials().appKey);
        // Both log overloads print only in debug mode; the throwable passed with a message is not
        // logged, and setTag is ignored.
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                if (manager.isDebug()) {
                    PushLog.logPair(logTag, content);
                }
            }

            @Override
            public void log(String content) {
                if (manager.isDebug()) {
                    PushLog.logPair(logTag, content);
                }
            }
        };
        Logger.setLogger(context, newLogger);
    }

    @Override
    public void unregister() {
        // Returns early once aliasReady is set; otherwise it unsets the alias through release and
        // then sets it again through bind.
        if (aliasReady) {
            return;
        }
        release();
        bind();
    }

    @Override
    public void bind() {
        // The alias is whatever getPushToken returns at call time; if the token changes between
        // bind and release, release unsets the newer value.
        String alisa = manager.getPushToken();
        if (manager.isDebug()) {
            PushLog.logPair(logTag, "MI PUSH start register alisa   = " + alisa);
        }
        if (!TextUtils.isEmpty(alisa)) {
            MiPushClient.setAlias(context, alisa, null);
        }
    }

    @Override
    public void unbind() {
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void release() {
        String alisa = manager.getPushToken();
        if (manager.isDebug()) {
            PushLog.logPair(logTag, "MI PUSH start unRegister alisa   = " + alisa);
        }
        if (!TextUtils.isEmpty(alisa)) {
            MiPushClient.unsetAlias(context, alisa, null);
        }
    }
}
