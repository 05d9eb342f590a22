/*
 * Dialog with two wheels for choosing a licence plate's province abbreviation and city letter.
 * Callers set the initial values and the callback through chained with-methods before showing it.
 * onCreate fills the wheels from two static lists and preselects those values. Wheel selections
 * overwrite the fields; confirm hands them to the callback and cancel reports cancellation, and
 * both then close the dialog.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.VerticalWheelView;

import com.belralor.business.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车牌号选择器
 */
@SuppressLint({"InflateParams", "NonConstantResourceId"})
public class CarLicensePicker extends BaseDialog {

    // Current selections: seeded by the with-methods, then replaced by whatever the wheels report.
    public String provinceName;
    public String cityCode;

    public LicenseCallback listener;

    // 省份
    public static final String[] PROVINCES = new String[]{"京", "沪", "粤", "冀", "津", "渝", "豫", "云", "辽"
            , "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉"
            , "闽", "贵", "青", "藏", "川", "宁", "琼", "港", "澳", "台"};
    // Same order as PROVINCES; wheel positions index into it.
    public static final List<String> provinceList = new ArrayList<>();

    // cityCode {A-Z} 不包括 'I' 和 'O'
    public static final List<String> cityCodeList = new ArrayList<>();

    public CarLicensePicker(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_license_number_picker);
        // setupWheels looks up its views in this layout, so the content view must be set first.
        setupWheels();
    }

    // Values set after onCreate has run do not move the wheels, since the wheels read them only
    // during setup.
    public CarLicensePicker withCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public CarLicensePicker withProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public CarLicensePicker withListener(LicenseCallback listener) {
        this.listener = listener;
        return this;
    }

    static {
        Collections.addAll(provinceList, PROVINCES);
    }

    static {
        for (char i = 'A'; i <= 'Z'; i++) {
            if (i != 'I' && i != 'O') {
                cityCodeList.add(String.valueOf(i));
            }
        }
    }

    private void setupWheels() {
        VerticalWheelView provinceWheel = findViewById(R.id.vwv_province_simple_name);
        provinceWheel.setData(provinceList);
        // indexOf gives -1 for a null or unlisted value, so the wheel then starts at its first
        // entry, 京 or A.
        int proPos = provinceList.indexOf(provinceName);
        provinceWheel.setDefault(proPos >= 0 ? proPos : 0);
        provinceWheel.setOnSelectListener(wheelListener);

        VerticalWheelView cityCodeWheel = findViewById(R.id.vwv_city_code);
        cityCodeWheel.setData(cityCodeList);
        int cityPos = cityCodeList.indexOf(cityCode);
        cityCodeWheel.setDefault(cityPos >= 0 ? cityPos : 0);
        cityCodeWheel.setOnSelectListener(wheelListener);

        TextView confirmTv = findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(clickListener);
        // The cancel button's id comes from the business module's resources, not this app's.
        TextView cancelTv = findViewById(com.belralor.business.R.id.tv_cancel);
        cancelTv.setOnClickListener(clickListener);
    }

    public final VerticalWheelView.OnSelectListener wheelListener = new VerticalWheelView.OnSelectListener() {
        @Override
        public void onItemSelected(View view, int position, String text) {
            // Both wheels share this listener, so the view id decides which field receives the
            // text.
            switch (view.getId()) {
                case R.id.vwv_province_simple_name:
                    provinceName = text;
                    break;
                case R.id.vwv_city_code:
                    cityCode = text;
                    break;
            }
        }

        @Override
        public void onItemScrolled(View view, int position, String text) {

        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The callback is optional; the dialog closes whether or not one is set.
                case R.id.tv_confirm:
                    if (listener != null) {
                        listener.onSelected(provinceName, cityCode);
                    }
                    dismiss();
                    break;
                case com.belralor.business.R.id.tv_cancel:
                    if (listener != null) {
                        listener.onCanceled();
                    }
                    dismiss();
                    break;
            }
        }
    };

    public interface LicenseCallback {
        /**
         * 选中
         *
         * @param provinceName 选中的省份简称，如果某一项未选中，则传递null
         * @param cityCode     选中的城市代码，如果某一项未选中，则传递null
         */
        void onSelected(String provinceName, String cityCode);

        /**
         * 取消
         */
        void onCanceled();
    }

}
