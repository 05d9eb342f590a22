/*
 * Provides a static cancel hook for gender callbacks that does nothing.
 */
package ui.dialog;

public final class GenderCallbackUtil {

    // 空实现
    public static void onCanceled(GenderPicker.GenderCallback callback) {
    }

}
