/*
 * Reports start, progress with distance, cut_time and finish flag, and errors, each tagged with an
 * SDK type.
 */
package app.map.view.listener;

import com.evterix.dordetec.sctx.entity.USE_SDK;

/**
 * SctxCallback
 *
 */

public interface SctxCallback {

    void onSctxStart();

    void onSctxUpdate(USE_SDK type, float distance, long cut_time, boolean isFinish);

    void onSctxError(USE_SDK type, int code, String msg);
}
