package app.core.driver.home.fragment;

import android.text.TextUtils;
import android.view.View;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;
import com.belralor.taxidriver.home.fragment.HistoryTripFragment;

import app.ui.click.ThrottledClickListener;
import app.ui.widget.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Filter buttons of {@link HistoryTripFragment}: status and type open their choice dialogs, the
 * month button a year-month picker; each choice goes back to the fragment, which reloads.
 */
public class HistoryClickHandler extends ThrottledClickListener {
    public final HistoryTripFragment fragment;
    public DatePickerDialog monthDialog;

    public HistoryClickHandler(HistoryTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_status) {
            if (fragment.statusDialog == null) {
                fragment.statusDialog = new HistoryOrderStatusDialog(fragment.getContext());
                fragment.statusDialog.setOnStatusSelectedListener(fragment::setStatusFilter);
            }
            fragment.statusDialog.show();
        } else if (id == R.id.tv_type) {
            if (fragment.typeDialog == null) {
                fragment.typeDialog = new HistoryOrderTypeDialog(fragment.getContext());
                fragment.typeDialog.setOnTypeSelectedListener(fragment::setTypeFilter);
            }
            fragment.typeDialog.show();
        } else if (id == R.id.tv_month) {
            showMonthPicker();
        }
    }

    private void showMonthPicker() {
        if (monthDialog == null) {
            // The earliest month is the configured history start, else the picker's default.
            String begin = TextUtils.isEmpty(fragment.beginTime) ? DatePickerDialog.defaultYearMonth() : fragment.beginTime;
            monthDialog = new DatePickerDialog(fragment.getContext())
                    .setMode(DatePickerDialog.MODE_YEAR_MONTH)
                    .setMinDate(DatePickerDialog.parseCalendar(begin, "yyyyMM"))
                    .setMaxDate(Calendar.getInstance())
                    .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            selectMonth(year, month);
                        }
                    });
        }
        monthDialog.setSelectedDate(DatePickerDialog.parseCalendar(
                String.format(Locale.getDefault(), "%d%02d", fragment.selectedYear, fragment.selectedMonth), "yyyyMM"));
        monthDialog.show();
    }

    private void selectMonth(int year, int month) {
        if (year == fragment.selectedYear && month == fragment.selectedMonth) {
            return;
        }
        fragment.selectedYear = year;
        fragment.selectedMonth = month;
        boolean current = year == fragment.currentYear && month == fragment.currentMonth;
        fragment.tvMonth.setText(current ? "本月" : String.format(Locale.getDefault(), "%d年%d月", year, month));
        fragment.updateDateRange();
        fragment.resetAndReload();
    }
}
