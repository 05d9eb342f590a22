/*
 * Declares callbacks for a cleared or finished route, text messages, and errors with an int code
 * plus two strings.
 */
package app.ride.listener;

public interface RouteEventListener {
    void onRouteCleared();

    void onRouteFinished();

    void onNaviMessage(String message);

    void onNaviError(int errMsg, String msg, String extra);
}
