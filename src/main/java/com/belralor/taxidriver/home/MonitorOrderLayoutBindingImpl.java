/*
 * Builds the monitor-order binding from one root view. A static table maps eighteen view ids to
 * slots 1 to 18, mapBindings walks the view tree into a 19-slot array, and the constructor passes
 * each slot to the matching superclass field. Slot 0 holds the root ConstraintLayout, kept in
 * rootLayout. A dirty flag records whether a rebind is pending, but the layout declares no
 * variables, so executeBindings only clears the flag.
 */
package com.belralor.taxidriver.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.fragment.MonitorOrderCancelView;
import com.belralor.taxidriver.home.fragment.MonitorOrderContentView;
import com.belralor.taxidriver.home.widget.HideTextView;

public class MonitorOrderLayoutBindingImpl extends MonitorOrderLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Maps view ids to their index in the bindings array
    static {
        includedLayouts = null;
        // Each put ties a view id to a slot; any renumbering here needs the same change in the
        // cast list of the three-argument constructor, or views land in the wrong field or fail
        // their cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_ui_style_half_screen, 1);
        viewsWithIds.put(R.id.cl_ui_style_half_screen_bg, 2);
        viewsWithIds.put(R.id.ivCloseHalfScreen, 3);
        // For example, the view with id tv_title goes to slot 4, which the constructor passes on
        // as titleText.
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.v_divider, 5);
        viewsWithIds.put(R.id.tv_distance, 6);
        viewsWithIds.put(R.id.tv_destination, 7);
        viewsWithIds.put(R.id.tv_back, 8);
        viewsWithIds.put(R.id.tv_bid_order_half_screen, 9);
        viewsWithIds.put(R.id.cl_ui_style_normal, 10);
        viewsWithIds.put(R.id.tvOrderTitle, 11);
        viewsWithIds.put(R.id.ivClose, 12);
        viewsWithIds.put(R.id.order_content_view, 13);
        viewsWithIds.put(R.id.order_cancel_view, 14);
        viewsWithIds.put(R.id.fl_time, 15);
        viewsWithIds.put(R.id.lav_time_animation, 16);
        viewsWithIds.put(R.id.tv_time, 17);
        viewsWithIds.put(R.id.tvBidOrder, 18);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public MonitorOrderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots are the root at slot 0 plus the 18 ids in the table, which mapBindings
        // uses to find those views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    public MonitorOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are not passed in numeric order: for example slot 12, ivClose, becomes
        // closeButton, and slot 3, ivCloseHalfScreen, becomes halfScreenCloseImage.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (FrameLayout) bindings[15]
                , (TextView) bindings[12]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[16]
                , (MonitorOrderCancelView) bindings[14]
                , (MonitorOrderContentView) bindings[13]
                , (TextView) bindings[8]
                , (HideTextView) bindings[18]
                , (HideTextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );

        // The root is the only slot matched by tag, so only its tag is cleared; the other views
        // were found through viewsWithIds.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings stays true until executeBindings has run.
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
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
