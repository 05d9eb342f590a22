/*
 * Runnable sampling task that is started with optional parameters, stopped, and asked whether it
 * is running.
 */
package dida.performance.job;

public interface Job extends Runnable {

    void start(Object... params);

    void stop();

    boolean isRunning();
}
