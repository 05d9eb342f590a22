// Stand-in for the Umeng share SDK's ShareAction (no registry serves the SDK). Nothing reaches a
// platform: share() keeps the request in SHARED and answers through the callback: an error when the
// platform's app is not installed, otherwise a result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /** Every share() of the run, in order. */
    public static final List<ShareAction> SHARED = new ArrayList<>();

    public final Activity activity;
    public BaseMediaObject media;
    public String text;
    public SHARE_MEDIA platform;
    public UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARED.add(this);
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            installed = false;
        }
        if (installed) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalStateException("platform app not installed"));
        }
    }
}
