/*
 * Holds the views of an order-monitor settings screen and runs the data-binding rebind cycle for a
 * layout that binds no variables or observable fields. When the class loads, a static table gives
 * each view ID a slot number. The constructor passes that table to mapBindings, which walks the
 * inflated hierarchy and returns an array of views indexed by slot. It then hands the slots to the
 * superclass in that constructor's parameter order, marks the binding dirty and asks for a rebind.
 * executeBindings later clears the dirty flag without touching any view. The dirty flag is the
 * only mutable state, and every read or write of it inside the methods holds the instance lock.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public class ActivityOrderMonitorSettingsBindingImpl extends ActivityOrderMonitorSettingsBinding {

    /**
     * The layout includes no other layouts, so this table stays null and mapBindings has nothing
     * to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its index in the array mapBindings returns. Slot 0 is absent because the
     * root is the view passed in rather than a view found by ID, and the constructor reads it from
     * bindings[0].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 77 with no gaps, which is why the constructor asks for 78 entries. A
        // new ID-bearing view needs the next free slot, a larger size in that call and a matching
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 1);
        sViewsWithIds.put(R.id.ctb, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.cl_volume_parent, 4);
        sViewsWithIds.put(R.id.tv_volume_title, 5);
        sViewsWithIds.put(R.id.tv_volume_start, 6);
        sViewsWithIds.put(R.id.tv_volume_value, 7);
        sViewsWithIds.put(R.id.skb_volume, 8);
        sViewsWithIds.put(R.id.space1, 9);
        sViewsWithIds.put(R.id.cl_car_sharing_order_parent, 10);
        sViewsWithIds.put(R.id.tv_car_sharing_order_title, 11);
        sViewsWithIds.put(R.id.switch_car_sharing_order, 12);
        sViewsWithIds.put(R.id.space2, 13);
        sViewsWithIds.put(R.id.cl_real_time_order_parent, 14);
        sViewsWithIds.put(R.id.tv_real_time_order_title, 15);
        sViewsWithIds.put(R.id.switch_real_time_order, 16);
        sViewsWithIds.put(R.id.cl_real_time_order_options, 17);
        sViewsWithIds.put(R.id.group_monitor_mode, 18);
        sViewsWithIds.put(R.id.tv_monitor_mode_title, 19);
        sViewsWithIds.put(R.id.iv_monitor_mode_tips, 20);
        sViewsWithIds.put(R.id.tv_monitor_mode_sub, 21);
        sViewsWithIds.put(R.id.slide_switch_monitor_mode, 22);
        sViewsWithIds.put(R.id.view_split_line_1, 23);
        sViewsWithIds.put(R.id.group_auto_bid, 24);
        sViewsWithIds.put(R.id.tv_auto_bid_title, 25);
        sViewsWithIds.put(R.id.switch_auto_bid, 26);
        sViewsWithIds.put(R.id.view_split_line_2, 27);
        sViewsWithIds.put(R.id.group_pick_up, 28);
        sViewsWithIds.put(R.id.tv_pick_up_order_title, 29);
        sViewsWithIds.put(R.id.iv_pick_up_order_tips, 30);
        sViewsWithIds.put(R.id.switch_pick_up_order, 31);
        sViewsWithIds.put(R.id.view_split_line_3, 32);
        sViewsWithIds.put(R.id.tv_monitor_radius_title, 33);
        sViewsWithIds.put(R.id.slide_switch_monitor_radius_mode, 34);
        sViewsWithIds.put(R.id.tv_auto_monitor_radius_tips, 35);
        sViewsWithIds.put(R.id.cl_monitor_radius_options, 36);
        sViewsWithIds.put(R.id.tv_monitor_radius_start, 37);
        sViewsWithIds.put(R.id.tv_monitor_radius_value, 38);
        sViewsWithIds.put(R.id.tv_monitor_radius_value_suffix, 39);
        sViewsWithIds.put(R.id.tv_monitor_radius_end, 40);
        sViewsWithIds.put(R.id.skb_monitor_radius, 41);
        sViewsWithIds.put(R.id.view_split_line_4, 42);
        sViewsWithIds.put(R.id.group_special_offer_order, 43);
        sViewsWithIds.put(R.id.tv_special_offer_order_title, 44);
        sViewsWithIds.put(R.id.iv_special_offer_order_tips, 45);
        sViewsWithIds.put(R.id.switch_special_offer_order, 46);
        sViewsWithIds.put(R.id.view_split_line_5_1, 47);
        sViewsWithIds.put(R.id.group_accept_old_people_order, 48);
        sViewsWithIds.put(R.id.tv_accept_old_people_order_title, 49);
        sViewsWithIds.put(R.id.iv_accept_old_people_order_tips, 50);
        sViewsWithIds.put(R.id.switch_accept_old_people_order, 51);
        sViewsWithIds.put(R.id.view_split_line_5, 52);
        sViewsWithIds.put(R.id.tv_only_same_way_title, 53);
        sViewsWithIds.put(R.id.tv_same_way_remain_num_prefix, 54);
        sViewsWithIds.put(R.id.tv_same_way_remain_num, 55);
        sViewsWithIds.put(R.id.tv_same_way_remain_num_suffix, 56);
        sViewsWithIds.put(R.id.iv_same_way_tips, 57);
        sViewsWithIds.put(R.id.switch_only_same_way, 58);
        sViewsWithIds.put(R.id.group_only_same_way_options, 59);
        sViewsWithIds.put(R.id.et_same_way_destination, 60);
        sViewsWithIds.put(R.id.slide_switch_same_way_mode, 61);
        sViewsWithIds.put(R.id.space3, 62);
        sViewsWithIds.put(R.id.cl_booking_order_parent, 63);
        sViewsWithIds.put(R.id.tv_booking_order_title, 64);
        sViewsWithIds.put(R.id.switch_booking_order, 65);
        sViewsWithIds.put(R.id.sp_broadcast_parent, 66);
        sViewsWithIds.put(R.id.cl_heat_broadcast_parent, 67);
        sViewsWithIds.put(R.id.tv_heat_broadcast_title, 68);
        sViewsWithIds.put(R.id.iv_heat_broadcast_tips, 69);
        sViewsWithIds.put(R.id.switch_heat_broadcast, 70);
        sViewsWithIds.put(R.id.sp_float_window_parent, 71);
        sViewsWithIds.put(R.id.cl_float_window_parent, 72);
        sViewsWithIds.put(R.id.tv_float_window_title, 73);
        sViewsWithIds.put(R.id.iv_float_window_tips, 74);
        sViewsWithIds.put(R.id.switch_float_window_switch, 75);
        sViewsWithIds.put(R.id.tv_setting_back, 76);
        sViewsWithIds.put(R.id.tv_setting_done, 77);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings fills a 78-entry array, with the root at 0 and the table's IDs at 1 through 77,
     * and the second constructor types each entry. An entry whose ID is not found in the inflated
     * tree stays null, and the cast passes that null on.
     */
    public ActivityOrderMonitorSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] is cast to the type its view has in the layout, so a mismatch between the
     * XML and these casts throws ClassCastException during construction. The arguments follow the
     * superclass parameter order, not slot order: the first ConstraintLayout is slot 63, and the
     * toolbar is slot 2.
     */
    public ActivityOrderMonitorSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so the superclass sets up no field
        // listeners for this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[2]
            , (android.widget.EditText) bindings[60]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[59]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.SeekBar) bindings[41]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[22]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[34]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[61]
            , (android.widget.Space) bindings[66]
            , (android.widget.Space) bindings[71]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[62]
            , (android.view.View) bindings[1]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[51]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[26]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[65]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[12]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[75]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[70]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[58]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[31]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[16]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[47]
            );
        // Slot 0 is the root view handed to mapBindings, and it must be a LinearLayout or this
        // cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root, leaving the view's tag free for other use.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // This runs after every field is assigned because the rebind it schedules may use the
        // views. The field initializer has already set mDirtyFlags to all ones, and this call
        // narrows it to 0x1.
        invalidateAll();
    }

    /**
     * Sets a single dirty bit and schedules executeBindings through requestRebind. With no
     * variables there is only one thing to mark, so 0x1 stands for everything.
     */
    @Override
    public void invalidateAll() {
        // The lock orders this write against the reads and resets in hasPendingBindings and
        // executeBindings, which take the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because that method is the
     * one that zeroes the flag here and invalidateAll sets it again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing and reports success; nothing in this class
     * reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count is 0, so no observable field is tracked. Returning false means no
     * rebind is ever requested from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only zeros the dirty flag. After that,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
