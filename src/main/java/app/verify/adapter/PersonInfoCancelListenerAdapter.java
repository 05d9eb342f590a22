/*
 * Adapts the gender picker callback to the person info fragment's handler. A selected gender goes
 * straight to the handler, and a cancel is passed to GenderCallbackUtil along with this adapter.
 */
package app.verify.adapter;

import com.belralor.taxidriver.verify.fragment.PersonInfoFragment;

import ui.dialog.GenderCallbackUtil;
import ui.dialog.GenderPicker;

public final class PersonInfoCancelListenerAdapter implements GenderPicker.GenderCallback {
    private final PersonInfoFragment.PickerHandler listener;

    public PersonInfoCancelListenerAdapter(PersonInfoFragment.PickerHandler fragment) {
        this.listener = fragment;
    }

    @Override
    public final void onSelected(String gender) {
        listener.onGenderPicked(gender);
    }

    @Override
    public void onCanceled() {
        GenderCallbackUtil.onCanceled(this);
    }
}
