/*
 * Declares the connection state constants passed as the state argument, and the callbacks a client
 * gets for status timing, exceptions and host lookup.
 */
package h.f.e.api;

import com.evterix.imlib.impl.IMException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ClientCallback {

    int STATE_IDLE = 0;
    int STATE_CONNECTING = 1;
    int STATE_CONNECTED = 2;
    int STATE_CLOSED = 3;

    /**
     * Retained only in source, so it is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnly {
    }

    void onStatusTime(int state, long ms);

    void onException(int state, IMException exception);

    void onHostFailed(String host);

    String lookup(String host);
}
