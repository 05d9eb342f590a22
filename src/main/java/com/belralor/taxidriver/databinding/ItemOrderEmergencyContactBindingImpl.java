/*
 * Binds an emergency-contact row: the contact's relation and phone go into two text views, and a
 * click on the call view dials that phone through the contact item. Setting the contact or
 * invalidating records a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views they cover. The
 * click listener is one ClickCallback built in the constructor and attached on a full
 * invalidation; it routes clicks back to _internalCallbackOnItemClick.
 */
package com.belralor.taxidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import com.belralor.taxidriver.generated.callback.ClickCallback;
import app.home.items.OrderEmergencyContactItem;

public class ItemOrderEmergencyContactBindingImpl extends ItemOrderEmergencyContactBinding implements ClickCallback.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the phone-info container is found by id; it lands in slot 4 of the five slots
    // mapBindings fills, and slots 0 to 3 come from tagged views.
    sViewsWithIds.put(R.id.ll_phone_info, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // variables
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  public ItemOrderEmergencyContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemOrderEmergencyContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding watches, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.callView.setTag(null);
    this.phoneText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickCallback(this, 1);
    // Sets the full-invalidate bit so the first pass attaches the click listener and fills the
    // texts even before any contact is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs; 0x2 alone still passes the 0x3 mask in executeBindings, so
        // a full invalidate refreshes the texts as well as the listener.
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
    // 11 is the variable id for the contact; any other id leaves the binding unchanged and returns
    // false.
    if (11 == variableId) {
      setContact((OrderEmergencyContactItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContact(@Nullable OrderEmergencyContactItem Contact) {
    this.mContact = Contact;
    synchronized(this) {
      // Bit 0x1 marks only the contact as changed, so the next pass rewrites the texts but skips
      // reattaching the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change made while this pass runs sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringContactPhone = null;
    java.lang.String stringContactName = null;
    OrderEmergencyContactItem contact = mContact;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null contact both strings stay null, and the two text views are given
                // null text.
                if (contact != null) {
                    // read contact.getRelation()
                    stringContactName = contact.getRelation();
                    // read contact.getPhone()
                    stringContactPhone = contact.getPhone();
                }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.callView.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, stringContactPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringContactName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // contact
    OrderEmergencyContactItem contact = mContact;
    // contact != null
    boolean contactJavaLangObjectNull = false;



    // mContact is read once into a local, so the null check and the dial use the same object; with
    // no contact the click does nothing.
    contactJavaLangObjectNull = (contact) != (null);
    if (contactJavaLangObjectNull) {


      java.lang.String contactPhone = null;

      contactPhone = contact.getPhone();


      contact.dialPhone(getRoot().getContext(), contactPhone);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contact
      flag 1 (0x2L): null
    flag mapping end*/
}
