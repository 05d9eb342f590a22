/*
 * Binds one TaxiCarInfoEntity to a car-list row. setTaxiCarInfo or invalidateAll marks the row
 * dirty and requests a rebind, and executeBindings later reads the entity and writes its car
 * number, company name, selection styling and click handlers into the row's views. Two low bits of
 * mDirtyFlags record what changed: 0x1 for a new entity and 0x2 for a full invalidate. Every
 * access to those flags holds the instance lock. Clicks on the select and detail views go through
 * two reusable listener objects that forward to the entity's click and toDetail methods.
 */
package com.belralor.taxidriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiCarInfoEntity;

public class ItemCarListBindingImpl extends ItemCarListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily on the first bind with a non-null entity and reused afterwards, so each
     * rebind only swaps the entity the listener forwards to.
     */
    public CarClickListener carClickListener;
    public DetailClickListener detailClickListener;
    /**
     * Starts with every bit set, so the row reports pending bindings even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout backgroundLayout;

    public ItemCarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the inflated row into an array indexed by binding
        // slot, with slot 0 the root layout; no included layouts or id-mapped views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four text views at slots 1, 3, 4 and 5 go to the base constructor, while slots 0 and
        // 2 stay in this class as the container and background layouts.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.firstTextView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.backgroundLayout = (RelativeLayout) bindings[2];
        this.backgroundLayout.setTag(null);
        this.carNoText.setTag(null);
        this.companyNameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Queues a first full pass with flag 0x2, so the views are filled even if setTaxiCarInfo
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here rather than ORed, because bit 0x2 alone makes
                // executeBindings redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false, so the caller can tell this
        // binding ignored it.
        if (11 == variableId) {
            setTaxiCarInfo((TaxiCarInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaxiCarInfo(@Nullable TaxiCarInfoEntity TaxiCarInfo) {
        this.mTaxiCarInfo = TaxiCarInfo;
        synchronized(this) {
            // The bit is ORed in so that a pending full invalidate (0x2) is kept; with both set
            // the flags read 0x3, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are told before the rebind is scheduled, but the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setTaxiCarInfo that arrives during
        // this pass sets 0x1 again and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean taxiCarInfoIsSingle = false;
        boolean taxiCarInfoIsSelected = false;
        float containerPaddingTop = 0.0F;
        int carNoTextColor = 0;
        String taxiCarInfoCompanyName = null;
        Drawable detailBackground = null;
        String selectText = null;
        int companyNameTextColor = 0;
        DetailClickListener taxiCarInfoToDetail = null;
        // The entity is read once. When it is null, every value below keeps its default: no
        // listeners, null texts, not single and not selected.
        TaxiCarInfoEntity taxiCarInfo = mTaxiCarInfo;
        CarClickListener taxiCarInfoClick = null;
        String taxiCarInfoCarNo = null;
        Drawable tickDrawable = null;
        int detailTextColor = 0;
        Drawable itemBackground = null;

        // Either low bit means the whole row is recomputed; there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (taxiCarInfo != null) {
                    // read taxiCarInfo.click
                    taxiCarInfoClick = (((carClickListener == null) ? (carClickListener = new CarClickListener()) : carClickListener).setValue(taxiCarInfo));
                    // read taxiCarInfo.toDetail
                    taxiCarInfoToDetail = (((detailClickListener == null) ? (detailClickListener = new DetailClickListener()) : detailClickListener).setValue(taxiCarInfo));
                    // read taxiCarInfo.isSingle
                    taxiCarInfoIsSingle = taxiCarInfo.isSingle;
                    // read taxiCarInfo.selected
                    taxiCarInfoIsSelected = taxiCarInfo.isSelected();
                    // read taxiCarInfo.car_no
                    taxiCarInfoCarNo = taxiCarInfo.car_no;
                    // read taxiCarInfo.company_name
                    taxiCarInfoCompanyName = taxiCarInfo.company_name;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(taxiCarInfoIsSingle) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(taxiCarInfoIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // These resources are resolved even for a null entity, which then gets the
                // unselected, non-single look. For example, isSingle true gives dp_4 top padding
                // and false gives dp_12.
                containerPaddingTop = containerLayout.getResources().getDimension(taxiCarInfoIsSingle ? R.dimen.dp_4 : R.dimen.dp_12);
                carNoTextColor = taxiCarInfoIsSelected ? getColorFromResource(carNoText, R.color.skin_ffffff) : getColorFromResource(carNoText, R.color.skin_292D39);
                detailBackground = getDrawableFromResource(detailText, taxiCarInfoIsSelected ? R.drawable.bg_ffffff_5c6a78_corner_26 : R.drawable.bg_ffffff_b8bcc8_corner_26);
                tickDrawable = getDrawableFromResource(firstTextView, taxiCarInfoIsSelected ? R.drawable.public_popup_tick_sel : R.drawable.public_popup_tick_unsel);
                detailTextColor = getColorFromResource(detailText, taxiCarInfoIsSelected ? R.color.skin_5C6A78_DEE0EB : R.color.skin_5C6A78_485B6E);
                selectText = ((taxiCarInfoIsSelected) ? (firstTextView.getResources().getString(R.string.this_car)) : (firstTextView.getResources().getString(R.string.select_this_car)));
                companyNameTextColor = taxiCarInfoIsSelected ? getColorFromResource(companyNameText, R.color.skin_ffffff) : getColorFromResource(companyNameText, R.color.skin_292D39);
                itemBackground = taxiCarInfoIsSelected ? getDrawableFromResource(backgroundLayout, R.drawable.bg_skin_5c6a78_f1f2f5_corner_12) : getDrawableFromResource(backgroundLayout, R.drawable.bg_skin_f1f2f5_595e70_corner_12);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written only after every value is computed; a null listener from the
            // null-entity case removes any click handler left by an earlier entity.
            this.firstTextView.setOnClickListener(taxiCarInfoClick);
            TextViewBindingAdapter.setDrawableLeft(this.firstTextView, tickDrawable);
            TextViewBindingAdapter.setText(this.firstTextView, selectText);
            // A single-car row hides the select control with GONE, so it takes no space; every
            // other row shows it.
            this.firstTextView.setVisibility(taxiCarInfoIsSingle ? View.GONE : View.VISIBLE);
            TaxiCarInfoEntity.handlestyle(this.firstTextView, taxiCarInfoIsSelected);
            ViewBindingAdapter.setPaddingTop(this.containerLayout, containerPaddingTop);
            ViewBindingAdapter.setBackground(this.backgroundLayout, itemBackground);
            TextViewBindingAdapter.setText(this.carNoText, taxiCarInfoCarNo);
            this.carNoText.setTextColor(carNoTextColor);
            TextViewBindingAdapter.setText(this.companyNameText, taxiCarInfoCompanyName);
            this.companyNameText.setTextColor(companyNameTextColor);
            ViewBindingAdapter.setBackground(this.detailText, detailBackground);
            this.detailText.setOnClickListener(taxiCarInfoToDetail);
            this.detailText.setTextColor(detailTextColor);
        }
    }
    // Listener Stub Implementations
    public static class CarClickListener implements View.OnClickListener{
        public TaxiCarInfoEntity value;
        /**
         * Stores the entity and returns this, or null when the entity is null, so the result can
         * be passed straight to setOnClickListener.
         */
        public CarClickListener setValue(TaxiCarInfoEntity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the entity stored by the last rebind; this listener is attached only
            // when that entity was non-null.
            this.value.click(arg0); 
        }
    }
    public static class DetailClickListener implements View.OnClickListener{
        public TaxiCarInfoEntity value;
        public DetailClickListener setValue(TaxiCarInfoEntity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Like the car listener, this is attached only while the stored entity is non-null.
            this.value.toDetail(arg0); 
        }
    }
}
