/*
 * Displayable popup whose show and dismiss listeners drive PopupManager's queue.
 */
package ui.popup.queue;

import android.app.Activity;

public interface Popup {

    void show(Activity activity);

    void dismiss();

    void addOnShowListener(ShowListener showListener);

    void addOnDismissListener(DismissListener dismissListener);

}
