/*
 * Callback contract with start, stop, pause and resume lifecycle hooks.
 */
package app.location.callback;

public interface LifecycleListener {
    void start();

    void stop();

    void pause();

    void resume();
}
