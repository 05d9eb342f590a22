/*
 * Safety menu shown for a ride, offering phone protection, calling the police, emergency contacts
 * and a link to the full safety center. onCreate inflates the content, binds the views with
 * ButterKnife and routes all five clicks through one shared listener. The police, phone protection
 * and safety center options open an activity and dismiss the dialog. The contacts option first
 * fetches the list from the user/profile/emergency endpoint and then replaces this dialog with an
 * OrderSafetyContactsDialog, while the phone protection row is shown or hidden after an
 * asynchronous certification check.
 */
package com.belralor.taxidriver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.EmergencyContactResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.home.activity.PhoneProtectActivity;
import com.belralor.taxidriver.home.activity.SafetyCenterActivity;
import com.belralor.taxidriver.order.activity.OrderCallPoliceActivity;

import com.belralor.business.widget.dialog.BaseDialog;
import app.core.taxi.home.manager.VirtualNumberAuthManager;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;

@SuppressLint("NonConstantResourceId")
public final class OrderSafetyCenterDialog extends BaseDialog {

    @BindView(R.id.view_out_bound)
    public View viewOutBound;

    @BindView(R.id.llPhoneProtect)
    public View llPhoneProtect;

    @BindView(R.id.ll_callpolice)
    public View llCallPolice;

    @BindView(R.id.ll_contacts)
    public View llContacts;


    @BindView(R.id.tv_more_safety)
    public TextView tvMoreSafety;

    /**
     * Ride handed to the police screen; it stays null unless setTaxiRide is called before that row
     * is tapped.
     */
    public TaxiRideEntity taxiRide;

    public OrderSafetyCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = View.inflate(getContext(), R.layout.dialog_order_safety_center, null);
        setContentView(rootView);
        // Binding has to follow setContentView and come before the listener calls below, because
        // the fields are null until ButterKnife fills them.
        ButterKnife.bind(this, rootView);

        llPhoneProtect.setOnClickListener(clickListener);
        llCallPolice.setOnClickListener(clickListener);
        llContacts.setOnClickListener(clickListener);
        tvMoreSafety.setOnClickListener(clickListener);
        viewOutBound.setOnClickListener(clickListener);

        // The status arrives through a callback, so until then the row keeps the visibility set in
        // the layout; it becomes VISIBLE when isVirtualAuthSuccess accepts the response and GONE
        // otherwise.
        VirtualNumberAuthManager.getInstance().requestCertifyStatus(userCertifyResp ->
        {//是否开启了
            if(llPhoneProtect!=null)
                llPhoneProtect.setVisibility(VirtualNumberAuthManager.isVirtualAuthSuccess(userCertifyResp)?View.VISIBLE:View.GONE);
        });
    }

    public void setTaxiRide(TaxiRideEntity taxiRide) {
        this.taxiRide = taxiRide;
    }

    /**
     * Initialised with the instance, before onCreate runs, so it is ready when onCreate assigns
     * it. Dispatch is by view id, and ids without a case do nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_out_bound:
                    dismiss();
                    break;
                case R.id.tv_more_safety:
                    SafetyCenterActivity.start(getContext());
                    dismiss();
                    break;
                // Contacts does not dismiss here; this dialog stays open until the fetch succeeds.
                case R.id.ll_contacts:
                    fetchEmergencyContacts();
                    break;
                case R.id.ll_callpolice:
                    OrderCallPoliceActivity.start(getContext(), taxiRide);
                    dismiss();
                    break;
                case R.id.llPhoneProtect:
                    PhoneProtectActivity.start(getContext());
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Only onSuccess is handled. The new dialog is shown before this one is dismissed, and the
     * step stops when no context is available.
     */
    private void fetchEmergencyContacts() {
        ApiRequest.create("user/profile/emergency").get(new ApiClient.ApiCallback<EmergencyContactResp>() {
            @Override
            public void onSuccess(EmergencyContactResp data) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                OrderSafetyContactsDialog contactsDialog = new OrderSafetyContactsDialog(context);
                contactsDialog.setContacts(data.contact_info);
                contactsDialog.show();
                dismiss();
            }
        });
    }

}
