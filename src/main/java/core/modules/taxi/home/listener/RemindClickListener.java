package core.modules.taxi.home.listener;

import android.content.Context;
import android.view.View;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.viewholder.TaxiRideItemEntityVH;

import core.modules.driver.home.contract.OrderListActions;

/**
 * The "remind to pay" button of a trip row: while the reminder is active it asks the screen
 * showing the list (an {@link OrderListActions}) to remind the passenger of that ride.
 */
public class RemindClickListener implements View.OnClickListener {
    public final TaxiRideItemEntityVH holder;
    public final Context context;
    public final TaxiRideItemEntity entity;

    public RemindClickListener(TaxiRideItemEntityVH holder, Context context, TaxiRideItemEntity entity) {
        this.holder = holder;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (!TaxiRideItemEntityVH.isRemindActive(holder) || entity.focus_taxi_ride == null) {
            return;
        }
        if (context instanceof OrderListActions) {
            ((OrderListActions) context).remindPay(entity.focus_taxi_ride.taxi_ride_id);
        }
    }
}
