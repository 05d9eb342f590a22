/*
 * Binds the complaint-success layout to a ComplainSucActivity. It fills the reason text from the
 * activity's content through a formatted string resource, and it routes taps on the online-service
 * text to the activity. mapBindings fills a six-slot array from the static include and id tables,
 * and the constructor copies those slots into fields. Setters and title bar callbacks raise bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits under the same lock,
 * rebuilds the text and listener when the activity or invalidate bit is set, and then runs the
 * title bar's bindings.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.activity.ComplainSucActivity;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.belralor.taxidriver.widget.TitleBarBinding;

public class ActivityComplainSucBinding extends androidx.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the reason text, slot 2 the service text, slot 3 the included
        // title bar, and slots 4 and 5 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_base_titlebar"}, new int[]{3}, new int[]{R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_fail, 4);
        sViewsWithIds.put(R.id.complain_suc_ll, 5);
    }

    public final LinearLayout complainSucLl;

    public final TitleBarBinding complainSucTitlebar;
    public final LoadFailedView loadFail;
    public final TextView onlineServiceTv;
    private ComplainSucActivity mActivity;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLl;
    /**
     * Private because its text is written only by executeBindings from the activity's content.
     */
    private final TextView reasonTv;

    public ActivityComplainSucBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the title bar that onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.complainSucLl = (LinearLayout) bindings[5];
        this.complainSucTitlebar = (TitleBarBinding) bindings[3];
        setContainedBinding(this.complainSucTitlebar);
        this.loadFail = (LoadFailedView) bindings[4];
        this.rootLl = (LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.reasonTv = (TextView) bindings[1];
        // Views bound by expressions lose the layout tag that mapBindings used to locate them.
        this.reasonTv.setTag(null);
        this.onlineServiceTv = (TextView) bindings[2];
        this.onlineServiceTv.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, since invalidateAll also touches
        // complainSucTitlebar.
        invalidateAll();
    }

    public static ActivityComplainSucBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityComplainSucBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException before any slot is
        // read.
        if (!"layout/activity_complain_suc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplainSucBinding(bindingComponent, view);
    }

    public static ActivityComplainSucBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityComplainSucBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and without attaching, so placing it is left to
        // the caller.
        return bind(inflater.inflate(R.layout.activity_complain_suc, null, false), bindingComponent);
    }

    public static ActivityComplainSucBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityComplainSucBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityComplainSucBinding) androidx.databinding.DataBindingUtil.<ActivityComplainSucBinding>inflate(inflater, R.layout.activity_complain_suc, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for every variable at once. It replaces any pending bits and is
            // picked up by the 0x6 masks in executeBindings.
            mDirtyFlags = 4;
        }
        this.complainSucTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set, or if the title bar itself has unapplied bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.complainSucTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 2, the activity, is known here. Other ids return false so the caller can try
            // elsewhere.
            case 2 :
                setActivity((ComplainSucActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(ComplainSucActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 marks the activity changed. Both the reason text and the click listener hang
            // off it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ComplainSucActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComplainSucTitlebar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComplainSucTitlebar(TitleBarBinding ComplainSucTitlebar, int fieldId) {
        switch (fieldId) {
            case 0 : {
                // Title bar field 0 raises bit 0x1, which makes hasPendingBindings true but
                // selects no work in executeBindings.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so bits raised by a concurrent setter are
            // never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reasonTVandroidStringComplainReasonComplainActivitycontent = null;
        ComplainSucActivity activity = mActivity;
        java.lang.String activityContent = null;
        // Mask 0x6 is the activity bit plus the invalidate bit. For example, after the
        // constructor's invalidateAll the flags are 4, and 4 & 6 = 4, so the text is built on the
        // first pass.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no activity the content stays null and is still passed to String.format, so
                // the reason text is rebuilt from the resource with a null argument.
                if (activity != null) {
                    // read activity.content
                    activityContent = activity.content;
                }


                // read @string/complain_reason(activity.content)
                reasonTVandroidStringComplainReasonComplainActivitycontent = String.format(reasonTv.getResources().getString(R.string.complain_reason), activityContent);
        }
        // Same mask as above. The text computed there and the listener are applied together,
        // because both depend only on the activity.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonTv, reasonTVandroidStringComplainReasonComplainActivitycontent);
            // A null activity clears the listener, so taps on the service text then do nothing.
            this.onlineServiceTv.setOnClickListener(activity);
        }
        // Applies the included title bar's pending bindings after this layout's own.
        executeBindingsOn(complainSucTitlebar);
    }
}
