/*
 * Callback that turns an enabled flag into a boolean decision.
 */
package app.location.callback;

public interface FlagListener {
    boolean check(boolean enabled);
}
