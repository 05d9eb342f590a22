// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import lib.sip.core.listener.ConfirmDialogListener;

/** A title, a message and two buttons; the listener decides what each button does. */
public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText, final ConfirmDialogListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, cancelText, (d, w) -> listener.onCancel((Dialog) d));
        setButton(BUTTON_POSITIVE, confirmText, (d, w) -> listener.onConfirm((Dialog) d));
    }
}
