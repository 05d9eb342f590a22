package com.belralor.taxidriver.entity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.verify.activity.CarListActivity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;

/**
 * One car of the driver's car list (taxi/driver/car/list), shown by item_car_list; is_using 1 is
 * the car the driver drives now.
 */
public class TaxiCarInfoEntity extends CommonRecyclerViewAdapter.Item {
    public String car_no;
    public long car_id;
    public int certify_state;
    public String company_name;
    public int is_using;

    /** Set by the list when the driver has only this car: no select button then. */
    public transient boolean isSingle;

    public TaxiCarInfoEntity() {
    }

    public TaxiCarInfoEntity(String car_no, long car_id, int certify_state, String company_name, int is_using) {
        this.car_no = car_no;
        this.car_id = car_id;
        this.certify_state = certify_state;
        this.company_name = company_name;
        this.is_using = is_using;
    }

    public boolean isSelected() {
        return is_using == 1;
    }

    /** Select button: the list's activity switches to this car (a car in use stays as it is). */
    public void click(View view) {
        if (isSelected()) {
            return;
        }
        CarListActivity activity = findCarList(view.getContext());
        if (activity != null) {
            activity.selectCar(car_id);
        }
    }

    /** Detail button: the driver's certification data, which holds the car. */
    public void toDetail(View view) {
        Context context = view.getContext();
        context.startActivity(new android.content.Intent(context, DriverCertifyInfoActivity.class));
    }

    /** The select button's text is bold for the car in use. */
    public static void handlestyle(TextView textView, boolean selected) {
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private static CarListActivity findCarList(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof CarListActivity) {
                return (CarListActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public int getVariableId() {
        // id of the taxiCarInfo variable in ItemCarListBinding
        return 11;
    }

    @Override
    public int getLayout() {
        return R.layout.item_car_list;
    }
}
