/*
 * Client-facing operations: configure, authenticate, connect, send packets with a result callback,
 * check state, close and reconnect.
 */
package h.f.e.api;

import com.evterix.imlib.IMConfig;

import app.im.aidl.ResultCallback;

public interface ImClient {
    void configure(IMConfig config);

    void sendAuth(String key);
    
    void connectTo(String host, int port);

    void  sendPacket(short module, short command, byte[] body, String id, ResultCallback cb);

    boolean isStarted();

    boolean isRunning();

    void close();
    
    void reconnect();
    
    boolean isConnected();
}
