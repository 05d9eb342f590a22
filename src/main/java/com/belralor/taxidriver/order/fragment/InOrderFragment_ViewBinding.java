/*
 * Binds the views of InOrderFragment's layout to its fields and routes clicks from ten views to
 * the fragment's single onViewClicked(View) handler. The constructor must run after the layout has
 * been inflated, because each lookup fails when its id is absent or holds a view of another type.
 * unbind() undoes the work in reverse: it clears every view field on the fragment, then detaches
 * each click listener held in this object's fields. unbind() may be called only once per binding;
 * a second call throws.
 */
package com.belralor.taxidriver.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.RichTextView;

public final class InOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that null to detect a repeated call.
   */
  public InOrderFragment fragment;

  /**
   * Each clickable view is kept in its own field, one per id, only so unbind() can detach its
   * listener later; the fields after this one follow the same pattern.
   */
  public View startNaviView;

  public View actionView;

  public View trafficView;

  public View sendMsgParentView;

  public View callParentView;

  public View moreView;

  public View simpleOrderInfoMoreView;

  public View backView;

  public View overviewView;

  public View safetyCenterView;

  /**
   * Runs on the UI thread with source as the root of the inflated layout; the fragment parameter
   * is final because the anonymous listeners below capture it.
   */
  @UiThread
  public InOrderFragment_ViewBinding(final InOrderFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tvNaviTitle, "field 'tvNaviTitle'", TextView.class);
    fragment.tvNaviSubTitle = Utils.findRequiredViewAsType(source, R.id.tvNaviSubTitle, "field 'tvNaviSubTitle'", TextView.class);
    // The view is looked up untyped first because it is both a fragment field and a click target;
    // the description string is what the failure message quotes if the id is missing.
    View view = Utils.findRequiredView(source, R.id.ivStartNavi, "field 'ivStartNavi' and method 'onViewClicked'");
    fragment.ivStartNavi = Utils.castView(view, R.id.ivStartNavi, "field 'ivStartNavi'", ImageView.class);
    startNaviView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, which has to branch on v.getId() to know
        // which control was pressed.
        fragment.onViewClicked(v);
      }
    });
    fragment.groupFloatingPricing = Utils.findRequiredViewAsType(source, R.id.groupFloatingPricing, "field 'groupFloatingPricing'", Group.class);
    fragment.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.clOrderInfo, "field 'clOrderInfo'", ConstraintLayout.class);
    fragment.tvNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tvNoticeMsg, "field 'tvNoticeMsg'", RichTextView.class);
    fragment.llPriceParent = Utils.findRequiredViewAsType(source, R.id.llPriceParent, "field 'llPriceParent'", ConstraintLayout.class);
    fragment.tvServiceFeeTips = Utils.findRequiredViewAsType(source, R.id.tvServiceFeeTips, "field 'tvServiceFeeTips'", TextView.class);
    fragment.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    fragment.ivSendMsg = Utils.findRequiredViewAsType(source, R.id.ivSendMsg, "field 'ivSendMsg'", ImageView.class);
    fragment.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tvSendMsg, "field 'tvSendMsg'", TextView.class);
    fragment.tvUnReadMsgNotice = Utils.findRequiredViewAsType(source, R.id.tvUnReadMsgNotice, "field 'tvUnReadMsgNotice'", TextView.class);
    fragment.clSimpleOrderInfo = Utils.findRequiredViewAsType(source, R.id.clSimpleOrderInfo, "field 'clSimpleOrderInfo'", ConstraintLayout.class);
    fragment.tvNoticeMsgForSimple = Utils.findRequiredViewAsType(source, R.id.tvNoticeMsgForSimple, "field 'tvNoticeMsgForSimple'", RichTextView.class);
    fragment.llPriceParentForSimple = Utils.findRequiredViewAsType(source, R.id.llPriceParentForSimple, "field 'llPriceParentForSimple'", ConstraintLayout.class);
    fragment.tvServiceFeeTipsForSimple = Utils.findRequiredViewAsType(source, R.id.tvServiceFeeTipsForSimple, "field 'tvServiceFeeTipsForSimple'", TextView.class);
    fragment.tvOrderPriceForSimple = Utils.findRequiredViewAsType(source, R.id.tvOrderPriceForSimple, "field 'tvOrderPriceForSimple'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    fragment.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTraffic, "field 'ivTraffic' and method 'onViewClicked'");
    fragment.ivTraffic = Utils.castView(view, R.id.ivTraffic, "field 'ivTraffic'", ImageView.class);
    trafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // From here on the ids get only a click listener and no fragment field, so the fragment can
    // react to them but cannot reach the view itself.
    view = Utils.findRequiredView(source, R.id.clSendMsgParent, "method 'onViewClicked'");
    sendMsgParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCallParent, "method 'onViewClicked'");
    callParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSimpleOrderInfoMore, "method 'onViewClicked'");
    simpleOrderInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOverview, "method 'onViewClicked'");
    overviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSafetyCenter, "method 'onViewClicked'");
    safetyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the work starts, so a second
    // unbind() fails fast instead of touching views twice.
    InOrderFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Clearing the view fields stops the fragment from holding onto a destroyed view tree; any
    // fragment code that reads these fields after unbind() must handle null.
    fragment.tvNaviTitle = null;
    fragment.tvNaviSubTitle = null;
    fragment.ivStartNavi = null;
    fragment.groupFloatingPricing = null;
    fragment.clOrderInfo = null;
    fragment.tvNoticeMsg = null;
    fragment.llPriceParent = null;
    fragment.tvServiceFeeTips = null;
    fragment.tvOrderPrice = null;
    fragment.ivSendMsg = null;
    fragment.tvSendMsg = null;
    fragment.tvUnReadMsgNotice = null;
    fragment.clSimpleOrderInfo = null;
    fragment.tvNoticeMsgForSimple = null;
    fragment.llPriceParentForSimple = null;
    fragment.tvServiceFeeTipsForSimple = null;
    fragment.tvOrderPriceForSimple = null;
    fragment.tvAction = null;
    fragment.ivTraffic = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would otherwise keep it reachable from the views.
    startNaviView.setOnClickListener(null);
    startNaviView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    sendMsgParentView.setOnClickListener(null);
    sendMsgParentView = null;
    callParentView.setOnClickListener(null);
    callParentView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    simpleOrderInfoMoreView.setOnClickListener(null);
    simpleOrderInfoMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    overviewView.setOnClickListener(null);
    overviewView = null;
    safetyCenterView.setOnClickListener(null);
    safetyCenterView = null;
  }
}
