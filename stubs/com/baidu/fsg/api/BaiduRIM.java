// Stand-in for the Baidu RIM (real-identity / liveness) SDK. No camera or liveness engine runs
// here: a liveness call answers with the result a test set with setNextResult, and without one it
// answers that the user cancelled.
package com.baidu.fsg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BaiduRIM {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = -1;
    public static final int RESULT_NOT_INITIALISED = -2;

    private static final BaiduRIM INSTANCE = new BaiduRIM();
    private static Map<String, String> nextResult;

    private Map<String, Object> options;

    public static BaiduRIM getInstance() {
        return INSTANCE;
    }

    /** Test hook: the output fields of the next successful liveness call. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public void initRIM(Context context, Map<String, Object> options) {
        this.options = new HashMap<>(options);
    }

    public void accessRimService(Context context, Map<String, String> args, RimServiceCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Map<String, String> result = nextResult;
        nextResult = null;
        if (options == null) {
            main.post(() -> callback.onResult(RESULT_NOT_INITIALISED, new HashMap<>()));
        } else if (result == null) {
            main.post(() -> callback.onResult(RESULT_CANCEL, new HashMap<>()));
        } else {
            main.post(() -> callback.onResult(RESULT_SUCCESS, result));
        }
    }
}
