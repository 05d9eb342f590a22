// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, a remote push service not served by a registry): called members only.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        if (logger != null) logger.log(content);
    }
}
