/*
 * Shows a full-screen dialog with year, month and day wheels bounded by a minimum and a maximum
 * date, and reports the picked date through a callback. A DatePickerBuilder collects Calendar
 * values, the constructor turns them into CalendarDate (1-based month), and onCreate binds the
 * views, fills a missing bound from the current date, validates the range and fills the wheels.
 * One shared listener rebuilds the month and day lists when the year or month changes, keeps
 * selectedYear/Month/Day and each wheel's tag in step, and refreshes the pick button text. Pick
 * dismisses and hands the three selected numbers to the callback.
 */
package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.belralor.taxidriver.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Deprecated
public class BaseDatePickerDialog extends Dialog {

    public Context context;
    public String title, cancelText, pickText;
    public CalendarDate maxDate, minDate, curDate;
    public boolean cancelable;
    public DatePickCallback callback;

    public static final String minYearKey = "minYear";

    @BindView(R.id.w_year)
    public VerticalWheelView wheelViewYear;

    @BindView(R.id.w_month)
    public VerticalWheelView wheelViewMonth;

    @BindView(R.id.w_day)
    public VerticalWheelView wheelViewDay;

    @BindView(R.id.cancle)
    public TextView tvCancel;

    @BindView(R.id.pick)
    public TextView tvPick;

    @BindView(R.id.view_out_bound)
    public View outBound;

    @BindView(R.id.title)
    public TextView tvTitle;

      /**
       * Each wheel's tag holds its last selected number as an Integer, which this listener reads
       * back through toString to restore the old month or day after a list is rebuilt.
       */
      public VerticalWheelView.OnSelectListener wheelSelectListener = new VerticalWheelView.OnSelectListener() {

        @Override
        public void onItemSelected(View wheel, int position, String content) {
            // Ignores events that arrive before the views are bound or while the dialog is hidden.
            if (null == wheelViewDay || !isShowing()) {
                return;
            }
            if (wheel == wheelViewYear) {
                // A tag that cannot be parsed reads as 0, which below means "no previous choice,
                // select the first item".
                final int oldMonth = parseIntSafe(wheelViewMonth.getTag().toString());
                final int oldDay = parseIntSafe(wheelViewDay.getTag().toString());

                // Wheel items end in a single unit character, so dropping the last character
                // leaves the number, e.g. "2021" plus suffix gives 2021.
                selectedYear = parseIntSafe(content.substring(0, content.length() - 1));
                wheelViewYear.setTag(selectedYear);

                // A new year can change which months are allowed, so the month list is rebuilt
                // before the old month is looked up in it.
                final List<String> months = buildMonths(selectedYear);
                wheelViewMonth.setData(months);

                String selectmonth;
                // If the old month is not in the new list, for example month 01 after moving to
                // the minimum year that starts at 03, the first allowed month is chosen instead.
                if (oldMonth != 0) {

                    //月份修复时,定位该月位置
                    int index = indexOfContaining(months, oldMonth < 10 ? ("0" + oldMonth + "月") : (oldMonth + "月"));
                    index = index == -1 ? 0 : index;
                    wheelViewMonth.setDefault(index);
                    selectmonth = months.get(index);

                } else {
                    wheelViewMonth.setDefault(0);
                    selectmonth = months.get(0);
                }
                selectedMonth = parseIntSafe(selectmonth.substring(0, selectmonth.length() - 1));
                wheelViewMonth.setTag(selectedMonth);

                // Days depend on both year and month (leap February, the range ends), so they are
                // rebuilt after the month is settled.
                final List<String> days = buildDays(selectedYear, selectedMonth);

                wheelViewDay.setData(days);
                String selectday;
                // Same fallback for days: an old day 31 in a 30-day month is not found, so the
                // first allowed day becomes selected.
                if (oldDay != 0) {
                    int index = indexOfContaining(days, oldDay < 10 ? ("0" + oldDay + "日") : (oldDay + "日"));
                    index = index == -1 ? 0 : index;

                    wheelViewDay.setDefault(index);
                    selectday = days.get(index);
                } else {
                    wheelViewDay.setDefault(0);
                    selectday = days.get(0);
                }
                selectedDay = parseIntSafe(selectday.substring(0, selectday.length() - 1));
                wheelViewDay.setTag(selectedDay);

            } else if (wheel == wheelViewMonth) {
                // A month change keeps the year and only rebuilds the day list, restoring the old
                // day where it still exists.
                final int oldDay = parseIntSafe(wheelViewDay.getTag().toString());
                selectedMonth = parseIntSafe(content.substring(0, content.length() - 1));
                wheelViewMonth.setTag(selectedMonth);

                final List<String> days = buildDays(selectedYear, selectedMonth);

                wheelViewDay.setData(days);

                String selectday;
                if (oldDay != 0) {
                    int index = indexOfContaining(days, oldDay < 10 ? ("0" + oldDay + "日") : (oldDay + "日"));
                    index = index == -1 ? 0 : index;

                    wheelViewDay.setDefault(index);
                    selectday = days.get(index);
                } else {
                    wheelViewDay.setDefault(0);
                    selectday = days.get(0);
                }

                selectedDay = parseIntSafe(selectday.substring(0, selectday.length() - 1));

                wheelViewDay.setTag(selectedDay);
            } else if (wheel == wheelViewDay) {
                selectedDay = parseIntSafe(content.substring(0, content.length() - 1));
                wheelViewDay.setTag(selectedDay);
            }

            // The pick button always shows the current selection after any wheel change, even when
            // a custom pickText was set.
            tvPick.setText(formatSelectedDate());
        }


        // Returns 0 instead of throwing when the text is not a whole number.
        private int parseIntSafe(String val) {
            int i;
            try {
                i = Integer.parseInt(val);
            } catch (NumberFormatException e) {
                i = 0;
            }
            return i;
        }


        // index of the first item containing s, or -1
        private int indexOfContaining(List<String> list, String s) {
            if (null == list || list.isEmpty()) {
                return -1;
            }

            if (TextUtils.isEmpty(s)) {
                return -1;
            }

            // Matching uses contains on the padded label, e.g. "03" plus the month suffix, so it
            // finds the item whose label holds that text.
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                if (item.contains(s)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void onItemScrolled(View wheel, int position, String content) {

        }
    };


    /**
     * Only non-null Calendar values are converted; a null bound stays null here and is filled or
     * rejected later in initDates.
     */
    public BaseDatePickerDialog(DatePickerBuilder builder, @NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        title = builder.title;
        cancelText = builder.cancelText;
        pickText = builder.pickText;
        if (builder.maxDate != null) {
            maxDate = toCalendarDate(builder.maxDate);
        }

        if (builder.minDate != null) {
            minDate = toCalendarDate(builder.minDate);
        }

        if (builder.curDate != null) {
            curDate = toCalendarDate(builder.curDate);
        }

        cancelable = builder.cancelable;
        callback = builder.callback;
    }

    /**
     * Current selection as plain numbers with a 1-based month, set from curDate in initDates and
     * updated by the wheel listener.
     */
    public int selectedYear, selectedMonth, selectedDay;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initDates, because setupWheels and the pick text write into
        // the views it looks up.
        setContentView(R.layout.base_dialog_dapicker_date);

        initViews();

        initDates();

        // Cancel dismisses and then tells the callback, while a tap outside the content only
        // dismisses.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDatePickerDialog.this.dismiss();
                if (null != callback) {
                    callback.cancel();
                }
            }
        });

        outBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDatePickerDialog.this.dismiss();
            }
        });

        // The callback receives the numbers held at the moment of the tap, with the month 1-based.
        tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDatePickerDialog.this.dismiss();
                if (null != callback) {
                    callback.onDateSelected(selectedYear, selectedMonth, selectedDay);
                }
            }
        });

        // Custom texts override the layout's defaults only when non-empty.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(pickText)) {
            tvPick.setText(pickText);
        }


        // The one listener tells the wheels apart by comparing the view it receives with each
        // wheel field.
        wheelViewDay.setOnSelectListener(wheelSelectListener);
        wheelViewMonth.setOnSelectListener(wheelSelectListener);
        wheelViewYear.setOnSelectListener(wheelSelectListener);

    }



    /**
     * @return number of days of the given month in the given year
     */
    private final int daysInMonth(int year, int month) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                // Century years are leap only when divisible by 400: 1900 gives 28, 2000 gives 29,
                // 2024 gives 29.
                boolean leapYear = (year % 100 == 0) ? (year % 400 == 0) : (((year % 4) == 0));
                return leapYear ? 29 : 28;
            default:
                return 31;
        }

    }

    /**
     * Views are looked up directly here and the window is made full-size with a transparent
     * background and a bottom push animation.
     */
    private void initViews() {
        wheelViewYear = findViewById(R.id.w_year);
        wheelViewMonth = findViewById(R.id.w_month);
        wheelViewDay = findViewById(R.id.w_day);
        tvCancel = findViewById(R.id.cancle);
        tvPick = findViewById(R.id.pick);
        outBound = findViewById(R.id.view_out_bound);
        tvTitle = findViewById(R.id.title);

        final Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);

            final WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }


    private void setupWheels() {
        final int minYear = minDate.year;
        final int thisYear = curDate.year;
        // Year count is inclusive: min 2020 and max 2022 give three items, 2020 to 2022.
        final List<String> years = buildYears(minYear, maxDate.year - minYear + 1);

        wheelViewYear.setData(years);
        // Index equals the offset from the minimum year, e.g. current 2021 with minimum 2020 gives
        // index 1.
        wheelViewYear.setDefault(thisYear - minDate.year);
        wheelViewYear.setTag(curDate.year);

        wheelViewMonth.setData(buildMonths(curDate.year));
        // In the minimum year the month list starts at minDate.month, so current 05 with minimum
        // 03 gives index 2; in other years the index is month minus 1.
        int selectMonth = curDate.year == minYear ? (curDate.month - minDate.month) : (curDate.month - 1);
        wheelViewMonth.setDefault(selectMonth);
        wheelViewMonth.setTag(curDate.month);

        wheelViewDay.setData(buildDays(curDate.year, curDate.month));
        // Day index is shifted only when the current month is the minimum month: current 20th with
        // minimum 5th gives index 15, which is "20".
        int selectDay = curDate.year == minDate.year && curDate.month == minDate.month ? (curDate.day - minDate.day) : (curDate.day - 1);
        wheelViewDay.setDefault(selectDay);
        wheelViewDay.setTag(curDate.day);
    }

    private CalendarDate toCalendarDate(Calendar calendar) {
        CalendarDate date = new CalendarDate();
        date.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, so 1 is added to store January as 1.
        date.month = calendar.get(Calendar.MONTH) + 1;
        date.day = calendar.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    /**
     * Needs at least one bound; the current date defaults to now and must lie inside the range,
     * otherwise IllegalArgumentException is thrown.
     */
    private void initDates() {

        if (null == curDate) {
            curDate = toCalendarDate(Calendar.getInstance());
        }

        if (null == maxDate && null == minDate) {
            throw new IllegalArgumentException("MaxDate or MinDate must be not null");
        }

        if (null != maxDate && null != minDate) {
            if (minDate.compareTo(curDate) > 0) {
                throw new IllegalArgumentException(" minDate must be small than curDate");
            }
            if (maxDate.compareTo(curDate) < 0) {
                throw new IllegalArgumentException(" maxDate must be big than curDate");
            }

            setupWheels();
        } else if (null != minDate && null == maxDate) {
            if (minDate.compareTo(curDate) > 0) {
                throw new IllegalArgumentException(" minDate must be small than curDate");
            }

            // A copy is used so maxDate and curDate are separate objects.
            maxDate = curDate.copy();
            setupWheels();
        } else if (null != maxDate && null == minDate) {
            if (maxDate.compareTo(curDate) < 0) {
                throw new IllegalArgumentException(" maxDate must be big than curDate");
            }

            // With only a maximum, the range starts at the current date.
            minDate = curDate.copy();
            setupWheels();
        }


        // Selection starts at the current date, matching the defaults set on the wheels.
        selectedYear = curDate.year;
        selectedMonth = curDate.month;
        selectedDay = curDate.day;

        // Without a custom pick text, the button starts by showing the current date.
        if (TextUtils.isEmpty(pickText)) {
            tvPick.setText(formatSelectedDate());
        }
    }

    /**
     * Numbers are not zero-padded: 2021, 3, 5 gives "2021.3.5" followed by a fixed suffix.
     */
    private String formatSelectedDate(){

        StringBuilder sb = new StringBuilder(22);
        sb.append(selectedYear).append(".").append(selectedMonth).append(".").append(selectedDay);

        return  sb.append("到期").toString();
    }



    /**
     * @param year 当前选中年份
     * @return 当前选中年下,对应的月份
     */
    private List<String> buildMonths(int year) {
        // Month range for a year is clipped by the bounds; with minimum 2020-03 and maximum
        // 2022-08, 2020 gives 03 to 12, 2021 gives 01 to 12, 2022 gives 01 to 08.
        final List<String> months = new ArrayList<>();

        final int minYear = minDate.year;
        final int maxYear = maxDate.year;
        int startMonth, endMonth;

        // When both bounds fall in one year, both ends are clipped; endMonth is exclusive, hence
        // the plus 1.
        if (year == minYear && year == maxYear) {
            startMonth = minDate.month;
            endMonth = maxDate.month + 1;
        } else if (year == minYear) {
            startMonth = minDate.month;
            endMonth = 13;
        } else if (year == maxYear) {
            startMonth = 1;
            endMonth = maxDate.month + 1;
        } else {
            startMonth = 1;
            endMonth = 13;
        }

        for (int i = startMonth; i < endMonth; i++) {
            months.add(i < 10 ? ("0" + i + "月") : (i + "月"));
        }

        return months;
    }

    /**
     * @param year  当前选中的年份
     * @param month 当前选中的月份
     * @return 当前选中的年份以及月份对应的日期list
     */
    private List<String> buildDays(int year, int month) {
        // Day range is clipped only in the minimum or maximum month; with minimum 2020-03-05,
        // March 2020 gives 05 to 31.
        final List<String> days = new ArrayList<>();

        final int minYear = minDate.year;
        final int minMonth = minDate.month;

        final int maxYear = maxDate.year;
        final int maxMonth = maxDate.month;

        int startDay, endDay;

        final int _28daysOr29days = daysInMonth(year, month);
        // Minimum and maximum in the same month give minDate.day through maxDate.day, e.g. 5th to
        // 10th gives six items.
        if (minYear == year && minMonth == month) {
            startDay = minDate.day;
            endDay = (maxYear == year && maxMonth == month) ? maxDate.day + 1 : _28daysOr29days + 1;
        } else if (maxYear == year && maxMonth == month) {
            startDay = 1;
            endDay = maxDate.day + 1;
        } else {
            startDay = 1;
            endDay = _28daysOr29days + 1;
        }

        for (int i = startDay; i < endDay; i++) {
            days.add(i < 10 ? ("0" + i + "日") : (i + "日"));
        }

        return days;
    }

    /**
     * Produces length consecutive years from startYear, each with a unit suffix.
     */
    private List<String> buildYears(int startYear, int length) {
        List<String> years = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            String s = (i + startYear) + "年";
            years.add(s);
        }
        return years;
    }




    /**
     * Inner class, so it is created through a dialog instance.
     */
    public class CalendarDate implements Comparable<CalendarDate>, Cloneable {
        public int year;
        public int month;
        public int day;

        @Override
        public int compareTo(@NonNull CalendarDate o) {
            // Packs each date as year*10000 + month*100 + day, e.g. 2021-03-05 becomes 20210305,
            // so the sign of the difference gives the order.
            return this.year * 10000 + this.month * 100 + day - (o.year * 10000 + o.month * 100 + o.day);
        }

        /**
         * Falls back to a field-by-field copy if clone throws.
         */
        public CalendarDate copy() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            CalendarDate calendarDate = new CalendarDate();
            calendarDate.day = day;
            calendarDate.month = month;
            calendarDate.year = year;

            return calendarDate;

        }

        @Override
        public CalendarDate clone() throws CloneNotSupportedException {
            return (CalendarDate) super.clone();
        }
    }

    /**
     * Setters return the builder for chaining; build passes it to the dialog constructor, which
     * copies its values once.
     */
    public static class DatePickerBuilder {
        public Calendar maxDate, minDate, curDate;

        public boolean cancelable;

        public DatePickCallback callback;

        public String title, cancelText, pickText;

        public DatePickerBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DatePickerBuilder setPickText(String pickText) {
            this.pickText = pickText;
            return this;
        }

        public DatePickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DatePickerBuilder setCancelText(@NonNull String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public DatePickerBuilder setMaxDate(Calendar maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public DatePickerBuilder setMinDate(Calendar minDate) {
            this.minDate = minDate;
            return this;
        }

        public DatePickerBuilder setCallback(DatePickCallback callback) {
            this.callback = callback;
            return this;
        }

        public DatePickerBuilder setCurDate(Calendar curDate) {
            this.curDate = curDate;
            return this;
        }

        public BaseDatePickerDialog build(@NonNull Context context) {
            return new BaseDatePickerDialog(this, context);
        }

    }

    /**
     * onDateSelected gets a 1-based month; cancel is called only from the cancel button, not from
     * a tap outside.
     */
    public interface DatePickCallback {
        void onDateSelected(int year, int month, int day);

        void cancel();
    }
}
