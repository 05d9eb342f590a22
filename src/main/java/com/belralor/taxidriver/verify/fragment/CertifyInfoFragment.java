/*
 * Shows a read-only summary of a driver's certification (name, masked ID number, car city, plate,
 * company and permit number) from a TaxiCertifyInfoEntity in the arguments, and when certify_state
 * is 3 adds a link that opens CarListActivity.
 */
package com.belralor.taxidriver.verify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentCertifyinfoBinding;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.verify.activity.CarListActivity;

public class CertifyInfoFragment extends BaseFragment
{
    private TaxiCertifyInfoEntity certifyInfo;

    /**
     * Stores the entity under the key that onCreateView reads back.
     */
    public static CertifyInfoFragment newInstance(TaxiCertifyInfoEntity taxiCertifyInfoEntity)
    {
        CertifyInfoFragment certifyInfoFragment = new CertifyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taxiCertifyInfoEntity", taxiCertifyInfoEntity);
        certifyInfoFragment.setArguments(bundle);
        return certifyInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        FragmentCertifyinfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certifyinfo, container, false);

        // The arguments are read here, so the entity is loaded again each time the view is
        // created.
        if (getArguments() != null)
        {
            certifyInfo = (TaxiCertifyInfoEntity) getArguments().getSerializable("taxiCertifyInfoEntity");
        }
        TextView realNameText = binding.realNameText;
        TextView idText = binding.idText;
        TextView carDistrictNameText = binding.carDistrictNameText;
        TextView carNoText = binding.carNoText;
        TextView companyNameText = binding.companyNameText;
        TextView driverPermitNoText = binding.driverPermitNoText;
        if (certifyInfo != null)
        {
            // A null part is taken as an empty string. The emptiness check therefore passes
            // over the result only when both parts are null or empty.
            String realName = (certifyInfo.first_name == null ? "" : certifyInfo.first_name)
                    + (certifyInfo.last_name == null ? "" : certifyInfo.last_name);
            if (!TextUtils.isEmpty(realName))
            {
                realNameText.setText(realName);
            }
            // Replaces indexes 3 to 14 with twelve asterisks: an 18-character number keeps its
            // first and last three characters, a 15-character one only its first three; numbers
            // shorter than 15 are not shown.
            if (!TextUtils.isEmpty(certifyInfo.id_card_no) && certifyInfo.id_card_no.length() >= 15)
            {
                StringBuilder id = new StringBuilder(certifyInfo.id_card_no);
                id.replace(3, 15, "************");
                idText.setText(id.toString());
            }
            // City and company are set even when null or empty, unlike the guarded fields, which
            // keep the layout's text when empty.
            carDistrictNameText.setText(certifyInfo.car_city_name);
            if (!TextUtils.isEmpty(certifyInfo.car_no))
            {
                carNoText.setText(certifyInfo.car_no);
            }
            companyNameText.setText(certifyInfo.company_name);
            if (!TextUtils.isEmpty(certifyInfo.driver_permit_no))
            {
                driverPermitNoText.setText(certifyInfo.driver_permit_no);
            }

            // Only state 3 shows the car list link; any other state, or a missing entity, hides
            // it.
            if (certifyInfo.certify_state == 3)
            {
                binding.carInfoText.setVisibility(View.VISIBLE);
                binding.carInfoText.setOnClickListener(v ->
                {
                    CarListActivity.start((BaseActivity)requireActivity());
                });
            } else
            {
                binding.carInfoText.setVisibility(View.GONE);
            }
        } else
        {
            binding.carInfoText.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
