/*
 * Declares three no-argument calls: start, pause and stop.
 */
package app.ride.listener;

public interface NavController {
    void start();
    void pause();
    void stop();
}
