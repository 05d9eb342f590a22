/*
 * Fills the start and end point texts of the poi layout from the ride item's focus_taxi_ride,
 * using from_poi for the start and to_poi for the end. setTaxiRideItem sets flag 0x1 and
 * invalidateAll sets flag 0x2. executeBindings takes the flags, walks the chain from the item
 * through focus_taxi_ride to each point with a null check at every step, and writes the business
 * names, their visibility and the big UI addresses. No observable fields are watched, so only
 * these two calls make the views change.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

public class LayoutMonitorOrderPoiBindingImpl extends LayoutMonitorOrderPoiBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// There are no nested layouts; the two icons have ids but no bound values, and they take
		// slots 5 and 6 of the 7 mapped.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_start, 5);
		sViewsWithIds.put(R.id.iv_end, 6);
	}

	// state
	public long dirtyFlags = -1L;

	public LayoutMonitorOrderPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public LayoutMonitorOrderPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields are declared. Slot 1 is the start address, slot 2 the start
		// business, slot 3 the end address and slot 4 the end business, so these indexes decide
		// which view shows each text.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[6]
				, (android.widget.ImageView) bindings[5]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
		);
		this.rootLayout.setTag(null);
		this.endBusinessText.setTag(null);
		this.endAddressText.setTag(null);
		this.startBusinessText.setTag(null);
		this.startAddressText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Flag 0x2 is the full-refresh bit and lies within the mask 0x3 that executeBindings
			// checks.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (9 == variableId) {
			setTaxiRideItem((com.belralor.taxidriver.entity.TaxiRideItemEntity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTaxiRideItem(@Nullable com.belralor.taxidriver.entity.TaxiRideItemEntity TaxiRideItem) {
		// The item may be null; the next bind then clears all four texts.
		this.mTaxiRideItem = TaxiRideItem;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always returns false, since the constructor declared no observed fields.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the flags under the lock, so changes made during binding lead to
		// another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int endBusinessVisibility = 0;
		String taxiRideItemEndPoiBusiness = null;
		TaxiRideItemEntity taxiRideItem = mTaxiRideItem;
		int startBusinessVisibility = 0;
		boolean taxiRideItemEndPoiIsBusinessEmpty = false;
		String taxiRideItemEndPoiGetBigUIAddress = null;
		boolean taxiRideItemStartPoiIsBusinessEmpty = false;
		String taxiRideItemStartPoiBusiness = null;
		String taxiRideItemStartPoiGetBigUIAddress = null;
		MapPointEntity taxiRideItemStartPoi = null;
		OnAirTaxiRideEntity taxiRideItemFocusTaxiRide = null;
		MapPointEntity taxiRideItemEndPoi = null;

		if ((dirtyFlags & 0x3L) != 0) {
			// read taxiRideItem != null ? taxiRideItem.focus_taxi_ride : null
			taxiRideItemFocusTaxiRide = taxiRideItem != null ? taxiRideItem.focus_taxi_ride : null;

			// With no focus_taxi_ride, both points stay null and every text below is set to null.
			if((taxiRideItemFocusTaxiRide) != null) {
				// read taxiRideItem.focus_taxi_ride.from_poi
				taxiRideItemStartPoi = taxiRideItemFocusTaxiRide.from_poi;
				// read taxiRideItem.focus_taxi_ride.to_poi
				taxiRideItemEndPoi = taxiRideItemFocusTaxiRide.to_poi;
			}

			// When from_poi is missing, isBusinessEmpty keeps its default of false, so
			// startBusinessText is VISIBLE with null text; the same holds for to_poi below.
			if (taxiRideItemStartPoi != null) {
				// read taxiRideItem.focus_taxi_ride.from_poi.business
				taxiRideItemStartPoiBusiness = taxiRideItemStartPoi.business;
				// read taxiRideItem.focus_taxi_ride.from_poi.isBusinessEmpty()
				taxiRideItemStartPoiIsBusinessEmpty = taxiRideItemStartPoi.isBusinessEmpty();
				// read taxiRideItem.focus_taxi_ride.from_poi.getBigUIAddress()
				taxiRideItemStartPoiGetBigUIAddress = taxiRideItemStartPoi.getBigUIAddress();
			}
			// These branches only add bits to the local flag copy; the field keeps the value
			// cleared above.
			if((dirtyFlags & 0x3L) != 0) {
				if(taxiRideItemStartPoiIsBusinessEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if (taxiRideItemEndPoi != null) {
				// read taxiRideItem.focus_taxi_ride.to_poi.getBigUIAddress()
				taxiRideItemEndPoiGetBigUIAddress = taxiRideItemEndPoi.getBigUIAddress();
				// read taxiRideItem.focus_taxi_ride.to_poi.isBusinessEmpty()
				taxiRideItemEndPoiIsBusinessEmpty = taxiRideItemEndPoi.isBusinessEmpty();
				// read taxiRideItem.focus_taxi_ride.to_poi.business
				taxiRideItemEndPoiBusiness = taxiRideItemEndPoi.business;
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(taxiRideItemEndPoiIsBusinessEmpty) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
				// read taxiRideItem.focus_taxi_ride.from_poi.isBusinessEmpty() ? View.GONE : View.VISIBLE
				startBusinessVisibility = ((taxiRideItemStartPoiIsBusinessEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
				// read taxiRideItem.focus_taxi_ride.to_poi.isBusinessEmpty() ? View.GONE : View.VISIBLE
				endBusinessVisibility = ((taxiRideItemEndPoiIsBusinessEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// Business names are hidden when isBusinessEmpty is true, while the address texts come
		// from getBigUIAddress and their visibility is never changed here.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.endBusinessText, taxiRideItemEndPoiBusiness);
			this.endBusinessText.setVisibility(endBusinessVisibility);
			TextViewBindingAdapter.setText(this.endAddressText, taxiRideItemEndPoiGetBigUIAddress);
			TextViewBindingAdapter.setText(this.startBusinessText, taxiRideItemStartPoiBusiness);
			this.startBusinessText.setVisibility(startBusinessVisibility);
			TextViewBindingAdapter.setText(this.startAddressText, taxiRideItemStartPoiGetBigUIAddress);
		}
	}
	/* flag mapping
        flag 0 (0x1L): taxiRideItem
        flag 1 (0x2L): null
    flag mapping end*/
}
