/*
 * Loads a URL into an ImageView with Glide, taking the request manager from whatever host object
 * the caller passes: an Activity, an androidx Fragment or a plain Context. The two loadImage
 * overloads differ only in taking drawables or resource ids for the placeholder and error images.
 * loadImageWithCorner also needs a Context to build the rounded-corner transform. A null target or
 * a host of any other type makes every method return without loading.
 */
package com.belralor.library.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.image.transform.RoundedCornerTransform;

/**
 * loadImage
 */
public class ImageLoader {

    public static <T> void loadImage(String url, Drawable placeholder, Drawable errorholder, ImageView target, T context){
        if (target != null){
            RequestManager manager = getRequestManager(context);
            if (manager != null){
                manager.load(url)
                        .placeholder(placeholder)
                        .error(errorholder)
                        .into(target);
            }
        }
    }

    public static <T> void loadImage(String url, int placeholder, int errorholder, ImageView target, T context){
        if (target != null){
            RequestManager manager = getRequestManager(context);
            if (manager != null){
                manager.load(url)
                        .placeholder(placeholder)
                        .error(errorholder)
                        .into(target);
            }
        }
    }
    /**
     * The Context comes from getContext, so a Fragment with no attached Context skips the load
     * entirely.
     */
    public static <T> void loadImageWithCorner(String url, int roundCorner ,int placeholder, int errorholder, ImageView target, T context){
        if (target != null){
            RequestManager manager = getRequestManager(context);
            Context hostContext = getContext(context);
            if (manager != null && hostContext != null){
                manager.load(url)
                        .transform(new RoundedCornerTransform(hostContext,roundCorner))
                        .placeholder(placeholder)
                        .error(errorholder)
                        .into(target);
            }
        }
    }


    /**
     * Activity is tested before Context because an Activity is itself a Context; reordering would
     * send Activities through the Context overload instead of the Activity one. Unsupported hosts
     * yield null.
     */
    private static <T> RequestManager getRequestManager(T context){
        RequestManager requestManager = null;
        if (context instanceof Activity){
            requestManager = Glide.with((Activity) context);
        }else if (context instanceof Fragment){
            requestManager = Glide.with((Fragment) context);
        }else if (context instanceof Context){
            requestManager = Glide.with((Context) context);
        }
        return requestManager;
    }

    /**
     * Mirrors the type checks of getRequestManager, returning null for unsupported hosts.
     */
    private static <T> Context getContext(T context){
        return  context instanceof Activity ? (Activity)context :
                context instanceof Fragment ? ((Fragment)context).getContext() :
                        context instanceof Context ? (Context) context : null;
    }
}
