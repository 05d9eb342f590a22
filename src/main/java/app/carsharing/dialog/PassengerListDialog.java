/*
 * Dialog that lists either the passengers already aboard or those still waiting for pickup, chosen
 * by the type passed to setData. setData builds the adapter and must run before the first show:
 * show reads adapter.passengers to log ride ids, and onCreate, which runs on first show, attaches
 * the adapter and picks the title from type. A type other than the two constants gets no title
 * text and no tracking event.
 */
package app.carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingPassengerInfoAdapter;

import app.ad.util.TrackEventUtils;
import com.belralor.business.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerListDialog extends BaseDialog {
   
   /**
    * Values for type; each one selects the title, the tracking event name and the key under which
    * the id list is logged.
    */
   public static final int TYPE_ABOARD = 1;
   public static final int TYPE_NOT_ABOARD = 2;
   
   public RecyclerView passengerList;
   public ImageView closeButton;
   public TextView titleView;
   public CarSharingPassengerInfoAdapter adapter;
   public long togetherRideId;
   public int type;
   
   public PassengerListDialog(@NonNull Context context) {
      super(context);
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_car_sharing_on_board_passenger);
      bindViews();
   }
   
   private void bindViews() {
      passengerList = findViewById(R.id.list_passenger_info);
      closeButton = findViewById(R.id.img_top_close);
      titleView = findViewById(R.id.tv_title_passenger_info);
      closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dismiss();
         }
      });
      passengerList.setLayoutManager(new LinearLayoutManager(getContext()));
      // Attached once here; a later setData builds a new adapter that this list does not pick up.
      passengerList.setAdapter(adapter);
      if (type == TYPE_ABOARD) {
         titleView.setText("已上车乘客");
      } else if (type == TYPE_NOT_ABOARD) {
         titleView.setText("待接驾乘客");
      }
   }
   
   @Override
   public void show() {
      // Collects the ride id of each passenger in adapter order; an empty passenger list still
      // logs an empty id list.
      List<Long> abordIdList = new ArrayList<>();
      for (int i = 0; i < adapter.passengers.size(); i++) {
         abordIdList.add(adapter.passengers.get(i).getRideId());
      }
      
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("together_ride_id", togetherRideId);
      // The same id list goes under a different key per type, e.g. TYPE_ABOARD logs it as
      // ride_id_aboard_list.
      if (type == TYPE_ABOARD) {
         paramsMap.put("ride_id_aboard_list", abordIdList);
         TrackEventUtils.onEvent(getContext(), "sjd_passengerHasAboard_pop_view", paramsMap);
      } else if (type == TYPE_NOT_ABOARD) {
         paramsMap.put("ride_id_not_aboard_list", abordIdList);
         TrackEventUtils.onEvent(getContext(), "sjd_passengerNotAboard_pop_view", paramsMap);
      }
      super.show();
   }
   
   /**
    * requestId is stored as togetherRideId and is used only for tracking.
    */
   public PassengerListDialog setData(List<TogetherRideEntity> passengers, int type, long requestId) {
      adapter = new CarSharingPassengerInfoAdapter(passengers);
      this.type = type;
      this.togetherRideId = requestId;
      return this;
   }
}
