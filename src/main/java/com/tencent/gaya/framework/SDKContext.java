/*
 * Business-level context that binds a business ID to its SDKDelegate; component lookup, options
 * and component registration all forward to that delegate.
 */
package com.tencent.gaya.framework;

import android.content.Context;

/**
 * SDK上下文
 */
public final class SDKContext implements BizContext {

    public final Context mContext;
    public final SDKDelegate mDelegate;
    public final int mBizId;

    public SDKContext(Context context, int theBizId, SDKDelegate theDelegate) {
        // Keeps the application context rather than the given one; a null context throws
        // NullPointerException here.
        mContext = context.getApplicationContext();
        mBizId = theBizId;
        mDelegate = theDelegate;
    }

    @Override
    public final int getBizId() {
        return mBizId;
    }

    public final Context getContext() {
        return mContext;
    }

    @Override
    public final <C extends Component> C getComponent(Class<C> componentClass) {
        return mDelegate.getComponent(componentClass);
    }

    @Override
    public final BizOptions getOptions() {
        // Returns whatever options object the delegate holds, so updates from
        // initBizWithMergedOptions are visible here.
        return mDelegate.getBizOptions();
    }

    public final void registerComponent(Class<? extends Component> clsName, LifecycleComponent component) {
        mDelegate.registerComponent(clsName, component);
    }

    public final void unregisterComponent(LifecycleComponent component) {
        mDelegate.unregisterComponent(component);
    }
}
