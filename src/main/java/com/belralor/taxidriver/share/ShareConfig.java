/*
 * Defaults for sharing content: a title, a description and a link, plus an image path built from
 * the app directory when the class is first loaded.
 */
package com.belralor.taxidriver.share;

import com.belralor.library.util.FileUtil;

public class ShareConfig {

    public static final String DEFAULT_SHARE_TITLE = "默认标题";
    public static final String DEFAULT_SHARE_DESCRIPTION = "默认描述";
    public static final String DEFAULT_SHARE_URL = "http://www.app.example/";
    public static String DEFAULT_SHARE_IMG_URL = FileUtil.getAppDir() + "dida_share.png";


}
