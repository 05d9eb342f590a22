package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.spinnerwheel.AbstractWheel;
import com.belralor.taxidriver.widget.spinnerwheel.AbstractWheelTextAdapter;
import com.belralor.taxidriver.widget.spinnerwheel.OnWheelScrollListener;
import com.belralor.taxidriver.widget.spinnerwheel.WheelVerticalView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarNumPickerDialog extends Dialog {

    private static List<String> provinces = new ArrayList<>();
    /**
     * Holds 24 one-letter strings, built in the static block below.
     */
    private static List<String> letters;

    private WheelVerticalView provinceWheel = null;
    private WheelVerticalView letterWheel = null;
    Button btnRight = null;

    private IOnSelectedListener iListener = null;
    private Context context;

    /**
     * Index into provinces; it is read only when the confirm button is pressed.
     */
    public int provinceIndex = 0;

    private int letterIndex = 0;



    public CarNumPickerDialog(Context context, String presetProvince, String presetLetter) {
        super(context, R.style.TimePickerDialog);
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // indexOf returns -1 for a preset that is not in the list, including null, and that falls
        // back to 0. For example, preset "I" selects "A" and preset "O" selects "A" too.
        letterIndex = letters.indexOf(presetLetter) >= 0 ? letters.indexOf(presetLetter) : 0;
        provinceIndex = provinces.indexOf(presetProvince) >= 0 ? provinces.indexOf(presetProvince) : 0;
    }

    private boolean isChanged = false;
    /**
     * Set to true while a wheel is being dragged or flung, and back to false when it stops.
     */
    private boolean isScrolled = false;

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(AbstractWheel wheel) {
            isScrolled = true;
        }

        // Both wheels are read whichever one stopped, so the same listener instance can serve
        // both.
        public void onScrollingFinished(AbstractWheel wheel) {
            isScrolled = false;
            isChanged = true;
            provinceIndex = provinceWheel.getCurrentItem();
            letterIndex = letterWheel.getCurrentItem();
            isChanged = false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_num_picker_dialog);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the dialog width to 88% of the screen width, truncated; a 1080 px screen gives 950
        // px.
        lp.width = (int) (dm.widthPixels * 0.88);
        getWindow().setAttributes(lp);

        provinceWheel = (WheelVerticalView) findViewById(R.id.np_str1);
        provinceWheel.setViewAdapter(new ProvinceAdapter(context));

        letterWheel = (WheelVerticalView) findViewById(R.id.np_str2);
        letterWheel.setViewAdapter(new ABCAdapter(context));

        Button btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);

        provinceWheel.addScrollingListener(scrollListener);
        letterWheel.addScrollingListener(scrollListener);

        /**
         * 离开车牌
         */
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first does not lose the choice, because the indices live in fields
                // that dismiss leaves alone.
                dismiss();
            }
        });

        /**
         * 确定车牌
         */
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iListener != null) {
                    // If no wheel was ever scrolled, this still uses the indices chosen in the
                    // constructor.
                    iListener.onSelected(provinces.get(provinceIndex), letters.get(letterIndex));
                }
            }
        });


        // Runs after the adapters are set, so the preset indices refer to loaded items.
        provinceWheel.setCurrentItem(provinceIndex);
        letterWheel.setCurrentItem(letterIndex);
    }


    public void setOnSelectedListener(IOnSelectedListener listener) {
        iListener = listener;
    }

    public interface IOnSelectedListener {
        /**
         * zh receives the provinces entry and carno receives the letters entry.
         */
        public void onSelected(String zh, String carno);
    }



    static {
        String provinceNames[] = {
                "京", "沪", "粤", "冀", "津", "渝", "豫", "云", "辽", "黑",
                "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘",
                "晋", "蒙", "陕", "吉", "闽", "贵", "青", "藏", "川", "宁", "琼"};

        provinces.addAll(Arrays.asList(provinceNames));

        letters = new ArrayList<>();
        char letter;
        for (int i = 0; i <= 'Z' - 'A'; i++) {
            letter = (char) ('A' + i);
            if (letter != 'I' && letter != 'O') {
                letters.add(letter + "");
            }
        }
    }

    /**
     * Reads the static provinces list directly, so its item count is always the current list size.
     */
    private class ProvinceAdapter extends AbstractWheelTextAdapter {

        protected ProvinceAdapter(Context context) {
            // Each row inflates wheel_item_car, and setItemTextResource tells the base adapter
            // which TextView inside it gets the text.
            super(context, R.layout.wheel_item_car, 0);
            setItemTextResource(R.id.txt_wheel_val);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return provinces.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return provinces.get(index);
        }
    }


    /**
     * Works the same way as ProvinceAdapter but reads the static letters list, so it shows 24
     * items.
     */
    private class ABCAdapter extends AbstractWheelTextAdapter {

        protected ABCAdapter(Context context) {
            super(context, R.layout.wheel_item_car, 0);
            setItemTextResource(R.id.txt_wheel_val);
        }


        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }


        @Override
        public int getItemsCount() {
            return letters.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return letters.get(index);
        }
    }

}
