// Stand-in for the Tencent navigation SDK's NavigatorContext: makes the SDK's objects (navigators, APIs, views).
package com.tencent.navix.api;

import android.os.Bundle;

public interface NavigatorContext<C> {

    <T> T createObject(Class<T> clazz);

    <T> T createObject(Class<T> clazz, Bundle data, Object... params);
}
