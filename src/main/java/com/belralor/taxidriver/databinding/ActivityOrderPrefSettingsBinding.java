/*
 * Declares the typed view holder for the activity_order_pref_settings layout: one public final
 * field per bound view, plus static factories that inflate or attach that layout. The inflate and
 * bind overloads that take no component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads pass R.layout.activity_order_pref_settings to
 * ViewDataBinding, which builds the binding. A concrete subclass receives the looked-up views and
 * passes them to this constructor, which stores each one in its field. The class holds no other
 * state of its own, and the fields never change after construction.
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
 * Abstract because the rebind methods declared by ViewDataBinding are left to a subclass. Code
 * that only needs the views can depend on this type alone.
 */
public abstract class ActivityOrderPrefSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookingOrderLayout;

  @NonNull
  public final ConstraintLayout carSharingOrderLayout;

  @NonNull
  public final ConstraintLayout floatWindowLayout;

  @NonNull
  public final ConstraintLayout heatBroadcastLayout;

  @NonNull
  public final ConstraintLayout monitorRadiusOptionsLayout;

  @NonNull
  public final ConstraintLayout realTimeOrderOptionsLayout;

  @NonNull
  public final CustomWidthSwitchCompat acceptOldPeopleOrderSwitch;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final EditText sameWayDestinationInput;

  /**
   * These are ConstraintLayout Group helpers, which apply a visibility or elevation change to
   * every view they reference at once, so toggling one group shows or hides several widgets
   * together.
   */
  @NonNull
  public final Group acceptOldPeopleGroup;

  @NonNull
  public final Group autoBidGroup;

  @NonNull
  public final Group monitorModeGroup;

  @NonNull
  public final Group onlySameWayOptionsGroup;

  @NonNull
  public final Group pickUpOrderGroup;

  @NonNull
  public final Group specialOfferOrderGroup;

  @NonNull
  public final Group monitorRadiusGroup;

  @NonNull
  public final Group bookingOrderGroup;

  /**
   * Image views for the tip icons. This class attaches no listeners or images to them, so any
   * behaviour comes from the layout or from code holding the binding.
   */
  @NonNull
  public final ImageView acceptOldPeopleTips;

  @NonNull
  public final ImageView floatWindowTips;

  @NonNull
  public final ImageView heatBroadcastTips;

  @NonNull
  public final ImageView monitorModeTips;

  @NonNull
  public final ImageView pickUpOrderTips;

  @NonNull
  public final ImageView sameWayTips;

  @NonNull
  public final ImageView specialOfferOrderTips;

  @NonNull
  public final ImageView realTimeOrderTips;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * monitorRadiusSeekBar and secondSeekBar are declared as plain SeekBar, while volumeSeekBar is
   * declared as AppCompatSeekBar. Code using these fields sees only the API of the declared type,
   * even if the inflated view is a subclass.
   */
  @NonNull
  public final SeekBar monitorRadiusSeekBar;

  @NonNull
  public final SeekBar secondSeekBar;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  /**
   * Space views draw nothing and only take up room. Holding references lets code change the gaps
   * between sections, for example by hiding one.
   */
  @NonNull
  public final Space broadcastParentSpace;

  @NonNull
  public final Space floatWindowParentSpace;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  /**
   * The view inflated at each of these positions must be a SlideSwitchButton or a subclass of it,
   * or the cast that supplies it to the constructor fails.
   */
  @NonNull
  public final SlideSwitchButton monitorModeSwitch;

  @NonNull
  public final SlideSwitchButton monitorRadiusModeSwitch;

  @NonNull
  public final SlideSwitchButton sameWayModeSwitch;

  @NonNull
  public final SlideSwitchButton thirdSlideSwitch;

  /**
   * splitLine1 sits among the switch fields, while the other split lines come at the end. The
   * constructor's parameter list follows this same field order, so moving a field means moving its
   * parameter too.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final CustomWidthSwitchCompat autoBidSwitch;

  @NonNull
  public final CustomWidthSwitchCompat bookingOrderSwitch;

  @NonNull
  public final CustomWidthSwitchCompat carSharingOrderSwitch;

  @NonNull
  public final CustomWidthSwitchCompat floatWindowSwitch;

  @NonNull
  public final CustomWidthSwitchCompat heatBroadcastSwitch;

  @NonNull
  public final CustomWidthSwitchCompat onlySameWaySwitch;

  @NonNull
  public final CustomWidthSwitchCompat pickUpOrderSwitch;

  @NonNull
  public final CustomWidthSwitchCompat realTimeOrderSwitch;

  @NonNull
  public final CustomWidthSwitchCompat specialOfferOrderSwitch;

  @NonNull
  public final CustomWidthSwitchCompat monitorRadiusSwitch;

  /**
   * Text views for titles, values and labels. This class assigns them no text, so their content
   * comes from the layout or from code holding the binding.
   */
  @NonNull
  public final TextView acceptOldPeopleTitle;

  @NonNull
  public final TextView autoBidTitle;

  @NonNull
  public final TextView autoMonitorRadiusTips;

  @NonNull
  public final TextView bookingOrderTitle;

  @NonNull
  public final TextView carSharingOrderTitle;

  @NonNull
  public final TextView floatWindowTitle;

  @NonNull
  public final TextView heatBroadcastTitle;

  @NonNull
  public final TextView monitorModeSubtitle;

  @NonNull
  public final TextView monitorModeTitle;

  @NonNull
  public final TextView monitorRadiusEnd;

  @NonNull
  public final TextView monitorRadiusStart;

  @NonNull
  public final TextView monitorRadiusTitle;

  @NonNull
  public final TextView monitorRadiusValue;

  @NonNull
  public final TextView monitorRadiusValueSuffix;

  @NonNull
  public final TextView onlySameWayTitle;

  @NonNull
  public final TextView pickUpOrderTitle;

  @NonNull
  public final TextView realTimeOrderTitle;

  @NonNull
  public final TextView sameWayRemainNum;

  @NonNull
  public final TextView sameWayRemainNumPrefix;

  @NonNull
  public final TextView sameWayRemainNumSuffix;

  @NonNull
  public final TextView settingBack;

  @NonNull
  public final TextView settingDone;

  @NonNull
  public final TextView specialOfferOrderTitle;

  @NonNull
  public final TextView volumeStart;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final TextView volumeValue;

  @NonNull
  public final TextView monitorRadiusValueTail;

  @NonNull
  public final TextView monitorRadiusValueHead;

  @NonNull
  public final TextView monitorRadiusLabel;

  @NonNull
  public final TextView monitorRadiusHint;

  @NonNull
  public final TextView monitorRadiusSummary;

  @NonNull
  public final TextView monitorRadiusDetail;

  @NonNull
  public final TextView monitorRadiusNote;

  @NonNull
  public final TextView monitorRadiusFooter;

  @NonNull
  public final TextView monitorRadiusCaption;

  /**
   * Typed only as View, so code using it gets just the View API, such as setting its height or
   * visibility, without a cast.
   */
  @NonNull
  public final View statusBarPlaceHolder;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final View splitLine3;

  @NonNull
  public final View splitLine4;

  @NonNull
  public final View splitLine5;

  @NonNull
  public final View splitLine51;

  @NonNull
  public final View splitLine6;

  @NonNull
  public final View splitLine7;

  @NonNull
  public final View splitLine8;

  @NonNull
  public final View splitLine9;

  @NonNull
  public final View splitLine10;

  @NonNull
  public final View splitLine11;

  @NonNull
  public final View splitLine12;

  /**
   * The constructor is positional, with long runs of parameters of the same type. Swapping two
   * TextView or View arguments still compiles but silently wires the wrong view to a field, so
   * callers must pass views in exactly this order.
   */
  public ActivityOrderPrefSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bookingOrderLayout, ConstraintLayout carSharingOrderLayout,
      ConstraintLayout floatWindowLayout, ConstraintLayout heatBroadcastLayout,
      ConstraintLayout monitorRadiusOptionsLayout, ConstraintLayout realTimeOrderOptionsLayout,
      CustomWidthSwitchCompat acceptOldPeopleOrderSwitch, CommonToolBar toolBar,
      EditText sameWayDestinationInput, Group acceptOldPeopleGroup, Group autoBidGroup,
      Group monitorModeGroup, Group onlySameWayOptionsGroup, Group pickUpOrderGroup,
      Group specialOfferOrderGroup, Group monitorRadiusGroup, Group bookingOrderGroup,
      ImageView acceptOldPeopleTips, ImageView floatWindowTips, ImageView heatBroadcastTips,
      ImageView monitorModeTips, ImageView pickUpOrderTips, ImageView sameWayTips,
      ImageView specialOfferOrderTips, ImageView realTimeOrderTips, NestedScrollView scrollView,
      SeekBar monitorRadiusSeekBar, SeekBar secondSeekBar, AppCompatSeekBar volumeSeekBar,
      Space broadcastParentSpace, Space floatWindowParentSpace, Space firstSpace,
      Space secondSpace, SlideSwitchButton monitorModeSwitch,
      SlideSwitchButton monitorRadiusModeSwitch, SlideSwitchButton sameWayModeSwitch,
      SlideSwitchButton thirdSlideSwitch, View splitLine1, CustomWidthSwitchCompat autoBidSwitch,
      CustomWidthSwitchCompat bookingOrderSwitch, CustomWidthSwitchCompat carSharingOrderSwitch,
      CustomWidthSwitchCompat floatWindowSwitch, CustomWidthSwitchCompat heatBroadcastSwitch,
      CustomWidthSwitchCompat onlySameWaySwitch, CustomWidthSwitchCompat pickUpOrderSwitch,
      CustomWidthSwitchCompat realTimeOrderSwitch, CustomWidthSwitchCompat specialOfferOrderSwitch,
      CustomWidthSwitchCompat monitorRadiusSwitch, TextView acceptOldPeopleTitle,
      TextView autoBidTitle, TextView autoMonitorRadiusTips, TextView bookingOrderTitle,
      TextView carSharingOrderTitle, TextView floatWindowTitle, TextView heatBroadcastTitle,
      TextView monitorModeSubtitle, TextView monitorModeTitle, TextView monitorRadiusEnd,
      TextView monitorRadiusStart, TextView monitorRadiusTitle, TextView monitorRadiusValue,
      TextView monitorRadiusValueSuffix, TextView onlySameWayTitle, TextView pickUpOrderTitle,
      TextView realTimeOrderTitle, TextView sameWayRemainNum, TextView sameWayRemainNumPrefix,
      TextView sameWayRemainNumSuffix, TextView settingBack, TextView settingDone,
      TextView specialOfferOrderTitle, TextView volumeStart, TextView volumeTitle,
      TextView volumeValue, TextView monitorRadiusValueTail, TextView monitorRadiusValueHead,
      TextView monitorRadiusLabel, TextView monitorRadiusHint, TextView monitorRadiusSummary,
      TextView monitorRadiusDetail, TextView monitorRadiusNote, TextView monitorRadiusFooter,
      TextView monitorRadiusCaption, View statusBarPlaceHolder, View splitLine2, View splitLine3,
      View splitLine4, View splitLine5, View splitLine51, View splitLine6, View splitLine7,
      View splitLine8, View splitLine9, View splitLine10, View splitLine11, View splitLine12) {
    // Java requires this call to come first. ViewDataBinding keeps the component and root, and
    // uses the local field count to size its table of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments in field order that do not touch the views, so construction changes
    // nothing in the view hierarchy.
    this.bookingOrderLayout = bookingOrderLayout;
    this.carSharingOrderLayout = carSharingOrderLayout;
    this.floatWindowLayout = floatWindowLayout;
    this.heatBroadcastLayout = heatBroadcastLayout;
    this.monitorRadiusOptionsLayout = monitorRadiusOptionsLayout;
    this.realTimeOrderOptionsLayout = realTimeOrderOptionsLayout;
    this.acceptOldPeopleOrderSwitch = acceptOldPeopleOrderSwitch;
    this.toolBar = toolBar;
    this.sameWayDestinationInput = sameWayDestinationInput;
    this.acceptOldPeopleGroup = acceptOldPeopleGroup;
    this.autoBidGroup = autoBidGroup;
    this.monitorModeGroup = monitorModeGroup;
    this.onlySameWayOptionsGroup = onlySameWayOptionsGroup;
    this.pickUpOrderGroup = pickUpOrderGroup;
    this.specialOfferOrderGroup = specialOfferOrderGroup;
    this.monitorRadiusGroup = monitorRadiusGroup;
    this.bookingOrderGroup = bookingOrderGroup;
    this.acceptOldPeopleTips = acceptOldPeopleTips;
    this.floatWindowTips = floatWindowTips;
    this.heatBroadcastTips = heatBroadcastTips;
    this.monitorModeTips = monitorModeTips;
    this.pickUpOrderTips = pickUpOrderTips;
    this.sameWayTips = sameWayTips;
    this.specialOfferOrderTips = specialOfferOrderTips;
    this.realTimeOrderTips = realTimeOrderTips;
    this.scrollView = scrollView;
    this.monitorRadiusSeekBar = monitorRadiusSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.volumeSeekBar = volumeSeekBar;
    this.broadcastParentSpace = broadcastParentSpace;
    this.floatWindowParentSpace = floatWindowParentSpace;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.monitorModeSwitch = monitorModeSwitch;
    this.monitorRadiusModeSwitch = monitorRadiusModeSwitch;
    this.sameWayModeSwitch = sameWayModeSwitch;
    this.thirdSlideSwitch = thirdSlideSwitch;
    this.splitLine1 = splitLine1;
    this.autoBidSwitch = autoBidSwitch;
    this.bookingOrderSwitch = bookingOrderSwitch;
    this.carSharingOrderSwitch = carSharingOrderSwitch;
    this.floatWindowSwitch = floatWindowSwitch;
    this.heatBroadcastSwitch = heatBroadcastSwitch;
    this.onlySameWaySwitch = onlySameWaySwitch;
    this.pickUpOrderSwitch = pickUpOrderSwitch;
    this.realTimeOrderSwitch = realTimeOrderSwitch;
    this.specialOfferOrderSwitch = specialOfferOrderSwitch;
    this.monitorRadiusSwitch = monitorRadiusSwitch;
    this.acceptOldPeopleTitle = acceptOldPeopleTitle;
    this.autoBidTitle = autoBidTitle;
    this.autoMonitorRadiusTips = autoMonitorRadiusTips;
    this.bookingOrderTitle = bookingOrderTitle;
    this.carSharingOrderTitle = carSharingOrderTitle;
    this.floatWindowTitle = floatWindowTitle;
    this.heatBroadcastTitle = heatBroadcastTitle;
    this.monitorModeSubtitle = monitorModeSubtitle;
    this.monitorModeTitle = monitorModeTitle;
    this.monitorRadiusEnd = monitorRadiusEnd;
    this.monitorRadiusStart = monitorRadiusStart;
    this.monitorRadiusTitle = monitorRadiusTitle;
    this.monitorRadiusValue = monitorRadiusValue;
    this.monitorRadiusValueSuffix = monitorRadiusValueSuffix;
    this.onlySameWayTitle = onlySameWayTitle;
    this.pickUpOrderTitle = pickUpOrderTitle;
    this.realTimeOrderTitle = realTimeOrderTitle;
    this.sameWayRemainNum = sameWayRemainNum;
    this.sameWayRemainNumPrefix = sameWayRemainNumPrefix;
    this.sameWayRemainNumSuffix = sameWayRemainNumSuffix;
    this.settingBack = settingBack;
    this.settingDone = settingDone;
    this.specialOfferOrderTitle = specialOfferOrderTitle;
    this.volumeStart = volumeStart;
    this.volumeTitle = volumeTitle;
    this.volumeValue = volumeValue;
    this.monitorRadiusValueTail = monitorRadiusValueTail;
    this.monitorRadiusValueHead = monitorRadiusValueHead;
    this.monitorRadiusLabel = monitorRadiusLabel;
    this.monitorRadiusHint = monitorRadiusHint;
    this.monitorRadiusSummary = monitorRadiusSummary;
    this.monitorRadiusDetail = monitorRadiusDetail;
    this.monitorRadiusNote = monitorRadiusNote;
    this.monitorRadiusFooter = monitorRadiusFooter;
    this.monitorRadiusCaption = monitorRadiusCaption;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.splitLine4 = splitLine4;
    this.splitLine5 = splitLine5;
    this.splitLine51 = splitLine51;
    this.splitLine6 = splitLine6;
    this.splitLine7 = splitLine7;
    this.splitLine8 = splitLine8;
    this.splitLine9 = splitLine9;
    this.splitLine10 = splitLine10;
    this.splitLine11 = splitLine11;
    this.splitLine12 = splitLine12;
  }

  /**
   * Inflates the layout with the default component. With attachToRoot true the new view is added
   * to root; with false, root only supplies layout params, and a null root supplies none.
   */
  @NonNull
  public static ActivityOrderPrefSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component, marked deprecated. inflateInternal inflates the layout and
   * returns the binding created for it, typed through the generic argument.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderPrefSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPrefSettingsBinding>inflateInternal(inflater, R.layout.activity_order_pref_settings, root, attachToRoot, component);
  }

  /**
   * For inflation without a parent; it forwards with the default component to the overload below.
   */
  @NonNull
  public static ActivityOrderPrefSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPrefSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new view is not attached and gets no layout params from a
    // parent; the caller sets them when adding the view.
    return ViewDataBinding.<ActivityOrderPrefSettingsBinding>inflateInternal(inflater, R.layout.activity_order_pref_settings, null, false, component);
  }

  /**
   * Gets the binding for a view tree already inflated from this layout, using the default
   * component.
   */
  public static ActivityOrderPrefSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPrefSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast holds only
    // if the view was inflated from activity_order_pref_settings.
    return (ActivityOrderPrefSettingsBinding)bind(component, view, R.layout.activity_order_pref_settings);
  }
}
