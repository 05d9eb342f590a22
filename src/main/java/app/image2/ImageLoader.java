/*
 * Builds Glide image requests bound to an Activity, Fragment or Context and applies placeholder,
 * error, corner rounding and cache options. It then loads into an ImageView or a Target, or
 * preloads. getRequestManager and resolveContext map the host object the same way; if either
 * yields null, the load is silently skipped. An optional callback reports success or failure
 * without stopping Glide's normal display.
 */
package app.image2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.image.transform.RoundedCornerTransform;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {

    /**
     * Same as loadImageWithPlaceholder with a radius of 0, so no corner rounding is applied.
     */
    public static <T, V> void loadImage(V resourceModel, int placeHolderImageId, int errorImageId,
                                        Target target, ImageView imageView, T mainObject,
                                        ImageLoadCallback imageLoadCallback, boolean isDisableCache, boolean isNeedDiskCache) {
        loadImageWithPlaceholder(resourceModel, 0, placeHolderImageId, errorImageId, target,
                imageView, mainObject, imageLoadCallback, isDisableCache, isNeedDiskCache);
    }

    public static <T> RequestManager getRequestManager(T t) {
        RequestManager glideRequest = null;
        try {
            // Activity is tested before Context because an Activity is also a Context; the
            // Activity overload ties requests to its lifecycle.
            if (t instanceof Activity) {
                glideRequest = Glide.with((Activity) t);
            } else if (t instanceof Fragment) {
                glideRequest = Glide.with((Fragment) t);
            } else if (t instanceof Context) {
                glideRequest = Glide.with((Context) t);
            }
        } catch (Exception e) {
            // Errors from Glide.with, such as for a destroyed Activity, are printed and null is
            // returned.
            e.printStackTrace();
        }
        return glideRequest;
    }

    public static <T> void destroyRequests(T t) {
        RequestManager glideRequest = getRequestManager(t);
        if (glideRequest != null) {
            // Tells the host's request manager to clear its tracked requests and targets.
            glideRequest.onDestroy();
        }
    }

    /**
     * loadWithPlaceholder
     **/
    @SuppressLint("CheckResult")
    public static <T, V> void loadImageWithPlaceholder(V resourceModel, int roundedRadius, int placeHolderImageId,
                                                       int errorImageId, Target target, ImageView imageView,
                                                       T mainObject, ImageLoadCallback imageLoadCallback, boolean isDisableCache,
                                                       boolean isNeedDiskCache) {
        // Option calls below change the builder in place, so their return values are ignored; this
        // is why CheckResult is suppressed.
        RequestManager glideRequest = getRequestManager(mainObject);
        Context context = resolveContext(mainObject);
        // An unknown host type, or a Fragment with no context, ends the call here with no
        // callback.
        if (glideRequest == null || context == null) {
            return;
        }
        RequestBuilder<Drawable> drawableTypeRequest = glideRequest.load(resourceModel);
        if (imageLoadCallback != null) {
            drawableTypeRequest.listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (imageLoadCallback != null) {
                        imageLoadCallback.onError(e);
                    }
                    // Returning false lets Glide still show the error drawable or notify the
                    // target after the callback runs.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (imageLoadCallback != null) {
                        imageLoadCallback.onSuccess();
                    }
                    return false;
                }
            });
        }
        // Resource ids of 0 or below mean no placeholder or error drawable.
        if (placeHolderImageId > 0) {
            drawableTypeRequest.placeholder(placeHolderImageId);
        }
        if (errorImageId > 0) {
            drawableTypeRequest.error(errorImageId);
        }
        if (roundedRadius > 0) {
            drawableTypeRequest.transform(new RoundedCornerTransform(context, roundedRadius));
        }
        // Skips the memory cache only; disk caching follows isNeedDiskCache.
        if (isDisableCache) {
            drawableTypeRequest.skipMemoryCache(true);
        }
        if (isNeedDiskCache) {
            // ALL keeps both the original data and the transformed result on disk; otherwise
            // Glide's default strategy applies.
            drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // imageView takes precedence; target is used only when imageView is null. With neither,
        // the image is only loaded (preloaded) and the callback tells how it went.
        if (imageView != null) {
            drawableTypeRequest.into(imageView);
        } else if (target != null) {
            drawableTypeRequest.into(target);
        } else {
            drawableTypeRequest.preload();
        }
    }


    public static <T> Context resolveContext(T t) {
        try {
            if (t instanceof Activity) {
                return (Activity) t;
            } else if (t instanceof Fragment) {
                // getContext returns null when the Fragment is not attached.
                return ((Fragment) t).getContext();
            } else if (t instanceof Context) {
                return (Context) t;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
