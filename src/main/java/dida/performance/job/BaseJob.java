/*
 * Shared base that only tracks a running flag; start ignores its parameters, and subclasses call
 * super to flip the flag and supply run themselves.
 */
package dida.performance.job;

public abstract class BaseJob implements Job {

    private boolean running = false;

    @Override
    public void start(Object... params) {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

}
