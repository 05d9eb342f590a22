/*
 * Fills one list row for a shared-ride order with its reply time, a two-way status label and its
 * start and end area names; the constructor looks up the three views once, and bind can then run
 * again each time the row is reused.
 */
package com.belralor.taxidriver.carsharingv2.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import app.ad.util.FontUtils;
import app.util3.DateTimeUtils;

/**
 * 已关闭/已取消的订单
 */
public final class TogetherOutRideOrderViewHolder extends RecyclerView.ViewHolder {

    public final TextView timeView;
    public final TextView statusView;
    public final CarSharingStartEndInfoView routeView;

    public TogetherOutRideOrderViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.tvTime);
        // The typeface is set once here rather than in bind.
        timeView.setTypeface(FontUtils.getDemiBoldTypeface());
        statusView = itemView.findViewById(R.id.tvStatusTitle);
        routeView = itemView.findViewById(R.id.vStartAndEndPoi);
    }

    public void bind(@NonNull TogetherRideDetailResp resp) {
        // getTogetherRide() must not return null here.
        timeView.setText(DateTimeUtils.formatSmartTimeSameYear(DateTimeUtils.formatMillisCompact(resp.getTogetherRide().getReplyTime())));
        // Only status 60 shows the cancelled label; any other value, including unexpected ones,
        // shows closed.
        if (resp.getTogetherRide().getStatus() == 60) {
            statusView.setText("已取消");
        } else {
            statusView.setText("已关闭");
        }
        routeView.setPoiNames(resp.getStartAreaName(), resp.getEndAreaName());
    }
}
