/*
 * Lets the driver view and change a location and a time of day stored on the server. The profile
 * is fetched once in onCreate. The location comes back from LocationProvideActivity through
 * onActivityResult, and the time comes from a 24-hour TimePickerDialog. Both feed
 * updateSubmitState, which enables submit only when something differs from the loaded profile.
 * Submitting goes through a confirm dialog and then a server request; success marks the screen
 * modified, so leaving it returns RESULT_OK rather than RESULT_CANCELED.
 */
package com.belralor.taxidriver.setting.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belralor.business.http.ApiRequest;
import com.belralor.business.widget.dialog.ConfirmDialog;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.library.util.TimeUtil;
import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.BaseActivity;
import com.belralor.taxidriver.entity.DriverProfileEntity;
import com.belralor.taxidriver.entity.DriverProfileResp;
import com.belralor.taxidriver.setting.RoundTripProfileBinding;
import com.belralor.taxidriver.setting.item.LocationItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RoundTripProfileActivity extends BaseActivity{

    ImageView backButton;
    TextView titleView;
    TextView locationView;
    TextView timeView;
    TextView hintView;
    TextView countView;
    TextView submitButton;

    RoundTripProfileBinding binding;

    TimePickerDialog timePickerDialog;

    private DriverProfileEntity profile;
    private LocationItem location;
    /**
     * Time is kept as a four-digit HHmm string, e.g. "0700" for 07:00, and is sent in that form as
     * the time parameter.
     */
    private String time = "0700";
    /**
     * Set only after a successful submit, and it decides the result code passed back on exit.
     */
    private boolean modified = false;

    public static final int REQUEST_CODE_LOCATION = 100;


    public static void start(Context context) {
        Intent it = new Intent(context, RoundTripProfileActivity.class);
        context.startActivity(it);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent it = new Intent(activity, RoundTripProfileActivity.class);
        activity.startActivityForResult(it, requestCode);
    }
    /**
     * One listener serves all four clickable views, told apart by object identity.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == timeView)
                showTimePicker();
            else if (v == locationView) {
                LocationProvideActivity.startForResult(activity, REQUEST_CODE_LOCATION);
            } else if (v == submitButton) {
                confirmSubmit();
            } else if (v == backButton) {
                // Same result logic as onBackPressed; the two must stay in step.
                if (modified) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RoundTripProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_round_trip_profile);
        backButton = binding.titleBar.backButton;
        titleView = binding.titleBar.titleText;
        titleView.setText("出车、收车设置");
        locationView = binding.locationText;
        timeView = binding.timeText;
        hintView = binding.hintText;
        countView = binding.countText;

        submitButton = binding.submitButton;

        backButton.setOnClickListener(clickListener);
        locationView.setOnClickListener(clickListener);
        timeView.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);

        loadProfile();
    }

    @Override
    public void onBackPressed() {
        if (modified)
            setResult(RESULT_OK);
        else
            setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * On success, copies the server profile into the editable location and time and binds it to
     * the layout; the time text is replaced only if TimeUtil can format it. With no profile in the
     * response, location stays null and time keeps its default.
     */
    private void loadProfile() {
        ApiRequest.create("Taxi/Driver/getTaxiDriverProfile").execute(new HttpClient.ResponseCallback<DriverProfileResp>(this) {
            @Override
            public void onSuccess(DriverProfileResp response) {
                if (response.driver_profile != null) {
                    profile = response.driver_profile;
                    location = new LocationItem(profile.name, "", profile.lat, profile.lon);
                    time = profile.time;
                    if (binding != null) {
                        binding.setProfile(profile);
                        String timeShow = TimeUtil.formatHourMinute(profile.time);
                        if (!TextUtils.isEmpty(timeShow)) {
                            timeView.setText(timeShow);
                        }
                    }
                }
            }
        });
    }

    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Zero-pads both parts: 9:05 becomes "0905" for storage and "09:05" for display.
            StringBuilder sb = new StringBuilder();
            if (hourOfDay < 10)
                sb.append("0");
            sb.append(hourOfDay);
            if (minute < 10)
                sb.append("0");
            sb.append(minute);
            time = sb.toString();
            timeView.setText(new StringBuilder().append((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay).append(":").append((minute < 10) ? "0" + minute : minute));
            updateSubmitState();
        }
    };

    private void showTimePicker() {
        Calendar cc = Calendar.getInstance();
        // The picker starts from the loaded profile's time, not from a time picked earlier on this
        // screen; with no profile or a parse failure it starts from the current time.
        if (profile != null && !TextUtils.isEmpty(profile.time)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
            try {
                cc.setTime(sdf.parse(profile.time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        timePickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT , timeSetListener,
                cc.get(Calendar.HOUR_OF_DAY), cc.get(Calendar.MINUTE), true);
        timePickerDialog.setTitle("选择时间");
        timePickerDialog.show();
    }

    /**
     * Submit is enabled only when a location and time are set, the location has a non-empty lat or
     * lon, and either no profile was loaded or the time, name, lat or lon differ from it. Example:
     * with "0700" and the same place loaded, picking 07:00 again leaves submit disabled, while
     * picking 07:30 enables it.
     */
    private void updateSubmitState() {
        boolean setting = location != null && !TextUtils.isEmpty(time);
        if (setting) {
            // 非解除设置
            if (!"".equals(location.lat) || !"".equals(location.lon)) {
                setting = profile == null || !time.equals(profile.time)
                        || !location.name.equals(profile.name) || !location.lat.equals(profile.lat) || !location.lon.equals(profile.lon);
            } else {
                // A location whose lat and lon are both empty never enables submit.
                setting = false;
            }
        }
        submitButton.setEnabled(setting);
    }

    /**
     * Loading is shown only after the user confirms, and every callback of submitProfile hides it
     * again.
     */
    private void confirmSubmit() {
        getConfirmDialog().setContent("确认修改", "确认提交本次修改吗？",
                "放弃", "确认").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading("");
                submitProfile();
            }
        }).show();
    }

    /**
     * Sends lat and lon as strings and the name via getName(). On success it disables submit and
     * sets the counter text to zero remaining changes; errors and failures only hide loading after
     * the base-class handling in super.
     */
    private void submitProfile() {
        ApiRequest.create("Taxi/Driver/setTaxiDriverProfile")
                .addParam("lon", String.valueOf(location.lon))
                .addParam("lat", String.valueOf(location.lat))
                .addParam("name", location.getName())
                .addParam("time", time)
                .execute(new HttpClient.ResponseCallback<BaseHttpResp>(this) {

                    @Override
                    public void onSuccess(BaseHttpResp response) {
                        hideLoading();
                        modified = true;
                        submitButton.setEnabled(false);
                        countView.setText("今天您还可以修改0次");
                        ToastUtil.show("修改成功");
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(BaseHttpResp resp) {
                        super.onFailure(resp);
                        hideLoading();

                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOCATION && data != null) {
                // Replaces the location even when the extra is absent, in which case location
                // becomes null and updateSubmitState disables submit.
                location = (LocationItem) data.getParcelableExtra("extra_poinfo");
                if (location != null) {
                    locationView.setText(location.getName());
                }
                updateSubmitState();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so that its window does not outlive the activity, and requests
        // tied to this activity are cancelled.
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
        }
        ApiRequest.cancel(this);
    }
}
