/*
 * Dialog where the driver picks a passenger count from one to three for a ride, either to edit it
 * or to confirm that those passengers boarded, depending on the mode. setData must be called
 * before show: onCreate reads the ride's current count, and bindViews uses the mode and the ride's
 * nickname for the title and tip. Tapping a count restyles the three options and updates the
 * confirm label. Confirming hands the selected count and the mode to the listener, logs a tracking
 * event with the counts before and after, and dismisses.
 */
package app.carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;

import app.ad.util.TrackEventUtils;
import com.belralor.business.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class PassengerNumDialog extends BaseDialog {
   
   // 编辑单人乘车人数
   public static final int MODE_EDIT = 1;
   // 确认是否上车
   public static final int MODE_CONFIRM = 2;
   
   public interface PassengerNumListener {
      void onPassengerNumChanged(int peopleNum, int type);
   }
   
   public TextView confirmButton;
   public TextView titleView;
   public TextView tipView;
   public TextView personNum1View;
   public TextView personNum2View;
   public TextView personNum3View;
   public ImageView closeButton;
   /**
    * Count chosen in the dialog; it stays 0 until a preselection or a tap, and in that case
    * confirm passes 0 on.
    */
   public int selectedNum;
   public TogetherRideEntity ride;
   public PassengerNumListener listener;
   public int mode;
   /**
    * Count read from the ride in onCreate; it is used to preselect an option and is logged as the
    * count before the change.
    */
   public int peopleNum;
   public long togetherRideId;
   public int pageType;
   
   public PassengerNumDialog(@NonNull Context context) {
      super(context);
   }
   
   private void bindViews() {
      confirmButton = findViewById(R.id.tv_confirm_passenger_num);
      titleView = findViewById(R.id.tv_title_passenger_info);
      tipView = findViewById(R.id.tv_content_tip);
      personNum1View = findViewById(R.id.tv_person_num1);
      personNum2View = findViewById(R.id.tv_person_num2);
      personNum3View = findViewById(R.id.tv_person_num3);
      closeButton = findViewById(R.id.img_top_close);
      // Any mode other than MODE_EDIT, not only MODE_CONFIRM, gets the boarding-confirmation title
      // and tip.
      if (mode == MODE_EDIT) {
         titleView.setText("修改「" + ride.getPassengerNickName() + "」乘车人数");
         tipView.setText("请如实选择正确乘车人数进行修改，避免影响本次行程收入。");
      } else {
         titleView.setText("请确认「" + ride.getPassengerNickName() + "」已上车");
         tipView.setText("上车前请确认乘车人数。行程开始后，不能修改人数。");
      }
      
      // Preselects only counts 1 to 3, matching the three options; for example, a ride with 4
      // people opens with nothing selected.
      if (peopleNum > 0 && peopleNum < 4) {
         selectPassengerNum(peopleNum);
      }
      
      personNum1View.setOnClickListener(clickListener);
      personNum2View.setOnClickListener(clickListener);
      personNum3View.setOnClickListener(clickListener);
      confirmButton.setOnClickListener(clickListener);
      closeButton.setOnClickListener(clickListener);
   }
   
   /**
    * Field initialised at construction, so it already exists when onCreate calls bindViews.
    */
   public final View.OnClickListener clickListener = v -> {
      int id = v.getId();
      if (id == R.id.img_top_close) {
         dismiss();
      } else if (id == R.id.tv_confirm_passenger_num) {
         // With no listener, the confirm tap only dismisses; the tracking event is logged only
         // when a listener has received the count.
         if (listener != null) {
            listener.onPassengerNumChanged(selectedNum, mode);
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("together_ride_id", togetherRideId);
            paramsMap.put("ride_id", ride.getRideId());
            paramsMap.put("passenger_num_before", peopleNum);
            paramsMap.put("passenger_num_after", selectedNum);
            paramsMap.put("page_type", pageType);
            paramsMap.put("status", ride.getStatus());
            TrackEventUtils.onEvent(getContext(), "sjd_receivePassenger_changeNum_click", paramsMap);
         }
         dismiss();
      } else if (id == R.id.tv_person_num1) {
         selectPassengerNum(1);
      } else if (id == R.id.tv_person_num2) {
         selectPassengerNum(2);
      } else if (id == R.id.tv_person_num3) {
         selectPassengerNum(3);
      }
   };
   
   /**
    * Sets the confirm label first, so in confirm mode picking 2 puts the number 2 into the label,
    * then highlights exactly one option. A num outside 1 to 3 still changes the label and
    * selectedNum but leaves every style as it was.
    */
   private void selectPassengerNum(int num) {
      if (mode == MODE_EDIT) {
         confirmButton.setText("确认修改");
      } else {
         confirmButton.setText("确认" + num + "人上车");
      }
      if (num == 1) {
         setPersonNumStyle(true, personNum1View);
         setPersonNumStyle(false, personNum2View);
         setPersonNumStyle(false, personNum3View);
      } else if (num == 2) {
         setPersonNumStyle(false, personNum1View);
         setPersonNumStyle(true, personNum2View);
         setPersonNumStyle(false, personNum3View);
      } else if (num == 3) {
         setPersonNumStyle(false, personNum1View);
         setPersonNumStyle(false, personNum2View);
         setPersonNumStyle(true, personNum3View);
      }
      selectedNum = num;
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_confirm_passenger_on_broad);
      // Reads the count when the dialog is first created, so it reflects the ride object as it
      // stands at that moment.
      if (ride != null) {
         peopleNum = ride.getPeopleNum();
      }
      bindViews();
   }
   
   @Override
   public void show() {
      // Logged on every show, before the dialog appears, and with no parameters.
      TrackEventUtils.onEvent(getContext(), "sjd_receivePassenger_changeNum_view");
      super.show();
   }
   
   // ---------------------------- build ----------------------------
   
   public PassengerNumDialog setListener(PassengerNumListener listener) {
      this.listener = listener;
      return this;
   }
   
   /**
    * pageType and togetherRideId are used only in the tracking event logged on confirm.
    */
   public PassengerNumDialog setData(int mode, @NonNull TogetherRideEntity ride, long togetherRideId, int pageType) {
      this.mode = mode;
      this.ride = ride;
      this.togetherRideId = togetherRideId;
      this.pageType = pageType;
      return this;
   }
   
   // ---------------------------- util ----------------------------
   
   private void setPersonNumStyle(boolean isSelect, TextView personNumView) {
      // A selected option gets its drawable at full alpha, 255; an unselected one gets another
      // drawable at alpha 80 of 255, about a third opaque, plus a different text colour.
      if (isSelect) {
         personNumView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_fff4d5_aeb9c4_corner_27, null));
         personNumView.getBackground().setAlpha(255);
         personNumView.setTextColor(getContext().getResources().getColor(R.color.skin_FF7700_1C1F21));
      } else {
         personNumView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_ced5dc_corner_27, null));
         personNumView.getBackground().setAlpha(80);
         personNumView.setTextColor(getContext().getResources().getColor(R.color.skin_6c757e_ced5dc));
      }
   }
}
