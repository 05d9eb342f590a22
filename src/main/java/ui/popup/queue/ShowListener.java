/*
 * Callback fired when a popup appears; PopupManager marks its item ready.
 */
package ui.popup.queue;

public interface ShowListener {

    void onShow();
}
