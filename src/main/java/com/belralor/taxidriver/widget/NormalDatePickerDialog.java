/*
 * Shows a modal dialog with three vertical wheels for year, month and day, starting from a date
 * string or from today. The constructor parses the initial date, and onCreate sizes the window,
 * builds the wheels, wires their listeners and selects the initial values. Wheel listeners keep
 * the year, month and date fields in step with the wheels, then re-trim the month and day ranges
 * so that they stop at maxDate. The confirm button reports the three fields to the listener.
 * Titles and the year wheel's upper end are read in onCreate, so they must be set before the
 * dialog is first shown.
 */
package com.belralor.taxidriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belralor.library.util.TimeUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.spinnerwheel.AbstractWheel;
import com.belralor.taxidriver.widget.spinnerwheel.OnWheelChangedListener;
import com.belralor.taxidriver.widget.spinnerwheel.OnWheelClickedListener;
import com.belralor.taxidriver.widget.spinnerwheel.WheelVerticalView;

import java.util.Calendar;

/**
 * 自定义时间选择对话框。需设置最大和最小时间
 *
 */
public class NormalDatePickerDialog extends Dialog
		{
	private Context context;
	private Button btnRight = null;
	private Button btnLeft = null;
	private WheelVerticalView np_year = null;
	private WheelVerticalView np_month = null;
	private WheelVerticalView np_date = null;
	/**
	 * month is 1-based (1 to 12) and date is the day of the month.
	 */
	public int year = 0;
	private int month = 0;
	private int date = 0;
	private String title = "";
	private String smallTitle = "";
	/**
	 * Year wheel index i is read as minYear plus i, and the year adapter's labels start at 1970,
	 * which is the default here.
	 */
	public int minYear = 1970;
	private int nowYear = 0;
	private int nowMonth = 0;
	private int nowDate = 0;
	private String[] dateItems;

	public NormalDatePickerDialog(Context context, String yyyyMMdd) {
		super(context, R.style.TimePickerDialog);
		this.context = context;
		// Suffixes for the year, month and day labels, taken from indices 0, 1 and 2.
		this.dateItems = context.getResources().getStringArray(R.array.date_items);
		initNowTime();
		if (!TextUtils.isEmpty(yyyyMMdd)) {
			// The regex is an alternation of a slash with a slash, so it splits on slashes and a
			// yyyy/M/d string yields three parts; non-numeric parts or fewer than three parts fall
			// into the catch and use today.
			String[] timeStr = yyyyMMdd.split("/|/");
			try {
				year = Integer.parseInt(timeStr[0]);
				month = Integer.parseInt(timeStr[1]);
				date = Integer.parseInt(timeStr[2]);
			} catch (Exception e) {
				year = nowYear;
				month = nowMonth;
				date = nowDate;
			}
		} else {
			year = nowYear;
			month = nowMonth;
			date = nowDate;
		}
		// Back presses and outside touches do not close the dialog; only the two buttons do.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal_date_picker_dialog);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// A screen 1080 px wide gives a dialog 950 px wide.
		lp.width = (int)(dm.widthPixels * 0.88);
		this.getWindow().setAttributes(lp);
		// Refreshes today's values, because initViews uses nowYear as the default end of the year
		// range.
		initNowTime();
		initViews();
		setListeners();
		// Must follow initViews, because it reads the wheels and their adapters.
		setChoosed();
	}
	
	private void initNowTime(){
		Calendar calendar = Calendar.getInstance();
		nowYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that the fields use.
		nowMonth = calendar.get(Calendar.MONTH) + 1;
		nowDate = calendar.get(Calendar.DAY_OF_MONTH);
	}

	private Calendar maxDate;
	public void setMaxDate(Calendar maxDate){
		this.maxDate = maxDate;
	}
	
	public NormalDatePickerDialog setTitle(String title){
		this.title = title;
		return this;
	}
	
	public NormalDatePickerDialog setSmallTitle(String smallTitle){
		this.smallTitle = smallTitle;
		return this;
	}
	
	/**
	 * 设置初始选中的年月日
	 */
	private void setChoosed() {
		// Converts the field values into zero-based wheel indices before trimming the ranges.
		np_year.setCurrentItem(year - minYear);
		np_month.setCurrentItem(month - 1);
		np_date.setCurrentItem(date - 1);
		this.checkAndUpdateDateAdapter();
		this.checkANdUpdateMonthAdapter();
	}
	
	private void checkAndUpdateDateAdapter(){
		int count = this.getCurDateCount();
		DateWheelAdapter adapter = (DateWheelAdapter) np_date.getViewAdapter();
		// Changes the range only when the count differs; going from a 31-day month to a 30-day
		// month sets the max to 30, and a selected 31 moves the wheel to index 29.
		if(adapter.getItemsCount() != count){
			adapter.setMax(count);
			if(date > count){
				np_date.setCurrentItem(adapter.getItemsCount()-1);
			}
		}
	}
	
	private void checkANdUpdateMonthAdapter(){
		// Without maxDate the month wheel keeps all 12 months.
		if(maxDate == null)
			return ;
		int count = this.getCurMounthCount();
		DateWheelAdapter adapter = (DateWheelAdapter) np_month.getViewAdapter();
		if(adapter.getItemsCount() != count){
			adapter.setMax(count);
			if(month > count){
				np_month.setCurrentItem(adapter.getItemsCount()-1);
			}
		}
	}
	
	private boolean isMothRejust(){
		if(maxDate == null){
			return false;
		}
		int maxYear = maxDate.get(Calendar.YEAR);
		// True when the month range must stop at maxDate's month.
		return maxYear == year;
	}
	
	private boolean isDateRejust(){
		if(maxDate == null){
			return false;
		}
		int maxYear = maxDate.get(Calendar.YEAR);
		int maxMoth = maxDate.get(Calendar.MONTH) + 1;
		// True when the day range must stop at maxDate's day.
		return (maxYear == year && maxMoth == month);
	}
	
	private int getCurDateCount(){
		if(isDateRejust()){
			return maxDate.get(Calendar.DATE);
		}else{
			return TimeUtil.getDayOfMonth(year, month);
		}
	}

	private int getCurMounthCount(){
		if(isMothRejust()){
			// A maxDate whose Calendar.MONTH is 4 gives 5 months.
			return maxDate.get(Calendar.MONTH) + 1;
		}else{
			return 12;
		}
	}

	private void initViews() {
		btnLeft = (Button) findViewById(R.id.btn_left);
		btnRight = (Button) findViewById(R.id.btn_right);
		if (!TextUtils.isEmpty(title))
			((TextView) findViewById(R.id.txt_dialog_title)).setText(title);
		TextView txt_dialog_title_small = (TextView) findViewById(R.id.txt_dialog_title_small);
		if(!TextUtils.isEmpty(smallTitle)){
			txt_dialog_title_small.setVisibility(View.VISIBLE);
			txt_dialog_title_small.setText(smallTitle);
		}else{
			txt_dialog_title_small.setVisibility(View.GONE);
		}

		np_year = (WheelVerticalView) findViewById(R.id.np_year);

		// The year range ends at the current year unless maxDate supplies another year.
		int max = nowYear;
		if(maxDate != null){
			max = maxDate.get(Calendar.YEAR);
		}
		np_year.setViewAdapter(new DateWheelAdapter(context, 1970, max, dateItems[0]));

		np_month = (WheelVerticalView) findViewById(R.id.np_month);
		// The month and day wheels start full and are trimmed by setChoosed.
		np_month.setViewAdapter(new DateWheelAdapter(context, 1, 12, dateItems[1]));

		np_date = (WheelVerticalView) findViewById(R.id.np_date);
		np_date.setViewAdapter(new DateWheelAdapter(context, 1, 31, dateItems[2]));
	}
	
	private void setListeners() {
		btnLeft.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The left button closes the dialog without reporting a value.
				dismiss();
			}
		});
		btnRight.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the fields as they stand when the dialog is confirmed.
				dismiss();
				if(iListener != null)
				iListener.onTimeSelected(year, month, date);
			}
		});
		
		
		np_year.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// The month range is checked before the day range, because the day count depends
				// on the month.
				year = minYear + newValue;
				checkANdUpdateMonthAdapter();
				checkAndUpdateDateAdapter();
			}
		});
		np_year.addClickingListener(new OnWheelClickedListener(){
			@Override
			public void onItemClicked(AbstractWheel wheel, int itemIndex) {
				// Clicking an item scrolls the wheel to it and sets the field directly.
				year = minYear + itemIndex;
				np_year.setCurrentItem(itemIndex);
			}
		});
		np_month.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				month = newValue + 1;
				checkANdUpdateMonthAdapter();
				checkAndUpdateDateAdapter();
			}
		});
		np_month.addClickingListener(new OnWheelClickedListener(){
			@Override
			public void onItemClicked(AbstractWheel wheel, int itemIndex) {
				month = itemIndex + 1;
				np_month.setCurrentItem(itemIndex);
			}
		});
		np_date.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				date = newValue + 1;
				// A change of day only re-checks the day range.
				checkAndUpdateDateAdapter();
			}
		});
		np_date.addClickingListener(new OnWheelClickedListener(){
			@Override
			public void onItemClicked(AbstractWheel wheel, int itemIndex) {
				date = itemIndex + 1;
				np_date.setCurrentItem(itemIndex);
			}
		});
	}
	
	/**
	 * When this is null, confirming only closes the dialog.
	 */
	private IOnTimeSelectedListener iListener = null;
	public void setOnTimeSelectedListener(IOnTimeSelectedListener iListener){
		this.iListener = iListener;
	}
	public interface IOnTimeSelectedListener{
		public void onTimeSelected(int year, int month, int date);
	}
}
