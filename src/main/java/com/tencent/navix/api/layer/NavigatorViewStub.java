/*
 * Stands in a layout as a placeholder FrameLayout until a real navigator layer is built for a
 * travel mode. The mode comes from the travel_mode XML attribute or from setTravelMode. inflate()
 * picks the layer class for that mode, has NavigatorZygote create it, and swaps its view into the
 * stub's own slot in the parent. The stub must be attached to a ViewGroup before inflate().
 * inflate() may run only once, and getNavigatorView() works only after it.
 */
package com.tencent.navix.api.layer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.publish.R;

import helper.query.data.api.common.ArcSpec;

public final class NavigatorViewStub extends FrameLayout {
    /**
     * Null until inflate(); this field is the guard for both "inflate only once" and "inflate
     * first".
     */
    public NavigatorLayerRoot<?> navigatorView = null;
    /**
     * Kept from whichever constructor received them; the one-argument constructor leaves these
     * null and 0.
     */
    public AttributeSet attrs = null;
    public int defStyleAttr = 0;
    /**
     * Stays null unless the XML attribute or setTravelMode supplies a value; inflate() treats null
     * like driving.
     */
    public NavRouteReqParam.TravelMode mTravelMode;

    public NavigatorViewStub(final Context context) {
        super(context);
    }

    public NavigatorViewStub(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.attrs = attrs;
        initAttrs(attrs);
    }

    public NavigatorViewStub(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getResources().obtainAttributes(attrs,
                    R.styleable.NavigatorViewStub);
            // Only a present attribute changes the mode, so the default 0 passed to getInt is
            // never the result here; the TypedArray is recycled at the end either way.
            if (typedArray.hasValue(
                    R.styleable.NavigatorViewStub_travel_mode)) {
                final int modeVal = typedArray.getInt(
                        R.styleable.NavigatorViewStub_travel_mode, 0);
                mTravelMode = ArcSpec.fromValue(NavRouteReqParam.TravelMode.values(), modeVal);
            }
            typedArray.recycle();
        }
    }

    /**
     * Moves view into exactly the position the stub held, with the stub's layout params, so
     * siblings keep their order.
     */
    private void replaceSelfWithView(View view, ViewGroup parent) {
        // Android's addView throws if the child already has a parent, so any earlier parent is
        // detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The index must be read before the stub is removed; afterwards indexOfChild would return
        // -1.
        final int myIdx = parent.indexOfChild(this);
        parent.removeViewInLayout(this);

        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            parent.addView(view, myIdx, params);
        } else {
            parent.addView(view, myIdx);
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong subclass fails with ClassCastException where
     * the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends NavigatorLayerRoot<?>> T getNavigatorView() {
        if (navigatorView == null) {
            throw new RuntimeException("NavigatorViewStub must inflate first");
        }
        return (T) navigatorView;
    }

    public void inflate() {
        if (navigatorView != null) {
            throw new RuntimeException("NavigatorViewStub must inflate only once");
        }
        final Class<? extends NavigatorLayerRoot<?>> mYooModelClazz;
        // Riding maps to the ride layer and walking to the walk layer; every other mode, including
        // null, falls back to the drive layer.
        if (mTravelMode == NavRouteReqParam.TravelMode.TravelModeRiding) {
            mYooModelClazz = NavigatorLayerRootRide.class;
        } else if (mTravelMode == NavRouteReqParam.TravelMode.TravelModeWalking) {
            mYooModelClazz = NavigatorLayerRootWalk.class;
        } else {
            mYooModelClazz = NavigatorLayerRootDrive.class;
        }

        navigatorView = NavigatorZygote.with(getContext()).view(mYooModelClazz);
        // getParent() is cast to ViewGroup, so a stub that is not attached yet fails here with a
        // NullPointerException, after navigatorView has already been set.
        replaceSelfWithView(navigatorView.getView(), (ViewGroup) getParent());
    }

    public void setTravelMode(NavRouteReqParam.TravelMode travelMode) {
        mTravelMode = travelMode;
    }
}
