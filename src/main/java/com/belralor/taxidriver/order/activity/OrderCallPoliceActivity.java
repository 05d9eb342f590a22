/*
 * Shows an emergency screen for the current ride, with the driver's name, plate number and company
 * from the ride entity passed in the intent, plus the current position. The position comes from
 * reverse-geocoding the last known location and is filled in later by an async callback. Two
 * buttons open the dialer: one for the police number, after a confirmation dialog that warns about
 * false reports, and one for a safety line taken from a string resource.
 */
package com.belralor.taxidriver.order.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;
import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo;
import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.TaxiDriverInfoEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;

import app.ad.util.IntentFlags;
import app.ad.util.ReverseGeocoder;
import app.location.LocationProvider;

public class OrderCallPoliceActivity extends DidaBaseActivity {

    public static final String TAXIRDE_ENTITY_KEY = "TAXIRDE_ENTITY";
    public static final String POLICE_NUMBER = "110";

    public TaxiRideEntity taxiRideEntity;

    /**
     * First address returned by reverse geocoding; stays null when the lookup fails or no location
     * is known.
     */
    public String positionText;

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_carNum)
    public TextView tvCarNum;
    @BindView(R.id.tv_companyInfo)
    public TextView tvCompanyInfo;
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    @BindView(R.id.ll_call_police)
    public LinearLayout llCallPolice;
    @BindView(R.id.ll_call_safety)
    public LinearLayout llCallSafety;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_call_police);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            taxiRideEntity = intent.getParcelableExtra(TAXIRDE_ENTITY_KEY);
        }

        // Each text view is filled only when its field is non-empty; otherwise the layout's
        // default text remains.
        if (taxiRideEntity != null && taxiRideEntity.driver_info != null) {
            TaxiDriverInfoEntity taxiDriverInfoEntity = taxiRideEntity.driver_info;
            if (!TextUtils.isEmpty(taxiDriverInfoEntity.car_no)) {
                tvCarNum.setText(taxiDriverInfoEntity.car_no);
            }
            if (!TextUtils.isEmpty(taxiDriverInfoEntity.nick_name)) {
                tvName.setText(taxiDriverInfoEntity.nick_name);
            }
            if (!TextUtils.isEmpty(taxiDriverInfoEntity.company_name)) {
                // The company name gets a bullet separator so it reads as a suffix to the name
                // line.
                tvCompanyInfo.setText(" • " + taxiDriverInfoEntity.company_name);
            }
        }

        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location != null) {
            DDGeoCoderParam param = new DDGeoCoderParam(location.getLatLng());
            // The result arrives by callback, so the position line first shows the layout's
            // default text and is replaced later.
            ReverseGeocoder.reverseGeocode(param, new ReverseGeocoder.ReverseGeocodeCallback() {
                @Override
                public void onResult(@Nullable DDPoiInfo poiInfo, DDReverseGeoCodeResult result) {
                    // A missing result, an empty list or any error code other than NO_ERROR all
                    // show the same unavailable-position text as onFail.
                    if (result == null ||
                            result.list == null ||
                            result.list.isEmpty() ||
                            result.error != SearchResult.ERRORNO.NO_ERROR) {
                        if (tvPosition != null) {
                            tvPosition.setText("暂时无法获取位置");
                        }
                        return;
                    }
                    // Only the first candidate address is used.
                    positionText = result.list.get(0).address;
                    if (tvPosition != null) {
                        tvPosition.setText(positionText);
                    }
                }

                @Override
                public void onFail() {
                    if (tvPosition != null) {
                        tvPosition.setText("暂时无法获取位置");
                    }
                }
            });
        } else {
            // With no known location, no lookup runs and the unavailable text is shown right away.
            tvPosition.setText("暂时无法获取位置");
        }

        bindClickListeners();
    }

    private void bindClickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        llCallPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call only starts from the dialog's positive button; the negative button just
                // closes the dialog.
                getProgressDialog()
                        .buildDialog("虚假报警将承担法律责任", "虚假报警可能会被处以5日以上10日以下拘留，请谨慎使用", "再想想", "确认拨打")
                        .setOnPositiveClick(() -> {
                            Intent dialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:110"));
                            startActivity(dialIntent);
                        }).show();
            }
        });

        llCallSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The safety line number comes from a string resource, so it can change per build
                // without code changes.
                String phoneStr = "tel:" + getResources().getString(R.string.security_pkg_line_number);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(phoneStr));
                startActivity(intent);
            }
        });
    }

    public static void start(Context context, TaxiRideEntity taxiRideEntity) {
        Intent intent = new Intent(context, OrderCallPoliceActivity.class);
        intent.putExtra(TAXIRDE_ENTITY_KEY, taxiRideEntity);
        // IntentFlags decides whether to add the new-task flag for the given context before the
        // activity starts.
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }
}
