// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.listener;

import android.app.Dialog;

public interface ConfirmDialogListener {
    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}
