/*
 * Shows a full-screen dialog that slides in from the bottom and holds one scroll wheel of strings,
 * then reports the confirmed position and text to a listener. Callers pass the list, title and
 * optional start position through the setters before the first show, because onCreate reads them
 * once, through setupWheel. With no list, setupWheel leaves the wheel empty and onStart closes the
 * dialog. Confirm notifies the listener and closes; cancel, the close icon and the outer area only
 * close.
 */
package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.EditEmergencyCardActivity;

import java.util.ArrayList;

public class SingleWheelDialog extends Dialog {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.scrollWheelPicker)
    public VerticalScrollWheelView verticalScrollWheelView;
    @BindView(R.id.view_out_bound)
    public View viewOutBound;
    @BindView(R.id.imgTopClose)
    public ImageView imgTopClose;


    /**
     * Taken from the constructor's context and used to inflate the layout and resolve colors.
     */
    public EditEmergencyCardActivity activity;
    public OnItemSelectedListener listener;
    public ArrayList<String> items;
    public String title;
    public int index;
    public int visibleCount = 3;
    /**
     * -1 means no start position was given, so setupWheel leaves the wheel's own initial selection
     * alone.
     */
    public int selectedIndex = -1;

    public SingleWheelDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SingleWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The cast throws ClassCastException for any context other than EditEmergencyCardActivity,
        // so the dialog can only be built from that screen.
        activity = (EditEmergencyCardActivity) context;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(activity, R.layout.dialog_medical_single_wheel, null);
        setContentView(view);
        // Binding must follow setContentView so the views exist; setupWheel below relies on the
        // bound fields.
        ButterKnife.bind(this, view);

        //自己调配Dialog的位置和大小
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);
            WindowManager.LayoutParams params = window.getAttributes();
            // MATCH_PARENT in both directions with a transparent background lets the layout cover
            // the screen, so view_out_bound can catch taps outside the panel.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setupWheel();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every show, so a dialog whose items were never set closes at once.
        if (items == null) {
            dismiss();
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.view_out_bound, R.id.imgTopClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_out_bound:
            case R.id.imgTopClose:
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    // Both values are read from the wheel at the moment of the tap, not from index
                    // or selectedIndex.
                    listener.onItemSelected(verticalScrollWheelView.selectedPosition, verticalScrollWheelView.getSelectedItem());
                }
                dismiss();
                break;
        }
    }

    /**
     * Only stores the text; it reaches tvTitle in setupWheel, so a call after the first show
     * changes nothing on screen.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private void setupWheel() {
        if (items == null) {
            return;
        }
        tvTitle.setText(title);
        verticalScrollWheelView.setOffset(1); // 视图选中区域上下各有一行，用于填充文本，提升美观度
        verticalScrollWheelView.setItems(items);
        verticalScrollWheelView.setSelectedTextSize(24f); // 设置选中的文字大小
        verticalScrollWheelView.setUnSelectTextSize(17f);
        verticalScrollWheelView.setSelected(true);
        if (selectedIndex != -1) {
            verticalScrollWheelView.setSelection(selectedIndex); // 设置默认选中
        }
        verticalScrollWheelView.setUnSelectedTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_EFF1F3_CED5DC, null));
        verticalScrollWheelView.setSelectedTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_1c1f21_CED5DC, null));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
