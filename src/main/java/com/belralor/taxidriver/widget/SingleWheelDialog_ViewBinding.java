/*
 * Connects SingleWheelDialog's annotated fields and click handler to views found under a source
 * view, and removes those links on unbind. The dialog's ButterKnife.bind(this, view) call supplies
 * its inflated layout as the source. Each lookup throws if its id is missing, so the layout must
 * contain all six ids. The View fields keep the clickable views so unbind can clear their
 * listeners.
 */
package com.belralor.taxidriver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SingleWheelDialog_ViewBinding implements Unbinder {
  public SingleWheelDialog target;

  public View viewOutBoundView;

  public View tvCancelView;

  public View tvConfirmView;

  public View imgTopCloseView;

  @UiThread
  public SingleWheelDialog_ViewBinding(SingleWheelDialog target) {
    // Searches the whole window tree, so the dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleWheelDialog_ViewBinding(final SingleWheelDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.verticalScrollWheelView = Utils.findRequiredViewAsType(source, R.id.scrollWheelPicker, "field 'verticalScrollWheelView'", VerticalScrollWheelView.class);
    view = Utils.findRequiredView(source, R.id.view_out_bound, "field 'viewOutBound' and method 'onViewClicked'");
    target.viewOutBound = view;
    viewOutBoundView = view;
    // All four click listeners call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTopClose, "field 'imgTopClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; viewOutBound needs no cast because its
    // field is a plain View.
    target.imgTopClose = Utils.castView(view, R.id.imgTopClose, "field 'imgTopClose'", ImageView.class);
    imgTopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and confirm have no dialog fields, only click handling, so only this object keeps
    // their references.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it accepted, which keeps
    // a double tap on confirm from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWheelDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.tvTitle = null;
    target.verticalScrollWheelView = null;
    target.viewOutBound = null;
    target.imgTopClose = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back to the dialog.
    viewOutBoundView.setOnClickListener(null);
    viewOutBoundView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgTopCloseView.setOnClickListener(null);
    imgTopCloseView = null;
  }
}
