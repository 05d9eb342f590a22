/*
 * Shows one closed outgoing ride order in a list row: its reply time, a status label and the start
 * and end area names. The constructor finds the three child views once and sets the time font, and
 * bind refills them each time the row is reused.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;

import app.util3.DateTimeUtils;
import app.ad.util.FontUtils;

public final class CarSharingOutRideOrderViewHolder extends RecyclerView.ViewHolder {
  public final TextView timeView;
  public final TextView statusTitleView;
  public final CarSharingStartEndInfoView startEndInfoView;
  public CarSharingOutRideOrderViewHolder(@NonNull View childView) {
    super(childView);
    timeView = childView.findViewById(R.id.tvTime);
    timeView.setTypeface(FontUtils.getDemiBoldTypeface());
    statusTitleView = childView.findViewById(R.id.tvStatusTitle);
    startEndInfoView = childView.findViewById(R.id.vStartAndEndPoi);
  }
  public void bind(@NonNull TogetherRideOperateResp outOrder) {
    // The reply time goes through formatMillisCompact first, and that result is passed to
    // formatSmartTimeSameYear for display.
    timeView.setText(DateTimeUtils.formatSmartTimeSameYear(DateTimeUtils.formatMillisCompact( outOrder.getReplyTime())));
    // 60: cancelled
    if (outOrder.getStatus() == 60) {
      statusTitleView.setText("已取消");
    }else {
      statusTitleView.setText("已关闭");
    }
    startEndInfoView.setPoiNames(outOrder.getStartAreaName(), outOrder.getEndAreaName());
  }
}
