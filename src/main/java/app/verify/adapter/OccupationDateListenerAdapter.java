/*
 * Turns date picker results into the supervision card expiry date on the occupation info fragment,
 * using the fragment's static accessors. A picked date is formatted as year-month-day, shown in
 * the text view and copied into the certify info when it is present. Cancelling stores a
 * far-future sentinel date and shows the text for unlimited instead. Both paths finish by
 * refreshing the submit state.
 */
package app.verify.adapter;

import com.belralor.taxidriver.verify.fragment.OccupationInfoFragment;

import app.ui.widget.DatePickerDialog;

public class OccupationDateListenerAdapter implements DatePickerDialog.OnDateSelectedListener {
    public final OccupationInfoFragment fragment;

    public OccupationDateListenerAdapter(OccupationInfoFragment occupationInfoFragment) {
        this.fragment = occupationInfoFragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Month and day below 10 get a leading zero, so month 3 and day 7 become "03" and "07".
        // The year is not padded.
        OccupationInfoFragment.setDriverPermitNo(this.fragment, year + "-" + (month < 10 ? "0" + month : Integer.valueOf(month)) + "-" + (day < 10 ? "0" + day : Integer.valueOf(day)));
        OccupationInfoFragment.getBinding(this.fragment).tvSupervisionCardDate.setText(OccupationInfoFragment.getDriverPermitNo(this.fragment));
        if (OccupationInfoFragment.getCertifyInfo(this.fragment) != null) {
            OccupationInfoFragment.getCertifyInfo(this.fragment).driver_permit_expiry_date = OccupationInfoFragment.getDriverPermitNo(this.fragment);
        }
        OccupationInfoFragment.refreshSubmitState(this.fragment);
    }

    @Override
    public void onCancel() {
        OccupationInfoFragment.setDriverPermitNo(this.fragment, "2999-12-31");
        OccupationInfoFragment.getBinding(this.fragment).tvSupervisionCardDate.setText("无限期");
        if (OccupationInfoFragment.getCertifyInfo(this.fragment) != null) {
            OccupationInfoFragment.getCertifyInfo(this.fragment).driver_permit_expiry_date = OccupationInfoFragment.getDriverPermitNo(this.fragment);
        }
        OccupationInfoFragment.refreshSubmitState(this.fragment);
    }
}
