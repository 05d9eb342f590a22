/*
 * Registers the app with Xiaomi push using the app id and key constants, routes the SDK's log
 * output to android Log under TAG, then tries to set the login alias. The alias is set only when
 * PushManager supplies one and the SDK already reports a registration id. Otherwise the call from
 * register does nothing. UnsetAlias, enablePush and disablePush forward to MiPushClient with the
 * application context.
 */
package com.belralor.business.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.util.LogUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushHelper extends PushHelper implements PushInterface {

    private static final String TAG = "MIPUSH_TAG";
    public static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

    public static MiPushHelper getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final MiPushHelper INSTANCE = new MiPushHelper();
    }


    private MiPushHelper() {
    }


    public static void register() {
        Context context = BaseApplication.getContext();
        MiPushClient.registerPush(context, MIPUSH_APP_ID, MIPUSH_APP_KEY);

        //打开Log
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        // Installs the logger defined above in place of the SDK's own logging.
        Logger.setLogger(context, newLogger);
        setAlias();
    }


    public static void setAlias() {
        String alias = PushManager.getInstance().getLoginAlias();
        // An empty registration id means registration has not finished yet, so the alias is
        // skipped.
        if (alias != null && !TextUtils.isEmpty(MiPushClient.getRegId(BaseApplication.getContext()))) {
            LogUtil.i(TAG, "setAlias alias = " + alias);
            MiPushClient.setAlias(BaseApplication.getContext(), alias, null);
        }
    }


    public static void unsetAlias() {
        String alias = PushManager.getInstance().getLoginAlias();
        // Unlike setAlias, this does not check for a registration id.
        if (alias != null) {
            MiPushClient.unsetAlias(BaseApplication.getContext(), alias, null);
        }
    }

    public static void enablePush() {
        MiPushClient.enablePush(BaseApplication.getContext());
    }

    public static void disablePush() {
        MiPushClient.disablePush(BaseApplication.getContext());
    }

}
