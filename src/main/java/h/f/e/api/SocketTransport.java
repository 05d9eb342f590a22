/*
 * Non-blocking socket contract driven by its caller: connect, choose read or write interest, then
 * select to get readiness callbacks and move bytes.
 */
package h.f.e.api;

public interface SocketTransport {

    void close();

    int connect();

    boolean isConnected();
    
    void read();
    
    boolean select(long timeout);
    
    void enableWrite();
    
    byte[] readBytes(int len);

    int writeBytes(byte[] buff, int len);

    boolean isConnecting();

    void updateAddress(String host, int port);
}
