/*
 * Finds the banner's ViewPager, dot container and placeholder in a source view and assigns them to
 * the banner's fields. unbind clears those fields again. The one-argument constructor searches the
 * banner itself, since the banner inflates its layout into itself.
 */
package com.belralor.taxidriver.home.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

import butterknife.internal.Utils;

public class SecurityCenterBanner_ViewBinding implements Unbinder {
  public SecurityCenterBanner target;

  @UiThread
  public SecurityCenterBanner_ViewBinding(SecurityCenterBanner target) {
    this(target, target);
  }

  @UiThread
  public SecurityCenterBanner_ViewBinding(SecurityCenterBanner target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong type fails binding, and the quoted field
    // name is used to describe that failure.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_top_content, "field 'viewPager'", ViewPager.class);
    target.llDotContainer = Utils.findRequiredViewAsType(source, R.id.ll_dot_container, "field 'llDotContainer'", LinearLayout.class);
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCenterBanner target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llDotContainer = null;
    target.placeholder = null;
  }
}
