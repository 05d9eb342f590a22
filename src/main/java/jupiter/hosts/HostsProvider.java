/*
 * Contract for a per-HostType source of host lists that can also be given a new list to store.
 */
package jupiter.hosts;

import com.evterix.jupiter.HostType;

import jupiter.host.HostsResult;

import java.util.ArrayList;

public interface HostsProvider {
    HostsResult getHosts(HostType hostType);

    void saveHosts(HostType type, ArrayList<String> hosts);
}
