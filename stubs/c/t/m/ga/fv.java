// Stand-in for the Tencent location SDK's log helper (its obfuscated name "fv" is the one the app calls), written to
// android.util.Log.
package c.t.m.ga;

import android.util.Log;

public final class fv {

    private fv() {
    }

    public static void a(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
