/*
 * Holds typed references to the views of the withdrawal screen layout, activity_withdraw. These
 * include a collapsing app bar header with a background image and shadow, a scrolling body with
 * rule and notice texts, a bank account row, an amount EditText with a withdraw-all text, a
 * keyboard view and the bottom navigation bar. A subclass locates the views and passes them to the
 * constructor, which stores each one in a final field. The static inflate methods create the
 * layout together with its binding. The bind methods attach to a view tree that is already
 * inflated. Both use the default binding component unless one is passed.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balanceNotice;

  @NonNull
  public final ConstraintLayout denContainer;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final GlobalBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as a plain View; the binding exposes no more specific type for it.
   */
  @NonNull
  public final View keyboardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView part1Text;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView bankNumberText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView withdrawRuleText;

  @NonNull
  public final TextView withNumberText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView withdrawAllText;

  /**
   * The only editable view in this binding.
   */
  @NonNull
  public final EditText withdrawEditText;

  /**
   * Twenty-four views are taken by position, and ten of the parameters are TextViews, so a wrong
   * argument order compiles but binds the wrong view. _localFieldCount is passed straight to the
   * parent.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView balanceNotice, ConstraintLayout denContainer,
      ConstraintLayout parentLayout, CollapsingToolbarLayout collapsingToolbar,
      GlobalBottomNavigationBar bottomNavigationBar, ImageView backgroundImage, View keyboardView,
      LinearLayout contentLayout, LinearLayout bankLayout, NestedScrollView nestedScrollView,
      TextView part1Text, RelativeLayout inputLayout, View topView, TextView bankNameText,
      TextView bankNumberText, TextView nameText, TextView noticeText, TextView ruleText,
      TextView withdrawRuleText, TextView withNumberText, View shadowView,
      TextView withdrawAllText, EditText withdrawEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.balanceNotice = balanceNotice;
    this.denContainer = denContainer;
    this.parentLayout = parentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.bottomNavigationBar = bottomNavigationBar;
    this.backgroundImage = backgroundImage;
    this.keyboardView = keyboardView;
    this.contentLayout = contentLayout;
    this.bankLayout = bankLayout;
    this.nestedScrollView = nestedScrollView;
    this.part1Text = part1Text;
    this.inputLayout = inputLayout;
    this.topView = topView;
    this.bankNameText = bankNameText;
    this.bankNumberText = bankNumberText;
    this.nameText = nameText;
    this.noticeText = noticeText;
    this.ruleText = ruleText;
    this.withdrawRuleText = withdrawRuleText;
    this.withNumberText = withNumberText;
    this.shadowView = shadowView;
    this.withdrawAllText = withdrawAllText;
    this.withdrawEditText = withdrawEditText;
  }

  /**
   * Delegates with the default component. attachToRoot decides whether the new tree is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_withdraw.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The implementation is chosen by layout id, and the result is cast to this type.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
