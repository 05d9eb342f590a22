/*
 * Runs the wrapped task and discards any RuntimeException it throws; Errors still propagate.
 */
package app.booster;

public class SafeRunnable implements Runnable {
    public final Runnable runnable;

    public SafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (RuntimeException re) {
        }
    }
}
