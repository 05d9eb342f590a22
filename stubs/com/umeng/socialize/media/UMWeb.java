// Stand-in for the Umeng share SDK's shared web link (no registry serves the SDK).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
