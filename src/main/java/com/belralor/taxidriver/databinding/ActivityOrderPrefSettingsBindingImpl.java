/*
 * Binds the order-preference settings layout to typed view references. A static table gives each
 * view id a slot, the constructors fill a 97-slot array from the root view, each slot goes to a
 * field of the parent binding, and the root LinearLayout is kept here. This class has no variables
 * or observable fields, so the dirty-flag cycle only records a pending rebind. invalidateAll sets
 * a bit and asks for a rebind, hasPendingBindings reports that bit, and executeBindings clears it
 * without touching any view. Callers read the view fields directly after construction.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class ActivityOrderPrefSettingsBindingImpl extends ActivityOrderPrefSettingsBinding  {

    /**
     * Null because no included sub-layouts are mapped, so mapBindings has no include slots to fill
     * for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the index in the bindings array where that view is placed;
     * mapBindings consults it while walking the view tree under the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, read below as mboundView0. The
        // highest slot is 96, which gives the array length of 97 passed to mapBindings in the
        // first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs one id with one distinct slot. Adding a view means adding a slot here,
        // raising the length passed to mapBindings, and reading that slot in the second
        // constructor at the parent's matching parameter position.
        sViewsWithIds.put(R.id.statusBarPlaceHolder, 1);
        sViewsWithIds.put(R.id.ctb, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.cl_volume_parent, 4);
        sViewsWithIds.put(R.id.tv_volume_title, 5);
        sViewsWithIds.put(R.id.tv_volume_start, 6);
        sViewsWithIds.put(R.id.tv_volume_value, 7);
        sViewsWithIds.put(R.id.skb_volume, 8);
        sViewsWithIds.put(R.id.space1, 9);
        // A slot number only has to match the index read in the second constructor; the order of
        // the puts carries no meaning for mapBindings.
        sViewsWithIds.put(R.id.clTogetherRideModule, 10);
        sViewsWithIds.put(R.id.tvTogetherRideModuleTitle, 11);
        sViewsWithIds.put(R.id.vSplitLine1, 12);
        sViewsWithIds.put(R.id.tvTogetherRideSwitchTitle, 13);
        sViewsWithIds.put(R.id.swcTogetherRealtimeRide, 14);
        sViewsWithIds.put(R.id.groupTogetherRealtimeRide, 15);
        sViewsWithIds.put(R.id.vSplitLine2, 16);
        sViewsWithIds.put(R.id.tvTogetherRideModeTitle, 17);
        sViewsWithIds.put(R.id.ivTogetherRideModeTips, 18);
        sViewsWithIds.put(R.id.ssbTogetherRideMode, 19);
        sViewsWithIds.put(R.id.vSplitLine3, 20);
        sViewsWithIds.put(R.id.tvTogetherRideRadiusTitle, 21);
        sViewsWithIds.put(R.id.tvTogetherRideRadiusPrefix, 22);
        sViewsWithIds.put(R.id.tvTogetherRideRadiusValue, 23);
        sViewsWithIds.put(R.id.tvTogetherRideRadiusSuffix, 24);
        sViewsWithIds.put(R.id.skbTogetherRideRadius, 25);
        sViewsWithIds.put(R.id.vSplitLine4, 26);
        sViewsWithIds.put(R.id.tvTogetherBookRideTitle, 27);
        sViewsWithIds.put(R.id.tvTogetherBookRideSubTitle, 28);
        sViewsWithIds.put(R.id.swcTogetherBookRide, 29);
        sViewsWithIds.put(R.id.space2, 30);
        sViewsWithIds.put(R.id.clNormalRideModule, 31);
        sViewsWithIds.put(R.id.tvNormalRideTitle, 32);
        sViewsWithIds.put(R.id.vSplitLine5, 33);
        sViewsWithIds.put(R.id.tvNormalRideSwitchTitle, 34);
        sViewsWithIds.put(R.id.swcNormalRealtimeRide, 35);
        sViewsWithIds.put(R.id.groupNormalRealtimeRide, 36);
        sViewsWithIds.put(R.id.vSplitLine6, 37);
        sViewsWithIds.put(R.id.groupNormalRideMode, 38);
        sViewsWithIds.put(R.id.tvNormalRideModeTitle, 39);
        sViewsWithIds.put(R.id.ivNormalRideModeTips, 40);
        sViewsWithIds.put(R.id.tvNormalRideModeSubTitle, 41);
        sViewsWithIds.put(R.id.ssbNormalRideMode, 42);
        sViewsWithIds.put(R.id.vSplitLine7, 43);
        sViewsWithIds.put(R.id.groupNormalRideAutoBid, 44);
        sViewsWithIds.put(R.id.tvNormalRideAutoBidTitle, 45);
        sViewsWithIds.put(R.id.swcNormalRideAutoBid, 46);
        sViewsWithIds.put(R.id.vSplitLine8, 47);
        sViewsWithIds.put(R.id.groupNormalRideYangZhao, 48);
        sViewsWithIds.put(R.id.tvNormalRideYangZhaoTitle, 49);
        sViewsWithIds.put(R.id.ivNormalRideYangZhaoTips, 50);
        sViewsWithIds.put(R.id.swcNormalRideYangZhao, 51);
        sViewsWithIds.put(R.id.vSplitLine9, 52);
        sViewsWithIds.put(R.id.tvNormalRideRadiusTitle, 53);
        sViewsWithIds.put(R.id.ssbNormalRideRadius, 54);
        sViewsWithIds.put(R.id.tvNormalRideAutoRadius, 55);
        sViewsWithIds.put(R.id.clNormalRideCustomRadiusParent, 56);
        sViewsWithIds.put(R.id.tvNormalRideCustomRadiusPrefix, 57);
        sViewsWithIds.put(R.id.tvNormalRideCustomRadiusValue, 58);
        sViewsWithIds.put(R.id.tvNormalRideCustomRadiusSuffix, 59);
        sViewsWithIds.put(R.id.skbNormalRideCustomRadius, 60);
        sViewsWithIds.put(R.id.vSplitLine10, 61);
        sViewsWithIds.put(R.id.groupNormalRideSpecialOffer, 62);
        sViewsWithIds.put(R.id.tvNormalRideSpecialOfferTitle, 63);
        sViewsWithIds.put(R.id.ivNormalRideSpecialOfferTips, 64);
        sViewsWithIds.put(R.id.swcNormalRideSpecialOffer, 65);
        sViewsWithIds.put(R.id.vSplitLine11_1, 66);
        sViewsWithIds.put(R.id.groupNormalRideHelpOld, 67);
        sViewsWithIds.put(R.id.tvNormalRideHelpOldTitle, 68);
        sViewsWithIds.put(R.id.ivNormalRideHelpOldTips, 69);
        sViewsWithIds.put(R.id.swcNormalRideHelpOld, 70);
        sViewsWithIds.put(R.id.vSplitLine11, 71);
        sViewsWithIds.put(R.id.tvNormalRideOnlySameWayTitle, 72);
        sViewsWithIds.put(R.id.tvNormalRideOnlySameWayPrefix, 73);
        sViewsWithIds.put(R.id.tvNormalRideOnlySameWayValue, 74);
        sViewsWithIds.put(R.id.tvNormalRideOnlySameWaySuffix, 75);
        sViewsWithIds.put(R.id.ivNormalRideOnlySameWayTips, 76);
        sViewsWithIds.put(R.id.swcNormalRideOnlySameWay, 77);
        sViewsWithIds.put(R.id.groupNormalRideOnlySameWayOption, 78);
        sViewsWithIds.put(R.id.etNormalRideOnlySameWayDestination, 79);
        sViewsWithIds.put(R.id.ssbNormalRideOnlySameWay, 80);
        sViewsWithIds.put(R.id.vSplitLine12, 81);
        sViewsWithIds.put(R.id.tvNormalBookRideTitle, 82);
        sViewsWithIds.put(R.id.tvNormalBookRideSubTitle, 83);
        sViewsWithIds.put(R.id.swcNormalBookRide, 84);
        sViewsWithIds.put(R.id.space3, 85);
        sViewsWithIds.put(R.id.clBroadcastModule, 86);
        sViewsWithIds.put(R.id.tvBroadcastTitle, 87);
        sViewsWithIds.put(R.id.ivBroadcastTitleTips, 88);
        sViewsWithIds.put(R.id.swcBroadcast, 89);
        sViewsWithIds.put(R.id.space4, 90);
        sViewsWithIds.put(R.id.clFloatWindowModule, 91);
        sViewsWithIds.put(R.id.tvFloatWindowTitle, 92);
        sViewsWithIds.put(R.id.ivFloatWindowTitleTips, 93);
        sViewsWithIds.put(R.id.cscFloatWindow, 94);
        sViewsWithIds.put(R.id.tvSettingBack, 95);
        sViewsWithIds.put(R.id.tvSettingDone, 96);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Used with a root view that hasn't been mapped yet. mapBindings walks the tree under root,
     * puts each view whose id is in sViewsWithIds at its slot and the root at slot 0, and hands
     * the filled array to the second constructor.
     */
    public ActivityOrderPrefSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 97 is the array length: the root at slot 0 plus the 96 slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. The indexes and cast types must stay in step with sViewsWithIds
     * and with the parent constructor; a wrong index gives the wrong view or a ClassCastException
     * during construction.
     */
    public ActivityOrderPrefSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are registered. The following
        // arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 86 (clBroadcastModule) and the second is slot 91 (clFloatWindowModule).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[94]
            , (com.belralor.taxidriver.app.base.CommonToolBar) bindings[2]
            , (android.widget.EditText) bindings[79]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[67]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[78]
            , (androidx.constraintlayout.widget.Group) bindings[62]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.SeekBar) bindings[60]
            , (android.widget.SeekBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[30]
            , (android.widget.Space) bindings[85]
            , (android.widget.Space) bindings[90]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[42]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[80]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[54]
            , (com.belralor.taxidriver.widget.SlideSwitchButton) bindings[19]
            , (android.view.View) bindings[1]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[89]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[84]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[35]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[46]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[70]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[77]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[65]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[51]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[29]
            , (com.belralor.taxidriver.home.widget.CustomWidthSwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[52]
            );
        // The root is held only in this class, not in the parent; the cast requires the layout's
        // top view to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag after mapBindings has used it, so that value no longer sits
        // on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Runs last, after every field has been assigned, so the rebind it requests works on a
        // fully built object.
        invalidateAll();
    }

    /**
     * Marks the binding stale by setting the single bit 0x1. Every read and write of mDirtyFlags
     * in this class happens under this same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the rebind it schedules ends in executeBindings,
        // which clears the bit again.
        requestRebind();
    }

    /**
     * True exactly while any dirty bit is set: true right after construction (flags 0x1) and false
     * once executeBindings has run (flags 0).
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
     * This class has no variable fields, so nothing is stored, and true is returned for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so this always reports that no rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind, because there are no expressions to evaluate against
     * the views; view content is set by code that holds the fields.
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
