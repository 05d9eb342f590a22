/*
 * Binds layout_ads, whose top-level views arrive as an array, by mapping them into two slots and
 * keeping one flag word that says whether a rebind is pending; the layout declares no variables or
 * observed fields, so a rebind only clears that flag.
 */
package com.belralor.taxidriver.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.account.widget.DidaViewPager;

public class AdsBindingImpl extends AdsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so everything counts as dirty before the constructor runs; invalidateAll sets
     * it to 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public AdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // viewsWithIds is null, so mapBindings fills its two slots from the tags on the views.
        this(bindingComponent,roots, mapBindings(bindingComponent, roots, 2, includedLayouts, viewsWithIds));
    }

    public AdsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings
    ) {
        // Slot 1 becomes adsContainer and slot 0 becomes adsViewPager.
        super(bindingComponent, roots[0], 0
                ,(LinearLayout) bindings[1]
                , (DidaViewPager) bindings[0]
        );

        // Clears the tag the view was matched by, leaving the tag free for other code.
        this.adsContainer.setTag(null);

        this.adsViewPager.setTag(null);

        setRootTag(roots);
        // A rebind is pending right after construction, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
