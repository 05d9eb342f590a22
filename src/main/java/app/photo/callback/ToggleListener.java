/*
 * Callback interface reporting that something was switched on or off.
 */
package app.photo.callback;

public interface ToggleListener {

    void onToggled(boolean enable);

}
