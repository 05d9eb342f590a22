/*
 * Callback fired when a popup closes, letting PopupManager show the next.
 */
package ui.popup.queue;

public interface DismissListener {

    void onDismiss();
}
