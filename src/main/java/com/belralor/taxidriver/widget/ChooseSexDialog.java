/*
 * Shows a one-wheel dialog for choosing between two sex entries, then reports the chosen text and
 * index. The constructor's selectIndex sets the starting row. The wheel's change listener keeps
 * selectIndex in step with the wheel. The confirm button passes the current text and index to
 * ChooseSexListener.
 */
package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.spinnerwheel.AbstractWheel;
import com.belralor.taxidriver.widget.spinnerwheel.AbstractWheelTextAdapter;
import com.belralor.taxidriver.widget.spinnerwheel.OnWheelChangedListener;
import com.belralor.taxidriver.widget.spinnerwheel.OnWheelClickedListener;
import com.belralor.taxidriver.widget.spinnerwheel.WheelVerticalView;

import java.util.ArrayList;
import java.util.List;

public class ChooseSexDialog extends Dialog {


    private Context context;
    private WheelVerticalView chooseSexWheel;
    private Button btnCancel;
    private Button btnConfirm;
    private List<String> sexlist;
    private SexAdapter sexAdapter;
    /**
     * Index into sexlist: 0 for "男", 1 for "女". It must be 0 or 1 when confirm is pressed, since
     * sexlist.get uses it directly.
     */
    private int selectIndex;
    private ChooseSexListener chooseSexListener;

    public ChooseSexDialog(@NonNull Context context, int selectIndex) {
        super(context, R.style.TimePickerDialog);
        this.context = context;
        this.selectIndex = selectIndex;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setChooseSexListener(ChooseSexListener chooseSexListener) {
        this.chooseSexListener = chooseSexListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sex);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.88);
        getWindow().setAttributes(lp);

        // Views are found first, the adapter and starting row are set on them next, and listeners
        // are attached last, because each step needs the one before.
        initViews();
        initDatas();
        setListeners();

    }

    private void setListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (chooseSexListener != null) {
                    // Confirm dismisses and then reports. With no listener set, the choice is
                    // dropped.
                    chooseSexListener.chooseSex(sexlist.get(selectIndex), selectIndex);
                }
            }
        });

        // Each wheel move stores the new row as selectIndex; e.g. scrolling from 0 to 1 makes
        // confirm report "女" and 1.
        chooseSexWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                selectIndex = newValue;
            }
        });

        chooseSexWheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(AbstractWheel wheel, int itemIndex) {
                // Tapping a row moves the wheel to that row.
                chooseSexWheel.setCurrentItem(itemIndex);
            }
        });
    }

    private void initDatas() {
        // The list is built only once per instance, so if onCreate runs again it keeps the same
        // two entries.
        if (sexlist == null) {
            sexlist = new ArrayList<>();
            sexlist.add("男");
            sexlist.add("女");
        }

        sexAdapter = new SexAdapter(context);
        chooseSexWheel.setViewAdapter(sexAdapter);
        // The starting row comes from the constructor. The change listener is not attached yet,
        // but selectIndex already holds this value.
        chooseSexWheel.setCurrentItem(selectIndex);
    }

    private void initViews() {
        chooseSexWheel = (WheelVerticalView) findViewById(R.id.sex_wheel);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * Shows sexlist entries using the item_wheel_sex layout, and the item count follows sexlist's
     * size, which is 2.
     */
    private class SexAdapter extends AbstractWheelTextAdapter {

        protected SexAdapter(Context context) {
            super(context, R.layout.item_wheel_sex, 0);
            setItemTextResource(R.id.sex_wheel);
            setIsTimeWidget(false);
        }

        @Override
        public int getItemsCount() {
            return sexlist.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return sexlist.get(index);
        }
    }

    public interface ChooseSexListener {
        void chooseSex(String sex, int selectIndex);
    }
}
