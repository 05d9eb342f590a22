// Stand-in for the Tencent navigation SDK's core context (reached by NavigatorZygote through reflection): keeps
// the config and makes the SDK's objects. It makes the drive navigator (route planning on the points given) and
// the location API (fed by the device's GPS through android.location), the navigation views and the drive plan
// options builder.
package com.tencent.navix.core;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.plan.DriveRoutePlanOptions;

public final class NavigatorContext implements com.tencent.navix.api.NavigatorContext<NavigatorContext> {

    private static final NavigatorContext SHARED = new NavigatorContext();

    private NavigatorConfig config;

    private NavigatorContext() {
    }

    public static NavigatorContext share() {
        return SHARED;
    }

    public void initConfig(NavigatorConfig config) {
        this.config = config;
    }

    public NavigatorConfig getConfig() {
        return config;
    }

    public Context getApplicationContext() {
        return NavigatorZygote.applicationContext;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T createObject(Class<T> clazz) {
        if (clazz == NavigatorDrive.class) {
            return (T) new DriveNavigator();
        }
        if (clazz == LocationApi.class) {
            return (T) new DeviceLocationApi(getApplicationContext());
        }
        if (clazz == DriveRoutePlanOptions.Builder.class) {
            // The SDK's own builder of drive plan options (project code under com.tencent.navix.core).
            return (T) newInstance("com.tencent.navix.core.common.builders.DriveRoutePlanOptionsBuilder");
        }
        return null;
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("missing " + className, e);
        }
    }

    @Override
    public <T> T createObject(Class<T> clazz, Bundle data, Object... params) {
        if (NavigatorLayerRoot.class.isAssignableFrom(clazz)) {
            Context context = params.length > 0 && params[0] instanceof Context ? (Context) params[0] : getApplicationContext();
            AttributeSet attrs = params.length > 1 ? (AttributeSet) params[1] : null;
            int defStyleAttr = params.length > 2 ? (Integer) params[2] : 0;
            try {
                return clazz.getConstructor(Context.class, AttributeSet.class, int.class).newInstance(context, attrs, defStyleAttr);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no navigation view " + clazz.getName(), e);
            }
        }
        return createObject(clazz);
    }
}
