package app.util3;

import android.text.TextUtils;

import com.belralor.library.base.android.LiteApplication;

import h.p.a.a.c_2;
import h.p.a.a.h_2;

public class ChannelUtils {
    public final static String defaultChannel = "official";

    public static String getChannelName() {
        String channelName = null;
        // Falls back to "official" when the lookup returns null or an empty name.
        c_2 channelInfo = h_2.c(LiteApplication.getContext());
        if (channelInfo != null) {
            channelName =channelInfo.a();
            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
        } else {
            channelName = defaultChannel;
        }
        return channelName;
    }
}
