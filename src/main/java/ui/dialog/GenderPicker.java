/*
 * Dialog with one wheel for choosing a gender from a fixed two-item list. The initial value and
 * the callback are set through chained with-methods before the dialog is shown. onCreate
 * preselects the value and wheel selections overwrite it. Confirm passes it to the callback,
 * cancel reports cancellation, and both close the dialog.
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
import java.util.List;

@SuppressLint({"InflateParams", "NonConstantResourceId"})
public class GenderPicker extends BaseDialog {

    // Seeded by withSelectedGender and replaced by each wheel selection; confirm passes whatever
    // it holds.
    public String selectedGender;

    public GenderCallback callback;

    // Filled once by the static block; wheel positions 0 and 1 map to its two entries.
    public static final List<String> genders = new ArrayList<>();

    public GenderPicker(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gender_picker);
        setupWheel();
    }

    // Read only when the wheel is set up in onCreate, so call this before the dialog is first
    // shown.
    public GenderPicker withSelectedGender(String selectedGender) {
        this.selectedGender = selectedGender;
        return this;
    }

    public GenderPicker withCallback(GenderCallback callback) {
        this.callback = callback;
        return this;
    }

    static {
        genders.add("男");
        genders.add("女");
    }

    private void setupWheel() {
        VerticalWheelView wheelView = findViewById(R.id.vwv_gender);
        wheelView.setData(genders);
        // A null or unlisted value gives -1, so the wheel starts at the first entry.
        int index = genders.indexOf(selectedGender);
        wheelView.setDefault(index >= 0 ? index : 0);
        wheelView.setOnSelectListener(wheelListener);

        TextView confirmTv = findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(clickListener);
        TextView cancelTv = findViewById(com.belralor.business.R.id.tv_cancel);
        cancelTv.setOnClickListener(clickListener);
    }

    public interface GenderCallback {
        /**
         * 选中
         *
         * @param selectedGender 选中的性别，如果未选中，则传递null
         */
        void onSelected(String selectedGender);

        /**
         * 取消
         */
        void onCanceled();
    }

    public final VerticalWheelView.OnSelectListener wheelListener = new VerticalWheelView.OnSelectListener() {
        @Override
        public void onItemSelected(View view, int position, String text) {
            // Only the gender wheel's id updates the field; other views are ignored.
            switch (view.getId()) {
                case R.id.vwv_gender:
                    selectedGender = text;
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
                case R.id.tv_confirm:
                    if (callback != null) {
                        // With no callback set the choice is dropped, but the dialog still closes.
                        callback.onSelected(selectedGender);
                    }
                    dismiss();
                    break;
                case com.belralor.business.R.id.tv_cancel:
                    if (callback != null) {
                        callback.onCanceled();
                    }
                    dismiss();
                    break;
            }
        }
    };

}
