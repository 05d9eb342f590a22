/*
 * Dialog offering two actions for a shared ride: give feedback or cancel the ride. The caller sets
 * the ids and a listener through the chaining setters, then shows the dialog. onCreate inflates
 * the layout, and bindViews wires all three views to one shared click listener. That listener
 * forwards the choice to the listener, logs a tracking event for cancellation only, and dismisses
 * in every branch.
 */
package app.carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.R;

import app.ad.util.TrackEventUtils;
import com.belralor.business.widget.dialog.BaseDialog;
import app.ui.click.ThrottledClickListener;

import java.util.HashMap;
import java.util.Map;

public class MoreHelpDialog extends BaseDialog {
   
   public ImageView closeButton;
   public LinearLayout feedbackLayout;
   public LinearLayout cancelRideLayout;
   public long togetherRideId;
   public long rideId;
   /**
    * Optional; a null listener only skips the callback, and the dialog still dismisses and still
    * logs the cancel event.
    */
   public MoreHelpListener listener;
   
   public interface MoreHelpListener {
      void onFeedback();
      
      void onCancelRide();
   }
   
   public MoreHelpDialog(@NonNull Context context) {
      super(context);
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_car_sharing_more_help);
      bindViews();
   }
   
   private void bindViews() {
      closeButton = findViewById(R.id.img_top_close);
      feedbackLayout = findViewById(R.id.ll_feedback);
      cancelRideLayout = findViewById(R.id.ll_cancel_ride);
      // The clickListener field is initialised when the dialog is constructed, so it already
      // exists here even though it is declared further down.
      feedbackLayout.setOnClickListener(clickListener);
      cancelRideLayout.setOnClickListener(clickListener);
      closeButton.setOnClickListener(clickListener);
   }
   
   public final ThrottledClickListener clickListener = new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
         int id = v.getId();
         if (id == R.id.img_top_close) {
            dismiss();
         } else if (id == R.id.ll_feedback) {
            if (listener != null) listener.onFeedback();
            dismiss();
         } else if (id == R.id.ll_cancel_ride) {
            // The callback runs before tracking and dismissal; the event carries whatever ids
            // setIds stored, or 0 for each id if setIds was never called.
            if (listener != null) listener.onCancelRide();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("together_ride_id", togetherRideId);
            paramsMap.put("ride_id", rideId);
            TrackEventUtils.onEvent(getContext(), "sjd_arrivalStartAddrPopMoreHelp_cancleRide_click", paramsMap);
            dismiss();
         }
      }
   };
   
   // -------------- build --------------
   
   public MoreHelpDialog setIds(long togetherRideId, long ride_id) {
      // Returns this so setIds and setListener can be chained; the ids are read only when the
      // cancel option is tapped.
      this.togetherRideId = togetherRideId;
      this.rideId = ride_id;
      return this;
   }
   
   public MoreHelpDialog setListener(MoreHelpListener moreHelpListener) {
      this.listener = moreHelpListener;
      return this;
   }
}
