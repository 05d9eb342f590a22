// Stand-in for the PJSIP pjsua2 binding (org.pjsip.pjsua2, a native SIP stack, not served by a registry): called members only.
package org.pjsip.pjsua2;

import java.util.HashSet;
import java.util.Set;

/** The SIP library endpoint: threads must be registered with it before touching calls. */
public class Endpoint {
    private final Set<Thread> registered = new HashSet<>();

    public synchronized void libRegisterThread(String name) {
        registered.add(Thread.currentThread());
    }

    public synchronized boolean libIsThreadRegistered() {
        return registered.contains(Thread.currentThread());
    }
}
