/*
 * Shows a two-wheel year and month picker as a full-window dialog and reports the chosen pair to
 * an OnDateSelectListener. The constructor seeds selectedYear and selectedMonth from a default
 * label. setStartDate sets the lower bound, and setCalendar sets the year whose later months are
 * cut off. Both must be called before the dialog is shown, because onCreate reads them when it
 * fills the wheels. Each year change calls refreshMonths, which rebuilds the month wheel for that
 * year and clamps selectedMonth into range; pick passes the current pair on and dismisses.
 */
package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicekerDialog extends Dialog {

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month);
    }

    public Context context;
    /**
     * Supplies the last selectable year and month; while it is null, refreshMonths does nothing
     * and the month wheel is never filled.
     */
    public Calendar calendar;

    @BindView(R.id.w_year)
    public VerticalWheelView wheelViewYear;
    @BindView(R.id.w_month)
    public VerticalWheelView wheelViewMonth;
    @BindView(R.id.cancle)
    public TextView cancle;
    @BindView(R.id.pick)
    public TextView pick;
    @BindView(R.id.view_out_bound)
    public View outBound;

    /**
     * Month values are 1-based (1 to 12), unlike Calendar.MONTH.
     */
    public int selectedYear = 0;
    public int selectedMonth = 0;

    public int startYear = 2017;
    public int startMonth = 1;

    public int currentYear = 2017;
    public int currentMonth = 1;

    public ArrayList<String> monthList;

    public static final String KEY_MIN_YEAR = "minYear";

    public OnDateSelectListener dateSelectListener = null;

    public DatePicekerDialog(@NonNull Context context, String defaultDate) {
        super(context, R.style.custom_dialog);
        this.context = context;
        if (!TextUtils.isEmpty(defaultDate)) {
            // A label such as "2019年05月" splits into "2019" and "05", giving year 2019 and month
            // 5. Missing parts or non-numbers fall back to currentYear and currentMonth, which
            // still hold 2017 and 1 because initCurrentDate runs only in onCreate.
            String[] arrays = defaultDate.split("年|月");
            try {
                selectedYear = Integer.parseInt(arrays[0]);
                selectedMonth = Integer.parseInt(arrays[1]);
            } catch (Exception e) {
                selectedYear = currentYear;
                selectedMonth = currentMonth;
            }
        } else {
            selectedYear = currentYear;
            selectedMonth = currentMonth;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.dialog_dapicker_date, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A full-window size lets the outBound view catch taps outside the picker content.
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }

        initCurrentDate();
        wheelViewYear.setData(buildYearList());
        // The wheel index is the offset from startYear in the ascending year list, e.g. 2019 with
        // start 2017 selects index 2, "2019年".
        wheelViewYear.setDefault(selectedYear - startYear);
        refreshMonths(selectedYear);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        outBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and outside taps dismiss without a callback; only pick reports the pair.
                if (null != dateSelectListener) {
                    int year = selectedYear;
                    int month = selectedMonth;
                    dateSelectListener.onDateSelected(year, month);
                }
                dismiss();
            }
        });

        wheelViewYear.setOnSelectListener(new VerticalWheelView.OnSelectListener() {
            @Override
            public void onItemSelected(View view, int id, String text) {
                if (text.equals("")) {
                    return;
                }
                // "2019年" becomes 2019. The month wheel is then rebuilt, because the start year
                // and the calendar year allow fewer months.
                selectedYear = Integer.parseInt(text.replace("年",""));
                refreshMonths(selectedYear);
            }

            @Override
            public void onItemScrolled(View view, int id, String text) {

            }
        });

        wheelViewMonth.setOnSelectListener(new VerticalWheelView.OnSelectListener() {
            @Override
            public void onItemSelected(View view, int id, String text) {
                if (text.equals("")) {
                    return;
                }
                // "05月" parses to 5, since parseInt accepts the leading zero.
                selectedMonth = Integer.parseInt(text.replace("月",""));
            }

            @Override
            public void onItemScrolled(View view, int id, String text) {

            }
        });

    }

    /**
     * Reads selectedYear through getMaxMonth, so callers set that field before calling this
     * method.
     */
    private void refreshMonths(int selectYear) {
        if (calendar == null) {
            return;
        }
        if (null == monthList) {
            monthList = new ArrayList<>();
        }

        int minMonth;
        // Only the start year begins at startMonth; every other year begins at January.
        if (selectYear == startYear) {
            minMonth = startMonth;
        } else {
            minMonth = 1;
        }

        int maxMonth = getMaxMonth();

        String minWheelText = (minMonth < 10) ? ("0" + minMonth + "月") : (minMonth + "月");
        // Rebuilds only when the month count or first label differs. For example, start month 3 in
        // the start year gives ten labels "03月" to "12月", and moving to a full year needs twelve.
        if (maxMonth - minMonth + 1 != monthList.size()
                || (!monthList.isEmpty() && !monthList.get(0).equals(minWheelText))) {
            monthList.clear();
            for (int i = minMonth; i <= maxMonth; i++) {
                String itemValue = (i < 10) ? ("0" + i + "月") : (i + "月");
                monthList.add(itemValue);
            }
            wheelViewMonth.setItemsAndRefresh(monthList);
            // A month past the new maximum is moved to the maximum, e.g. 11 with maxMonth 3
            // becomes 3.
            if (selectedMonth > maxMonth) {
                selectedMonth = maxMonth;
            } else if (selectedMonth < minMonth) {
                selectedMonth = minMonth;
            }
            // After clamping, the month lies between minMonth and maxMonth, so its padded label is
            // in monthList.
            String seletedWheelText = (selectedMonth < 10) ? ("0" + selectedMonth + "月") : (selectedMonth + "月");
            wheelViewMonth.setDefault(monthList.indexOf(seletedWheelText));
        }
    }

    private int getMaxMonth() {
        // Calendar.MONTH is zero-based, so a calendar in April (3) caps the wheel at month 4 when
        // its year is selected.
        return isCalendarYearSelected() ? calendar.get(Calendar.MONTH) + 1 : 12;
    }

    private boolean isCalendarYearSelected() {

        return calendar == null ? false : calendar.get(Calendar.YEAR) == selectedYear;
    }

    private List<String> buildYearList() {
        List<String> list = new ArrayList<>();
        if (startYear <= currentYear) {
            // Start 2017 and current 2020 give "2017年", "2018年", "2019年", "2020年".
            for (int i = startYear; i <= currentYear; i++) {
                list.add(String.valueOf(i + "年"));
            }
        } else {
            for (int i = currentYear; i >= startYear; i--) {
                list.add(String.valueOf(i + "年"));
            }
        }
        return list;
    }

    private void initCurrentDate() {
        // Uses the device clock, independent of the calendar field passed to setCalendar.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Takes the first four characters as the year and the next two as the month, e.g. "201903"
     * gives 2019 and 3. A non-empty string shorter than six characters makes substring throw; an
     * empty or null one keeps the defaults.
     */
    public void setStartDate(String startDate) {
        if (!TextUtils.isEmpty(startDate)) {
            startYear = Integer.parseInt(startDate.substring(0,4));
            startMonth = Integer.parseInt(startDate.substring(4,6));
        }
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }
}
