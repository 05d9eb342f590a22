/*
 * Answers host-list requests by wrapping the shared JupiterContext singleton's list for the
 * requested HostType in a HostsResult.
 */
package jupiter.hosts;

import com.evterix.jupiter.HostType;

import jupiter.host.HostsResult;
import jupiter.host.JupiterContext;

import java.util.ArrayList;

public class DefaultHostsProvider implements HostsProvider {
    @Override
    public HostsResult getHosts(HostType type) {
        return new HostsResult(JupiterContext.getInstance().getHostList(type));
    }

    @Override
    public void saveHosts(HostType type, ArrayList<String> hosts) {

    }
}
