package com.belralor.taxidriver.carsharing.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.carsharing.dialog.PassengerNumDialog;
import server.CarsharingCruiseRoutes;
import server.ServerState;
import server.StubServer;

/** Carsharing v1: the more-actions page changes a passenger's seats and cancels a passenger's ride. */
@RunWith(RobolectricTestRunner.class)
public class CarSharingOrderOperateActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The view with this id in the list row of the ride at this position. */
    static View inRow(CarSharingOrderOperateActivity page, int position, int id) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void driverChangesSeatsAndCancelsAWaitingPassenger() throws Exception {
        ServerState.Driver d = CarSharingOrderDetailActivityTest.signIn("13800000322");
        Map<String, Object> ride = CarsharingCruiseRoutes.addSiteRide(StubServer.get(), d.cid, 2);
        List<Map<String, Object>> rides = (List<Map<String, Object>>) ((List<Map<String, Object>>) ride.get("siteList")).get(0).get("rideList");
        Map<String, Object> first = rides.get(0), second = rides.get(1);

        Intent intent = new Intent(TaxiDriverApplication.getContext(), CarSharingOrderOperateActivity.class)
                .putExtra(CarSharingOrderOperateActivity.KEY_TOGETHER_RIDE_ID, (Long) ride.get("togetherRideId"));
        CarSharingOrderOperateActivity page = Robolectric.buildActivity(CarSharingOrderOperateActivity.class, intent).setup().get();
        CarSharingOrderDetailActivityTest.await(() -> page.viewModel.getDetail() != null);
        assertEquals(2, page.viewModel.getDetail().getRideList().size());

        inRow(page, 0, R.id.tvModifyPeopleNum).performClick();
        Dialog seats = ShadowDialog.getLatestDialog();
        assertTrue(seats instanceof PassengerNumDialog);
        seats.findViewById(R.id.tv_person_num2).performClick();
        seats.findViewById(R.id.tv_confirm_passenger_num).performClick();
        CarSharingOrderDetailActivityTest.await(() -> Integer.valueOf(2).equals(first.get("peopleNum")));
        assertEquals(2, first.get("peopleNum"));

        CarSharingOrderDetailActivityTest.await(() -> page.viewModel.getDetail() != null);
        inRow(page, 1, R.id.tvCancelRide).performClick();
        DialogItemHolder cancel = (DialogItemHolder) ShadowDialog.getLatestDialog();
        cancel.positiveButton.performClick();
        CarSharingOrderDetailActivityTest.await(() -> rides.size() == 1);
        assertFalse(rides.contains(second));
        assertEquals(20, ride.get("status")); // one passenger left: the ride goes on
    }
}
