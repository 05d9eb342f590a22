/*
 * Binds one TaxiRideItemEntity onto the monitor-order content layout. It sets the label texts,
 * shows or hides sections, and hands the same item to an included point-of-interest binding held
 * in poiBinding. Setting the item or calling invalidateAll marks bits in dirtyFlags and asks for a
 * rebind. executeBindings later takes those bits under the lock, recomputes every text and
 * visibility from the item, and then runs the included binding's own pending work. Flag 0x1 means
 * the included binding changed, 0x2 means the item changed and 0x4 means a full refresh; only 0x2
 * or 0x4 rewrite this layout's views.
 */
package com.belralor.taxidriver.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.widget.FirstLineMiddleDrawableTextView;

public class LayoutMonitorOrderContentBindingImpl extends LayoutMonitorOrderContentBinding {

	/**
	 * Describes included layouts across the 24 binding slots: the view in slot 13 hosts
	 * layout_monitor_order_poi, whose binding is placed in slot 16.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Views that have ids but no bound values are mapped to slots 17 to 23, so mapBindings can
	 * still hand them to the base constructor.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(24);
		sIncludes.setIncludes(13, new String[]{"layout_monitor_order_poi"}, new int[]{16}, new int[]{R.layout.layout_monitor_order_poi});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_ride_info, 17);
		sViewsWithIds.put(R.id.scroll_order_container, 18);
		sViewsWithIds.put(R.id.ll_order_container, 19);
		sViewsWithIds.put(R.id.flbLabel, 20);
		sViewsWithIds.put(R.id.viewSub, 21);
		sViewsWithIds.put(R.id.view, 22);
		sViewsWithIds.put(R.id.tvSwitchMap, 23);
	}
	// views
	@NonNull
	public final LinearLayout rootLayout;
	/**
	 * Slot 13, the container that the included poi layout is placed into.
	 */
	@NonNull
	public final FrameLayout frameContainer;
	/**
	 * Slot 15, which shows the ride comment; executeBindings decides its visibility from
	 * hasComment.
	 */
	@NonNull
	public final FirstLineMiddleDrawableTextView firstLineText;

	// state
	public long dirtyFlags = -1L;

	/**
	 * Handles changes reported by the included poi binding. Field id 0 marks flag 0x1 and returns
	 * true so a rebind follows; any other id is ignored and returns false. Flag 0x1 alone does not
	 * rewrite this layout's views; it only leads to executeBindingsOn(poiBinding).
	 */
	private boolean onPoiChanged(LayoutMonitorOrderPoiBinding poiBinding, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Resolves all 24 slots from the inflated root using sIncludes and sViewsWithIds, then passes
	 * them to the constructor below.
	 */
	public LayoutMonitorOrderContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}

	public LayoutMonitorOrderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed local field is declared, and it is the included poi binding (local id 0 in
		// onFieldChange). The array indexes here fix which inflated view each base-class field
		// refers to, so they must match the slots mapped above.
		super(bindingComponent, root, 1
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (com.google.android.flexbox.FlexboxLayout) bindings[20]
				, (com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBinding) bindings[16]
				, (android.widget.LinearLayout) bindings[19]
				, (androidx.recyclerview.widget.RecyclerView) bindings[14]
				, (android.widget.ScrollView) bindings[18]
				, (android.widget.TextView) bindings[2]
				, (com.belralor.taxidriver.home.widget.HideTextView) bindings[3]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[23]
				, (com.belralor.taxidriver.home.widget.HideTextView) bindings[6]
				, (android.widget.TextView) bindings[5]
				, (android.view.View) bindings[22]
				, (android.widget.FrameLayout) bindings[21]
		);
		// Clearing the tags removes the markers that the slot lookup relied on.
		this.orderInfoLayout.setTag(null);
		this.passengerLayout.setTag(null);
		this.routeLayout.setTag(null);
		this.actionLayout.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.frameContainer = (android.widget.FrameLayout) bindings[13];
		this.frameContainer.setTag(null);
		this.firstLineText = (com.belralor.taxidriver.widget.FirstLineMiddleDrawableTextView) bindings[15];
		this.firstLineText.setTag(null);
		this.itemsRecycler.setTag(null);
		this.titleText.setTag(null);
		this.remarkText.setTag(null);
		this.startText.setTag(null);
		this.endText.setTag(null);
		this.priceText.setTag(null);
		this.distanceText.setTag(null);
		this.noteText.setTag(null);
		this.phoneText.setTag(null);
		// Ties this binding to the root view; invalidateAll then queues the first full bind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-refresh bit; it replaces any earlier bits because every view is
			// rewritten anyway.
			dirtyFlags = 0x4L;
		}
		// The included binding is invalidated too, so a full refresh also covers its addresses.
		poiBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here, since executeBindings runs
		// it.
		if (poiBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 9 belongs to this layout and is routed to setTaxiRideItem; for any
		// other id, false is returned and nothing changes.
		if (9 == variableId) {
			setTaxiRideItem((com.belralor.taxidriver.entity.TaxiRideItemEntity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTaxiRideItem(@Nullable com.belralor.taxidriver.entity.TaxiRideItemEntity TaxiRideItem) {
		// The item is stored before the flag is set. Null is accepted, and the next bind then
		// clears the texts and hides most sections.
		this.mTaxiRideItem = TaxiRideItem;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// Notifies observers of property 9 and asks for a rebind rather than writing the views
		// here.
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Passing the owner to the included binding keeps both bindings on the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		poiBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the included poi binding, matching the constructor's count of one.
		switch (localFieldId) {
			case 0:
				return onPoiChanged(
						(com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the flags under the lock, so a change made while binding sets new bits
		// and leads to another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TaxiRideItemEntity taxiRideItem = mTaxiRideItem;
		String taxiRideItemComment = null;
		String taxiRideItemGetPrice = null;
		String taxiRideItemGetServiceFeeText = null;
		String taxiRideItemGetTotalDistanceText = null;
		String taxiRideItemGetDistanceOrTimeText = null;
		SpannableStringBuilder taxiRideItemGetDistanceOrTimeTitleText = null;
		SpannableStringBuilder taxiRideItemGetServiceFeeTitleText = null;
		SpannableStringBuilder taxiRideItemGetPriceTitleText = null;
		SpannableStringBuilder taxiRideItemGetTotalDistanceTitleText = null;
		boolean taxiRideItemIsTotalDistanceValid = false;
		boolean taxiRideItemIsTogetherRide = false;
		boolean taxiRideItemHasComment = false;
		int taxiRideItemServiceFeeInactive = 0;
		int distanceOrTimeVisibility = 0;
		int priceVisibility = 0;
		int serviceFeeVisibility = 0;
		int totalDistanceVisibility = 0;
		int poiVisibility = 0;
		int commentVisibility = 0;
		int togetherRideVisibility = 0;

		// Mask 0x6 means the item was replaced or a full refresh was requested. With a null item,
		// every string stays null, every boolean false and service_fee_inactive 0, so every
		// section below except the poi layout ends up GONE.
		if ((dirtyFlags & 0x6L) != 0) {
			// read taxiRideItem != null ? taxiRideItem.comment : null
			taxiRideItemComment = taxiRideItem != null ? taxiRideItem.comment : null;
			// read taxiRideItem != null ? taxiRideItem.isTotalDistanceValid() : false
			taxiRideItemIsTotalDistanceValid = taxiRideItem != null ? taxiRideItem.isTotalDistanceValid() : false;
			// read taxiRideItem != null ? taxiRideItem.service_fee_inactive : 0
			taxiRideItemServiceFeeInactive = taxiRideItem != null ? taxiRideItem.service_fee_inactive : 0;
			// read taxiRideItem != null ? taxiRideItem.getPrice() : null
			taxiRideItemGetPrice = taxiRideItem != null ? taxiRideItem.getPrice() : null;
			// read taxiRideItem != null ? taxiRideItem.getServiceFeeText() : null
			taxiRideItemGetServiceFeeText = taxiRideItem != null ? taxiRideItem.getServiceFeeText() : null;
			// read taxiRideItem != null ? taxiRideItem.getDistanceOrTimeTitleText() : null
			taxiRideItemGetDistanceOrTimeTitleText = taxiRideItem != null ? taxiRideItem.getDistanceOrTimeTitleText() : null;
			// read taxiRideItem != null ? taxiRideItem.isTogetherRide() : false
			taxiRideItemIsTogetherRide = taxiRideItem != null ? taxiRideItem.isTogetherRide() : false;
			// read taxiRideItem != null ? taxiRideItem.getTotalDistanceText() : null
			taxiRideItemGetTotalDistanceText = taxiRideItem != null ? taxiRideItem.getTotalDistanceText() : null;
			// read taxiRideItem != null ? taxiRideItem.getServiceFeeTitleText() : null
			taxiRideItemGetServiceFeeTitleText = taxiRideItem != null ? taxiRideItem.getServiceFeeTitleText() : null;
			// read taxiRideItem != null ? taxiRideItem.getPriceTitleText() : null
			taxiRideItemGetPriceTitleText = taxiRideItem != null ? taxiRideItem.getPriceTitleText() : null;
			// read taxiRideItem != null ? taxiRideItem.getTotalDistanceTitleText() : null
			taxiRideItemGetTotalDistanceTitleText = taxiRideItem != null ? taxiRideItem.getTotalDistanceTitleText() : null;
			// read taxiRideItem != null ? taxiRideItem.getDistanceOrTimeText() : null
			taxiRideItemGetDistanceOrTimeText = taxiRideItem != null ? taxiRideItem.getDistanceOrTimeText() : null;
			// read taxiRideItem != null ? taxiRideItem.hasComment() : false
			taxiRideItemHasComment = taxiRideItem != null ? taxiRideItem.hasComment() : false;

			// These branches record the chosen case as extra bits in the local flag copy only; the
			// dirtyFlags field keeps the value cleared above.
			if((dirtyFlags & 0x6L) != 0) {
				if(taxiRideItemIsTotalDistanceValid) {
						dirtyFlags |= 0x10000L;
				}
				else {
						dirtyFlags |= 0x8000L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				// A together ride shows itemsRecycler and hides the included poi layout, and any
				// other ride does the reverse, so exactly one of the two is visible.
				if(taxiRideItemIsTogetherRide) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x200L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				// hasComment, not the comment text itself, decides whether firstLineText is
				// visible.
				if(taxiRideItemHasComment) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
				// read taxiRideItem.isTotalDistanceValid() ? View.VISIBLE : View.GONE
				totalDistanceVisibility = ((taxiRideItemIsTotalDistanceValid) ? (View.VISIBLE) : (View.GONE));
				// Only the exact value 1 shows the service fee section: with 1, routeLayout
				// becomes VISIBLE, and with 0 or 2 it is GONE.
				boolean taxiRideItemServiceFeeInactiveEqualsOne = taxiRideItemServiceFeeInactive == 1;
				// TextUtils.isEmpty treats null and "" alike, so a missing price and an empty one
				// both make passengerLayout GONE.
				boolean taxiRideItemGetPriceIsEmpty = TextUtils.isEmpty(taxiRideItemGetPrice);
				// read taxiRideItem.isTogetherRide() ? View.VISIBLE : View.GONE
				togetherRideVisibility = ((taxiRideItemIsTogetherRide) ? (View.VISIBLE) : (View.GONE));
				// read taxiRideItem.isTogetherRide() ? View.GONE : View.VISIBLE
				poiVisibility = ((taxiRideItemIsTogetherRide) ? (View.GONE) : (View.VISIBLE));
				// The same test applies to the distance-or-time text, which drives
				// orderInfoLayout; for example, "" gives GONE.
				boolean taxiRideItemGetDistanceOrTimeTextIsEmpty = TextUtils.isEmpty(taxiRideItemGetDistanceOrTimeText);
				// read taxiRideItem.hasComment() ? View.VISIBLE : View.GONE
				commentVisibility = ((taxiRideItemHasComment) ? (View.VISIBLE) : (View.GONE));
			if((dirtyFlags & 0x6L) != 0) {
				if(taxiRideItemServiceFeeInactiveEqualsOne) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}
				// read (taxiRideItemServiceFeeInactive == (1)) ? View.VISIBLE : View.GONE
				serviceFeeVisibility = ((taxiRideItemServiceFeeInactiveEqualsOne) ? (View.VISIBLE) : (View.GONE));

				// read !TextUtils.isEmpty(taxiRideItemGetPrice)
				boolean taxiRideItemGetPriceTextUtilsIsEmptyTaxiRideItemGetPriceNot = !taxiRideItemGetPriceIsEmpty;
				// read !TextUtils.isEmpty(taxiRideItemGetDistanceOrTimeText)
				boolean taxiRideItemGetDistanceOrTimeTextTextUtilsIsEmptyTaxiRideItemGetDistanceOrTimeTextNot = !taxiRideItemGetDistanceOrTimeTextIsEmpty;
			if((dirtyFlags & 0x6L) != 0) {
				if(taxiRideItemGetPriceTextUtilsIsEmptyTaxiRideItemGetPriceNot) {
						dirtyFlags |= 0x4000L;
				}
				else {
						dirtyFlags |= 0x2000L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(taxiRideItemGetDistanceOrTimeTextTextUtilsIsEmptyTaxiRideItemGetDistanceOrTimeTextNot) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}
				// read !TextUtils.isEmpty(taxiRideItemGetPrice) ? View.VISIBLE : View.GONE
				priceVisibility = ((taxiRideItemGetPriceTextUtilsIsEmptyTaxiRideItemGetPriceNot) ? (View.VISIBLE) : (View.GONE));
				// read !TextUtils.isEmpty(taxiRideItemGetDistanceOrTimeText) ? View.VISIBLE : View.GONE
				distanceOrTimeVisibility = ((taxiRideItemGetDistanceOrTimeTextTextUtilsIsEmptyTaxiRideItemGetDistanceOrTimeTextNot) ? (View.VISIBLE) : (View.GONE));
		}
		// Every view is written on each pass that has bit 0x2 or 0x4 set, so the whole layout
		// reflects a single item at a time.
		if ((dirtyFlags & 0x6L) != 0) {
			// Each section's visibility comes from a different item value: orderInfoLayout from
			// the distance-or-time text, passengerLayout from the price, routeLayout from
			// service_fee_inactive and actionLayout from isTotalDistanceValid.
			this.orderInfoLayout.setVisibility(distanceOrTimeVisibility);
			this.passengerLayout.setVisibility(priceVisibility);
			this.routeLayout.setVisibility(serviceFeeVisibility);
			this.actionLayout.setVisibility(totalDistanceVisibility);
			// The included layout is hidden for together rides but still receives the item, so its
			// texts stay current.
			this.poiBinding.getRoot().setVisibility(poiVisibility);
			// poi
			this.poiBinding.setTaxiRideItem(taxiRideItem);

			// TextViewBindingAdapter.setText skips the write when the text is unchanged, so
			// rebinding the same item does not reset these views.
			TextViewBindingAdapter.setText(this.firstLineText, taxiRideItemComment);
			this.firstLineText.setVisibility(commentVisibility);
			this.itemsRecycler.setVisibility(togetherRideVisibility);
			// The title values are SpannableStringBuilder objects, so any styling the item puts on
			// them reaches the views.
			TextViewBindingAdapter.setText(this.titleText, taxiRideItemGetDistanceOrTimeTitleText);
			TextViewBindingAdapter.setText(this.remarkText, taxiRideItemGetDistanceOrTimeText);
			TextViewBindingAdapter.setText(this.startText, taxiRideItemGetPrice);
			TextViewBindingAdapter.setText(this.endText, taxiRideItemGetPriceTitleText);
			TextViewBindingAdapter.setText(this.priceText, taxiRideItemGetServiceFeeText);
			TextViewBindingAdapter.setText(this.distanceText, taxiRideItemGetServiceFeeTitleText);
			TextViewBindingAdapter.setText(this.noteText, taxiRideItemGetTotalDistanceText);
			TextViewBindingAdapter.setText(this.phoneText, taxiRideItemGetTotalDistanceTitleText);
		}
		// Runs the included binding's pending bindings now, including when only flag 0x1 was set
		// and this layout's own views were skipped.
		executeBindingsOn(poiBinding);
	}
	/* flag mapping
        flag 0 (0x1L): poi
        flag 1 (0x2L): taxiRideItem
        flag 2 (0x4L): null
    flag mapping end*/
}
