/*
 * Reads the distribution channel embedded in the installed package through WalleChannelReader. It
 * returns defaultChannel, "official", when no channel info exists or its channel string is null or
 * empty, so callers never get null.
 */
package app.util3;

import android.text.TextUtils;

import com.belralor.library.base.android.LiteApplication;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtils {
    public final static String defaultChannel = "official";

    public static String getChannelName() {
        String channelName = null;
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(LiteApplication.getContext());
        if (channelInfo != null) {
            channelName =channelInfo.getChannel();
            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
        } else {
            channelName = defaultChannel;
        }
        return channelName;
    }
}
