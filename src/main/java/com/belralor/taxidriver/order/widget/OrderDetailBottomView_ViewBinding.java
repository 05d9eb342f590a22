/*
 * Implements ButterKnife's Unbinder for OrderDetailBottomView. The constructor finds each of the
 * eight bound views by id under a source view and assigns it to the matching public field, and
 * unbind sets them back to null. A missing id or a view of another type makes
 * findRequiredViewAsType throw with the field named, so the source layout must supply all of them.
 */
package com.belralor.taxidriver.order.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CompatibleRatingBar;

public class OrderDetailBottomView_ViewBinding implements Unbinder {
  public OrderDetailBottomView target;

  @UiThread
  public OrderDetailBottomView_ViewBinding(OrderDetailBottomView target) {
    // The view itself serves as the search root, since its inflated children live under it.
    this(target, target);
  }

  @UiThread
  public OrderDetailBottomView_ViewBinding(OrderDetailBottomView target, View source) {
    this.target = target;

    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.tvPlatformSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_platform_subsidy, "field 'tvPlatformSubsidy'", TextView.class);
    target.tvOrderFeedback = Utils.findRequiredViewAsType(source, R.id.tv_order_feedback, "field 'tvOrderFeedback'", TextView.class);
    target.rlCommentTip = Utils.findRequiredViewAsType(source, R.id.comment_tip, "field 'rlCommentTip'", TextView.class);
    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", CompatibleRatingBar.class);
    target.ivCommentOverdue = Utils.findRequiredViewAsType(source, R.id.iv_comment_overdue, "field 'ivCommentOverdue'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBottomView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops this view's references to its bound children.
    target.llDone = null;
    target.tvPlatformSubsidy = null;
    target.tvOrderFeedback = null;
    target.rlCommentTip = null;
    target.rbComment = null;
    target.ivCommentOverdue = null;
    target.tvOrderId = null;
    target.llComment = null;
  }
}
