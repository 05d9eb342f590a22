/*
 * Callback contract for trace sessions: start, per-driver filtering, delivered trace entities and
 * cancellation.
 */
package navigation.trace;

import com.evterix.dordetec.sctx.entity.TraceEntity;

public interface TraceCallback {
    void onTrace(TraceEntity traceBean);

    boolean accept(String driverId);

    void onStart();

    void cancel();
}
