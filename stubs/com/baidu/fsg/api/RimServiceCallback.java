// Stand-in for the Baidu RIM (real-identity / liveness) SDK: the answer of one service call.
package com.baidu.fsg.api;

import java.util.Map;

public interface RimServiceCallback {
    /** resultCode 0 is success; result holds the service's output fields. */
    void onResult(int resultCode, Map<String, String> result);
}
