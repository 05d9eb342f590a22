/*
 * Binds one passenger sub-ride of an outgoing together ride to a list row: avatar, masked name
 * with head count, status, route, price and a set of action buttons. The constructor only looks
 * views up and keeps the listener. bind does all per-item work, including margins passed in by the
 * caller and fresh click listeners, so every call fully replaces what the previous item left.
 * Which actions show depends on how the sub-ride status compares with 10 and 4 through
 * RideUtils.compareSubRideStatus.
 */
package com.belralor.taxidriver.carsharingv2.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;
import com.belralor.taxidriver.carsharingv2.adapter.TogetherOutRideAdapter;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.home.viewholder.TogetherSubRideViewHolder;
import com.belralor.taxidriver.widget.CircleImageView;

import app.ad.util.FontUtils;
import app.image.ImageLoadBuilder;
import app.ui.click.ThrottledClickListener;
import ride.util.RideUtils;

import java.util.Locale;

public final class TogetherOutRideViewHolder extends RecyclerView.ViewHolder {

    public final CircleImageView avatarView;
    public final TextView nicknameView;
    public final TextView statusView;
    public final ImageView callIcon;
    public final CarSharingStartEndInfoView routeView;
    public final TextView priceView;
    public final TextView modifyPeopleNumView;
    public final TextView cancelRideView;
    public final TextView callView;
    public final TextView feedbackView;
    /**
     * May be null, so every click handler checks it before forwarding.
     */
    public final TogetherOutRideAdapter.OutRideActionListener listener;

    public TogetherOutRideViewHolder(TogetherOutRideAdapter.OutRideActionListener listener, View itemView) {
        super(itemView);
        this.listener = listener;
        avatarView = itemView.findViewById(R.id.ivAvatar);
        nicknameView = itemView.findViewById(R.id.tvNickname);
        statusView = itemView.findViewById(R.id.tvStatusTitle);
        callIcon = itemView.findViewById(R.id.ivCall);
        routeView = itemView.findViewById(R.id.vStartAndEndPoi);
        priceView = itemView.findViewById(R.id.tvPrice);
        modifyPeopleNumView = itemView.findViewById(R.id.tvModifyPeopleNum);
        cancelRideView = itemView.findViewById(R.id.tvCancelRide);
        callView = itemView.findViewById(R.id.tvCall);
        feedbackView = itemView.findViewById(R.id.tvFeedback);
    }

    /**
     * top and bottom are pixel margins, applied to the row before any content is bound.
     */
    public void bind(@NonNull TogetherRideDetailResp.TogetherSubRideEntity entity, int top, int bottom) {
        setItemMargins(top, bottom);

        ImageLoadBuilder.fromUrl(entity.getAvatarUrl())
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(avatarView)
                .into(itemView.getContext());

        nicknameView.setTypeface(FontUtils.getDemiBoldTypeface());
        // Produces text such as "name · 3人", where the name part comes from maskSubRidePhoneSuffix
        // and the number is the sub-ride's people count.
        nicknameView.setText(String.format(Locale.getDefault(), "%s · %d人",
                RideUtils.maskSubRidePhoneSuffix(entity), entity.getPeopleNum()));
        // Status text is delegated to the shared static TogetherSubRideViewHolder.setStatus, which
        // the detail holders here also use.
        TogetherSubRideViewHolder.setStatus(entity.getStatus(), statusView);

        // Start and end stay null when the matching POI is absent, and setPoiNames receives that
        // null rather than an old address.
        String start = null;
        String end = null;
        if (entity.getFromPoi() != null) {
            start = entity.getFromPoi().getShortAddress();
        }
        if (entity.getToPoi() != null) {
            end = entity.getToPoi().getShortAddress();
        }
        routeView.setPoiNames(start, end);

        // Builds the price as a spanned string: a ¥ prefix followed by the text from getPrice. A
        // font size of 18 is set through SpanUtils before the amount is appended.
        SpanUtils spanUtils = new SpanUtils().append("¥").setFontSize(18, true).append(entity.getPrice());
        priceView.setText(spanUtils.create());
        priceView.setTypeface(FontUtils.getDemiBoldTypeface());

        // Listeners are reassigned on every bind, so each one captures the current entity and a
        // recycled row never acts on the item it showed before.
        modifyPeopleNumView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // 无操作
            }
        });

        cancelRideView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // 无操作
            }
        });

        // The phone icon and the text call button both forward onRideAction with the same entity.
        // The branches below decide which of the two is visible.
        callIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    listener.onRideAction(entity);
                }
            }
        });

        callView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    listener.onRideAction(entity);
                }
            }
        });

        // Feedback forwards onRideClick instead, and its button is made visible for every status.
        feedbackView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    listener.onRideClick(entity);
                }
            }
        });

        feedbackView.setVisibility(View.VISIBLE);

        // The order of tests matters. The comparison with 10 is checked first for below and then
        // for equal. The comparison with 4 is reached only when the status compares above 10, and
        // a negative result there hides all four actions. Each branch sets all four views because
        // rows are recycled.
        if (RideUtils.compareSubRideStatus(entity, 10) < 0) {
            // 修改人数+取消行程+打电话
            modifyPeopleNumView.setVisibility(View.VISIBLE);
            cancelRideView.setVisibility(View.VISIBLE);
            callIcon.setVisibility(View.VISIBLE);
            callView.setVisibility(View.GONE);
        } else if (RideUtils.compareSubRideStatus(entity, 10) == 0) {
            // 修改人数+打电话
            modifyPeopleNumView.setVisibility(View.VISIBLE);
            cancelRideView.setVisibility(View.GONE);
            callIcon.setVisibility(View.VISIBLE);
            callView.setVisibility(View.GONE);
        } else if (RideUtils.compareSubRideStatus(entity, 4) >= 0) {
            // 联系乘客
            callView.setVisibility(View.VISIBLE);
            modifyPeopleNumView.setVisibility(View.GONE);
            cancelRideView.setVisibility(View.GONE);
            callIcon.setVisibility(View.GONE);
        } else {
            callView.setVisibility(View.GONE);
            modifyPeopleNumView.setVisibility(View.GONE);
            cancelRideView.setVisibility(View.GONE);
            callIcon.setVisibility(View.GONE);
        }
    }


    /**
     * The cast needs the parent to have given the row MarginLayoutParams; otherwise it throws
     * ClassCastException. Setting the params back makes the changed margins take effect.
     */
    private void setItemMargins(int top, int bottom) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.topMargin = top;
        params.bottomMargin = bottom;
        itemView.setLayoutParams(params);
    }
}
