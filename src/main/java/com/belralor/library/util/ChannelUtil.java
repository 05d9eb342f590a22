/*
 * Reports the distribution channel via PackerNg, falling back to "official" when none is found.
 */
package com.belralor.library.util;

import com.belralor.library.base.android.BaseApplication;
import com.mcxiaoke.packer.helper.PackerNg;

public class ChannelUtil {

    private static final String DEFUALT_CHANNEL = "official";

    public static String getChannel() {
        return  PackerNg.getMarket(BaseApplication.getContext(), DEFUALT_CHANNEL);
    }

}
