/*
 * Renders the lower part of an order detail screen from a TaxiRideEntity: a done section, an order
 * number, an order feedback link, and either a rating prompt or a read-only rating. setEntity
 * stores the ride and flags and redraws at once, so the views reflect the latest call.
 * showRatingDialog opens a RatingDialog preset with a score, and the comment buttons and dialog
 * listener receive this view. The title and tip getters derive closed or cancelled wording from
 * the same ride.
 */
package com.belralor.taxidriver.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.shared.app.order.callback.OrderDoneListener;
import core.shared.app.order.widget.ClearFeedbackListener;
import core.shared.app.order.widget.FeedbackClickListener;
import core.shared.app.order.widget.NoCommentListener;
import core.shared.app.order.widget.RatingChangeListener;
import core.shared.app.order.widget.RatingDialog;
import core.shared.app.order.widget.RatingDialogListener;
import core.shared.app.order.widget.SubmitCommentListener;
import com.belralor.library.util.DensityUtil;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiReviewEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.widget.CompatibleRatingBar;

import java.text.DecimalFormat;

// 关闭、行程取消
// 订单反馈、评价等
public class OrderDetailBottomView extends LinearLayout {
    @BindView(R.id.ll_done)
    public LinearLayout llDone;
    @BindView(R.id.tv_platform_subsidy)
    public TextView tvPlatformSubsidy;

    @BindView(R.id.tv_order_feedback)
    public TextView tvOrderFeedback;
    @BindView(R.id.comment_tip)
    public TextView rlCommentTip;
    @BindView(R.id.rb_comment)
    public CompatibleRatingBar rbComment;
    @BindView(R.id.iv_comment_overdue)
    public ImageView ivCommentOverdue;
    @BindView(R.id.tv_orderId)
    public TextView tvOrderId;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;

    public Context context;
    public RatingDialog ratingDialog;

    /**
     * Set by setEntity. refreshViews and getPayInfo dereference it without a check, while the
     * title and tip getters return empty text when it is null.
     */
    public TaxiRideEntity rideEntity;
    public boolean isCommentVisible;

    /**
     * Optional view made visible on every refresh; setHelpView must run before setEntity for the
     * first refresh to show it.
     */
    public View helpView;
    public OrderDoneListener doneListener;

    public boolean isEvaluable;

    public OrderDetailBottomView(Context context) {
        this(context, null);
    }

    public OrderDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true, inflate returns this view, so binding root below fills this
        // view's @BindView fields after the two comment buttons are wired.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_order_done, this, true);
        root.findViewById(R.id.no_comment).setOnClickListener(new NoCommentListener(this));
        root.findViewById(R.id.sub_comment).setOnClickListener(new SubmitCommentListener(this));
        ButterKnife.bind(root);
    }

    /**
     * These static accessors return the current field values; each is null until its matching
     * setter has run.
     */
    public static OrderDoneListener getDoneListener(OrderDetailBottomView view) {
        return view.doneListener;
    }

    public static TaxiRideEntity getRideEntity(OrderDetailBottomView view) {
        return view.rideEntity;
    }

    private void updateFeedbackAndReview() {
        // Status 7 skips feedback handling. For other statuses, order_status 1 shows the exception
        // feedback link with a click handler, values of 3 and above hide it and attach a clearing
        // handler, and 0 or below leaves it untouched.
        if (rideEntity.status != 7) {
            if (rideEntity.order_status > 0) {
                if (rideEntity.order_status == 1) {
                    tvOrderFeedback.setVisibility(VISIBLE);
                    tvOrderFeedback.setText(Html.fromHtml(getResources().getString(R.string.order_exception)));
                    tvOrderFeedback.setOnClickListener(new FeedbackClickListener(this));
                } else if (rideEntity.order_status == 2) {
                    if (isEvaluable) {

                    }
                } else {
                    tvOrderFeedback.setVisibility(GONE);
                    tvOrderFeedback.setOnClickListener(new ClearFeedbackListener(this));
                }
            }
        }

        TaxiReviewEntity taxiReview = rideEntity.review_as_author;
        // The comment container is hidden in every branch. Closed reviews show the overdue icon
        // when no authored review exists, or else a thank-you tip with a read-only rating of the
        // stored score; open reviews show a prompt and an interactive rating bar.
        if (rideEntity.review_closed == 1) {
            if (taxiReview == null) {
                llComment.setVisibility(GONE);
                rlCommentTip.setVisibility(GONE);
                ivCommentOverdue.setVisibility(VISIBLE);
            } else {
                llComment.setVisibility(GONE);
                rlCommentTip.setVisibility(VISIBLE);
                rlCommentTip.setText("感谢您的反馈！");
                rbComment.setVisibility(VISIBLE);
                rbComment.setRating(taxiReview.score);
                rbComment.setIsIndicator(true);
            }
        } else {
            llComment.setVisibility(GONE);
            rlCommentTip.setVisibility(VISIBLE);
            rlCommentTip.setText("您要如何评价本次行程？");
            rbComment.setVisibility(VISIBLE);
            rbComment.setIsIndicator(false);
            rbComment.setOnRatingBarChangeListener(new RatingChangeListener(this));
        }
    }

    /**
     * Each call creates a new dialog and replaces the reference used by reshowRatingDialog; the
     * score is truncated, so 3.5 becomes 3.
     */
    public void showRatingDialog(float rating) {
        ratingDialog = new RatingDialog(context);
        ratingDialog.setScore((int) rating);
        ratingDialog.setRateListener(new RatingDialogListener(this));
        ratingDialog.show();
    }

    public void reshowRatingDialog() {
        Dialog dialog = ratingDialog;
        // Acts only when a dialog exists and is currently showing.
        if (dialog != null && dialog.isShowing()) {
            ratingDialog.show();
        }
    }

    private void refreshViews() {

        if (helpView != null) {
            helpView.setVisibility(VISIBLE);
        }

        // Closed or cancelled rides show the done section without the feedback or review update;
        // other rides reach it only with status above 5, and then also update feedback and review.
        if (rideEntity.isClosed() || rideEntity.isCancelled()) {
            llDone.setVisibility(VISIBLE);
        } else if (rideEntity.status > 5) {
            llDone.setVisibility(VISIBLE);
            updateFeedbackAndReview();
        }

        // The order number row appears only for a non-empty order_cid.
        if (!TextUtils.isEmpty(rideEntity.order_cid)){
            tvOrderId.setVisibility(VISIBLE);
            tvOrderId.setText("订单号:"+rideEntity.order_cid);
        }else{
            tvOrderId.setVisibility(GONE);
        }
    }

    /**
     * Status 6 yields online-collection text with the price at 30dp between a 17dp label and unit;
     * status 7 yields a negative service fee; any other status yields empty text.
     */
    private SpannableStringBuilder getPayInfo() {
        SpannableStringBuilder info = new SpannableStringBuilder();
        if (rideEntity.status == 6) {
            info.append("线上收款 ");
            info.setSpan(new AbsoluteSizeSpan(17, true), 0, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start = info.length();
            info.append(rideEntity.price);
            info.setSpan(new AbsoluteSizeSpan(30, true), start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = info.length();
            info.append(" 元");
            info.setSpan(new AbsoluteSizeSpan(17, true), start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (rideEntity.status == 7) {
            // commission is divided by 100 and shown with two decimals, so 350 becomes "3.50" and
            // displays as -3.50; a result of 0.00 or less returns the empty builder.
            DecimalFormat df = new DecimalFormat("##0.00");
            String price = df.format(rideEntity.commission / 100f);
            if (Float.valueOf(price) <= 0){
                return info;
            }
            info = new SpanUtils().append("平台服务费")
                .setFontSize(17, true)
                .appendSpace(DensityUtil.dp2px(context, 6))
                .append("-"+price)
                .setFontSize(30, true)
                .appendSpace(DensityUtil.dp2px(context, 6))
                .append("元")
                .setFontSize(17, true)
                .create();
        }
        return info;
    }

    public String getCloseOrCancelledTips() {
        if (rideEntity == null) {
            return "";
        }
        // The penalty notice appears only for a ride that is not closed and has both cancel_blame
        // 1 and cancel_type 1; every other ride gets the contact-support tip.
        if (rideEntity.isClosed() || rideEntity.cancel_blame != 1 || rideEntity.cancel_type != 1) {
            return "如有疑问，您可以联系客服或匿名投诉";
        } else {
            return "平台将对违规行为进行处罚";
        }
    }

    public String getClosedOrCancelledTitle() {
        if (rideEntity == null) {
            return "";
        }
        // Closed takes precedence. Then a cancel_type other than 1 yields the self-cancel title,
        // and otherwise cancel_blame 1 picks the at-fault wording for the other party.
        if (rideEntity.isClosed()) {
            return "当前订单已关闭";
        }

        if (rideEntity.cancel_type != 1) {
            return "您已取消行程";
        }
        return rideEntity.cancel_blame == 1 ? "对方有责取消" : "对方无责取消";
    }

    /**
     * The flags are stored before refreshViews so the redraw sees them.
     */
    public void setEntity(TaxiRideEntity taxiRideEntity, boolean isCommentVisible, boolean isEvaluable) {
        this.rideEntity = taxiRideEntity;
        this.isCommentVisible = isCommentVisible;
        this.isEvaluable = isEvaluable;
        refreshViews();
    }

    public void setHelpView(View helpView) {
        this.helpView = helpView;
    }

    public void setDoneListener(OrderDoneListener doneListener) {
        this.doneListener = doneListener;
    }
}
