/*
 * Callback interface reporting, through one boolean, whether a server connection is established.
 */
package navigation.route;

public interface RouteCallback {
    void onStateChanged(boolean isConnectServer);
}
