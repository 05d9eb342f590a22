/*
 * Shows a date picker dialog with a year wheel and a month wheel, plus a day wheel in
 * year-month-day mode, limited to a range from a minimum to a maximum date. The chained setters
 * only store settings, so they must be called before the dialog is created. On creation the dates
 * are defaulted and clamped, each wheel's string list is filled, and then the wheels are bound to
 * those lists. Turning a wheel rebuilds the wheels below it and updates currentDate. Confirm
 * passes currentDate to the listener.
 */
package app.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.VerticalScrollWheelView;

import com.belralor.business.widget.dialog.BaseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerDialog extends BaseDialog {

    /**
     * Default lower bound: initDates uses these when no minimum date was set.
     */
    public static final int MIN_YEAR = 2017;
    public static final int MIN_MONTH = 1;
    public static final int MIN_DAY = 1;

    @IntDef({MODE_YEAR_MONTH, MODE_YEAR_MONTH_DAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DatePickerMode {
    }

    public static final int MODE_YEAR_MONTH = 0;
    public static final int MODE_YEAR_MONTH_DAY = 1;

    public interface OnDateSelectedListener {
        void onCancel();

        /**
         * @param year  四位数的年份.
         * @param month 月分，1-12
         * @param day   日，1-28/29 30 31
         */
        void onDateSelected(int year, int month, int day);
    }

    /**
     * In MODE_YEAR_MONTH the day wheel stays hidden and is never rebuilt, so currentDate.day keeps
     * the initial selection's day and is still passed to onDateSelected.
     */
    @DatePickerMode
    public int mode = MODE_YEAR_MONTH;

    public YmdDate minDate;
    public YmdDate maxDate;

    /**
     * The initial selection. initDates clamps it into the range from minDate to maxDate, and the
     * wheel start indexes are computed from it.
     */
    public YmdDate selectedDate;

    public String title;
    public String confirmText;
    public String cancelText;
    public boolean showDateInConfirm = false;
    @Nullable
    public OnDateSelectedListener listener;

    /**
     * The live selection, which the wheel listeners change and confirm reports. It is a separate
     * copy so that selectedDate stays fixed.
     */
    public YmdDate currentDate;

    public VerticalScrollWheelView yearWheel;
    public final ArrayList<String> years = new ArrayList<>();

    public VerticalScrollWheelView monthWheel;
    public final ArrayList<String> months = new ArrayList<>();

    public VerticalScrollWheelView dayWheel;
    public final ArrayList<String> days = new ArrayList<>();

    /**
     * Choose which unit suffix fillWheel appends to each item.
     */
    public final int TYPE_YEAR = 1;
    public final int TYPE_MONTH = 2;
    public final int TYPE_DAY = 3;

    public TextView confirmView;
    public TextView cancelView;

    public DatePickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        initDialog();
        initViews();
    }

    private void initDialog() {
        initDates();
        populateWheels();
    }

    /**
     * Month is 1-12, not the zero-based Calendar month; the Calendar constructor adds 1 to convert
     * it.
     */
    public class YmdDate implements Cloneable, Comparable<YmdDate> {
        public int year;
        public int month;
        public int day;

        public YmdDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public YmdDate(@NonNull Calendar calendar) {
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        @Override
        public int compareTo(@NonNull YmdDate another) {
            // Packs each date into one integer: year 2017, month 3, day 5 becomes 20170305. The
            // order holds because month and day are below 100, and the sign of the difference
            // gives the result.
            int mine = this.year * 10000 + this.month * 100 + this.day;
            int other = another.year * 10000 + another.month * 100 + another.day;
            return mine - other;
        }
    }

    private boolean isLeapYear(int year) {
        // Gregorian rule: 2020 and 2000 are leap years, 1900 is not.
        return (year % 4) == 0 && (year % 100) != 0 || (year % 400) == 0;
    }

    /**
     * Expects month 1-12. Every value other than 2, 4, 6, 9 and 11 falls through to 31.
     */
    private int daysInMonth(int year, int month) {
        int daysInMonth;
        switch (month) {
            case 2:
                daysInMonth = isLeapYear(year) ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            default:
                daysInMonth = 31;
                break;
        }
        return daysInMonth;
    }

    public DatePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DatePickerDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DatePickerDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DatePickerDialog setShowDateInConfirm(boolean showDateInConfirm) {
        this.showDateInConfirm = showDateInConfirm;
        return this;
    }

    public DatePickerDialog setOnDateSelectedListener(@Nullable OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public DatePickerDialog setMode(@DatePickerMode int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Copies the year, month and day when called, so later changes to the passed Calendar are not
     * seen.
     */
    public DatePickerDialog setMinDate(@NonNull Calendar minDate) {
        this.minDate = new YmdDate(minDate);
        return this;
    }

    public DatePickerDialog setMaxDate(@NonNull Calendar maxDate) {
        this.maxDate = new YmdDate(maxDate);
        return this;
    }

    public DatePickerDialog setSelectedDate(@NonNull Calendar selectedDate) {
        this.selectedDate = new YmdDate(selectedDate);
        return this;
    }

    /**
     * The day list starts at minDate.day only in the minimum year and month, and at 1 otherwise.
     * With a minimum day of 15, a selected day of 20 in that month gives index 5. This relies on
     * populateDays having run while currentDate still equalled selectedDate.
     */
    private int getSelectedDayIndex() {
        // 如果同一年的同一月，则选择当前天的下标
        if (this.selectedDate.year == this.minDate.year && this.selectedDate.month == this.minDate.month) {
            return this.selectedDate.day - this.minDate.day;
        } else {
            return this.selectedDate.day - 1;
        }
    }

    /**
     * In the minimum year the month list starts at minDate.month. Minimum month 3 and selected
     * month 5 give index 2; in any other year, month 5 gives index 4.
     */
    private int getSelectedMonthIndex() {
        // 如果是同一年，则选择当前月的下标
        if (this.selectedDate.year == this.minDate.year) {
            return this.selectedDate.month - this.minDate.month;
        } else {
            return this.selectedDate.month - 1;
        }
    }

    /**
     * Zero-pads to two digits: 7 gives "07", 12 gives "12", and years pass through unchanged.
     */
    public static String padTwoDigits(int input) {
        return input < 10 ? "0" + input : String.valueOf(input);
    }

    /**
     * Drops the single unit character that fillWheel appended, so that "03月" becomes "03" and
     * parses as 3.
     */
    private String removeUnitSuffix(String input) {
        if (TextUtils.isEmpty(input) || input.length() < 1) {
            return "";
        } else if (input.endsWith("年") || input.endsWith("月") || input.endsWith("日")) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }

    /**
     * The order matters. Bounds get their defaults first, and minDate is pulled down to maxDate if
     * it lies after it, so the range is never inverted. Only then is the selection defaulted to
     * today and clamped into that range.
     */
    private void initDates() {
        if (this.minDate == null) {
            this.minDate = new YmdDate(MIN_YEAR, MIN_MONTH, MIN_DAY);
        }
        if (this.maxDate == null) {
            this.maxDate = new YmdDate(Calendar.getInstance());
        }
        if (this.minDate.compareTo(this.maxDate) > 0) {
            this.minDate = new YmdDate(this.maxDate.year, this.maxDate.month, this.maxDate.day);
        }

        if (this.selectedDate == null) {
            this.selectedDate = new YmdDate(Calendar.getInstance());
        }
        if (this.selectedDate.compareTo(this.minDate) < 0) {
            this.selectedDate = new YmdDate(this.minDate.year, this.minDate.month, this.minDate.day);
        } else if (this.selectedDate.compareTo(this.maxDate) > 0) {
            this.selectedDate = new YmdDate(this.maxDate.year, this.maxDate.month, this.maxDate.day);
        }

        // Copied field by field, so the listeners' changes to currentDate never reach
        // selectedDate, which the index helpers read.
        this.currentDate = new YmdDate(this.selectedDate.year, this.selectedDate.month, this.selectedDate.day);
    }

    /**
     * Needs initDates and populateWheels to have run, since the wheels are given the already
     * filled lists and start indexes taken from selectedDate.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(title)) {
            final TextView titleView = findViewById(com.belralor.business.R.id.tv_title);
            titleView.setText(title);
        }
        yearWheel = findViewById(R.id.scrollWheelPickerYear);
        yearWheel.setItems(years);
        // The year list begins at minDate.year, so the offset of the selected year from that year
        // is its index.
        yearWheel.setSelection(this.selectedDate.year - this.minDate.year);
        yearWheel.setOffset(1);
        yearWheel.setSelected(true);
        yearWheel.setOnWheelViewListener(new VerticalScrollWheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // The year is set before the rebuilds, because resetMonthWheel bounds the months
                // by currentDate.year and resetDayWheel then reads the month it just set.
                DatePickerDialog.this.currentDate.year = Integer.parseInt(removeUnitSuffix(item));
                resetMonthWheel();
                resetDayWheel();
                refreshConfirmText();
            }
        });

        monthWheel = findViewById(R.id.scrollWheelPickerMonth);
        monthWheel.setItems(months);
        monthWheel.setSelection(getSelectedMonthIndex());
        monthWheel.setOffset(1);
        monthWheel.setSelected(true);
        monthWheel.setOnWheelViewListener(new VerticalScrollWheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                DatePickerDialog.this.currentDate.month = Integer.parseInt(removeUnitSuffix(item));
                resetDayWheel();
                refreshConfirmText();
            }
        });

        // The day wheel is only looked up in day mode, and otherwise stays null. This is why
        // resetDayWheel checks the mode before touching it.
        if (this.mode == MODE_YEAR_MONTH_DAY) {
            dayWheel = findViewById(R.id.scrollWheelPickerDay);
            ImageView tagDay = findViewById(R.id.img_tag_day);
            tagDay.setVisibility(View.VISIBLE);
            dayWheel.setVisibility(View.VISIBLE);
            dayWheel.setItems(days);
            dayWheel.setSelection(getSelectedDayIndex());
            dayWheel.setOffset(1);
            dayWheel.setSelected(true);
            dayWheel.setOnWheelViewListener(new VerticalScrollWheelView.OnWheelViewListener() {
                @Override
                public void onItemSelected(int selectedIndex, String item) {
                    DatePickerDialog.this.currentDate.day = Integer.parseInt(removeUnitSuffix(item));
                    refreshConfirmText();
                }
            });
        }

        confirmView = findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        confirmView.setOnClickListener(clickListener);
        // Runs after confirmView is assigned because it writes to that view. When
        // showDateInConfirm is set, it replaces any custom confirmText.
        refreshConfirmText();

        cancelView = findViewById(com.belralor.business.R.id.tv_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(clickListener);
    }

    private void refreshConfirmText() {
        if (!showDateInConfirm) {
            return;
        }
        // For year 2019, month 3, day 7, this gives "2019.03.07" followed by the fixed suffix.
        confirmView.setText(String.format(Locale.getDefault(), "%d.%s.%s到期",
                currentDate.year,
                padTwoDigits(currentDate.month),
                padTwoDigits(currentDate.day)));
    }

    private void populateYears() {
        int startYear = this.minDate.year;
        int endYear = this.maxDate.year;
        fillWheel(TYPE_YEAR, years, startYear, endYear);
    }

    /**
     * Resets the month to the first entry of the rebuilt list and reads it back, so currentDate
     * matches what the wheel shows. In a minimum year with minimum month 3, the month becomes 3.
     */
    private void resetMonthWheel() {
        populateMonths();
        monthWheel.setItems(months);
        monthWheel.setSelection(0);
        this.currentDate.month = Integer.parseInt(removeUnitSuffix(monthWheel.getSelectedItem()));
    }

    /**
     * Both bounds can apply when minDate and maxDate fall in the same year, which narrows the list
     * at both ends.
     */
    private void populateMonths() {
        int startMonth = 1;
        int endMonth = 12;

        if (this.currentDate.year == this.minDate.year) {
            startMonth = this.minDate.month;
        }

        if (this.currentDate.year == this.maxDate.year) {
            endMonth = this.maxDate.month;
        }

        fillWheel(TYPE_MONTH, months, startMonth, endMonth);
    }


    private void resetDayWheel() {
        if (this.mode == MODE_YEAR_MONTH_DAY) {
            populateDays();
            dayWheel.setItems(days);
            dayWheel.setSelection(0);
            this.currentDate.day = Integer.parseInt(removeUnitSuffix(dayWheel.getSelectedItem()));
        }
    }

    /**
     * Clips the day list only in the boundary months. A maximum of day 10 in February of the
     * maximum year gives days 01 to 10; February of a leap year outside the bounds gives 01 to 29.
     */
    private void populateDays() {
        if (this.mode == MODE_YEAR_MONTH_DAY) {
            int startDay = 1;
            int endDay;
            if (this.currentDate.year == this.minDate.year && this.currentDate.month == this.minDate.month) {
                startDay = this.minDate.day;
            }
            if (this.currentDate.year == this.maxDate.year && this.currentDate.month == this.maxDate.month) {
                endDay = this.maxDate.day;
            } else {
                endDay = daysInMonth(currentDate.year, currentDate.month);
            }
            fillWheel(TYPE_DAY, days, startDay, endDay);
        }
    }

    private void populateWheels() {
        populateYears();
        populateMonths();
        populateDays();
    }

    /**
     * Clears the list first, so a rebuild replaces the old items; start greater than end leaves
     * the list empty. Three months starting at 3 become "03月", "04月", "05月".
     */
    private void fillWheel(int type, ArrayList<String> targetArray, int start, int end) {
        targetArray.clear();
        for (int i = start; i <= end; i++) {
            String content = padTwoDigits(i);
            if (type == TYPE_YEAR) {
                content += "年";
            } else if (type == TYPE_MONTH) {
                content += "月";
            } else if (type == TYPE_DAY) {
                content += "日";
            }
            targetArray.add(content);
        }
    }

    /**
     * The listener is told before dismiss in both branches. Views with any other id are ignored.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.belralor.business.R.id.tv_cancel) {
                if (DatePickerDialog.this.listener != null) {
                    DatePickerDialog.this.listener.onCancel();
                }
                DatePickerDialog.this.dismiss();
            } else if (id == R.id.tv_confirm) {
                if (DatePickerDialog.this.listener != null) {
                    DatePickerDialog.this.listener.onDateSelected(currentDate.year, currentDate.month, currentDate.day);
                }
                DatePickerDialog.this.dismiss();
            }
        }
    };

    /**
     * 按给定格式解析日期，解析失败时返回两年前的当前时间。
     * <p>
     * {@link #defaultYearMonth()}
     */
    public static Calendar parseCalendar(String ym, String pattern) {
        // The format uses the device's default locale, so locale-dependent patterns such as month
        // names parse by that locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date day = null;
        // A ParseException or a NullPointerException from parse is printed and leaves day null,
        // which selects the fallback below.
        try {
            day = simpleDateFormat.parse(ym);
        } catch (ParseException p) {
            p.printStackTrace();
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
        // The fallback keeps the current time of day and date and only moves the year back by two.
        Calendar cal = Calendar.getInstance();
        if (day != null) {
            cal.setTime(day);
        } else {
            //默认为两年前
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 2);
        }
        return cal;
    }


    /**
     * 获取两年前的下一个月
     * yyyyMM
     *
     * @return String
     */
    public static String defaultYearMonth() {
        try {

            // Subtracting two years and then adding one month means that December of year Y gives
            // January of year Y-1, formatted as yyyyMM.
            Date nowDate = new Date(System.currentTimeMillis());
            Calendar cal = Calendar.getInstance();
            cal.setTime(nowDate);
            cal.add(Calendar.YEAR, -2);
            cal.add(Calendar.MONTH, 1);
            return new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when something in the block threw, so callers can receive null.
        return null;
    }
}
