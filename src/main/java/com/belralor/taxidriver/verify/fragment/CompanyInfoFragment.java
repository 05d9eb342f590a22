/*
 * Collects the vehicle's city and its taxi company for a certification form, and tells the host
 * whether both are filled in. A TaxiCertifyInfoEntity passed in the arguments pre-fills the two
 * text views. Tapping a row opens a picker activity for a result, and onActivityResult writes the
 * pick into both the view and the entity. The company picker needs a city id, so choosing a new
 * city clears the company. After each change, dispatchValidity reports to the host, which is
 * expected to implement SaveCallback2, whether both fields hold non-blank text.
 */
package com.belralor.taxidriver.verify.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentCompanyInfoBinding;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.entity.TaxiCityEntity;
import com.belralor.taxidriver.verify.activity.CityDistrictListActivity;
import com.belralor.taxidriver.verify.activity.TaxiCompanyListActivity;

import app.util3.ToastUtils;
import app.verify.callback.SaveCallback2;

@Deprecated
public class CompanyInfoFragment extends BaseFragment  {
    /**
     * Entity read from the arguments. Picker results are written back into it when it is present.
     */
    private TaxiCertifyInfoEntity certifyInfo;
    private RelativeLayout cityLayout;
    private RelativeLayout companyLayout;
    private TextView cityText;
    private TextView companyText;
    /**
     * City id sent to the company picker. It stays 0 until a city is known, and while it is 0 the
     * company row shows a toast instead of opening the picker.
     */
    private int cityId;
    private String cityDisplayText;

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    public static final int REQUEST_CITY = 707;
    public static final int REQUEST_COMPANY = 629;

    /**
     * Intent extra keys. The pickers return the city entity and the company name and id under
     * these keys, and EXTRA_CITY_ID is sent to the company picker.
     */
    public static final String EXTRA_CITY_ENTITY = "CITY_ENTITY";
    public static final String EXTRA_COMPANY_NAME = "COMPANY_NAME";
    public static final String EXTRA_COMPANY_ID = "COMPANY_ID";
    public static final String EXTRA_CITY_ID = "CITY_ID";
    public static final String EXTRA_DISTRICT_ID = "DISTRICT_ID";

    /**
     * Host activity, stored in onAttach only if it implements SaveCallback2.
     */
    private SaveCallback2 listener;

    private void dispatchValidity() {
        // Does nothing unless the fragment is attached to an activity.
        if (!isAdded() || isDetached()) {
            return;
        }
        // Reports true with an empty message only when both fields show non-blank text; otherwise
        // reports false.
        if (isInputFilled()) {
            listener.onSaved(true, "");
        } else {
            listener.onSaved(false, "");
        }


    }

    private void fillFromCertifyInfo() {
        if (certifyInfo != null) {
            if (!TextUtils.isEmpty(certifyInfo.car_city_name)) {
                // Province and city are joined with a space, so province "A" and city "B" show "A
                // B". The text is set only when the city name is non-empty.
                cityDisplayText = certifyInfo.car_province_name + " " + certifyInfo.car_city_name;
                cityText.setText(cityDisplayText);
            }

            // The id is copied even when the city name is empty; it stays 0 if the entity has
            // none.
            cityId = certifyInfo.city_id;
            if (!TextUtils.isEmpty(certifyInfo.company_name)) {
                companyText.setText(certifyInfo.company_name);
            }
        }
    }

    /**
     * 判断输入框是否填写完
     */
    private boolean isInputFilled() {
        // Checks the on-screen text, trimmed, so text made only of spaces counts as empty. The
        // entity's fields are not consulted.
        return !TextUtils.isEmpty(cityText.getText().toString().trim())
                && !TextUtils.isEmpty(companyText.getText().toString().trim());
    }

    private void bindClickListeners() {
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CityDistrictListActivity.class);
                startActivityForResult(intent, REQUEST_CITY);
                dispatchValidity();
            }
        });

        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company list depends on the city, so with no city a toast asks the user to
                // choose the vehicle's city first.
                if (cityId == 0) {
                    ToastUtils.showShortToast("请先选择车辆所属地");
                    return;
                }
                Intent intent = new Intent(activity, TaxiCompanyListActivity.class);
                intent.putExtra(EXTRA_CITY_ID, cityId);
                startActivityForResult(intent, REQUEST_COMPANY);
                dispatchValidity();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CITY:
                    TaxiCityEntity city = (TaxiCityEntity) data.getSerializableExtra(EXTRA_CITY_ENTITY);
                    // A missing city entity leaves the views as they are, but validity is still
                    // re-sent.
                    if (city != null) {
                        cityDisplayText = city.province_name + " " + city.city_name;
                        cityText.setText(cityDisplayText);

                        if (certifyInfo != null) {
                            certifyInfo.car_city_name = city.city_name;
                            certifyInfo.car_province_name = city.province_name;
                            certifyInfo.city_id = city.city_id;
                        }
                        cityId = city.city_id;
                        // Clears the company so it has to be picked again for the new city; until
                        // then the form reports false.
                        companyText.setText("");
                    }
                    dispatchValidity();
                    break;
                case REQUEST_COMPANY:
                    if (certifyInfo != null) {
                        // The company id falls back to 0 when the extra is absent.
                        certifyInfo.company_id = data.getIntExtra(EXTRA_COMPANY_ID, 0);
                        certifyInfo.company_name = data.getStringExtra(EXTRA_COMPANY_NAME);
                    }
                    companyText.setText(data.getStringExtra(EXTRA_COMPANY_NAME));
                    dispatchValidity();
                    break;

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SaveCallback2) {
            listener = (SaveCallback2) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding's label row and text hold the city, and its value row and text hold the
        // company.
        FragmentCompanyInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_info, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            certifyInfo = (TaxiCertifyInfoEntity) bundle.getSerializable("TaxiCertifyInfoEntity");
        }
        cityText = binding.labelText;
        companyText = binding.valueText;
        cityLayout = binding.labelRow;
        companyLayout = binding.valueRow;
        // Views are bound before they are filled, and filled before validity is sent, so the first
        // report reflects the pre-filled data.
        fillFromCertifyInfo();
        bindClickListeners();
        dispatchValidity();
        return binding.getRoot();
    }

    public static CompanyInfoFragment newInstance(TaxiCertifyInfoEntity certifyInfo){
        Bundle bundle = new Bundle();

        // This key must match the one read in onCreateView.
        bundle.putSerializable("TaxiCertifyInfoEntity", certifyInfo);
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
