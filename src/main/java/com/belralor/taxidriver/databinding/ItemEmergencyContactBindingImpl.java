/*
 * Keeps an emergency contact row's phone and relation text in step with the EmergencyContactItem
 * set on it, and passes taps on the name view to the item. setContact stores the item, marks bit
 * 0x1 dirty and requests a rebind. invalidateAll marks bit 0x2. executeBindings later takes and
 * clears those bits, then writes the views. Only a 0x2 pass attaches the click listener. No text
 * is written to textName here.
 */
package com.belralor.taxidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import ui.click.ViewClickListener;

/**
 * Binds one EmergencyContactItem to a row. It implements ClickCallback so that a tap on the name
 * comes back through onItemClick.
 */
public class ItemEmergencyContactBindingImpl extends ItemEmergencyContactBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 4, the icon, is located through its id rather than through a binding tag.
        // mapBindings fills that array slot from this entry.
        sViewsWithIds.put(R.id.icon_desc, 4);
    }
    /**
     * Bit 0x1 means the contact changed, and bit 0x2 means a full rebind. Starting at -1 (all
     * bits) keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Created once in the constructor with source id 1, which comes back to onItemClick as
     * sourceId. Every full rebind reuses this same listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemEmergencyContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: 0 is the root, 1 to 3 are text views and 4 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemEmergencyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the icon at slot 4 and the views at slots 3, 2 and 1 to the superclass, which
        // keeps them as fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving the tags free.
        this.rootLayout.setTag(null);
        this.textName.setTag(null);
        this.textPhone.setTag(null);
        this.textRelation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Schedules the first full bind, so the click listener is attached even before any contact
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 still passes
                // the 0x3 test in executeBindings, so the text is refreshed anyway.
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
        // Only this id is accepted. Any other id leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setContact((app.home.items.EmergencyContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable app.home.items.EmergencyContactItem Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Uses the same lock that executeBindings holds while reading and clearing the flags,
            // so a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches. The views change later in
        // executeBindings, not during this call.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and zeroed under the lock, so a setContact that arrives
            // mid-bind sets 0x1 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactRelation = null;
        app.home.items.EmergencyContactItem contact = mContact;
        java.lang.String contactPhone = null;

        // 0x3 passes when either the contact changed or a full rebind was asked for. A null
        // contact leaves both strings null, which clears the two text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (contact != null) {
                    // read contact.relation
                    contactRelation = contact.getRelation();
                    // read contact.phone
                    contactPhone = contact.getPhone();
                }
        }
        // Only a full invalidate reattaches the listener. For example, flags of 0x1 from
        // setContact alone give 0x1 & 0x2 = 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textName.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, contactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRelation, contactRelation);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contact
        app.home.items.EmergencyContactItem contact = mContact;
        // contact != null
        boolean contactJavaLangObjectNull = false;



        // mContact is read once into a local, so a concurrent setContact cannot null it between
        // this check and the call.
        contactJavaLangObjectNull = (contact) != (null);
        if (contactJavaLangObjectNull) {



            // Passes the root view's context. A tap with no contact set does nothing.
            contact.openEditor(getRoot().getContext());
        }
    }
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
