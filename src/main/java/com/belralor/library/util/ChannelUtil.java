package com.belralor.library.util;

import app.util3.ChannelUtils;

public class ChannelUtil {

    private static final String DEFUALT_CHANNEL = "official";

    public static String getChannel() {
        // Reads the channel written into the APK, and falls back to "official" when none is
        // found.
        return  ChannelUtils.getChannelName();
    }

}
