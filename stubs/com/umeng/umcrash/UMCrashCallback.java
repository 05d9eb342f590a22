// Stand-in for the Umeng crash SDK's callback type (not served by any registry).
package com.umeng.umcrash;

public interface UMCrashCallback {
    /** Extra text attached to a crash report when it is made. */
    String onCallback();
}
