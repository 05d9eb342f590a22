// Stand-in for the Tencent navigation SDK's core context (reached by NavigatorZygote through reflection): keeps
// the config and makes the SDK's objects. It makes the drive navigator (route planning on the points given) and
// the location API (fed by the device's GPS through android.location).
package com.tencent.navix.core;

import android.content.Context;
import android.os.Bundle;

import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.navigator.NavigatorDrive;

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
        return null;
    }

    @Override
    public <T> T createObject(Class<T> clazz, Bundle data, Object... params) {
        return createObject(clazz);
    }
}
