// Stand-in for the FreeReflection library (not on Maven Central): lifts the hidden-API limits of
// newer Android versions so reflection on framework classes works; on this host there are none.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    /** 0 on success, as the library answers. */
    public static int unseal(Context context) {
        return 0;
    }
}
