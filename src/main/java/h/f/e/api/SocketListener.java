/*
 * SocketManager calls these back from connect, select and I/O; resolveHost maps a name to the
 * address it dials.
 */
package h.f.e.api;

public interface SocketListener {
    void onConnected();

    void onReadable();
    void onWritable();

    void onUnresolvedHost(String failedHost);
    //总的错误回调
    void onError(int state, int wsErrorId, String diagnostic, String callSite);
    String resolveHost(String host);
}
