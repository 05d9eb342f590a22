/*
 * Binds the activity_home layout to a HomeBinding. The inflate overloads either go through
 * DataBindingUtil or inflate the layout directly and pass the root to bind, which checks the root
 * tag before constructing. The constructor pulls seven views out of the hierarchy by slot index,
 * then invalidateAll marks everything dirty and requests a rebind. setActivity stores the
 * HomeActivity and sets a dirty bit, and executeBindings later consumes the bits and attaches the
 * activity's click listener to the menu and message icons. The dirty flags are shared state,
 * guarded by synchronizing on the binding.
 */
package com.belralor.taxidriver.home;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.widget.HomeMenuView;
import com.belralor.taxidriver.home.widget.HomeSwitchView;

public class HomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers view ids for slots 3 to 6 of the array built in the constructor. Slots 0 to 2 have
     * no id entry here; they are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_switcher, 3);
        sViewsWithIds.put(R.id.iv_home_red, 4);
        sViewsWithIds.put(R.id.vp_content, 5);
        sViewsWithIds.put(R.id.home_menu, 6);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and then goes
     * through bind's tag check.
     */
    public static HomeBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (HomeBinding)DataBindingUtil.inflate(inflater, com.belralor.taxidriver.R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    public static HomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout or with a changed
        // tag is rejected with a RuntimeException. A null tag also fails, since equals is called
        // on the literal.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }
    public final DrawerLayout dlMenu;
    public final HomeMenuView homeMenu;
    public final HomeSwitchView homeSwitcher;
    public final ImageView ivHomeRed;
    public final ImageView ivMenu;
    public final ImageView ivMessage;
    public final ViewPager vpContent;
    // variables
    private HomeActivity mActivity;

    /**
     * Bit 0x1 marks the activity as changed and bit 0x2 asks for a full rebind. The initial -1
     * sets every bit until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count. Each cast below must match the slot the view occupies; for example,
        // slot 6 is the menu view registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dlMenu = (DrawerLayout) bindings[0];
        // Tags on slots 0, 1 and 2 are cleared once mapped, and setRootTag then stores this
        // binding on the root.
        this.dlMenu.setTag(null);
        this.homeMenu = (HomeMenuView) bindings[6];
        this.homeSwitcher = (HomeSwitchView) bindings[3];
        this.ivHomeRed = (ImageView) bindings[4];
        this.ivMenu = (ImageView) bindings[1];
        this.ivMenu.setTag(null);
        this.ivMessage = (ImageView) bindings[2];
        this.ivMessage.setTag(null);
        this.vpContent = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending activity bit is replaced, but
                // executeBindings treats either bit the same way.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2, the activity, is accepted; any other id returns false so the
            // caller knows it was ignored. A value that is not a HomeActivity throws
            // ClassCastException.
            case 2 :
                setActivity((HomeActivity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setActivity(HomeActivity Activity) {
        this.mActivity = Activity;
        // The field is written before the flag is set, so the rebind requested next reads the new
        // activity.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public HomeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setActivity call made during binding
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeActivity activity = mActivity;
        // 0x3 covers both the activity bit and the full-rebind bit. With a null activity, both
        // click listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMenu.setOnClickListener(activity == null ? null : activity.clickListener);
            this.ivMessage.setOnClickListener(activity == null ? null : activity.clickListener);
        }
    }
}
