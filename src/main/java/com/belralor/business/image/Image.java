/*
 * Builds one image request by chaining calls. The static url factory creates the instance. The
 * target, loadingRes and failRes calls store their values and return the same instance, so they
 * can be chained. A final loadWith or loadWithCorner call passes every stored value to ImageLoader
 * together with the host. Settings must come before that final call, because the values are read
 * only then. Placeholder ids that are never set stay 0.
 */
package com.belralor.business.image;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.widget.ImageView;

import com.belralor.library.image.ImageLoader;

public class Image {
    private String url;
    private int loadingRes;
    private int failRes;
    private ImageView target;

    private Fragment fragment;
    private Activity activity;
    private Context context;

    /**
     * Private, so instances come only from url().
     */
    private Image(String url) {
        this.url = url;
    }

    /**
     * 图片地址
     */
    public static Image url(String url) {
        return new Image(url);
    }

    /**
     * Fragment载入图片
     */
    public void loadWith(Fragment host) {
        this.fragment = host;
        load(this.fragment);
    }

    /**
     * Activity载入图片
     */
    public void loadWith(Activity host) {
        // An Activity argument binds to this overload rather than the Context one, because
        // Activity is the more specific type.
        this.activity = host;
        load(this.activity);
    }

    /**
     * Context载入图片
     */
    public void loadWith(Context context) {
        this.context = context;
        load(this.context);
    }

    /**
     * 显示图片的目标
     */
    public Image target(ImageView target) {
        this.target = target;
        return this;
    }

    /**
     * 正在加载中的图片
     */
    public Image loadingRes(int loadingRes) {
        this.loadingRes = loadingRes;
        return this;
    }


    /**
     * 载入失败的图片
     */
    public Image failRes(int failRes) {
        this.failRes = failRes;
        return this;
    }

    /**
     * Activity载入
     */
    private void load(Activity activity) {
        ImageLoader.loadImage(url, loadingRes, failRes, target, activity);
    }

    /**
     * Fragment载入
     */
    private void load(Fragment fragment) {
        ImageLoader.loadImage(url, loadingRes, failRes, target, fragment);
    }

    /**
     * Context载入
     */
    private void load(Context context) {
        ImageLoader.loadImage(url, loadingRes, failRes, target, context);
    }

    /**
     * Activity载入+圆角
     */
    public void loadWithCorner(Activity activity, int radius) {
        // The host and radius are passed straight through without being stored, unlike the
        // loadWith overloads.
        ImageLoader.loadImageWithCorner(url, radius, loadingRes, failRes, target, activity);
    }

    /**
     * Fragment载入+圆角
     */
    public void loadWithCorner(Fragment fragment, int radius) {
        ImageLoader.loadImageWithCorner(url, radius, loadingRes, failRes, target, fragment);
    }

    /**
     * Context载入+圆角
     */
    public void loadWithCorner(Context context, int radius) {
        ImageLoader.loadImageWithCorner(url, radius, loadingRes, failRes, target, context);
    }

}
