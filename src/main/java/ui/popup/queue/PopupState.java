/*
 * Process-wide holder for one dismiss listener and a showing flag. PopupManager resets both
 * through clear() whenever dismissAll or clearQueue runs.
 */
package ui.popup.queue;

public class PopupState {
    public static PopupState instance;
    public DismissListener dismissListener;
    public boolean showing;

    public static PopupState getInstance() {
        if (instance == null) {
            synchronized (PopupState.class) {
                if (instance == null) {
                    instance = new PopupState();
                }
            }
        }
        return instance;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Restores the values of a fresh instance: no listener and not showing.
     */
    public void clear() {
        dismissListener = null;
        showing = false;
    }
}
