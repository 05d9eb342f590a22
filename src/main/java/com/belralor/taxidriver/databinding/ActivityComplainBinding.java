/*
 * Connects the complaint screen's layout to its views and to a ComplainActivity, so that a tap on
 * the online-service text reaches the activity. The static tables tell mapBindings where the
 * included title bar and the views with ids sit in a six-slot array, and the constructor copies
 * those slots into fields. Setters and change callbacks only raise bits in mDirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits under the same lock, applies only
 * the work they select, and then runs the title bar's own pending bindings.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.activity.ComplainActivity;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.belralor.taxidriver.widget.TitleBarBinding;

public class ActivityComplainBinding extends androidx.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 is the tagged online-service view, the included title bar
        // lands in slot 2, and slots 3 to 5 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_base_titlebar"}, new int[]{2}, new int[]{R.layout.layout_base_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_fail, 3);
        sViewsWithIds.put(R.id.complain_ll, 4);
        sViewsWithIds.put(R.id.complain_lv, 5);
    }

    public final LinearLayout complainLl;

    public final ListView complainLv;
    public final TitleBarBinding complainTitlebar;
    public final LoadFailedView loadFail;
    public final TextView onlineServiceTv;
    private ComplainActivity mActivity;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLl;

    public ActivityComplainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the included title bar that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.complainLl = (LinearLayout) bindings[4];
        this.complainLv = (ListView) bindings[5];
        this.complainTitlebar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.complainTitlebar);
        this.loadFail = (LoadFailedView) bindings[3];
        this.rootLl = (LinearLayout) bindings[0];
        // The layout tag that mapBindings used to find this view is cleared once the view has been
        // located.
        this.rootLl.setTag(null);
        this.onlineServiceTv = (TextView) bindings[1];
        this.onlineServiceTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll also calls into
        // complainTitlebar and would fail on a null field.
        invalidateAll();
    }

    public static ActivityComplainBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityComplainBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout is accepted. Any other view, including one
        // with no tag, gets a RuntimeException instead of a mis-mapped binding.
        if (!"layout/activity_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplainBinding(bindingComponent, view);
    }

    public static ActivityComplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityComplainBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, so the caller must add the root view to a
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_complain, null, false), bindingComponent);
    }

    public static ActivityComplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityComplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into root and returns the
        // binding registered for it.
        return (ActivityComplainBinding) androidx.databinding.DataBindingUtil.<ActivityComplainBinding>inflate(inflater, R.layout.activity_complain, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the catch-all that executeBindings treats as a change to the activity.
            // Plain assignment replaces any bits that were pending.
            mDirtyFlags = 4;
        }
        this.complainTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. This includes 0x1 from a title bar change, even
            // though executeBindings applies nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.complainTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the activity, and a value of another type fails the cast here.
            // Other ids return false, so the caller learns that this layout has no such variable.
            case 2:
                setActivity((ComplainActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(ComplainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 marks the activity as changed. It is set after the field is assigned, so the
            // next executeBindings reads the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ComplainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComplainTitlebar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComplainTitlebar(TitleBarBinding ComplainTitlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change with field id 0 on the title bar raises bit 0x1 and is reported as
                    // handled; other field ids are ignored.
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
            // Snapshot and reset happen in one lock. A setter running meanwhile either lands in
            // this pass or raises bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplainActivity activity = mActivity;
        // Mask 0x6 covers the activity bit and the invalidate bit. After setActivity alone the
        // flags are 0x2, 0x2 & 0x6 = 0x2, so the listener is set. A title-bar-only change gives
        // 0x1 & 0x6 = 0 and leaves it alone. A null activity clears the click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.onlineServiceTv.setOnClickListener(activity);
        }
        // Lets the included title bar apply its own pending bindings in the same pass.
        executeBindingsOn(complainTitlebar);
    }
}
