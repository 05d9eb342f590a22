/*
 * Declares the view fields and the bound ride item for the layout that shows a ride's start and
 * end points. Its static inflate and bind factories create the binding through ViewDataBinding for
 * R.layout.layout_monitor_order_poi. A subclass supplies setTaxiRideItem, which is how a new item
 * reaches the views.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

public abstract class LayoutMonitorOrderPoiBinding extends ViewDataBinding {
	@NonNull
	public final ImageView ivEnd;
	@NonNull
	public final ImageView ivStart;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	/**
	 * Holds the last item given to setTaxiRideItem; getTaxiRideItem returns it and may return
	 * null.
	 */
	@Bindable
	public TaxiRideItemEntity mTaxiRideItem;
	@NonNull
	public final TextView endBusinessText;
	@NonNull
	public final TextView endAddressText;
	@NonNull
	public final TextView startBusinessText;
	@NonNull
	public final TextView startAddressText;

	/**
	 * _localFieldCount is the number of observable fields the subclass watches; each view
	 * reference is final and set once here.
	 */
	public LayoutMonitorOrderPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView ivEnd
			, ImageView ivStart
			, androidx.constraintlayout.widget.ConstraintLayout rootLayout
			, TextView endBusinessText
			, TextView endAddressText
			, TextView startBusinessText
			, TextView startAddressText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivEnd = ivEnd;
		this.ivStart = ivStart;
		this.rootLayout = rootLayout;
		this.endBusinessText = endBusinessText;
		this.endAddressText = endAddressText;
		this.startBusinessText = startBusinessText;
		this.startAddressText = startAddressText;
	}

	public abstract void setTaxiRideItem(@Nullable TaxiRideItemEntity TaxiRideItem);

	@Nullable
	public TaxiRideItemEntity getTaxiRideItem() {
		return mTaxiRideItem;
	}

	/**
	 * Uses the default binding component; attachToRoot decides whether the inflated root is added
	 * to root.
	 */
	@NonNull
	public static LayoutMonitorOrderPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutMonitorOrderPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The layout resource is fixed here, so every factory builds this one layout.
		return ViewDataBinding.<LayoutMonitorOrderPoiBinding>inflateInternal(inflater, R.layout.layout_monitor_order_poi, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LayoutMonitorOrderPoiBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutMonitorOrderPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and without attaching.
		return ViewDataBinding.<LayoutMonitorOrderPoiBinding>inflateInternal(inflater, R.layout.layout_monitor_order_poi, null, false, bindingComponent);
	}

	public static LayoutMonitorOrderPoiBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutMonitorOrderPoiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds an already inflated view of this layout and casts the result to this type.
		return (LayoutMonitorOrderPoiBinding)bind(bindingComponent, view, R.layout.layout_monitor_order_poi);
	}
}
