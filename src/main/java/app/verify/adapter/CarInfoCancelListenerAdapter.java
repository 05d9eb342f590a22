/*
 * Adapts the license picker callback to the car info fragment's handler. A selection passes the
 * province and car values straight to the handler, and a cancel goes to LicenseCallbackUtil along
 * with this adapter.
 */
package app.verify.adapter;

import com.belralor.taxidriver.verify.fragment.CarInfoFragment;

import ui.dialog.CarLicensePicker;
import ui.dialog.LicenseCallbackUtil;

public final class CarInfoCancelListenerAdapter implements CarLicensePicker.LicenseCallback {
    private final CarInfoFragment.PickerHandler listener;

    public CarInfoCancelListenerAdapter(CarInfoFragment.PickerHandler fragment) {
        this.listener = fragment;
    }

    @Override
    public final void onSelected(String province, String car) {
        listener.onLicensePicked(province, car);
    }

    @Override
    public void onCanceled() {
        LicenseCallbackUtil.onCanceled(this);
    }
}
