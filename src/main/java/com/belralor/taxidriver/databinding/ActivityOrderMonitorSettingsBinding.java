/*
 * Declares the binding for the order-monitor settings layout, which exposes views only. It has no
 * bindable variable and no setter, so it carries no data of its own. The constructor receives
 * every view positionally and stores each in a final field. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.activity_order_monitor_settings, and the subclass instance returned there supplies the
 * views.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat;
import com.belralor.taxidriver.widget.SlideSwitchButton;

/**
 * Abstract, so instances come from the inflate or bind paths below, which return the concrete
 * subclass.
 */
public abstract class ActivityOrderMonitorSettingsBinding extends ViewDataBinding {
  /**
   * Declared first, yet the constructor takes it after seekBar; the field order does not give the
   * argument order.
   */
  @NonNull
  public final AppCompatSeekBar appSeekBar;

  /**
   * One of eight ConstraintLayout containers; each is marked non-null and assigned once in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final ConstraintLayout fourthPanel;

  @NonNull
  public final ConstraintLayout fifthPanel;

  @NonNull
  public final ConstraintLayout sixthPanel;

  @NonNull
  public final ConstraintLayout seventhPanel;

  @NonNull
  public final ConstraintLayout eighthPanel;

  /**
   * A plain view of the app's CommonToolBar class rather than an included binding, so it needs no
   * contained-binding registration.
   */
  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final EditText inputEdit;

  /**
   * ConstraintLayout Group helpers; a Group sets the visibility of the views it references, so
   * hiding one group hides all of those views together.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  /**
   * NestedScrollView lets the content inside it scroll and cooperates with nested scrolling
   * parents.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A framework SeekBar, distinct from the AppCompatSeekBar held in appSeekBar.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Three SlideSwitchButton views from the app's widget package.
   */
  @NonNull
  public final SlideSwitchButton switch1;

  @NonNull
  public final SlideSwitchButton switch2;

  @NonNull
  public final SlideSwitchButton switch3;

  /**
   * Space views take room in the layout without drawing anything.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  /**
   * A lone View named divider, separate from the six separator fields below.
   */
  @NonNull
  public final View divider;

  /**
   * Ten switches of the app's CustomWidthSwitchCompat class, numbered 1 to 10 in both fields and
   * parameters.
   */
  @NonNull
  public final CustomWidthSwitchCompat widthSwitch1;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch2;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch3;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch4;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch5;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch6;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch7;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch8;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch9;

  @NonNull
  public final CustomWidthSwitchCompat widthSwitch10;

  /**
   * Twenty-six TextViews, which the constructor stores in numeric order from label1 to label26.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView label18;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final TextView label23;

  @NonNull
  public final TextView label24;

  @NonNull
  public final TextView label25;

  @NonNull
  public final TextView label26;

  /**
   * Six instances typed only as View, so any view subclass in the layout can fill them.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  /**
   * Parameter order is the binding contract: the subclass passes views in this sequence. Because
   * many neighbours share a type, swapping two of them, say label3 and label4, would still compile
   * but bind the wrong view.
   */
  public ActivityOrderMonitorSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout topPanel,
      ConstraintLayout secondPanel, ConstraintLayout thirdPanel, ConstraintLayout fourthPanel,
      ConstraintLayout fifthPanel, ConstraintLayout sixthPanel, ConstraintLayout seventhPanel,
      ConstraintLayout eighthPanel, CommonToolBar toolBar, EditText inputEdit, Group group1,
      Group group2, Group group3, Group group4, Group group5, Group group6, ImageView image1,
      ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6,
      ImageView image7, NestedScrollView scrollView, SeekBar seekBar, AppCompatSeekBar appSeekBar,
      SlideSwitchButton switch1,
      SlideSwitchButton switch2, SlideSwitchButton switch3, Space space1, Space space2, Space space3,
      Space space4, Space space5, View divider, CustomWidthSwitchCompat widthSwitch1,
      CustomWidthSwitchCompat widthSwitch2, CustomWidthSwitchCompat widthSwitch3,
      CustomWidthSwitchCompat widthSwitch4, CustomWidthSwitchCompat widthSwitch5,
      CustomWidthSwitchCompat widthSwitch6, CustomWidthSwitchCompat widthSwitch7,
      CustomWidthSwitchCompat widthSwitch8, CustomWidthSwitchCompat widthSwitch9,
      CustomWidthSwitchCompat widthSwitch10, TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
      TextView label9, TextView label10, TextView label11, TextView label12, TextView label13,
      TextView label14, TextView label15, TextView label16, TextView label17, TextView label18,
      TextView label19, TextView label20, TextView label21, TextView label22, TextView label23,
      TextView label24, TextView label25, TextView label26, View separator1, View separator2,
      View separator3, View separator4, View separator5, View separator6) {
    // The local field count comes from the subclass and is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument as given; no view is looked up here.
    this.appSeekBar = appSeekBar;
    this.topPanel = topPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.seventhPanel = seventhPanel;
    this.eighthPanel = eighthPanel;
    this.toolBar = toolBar;
    this.inputEdit = inputEdit;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.divider = divider;
    this.widthSwitch1 = widthSwitch1;
    this.widthSwitch2 = widthSwitch2;
    this.widthSwitch3 = widthSwitch3;
    this.widthSwitch4 = widthSwitch4;
    this.widthSwitch5 = widthSwitch5;
    this.widthSwitch6 = widthSwitch6;
    this.widthSwitch7 = widthSwitch7;
    this.widthSwitch8 = widthSwitch8;
    this.widthSwitch9 = widthSwitch9;
    this.widthSwitch10 = widthSwitch10;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.label25 = label25;
    this.label26 = label26;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
  }

  @NonNull
  public static ActivityOrderMonitorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMonitorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityOrderMonitorSettingsBinding>inflateInternal(inflater, R.layout.activity_order_monitor_settings, null, false, component);
  }

  @NonNull
  public static ActivityOrderMonitorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, then defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMonitorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing parent lets layout parameters come from it, and attachToParent decides whether the
    // root is also added to it.
    return ViewDataBinding.<ActivityOrderMonitorSettingsBinding>inflateInternal(inflater, R.layout.activity_order_monitor_settings, parent, attachToParent, component);
  }

  public static ActivityOrderMonitorSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderMonitorSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to this layout.
    return (ActivityOrderMonitorSettingsBinding)bind(component, view, R.layout.activity_order_monitor_settings);
  }
}
