/*
 * Serves host lookups over the DnsCallback binder interface and delegates to IMDnsManager only
 * while its DNS switch is on. With the switch off, resolveHost returns the host name unchanged and
 * onResolved does nothing.
 */
package app.dns.remote;

import android.os.RemoteException;

import app.im.aidl.DnsCallback;

import com.belralor.library.http.dns.IMDnsManager;

public class DnsRemoteStub extends DnsCallback.Stub {
    @Override
    public String resolveHost(String hostName) throws RemoteException {
        if (IMDnsManager.Companion.isDnsSwitch()){
        return IMDnsManager.Companion.getInstanceLazy().getIp(hostName);
        }
        return hostName;
    }

    @Override
    public void onResolved(String hostName) throws RemoteException {
        if (IMDnsManager.Companion.isDnsSwitch()) {
            IMDnsManager.Companion.getInstanceLazy().clearCache(hostName);
        }
    }
}
