// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, a remote push service not served by a registry): called members only.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
