/*
 * Dialog that offers six time slots, one to six hours ahead of now, as tappable tiles and reports
 * the chosen one. On first show onCreate inflates the layout, binds views through ButterKnife,
 * makes the window transparent and full screen, builds the slots and wires the outside area and
 * confirm button. Tapping a tile marks it selected, stores its time, updates the confirm label and
 * rebuilds every tile; confirming dismisses and passes selectedTime to the listener.
 * setSelectedTime and setTimeSelectListener belong before the first show, since the initial
 * highlight and label are computed in onCreate.
 */
package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.google.android.flexbox.FlexboxLayout;

import app.util3.DateTimeUtils;
import app.util3.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择热力时间
 */
public class HeatTimeDialog extends Dialog {
    @BindView(R.id.fl_time)
    public FlexboxLayout flTime;

    @BindView(R.id.pick)
    public TextView pick;

    @BindView(R.id.view_out_bound)
    public View viewOutBound;

    /**
     * Time string in the yyyyMMddHHmmss form that buildTimeSlots produces; a preset value
     * highlights a slot when their hour-of-day text is equal.
     */
    public String selectedTime;
    public List<TimeSlot> timeSlots = new ArrayList<>();
    public TimeSelectListener timeSelectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.heat_time_picker_dialog);
        ButterKnife.bind(this);
        Window win = this.getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.color.color_00000000);
            win.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);

            WindowManager.LayoutParams lp = win.getAttributes();
            // Full-screen window with a transparent background, so the layout's own views, not a
            // default dialog frame, set what is drawn and where taps land.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
        }

        buildTimeSlots();

        // 外部
        viewOutBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 确认
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is enabled only while selectedTime is non-empty (see
                // updatePickEnabled), so this callback gets a non-empty time.
                dismiss();
                timeSelectListener.onTimeSelected(selectedTime);
            }
        });

        updatePickEnabled();
    }

    public Context context;

    public HeatTimeDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public HeatTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    /**
     * Calendar field 11 is HOUR_OF_DAY and Calendar is lenient by default, so an overflow rolls
     * into the next day: at 22:10, offset 3 gives 01:10. Minutes and seconds stay as now. The
     * label is built from selectedTime, not from a slot.
     */
    private void buildTimeSlots() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        int hours = 6;
        for (int i = 1; i < hours + 1; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, calendar.get(11) + i);
            String time = sdf.format(calendar.getTime());
            TimeSlot timeSlot = new TimeSlot(time, DateTimeUtils.formatHourOfDay(time).equals(DateTimeUtils.formatHourOfDay(selectedTime)));
            timeSlots.add(timeSlot);
            pick.setText(DateTimeUtils.formatHourOfDay(selectedTime) + "热力预估");
        }
        renderTimeSlotViews();
    }

    private void renderTimeSlotViews() {
        flTime.removeAllViews();
        for (int i = 0; i < timeSlots.size(); i ++) {
            TimeSlot timeSlot = timeSlots.get(i);

            TextView tv = new TextView(context);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Even indexes start a new line, so with flex grow 1 each row holds two tiles sharing
            // its width; six slots give three rows.
            if (i % 2 == 0) {
                lp.setWrapBefore(true);
            }
            lp.rightMargin = DensityUtils.dpToPx(context, 12.0F);
            lp.bottomMargin = DensityUtils.dpToPx(context, 16.0F);
            lp.setFlexGrow(1.0F);

            tv.setPadding(0, DensityUtils.dpToPx(context, 8.0F), 0, DensityUtils.dpToPx(context, 8.0F));
            tv.setLayoutParams(lp);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            tv.setGravity(Gravity.CENTER);
            tv.setText(DateTimeUtils.formatHourOfDay(timeSlot.time));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            if (timeSlot.selected) {
                tv.setTextColor(context.getResources().getColor(R.color.color_ff8a53));
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_skin_fbe9e2_54444b_corner_8));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.skin_6d728b_8a8fa5));
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_skin_eff1f4_474c60_corner_8));
            }

            // The tile keeps its own slot; clearing every other slot leaves exactly one selected,
            // and the full re-render replaces all tile views and listeners rather than restyling
            // the two that changed.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeSlot.selected = true;
                    selectedTime = timeSlot.time;
                    pick.setText(DateTimeUtils.formatHourOfDay(timeSlot.time) + "热力预估");

                    for (TimeSlot s : timeSlots) {
                        if (s != timeSlot) {
                            s.selected = false;
                        }
                    }

                    renderTimeSlotViews();

                    updatePickEnabled();
                }
            });

            flTime.addView(tv);
        }
    }

    /**
     * Enabled and bold only for a non-empty selectedTime; null and "" both disable.
     */
    private void updatePickEnabled() {
        if (!TextUtils.isEmpty(selectedTime)) {
            pick.setEnabled(true);
            pick.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            pick.setEnabled(false);
            pick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setTimeSelectListener(TimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }

    /**
     * Inner, non-static class, so each slot holds a reference to its dialog; tile clicks change
     * selected in place.
     */
    public class TimeSlot {
        public String time;
        public boolean selected;

        public TimeSlot(String time, boolean selected) {
            this.time = time;
            this.selected = selected;
        }
    }
}
