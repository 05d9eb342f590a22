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

/**
 * Picks a plate prefix: a province abbreviation plus one letter. Both option lists are static,
 * shared by every instance, and filled once in the static initializer.
 */
public class CarNumPickerDialog extends Dialog {

    private static List<String> array1 = new ArrayList<>();
    private static List<String> array2;

    private WheelVerticalView np_1 = null;
    private WheelVerticalView np_2 = null;
    Button btnRight = null;

    private IOnSelectedListener iListener = null;
    private Context context;

    public int cur_1 = 0;

    private int cur_2 = 0;



    /**
     * A preset that is null or not in the list falls back to index 0, so "京" and "A" are the
     * defaults. The static lists are already filled here, because class initialization runs before
     * any constructor.
     */
    public CarNumPickerDialog(Context context, String preStr1, String preStr2) {
        super(context, R.style.TimePickerDialog);
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        cur_2 = array2.indexOf(preStr2) >= 0 ? array2.indexOf(preStr2) : 0;
        cur_1 = array1.indexOf(preStr1) >= 0 ? array1.indexOf(preStr1) : 0;
    }

    private boolean isChanged = false;
    private boolean isScrolled = false;

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(AbstractWheel wheel) {
            isScrolled = true;
        }

        // Both wheels share this listener. When a scroll on either wheel finishes, both current
        // positions are captured again.
        public void onScrollingFinished(AbstractWheel wheel) {
            isScrolled = false;
            isChanged = true;
            cur_1 = np_1.getCurrentItem();
            cur_2 = np_2.getCurrentItem();
            isChanged = false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_num_picker_dialog);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 88% of the screen width, truncated. For example, 1080 px gives 950 px.
        lp.width = (int) (dm.widthPixels * 0.88);
        getWindow().setAttributes(lp);

        np_1 = (WheelVerticalView) findViewById(R.id.np_str1);
        np_1.setViewAdapter(new ProvinceAdapter(context));

        np_2 = (WheelVerticalView) findViewById(R.id.np_str2);
        np_2.setViewAdapter(new ABCAdapter(context));

        Button btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);

        np_1.addScrollingListener(scrollListener);
        np_2.addScrollingListener(scrollListener);

        /**
         * 离开车牌
         */
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /**
         * 确定车牌
         */
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the positions captured at the last finished scroll. If no scroll
                // finished, it reports the constructor's indices instead.
                dismiss();
                if (iListener != null) {
                    iListener.onSelected(array1.get(cur_1), array2.get(cur_2));
                }
            }
        });


        // Applies the preselected indices from the constructor. This needs the wheels found above.
        np_1.setCurrentItem(cur_1);
        np_2.setCurrentItem(cur_2);
    }


    public void setOnSelectedListener(IOnSelectedListener listener) {
        iListener = listener;
    }

    public interface IOnSelectedListener {
        public void onSelected(String zh, String carno);
    }



    static {
        // This order is the wheel order, and index 0 is the fallback when a preset is not found.
        String strs1[] = {
                "京", "沪", "粤", "冀", "津", "渝", "豫", "云", "辽", "黑",
                "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘",
                "晋", "蒙", "陕", "吉", "闽", "贵", "青", "藏", "川", "宁", "琼"};

        array1.addAll(Arrays.asList(strs1));

        array2 = new ArrayList<>();
        char cc;
        for (int i = 0; i <= 'Z' - 'A'; i++) {
            cc = (char) ('A' + i);
            if (cc != 'I' && cc != 'O') {
                array2.add(cc + "");
            }
        }
    }

    /**
     * Reads the static array1 directly, so its item count is always the current list size.
     */
    private class ProvinceAdapter extends AbstractWheelTextAdapter {

        protected ProvinceAdapter(Context context) {
            super(context, R.layout.wheel_item_car, 0);
            setItemTextResource(R.id.txt_wheel_val);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return array1.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return array1.get(index);
        }
    }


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
            return array2.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return array2.get(index);
        }
    }

}
