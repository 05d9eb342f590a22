package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belralor.library.util.TimeUtil;
import com.belralor.library.util.DensityUtil;
import app.util3.DebugLog;
import shared.modules.driver.core.listener.TodoItemClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.activity.PendingTravelActivity;

import java.util.List;

/**
 * Vertical list of up to three pending rides, followed by a link to the full list and a thin
 * divider. rideViews maps each shown ride id to its row so message badges can be updated in place.
 */
public class HomeTodoView extends LinearLayout implements View.OnClickListener {
    public Context context;
    public LongSparseArray<View> rideViews = new LongSparseArray<>();

    public HomeTodoView(Context context) {
        this(context, null);
    }

    public HomeTodoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTodoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Rebuilds everything. Views and rideViews are cleared together so the map only holds rows
     * that are on screen. A null list leaves the view empty, but an empty list still adds the link
     * and divider.
     */
    public void setData(List<TaxiRideItemEntity> entities) {
        removeAllViews();
        rideViews.clear();
        // This single LayoutParams instance is shared by every ride row, so changing it moves all
        // rows at once.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dp2px(getContext(), 8);
        params.leftMargin = DensityUtil.dp2px(getContext(), 11);
        params.rightMargin = DensityUtil.dp2px(getContext(), 11);

        if(entities != null) {
            setPadding(0, DensityUtil.dp2px(getContext(), 12), 0, 0);
            // Only the first three rides get rows. For example, five rides give three rows, and
            // the other two are reached through the link.
            for (int i = 0; i < entities.size() && i < 3; i++) {
                TaxiRideItemEntity entity = entities.get(i);
                View view = createItemView(entity);
                addView(view, params);
            }

            TextView textView = new TextView(getContext());
            textView.setText("查看全部待处理行程");
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#888DA1"));
            textView.setTextSize(16);

            Drawable drawable = getResources().getDrawable(R.drawable.home_right_arrow_white);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds come
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            textView.setOnClickListener(this);
            textView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 4));
            textView.setCompoundDrawables(null, null, drawable, null);
            LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.topMargin = DensityUtil.dp2px(getContext(), 15);
            addView(textView, params1);

            LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 0.5f));
            View view2 = new View(getContext());
            params2.topMargin = DensityUtil.dp2px(getContext(), 30);
            params2.leftMargin = DensityUtil.dp2px(getContext(), 15);
            params2.rightMargin = DensityUtil.dp2px(getContext(), 15);
            view2.setBackgroundColor(getResources().getColor(R.color.skin_66888DA1));
            addView(view2, params2);

        }



    }

    private View createItemView(TaxiRideItemEntity entity) {
        // Inflating with a null parent ignores the layout root's own params; setData supplies
        // params when adding the row.
        View view = LayoutInflater.from(getContext()).inflate(entity.getLayout(), null, false);
        TextView textView1 = view.findViewById(R.id.tv_1);
        String text = entity.focus_taxi_ride.getStatusInfo(entity.isTogetherRide()).toString();
        textView1.setText(text);
        TextView nameTv = view.findViewById(R.id.tv_name);
        nameTv.setText(entity.focus_taxi_ride.passenger_info.getNickName());
        TextView startPointTv = view.findViewById(R.id.tv_start_point);
        startPointTv.setText(entity.focus_taxi_ride.from_poi.getUIAddress());
        TextView endPointTv = view.findViewById(R.id.tv_end_point);
        endPointTv.setText(entity.focus_taxi_ride.to_poi.getUIAddress());

        view.setOnClickListener(clickListener);
        view.setTag(entity.focus_taxi_ride.taxi_ride_id);

        // 实时或预约图标显示
        ImageView imageView = view.findViewById(R.id.iv_order_type);
        TextView timeTv = view.findViewById(R.id.tv_start_time);
        Drawable drawable = null;
        // Any value other than 1 is treated as a reservation, which shows the planned start time.
        if (entity.real_time == 1) {
            timeTv.setVisibility(GONE);
            textView1.setBackgroundResource(R.drawable.bg_ffcf1b_corner_r12);
            drawable = getResources().getDrawable(R.drawable.bg_ffffcf1b_circle_r6);
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.home_realtime));
        } else {
            textView1.setBackgroundResource(R.drawable.bg_33dff0_corner_r12);
            drawable = getResources().getDrawable(R.drawable.bg_33dff0_corner_r6);
            timeTv.setVisibility(VISIBLE);
            timeTv.setText(TimeUtil.getFormateTime(entity.focus_taxi_ride.plan_start_time) + "出发");
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.home_reservation));
        }
        // Without bounds the start-point icon would not be drawn by setCompoundDrawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        startPointTv.setCompoundDrawables(drawable, null, null, null);

        int messageCount = entity.getFocusTaxiRide().messageCount();
        TextView messageTv = view.findViewById(R.id.tv_new_message);
        // Zero hides the badge. Counts above 99 keep the number and add a plus, so 150 shows
        // "150+" while 99 shows "99".
        if (messageCount == 0) {
            messageTv.setVisibility(GONE);
        } else {
            messageTv.setVisibility(VISIBLE);
            messageTv.setText(String.valueOf(messageCount > 99 ? messageCount + "+" : messageCount));
        }

        // A duplicate ride id replaces the earlier entry, so later badge updates reach only the
        // last row with that id.
        rideViews.put(entity.focus_taxi_ride.taxi_ride_id, view);

        return view;
    }

    /**
     * Refreshes the badge of a row built by setData, using the same zero and over-99 rule. Rides
     * not among the shown rows are ignored.
     */
    public void updateMessageCount(TaxiRideItemEntity entity) {
        View view = rideViews.get(entity.focus_taxi_ride.taxi_ride_id);
        if (view == null) {
            return;
        }
        int messageCount = entity.getFocusTaxiRide().messageCount();
        TextView textView = view.findViewById(R.id.tv_new_message);
        DebugLog.logVerbose("count = " + messageCount);
        if (messageCount == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(String.valueOf(messageCount > 99 ? messageCount + "+" : messageCount));
        }
    }

    /**
     * Field initializers run before any constructor body, so this is set before setData can be
     * called.
     */
    public OnClickListener clickListener = new TodoItemClickListener(this);

    /**
     * Only the footer link uses this handler; ride rows use clickListener.
     */
    @Override
    public void onClick(View view) {
        PendingTravelActivity.start(getContext());
    }
}
