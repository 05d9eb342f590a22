/*
 * Binds the views of one ride row to an OnAirTaxiRideEntity and passes a tap on the row to that
 * entity. The row shows the passenger avatar, name and score, the order status, ride info, and
 * start and end addresses. setEntity stores the ride and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and both schedule a rebind. executeBindings then reads the entity once and pushes the
 * values into the views. The dirty bits are read and written only under the object's monitor. The
 * static inflate and bind methods build the binding from the item_order layout, whose root must
 * carry the matching tag.
 */
package com.belralor.taxidriver.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Implementing the click-callback listener lets this binding be the target of mCallback4, which
 * the constructor creates with this binding and source id 1.
 */
public class ItemOrderBinding extends ViewDataBinding implements com.belralor.taxidriver.generated.callback.ClickCallback.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its array from the
     * layout's eight tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.belralor.taxidriver.entity.OnAirTaxiRideEntity mEntity;

    /**
     * The 0 passed to super means no observable fields are watched, which matches onFieldChange
     * always returning false.
     */
    public ItemOrderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds eight slots, indices 0 to 7, and each slot is cast to the view type the
        // layout puts at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the layout's binding tags no longer
        // sit on the views.
        this.mboundView0.setTag(null);
        this.tvEndPoint = (android.widget.TextView) bindings[7];
        this.tvEndPoint.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[4];
        this.tvOrderStatus.setTag(null);
        this.tvRideInfo = (android.widget.TextView) bindings[5];
        this.tvRideInfo.setTag(null);
        this.tvScore = (android.widget.TextView) bindings[3];
        this.tvScore.setTag(null);
        this.tvStartPoint = (android.widget.TextView) bindings[6];
        this.tvStartPoint.setTag(null);
        this.viewHead = (com.belralor.taxidriver.widget.CircleImageView) bindings[1];
        this.viewHead.setTag(null);
        // Marks the root view with this binding so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.belralor.taxidriver.generated.callback.ClickCallback(this, 1);
        // Forces a complete first bind before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plainly assigns rather than ORs, replacing the field's all-ones start value
                // with 0x2. That one bit passes both the 0x2 check and the 0x3 check in
                // executeBindings, so the click listener and all texts get set.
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

    /**
     * Variable id 12 is the same id that setEntity reports. A value of the wrong type for id 12
     * throws ClassCastException, and any other id returns false with nothing changed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setEntity((com.belralor.taxidriver.entity.OnAirTaxiRideEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.belralor.taxidriver.entity.OnAirTaxiRideEntity Entity) {
        // The field is written before the lock is taken, and executeBindings copies it into a
        // local once per pass.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change under id 12 before the rebind runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.belralor.taxidriver.entity.OnAirTaxiRideEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setEntity arriving mid-pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityFromPoiUIAddress = null;
        java.lang.String entityPassengerInfoScore = null;
        com.belralor.taxidriver.entity.OnAirTaxiRideEntity entity = mEntity;
        java.lang.String entityPassengerInfoAvatarUrl = null;
        java.lang.String entityPassengerInfoScoreCharacter = null;
        java.lang.String entityRideInfo = null;
        com.belralor.taxidriver.entity.MapPointEntity entityToPoi = null;
        java.lang.String entityToPoiUIAddress = null;
        int entityPassengerInfoGender = 0;
        com.belralor.taxidriver.entity.MapPointEntity entityFromPoi = null;
        java.lang.String entityNickName = null;
        java.lang.CharSequence entityStatusInfo = null;
        com.belralor.taxidriver.entity.TaxiUserInfoEntity entityPassengerInfo = null;

        // Bit 0x1 (entity set) or 0x2 (invalidateAll) means every text must be recomputed. If
        // entity is null, every text value stays null and the gender stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.from_poi
                    entityFromPoi = entity.from_poi;
                    // read entity.statusInfo
                    entityStatusInfo = entity.getStatusInfo(false);
                    // read entity.rideInfo
                    entityRideInfo = entity.getRideInfo();
                    // read entity.to_poi
                    entityToPoi = entity.to_poi;
                    // read entity.passenger_info
                    entityPassengerInfo = entity.passenger_info;
                }


                if (entityFromPoi != null) {
                    // read entity.from_poi.UIAddress
                    entityFromPoiUIAddress = entityFromPoi.getUIAddress();
                }
                if (entityToPoi != null) {
                    // read entity.to_poi.UIAddress
                    entityToPoiUIAddress = entityToPoi.getUIAddress();
                }
                // When passenger_info is null, the score stays null, and Java string concatenation
                // then produces the text null followed by the character 分 for tvScore.
                if (entityPassengerInfo != null) {
                    // read entity.passenger_info.score
                    entityPassengerInfoScore = entityPassengerInfo.score;
                    // read entity.passenger_info.avatar_url
                    entityPassengerInfoAvatarUrl = entityPassengerInfo.avatar_url;
                    // read entity.passenger_info.gender
                    entityPassengerInfoGender = entityPassengerInfo.gender;
                    // read entity.passenger_info.nickName
                    entityNickName = entityPassengerInfo.getNickName();
                }


                // read ((entity.passenger_info.score) + ('分'))
                entityPassengerInfoScoreCharacter = (entityPassengerInfoScore) + ('分');
        }
        // The click listener is only set on a full invalidate, so a plain setEntity (flags 0x1)
        // leaves it in place and refreshes only the texts.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        // All six TextViews and the avatar are written together, so an entity with missing parts
        // clears the matching views rather than leaving stale text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndPoint, entityToPoiUIAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, entityStatusInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRideInfo, entityRideInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, entityPassengerInfoScoreCharacter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartPoint, entityFromPoiUIAddress);
            // The avatar URL and gender read above go to the entity's static loadHead, with null
            // and 0 when the passenger info is absent.
            com.belralor.taxidriver.entity.OnAirTaxiRideEntity.loadHead(this.viewHead, entityPassengerInfoAvatarUrl, entityPassengerInfoGender);
        }
    }
    @Nullable
    private final com.belralor.taxidriver.generated.callback.ClickCallback mCallback4;
    /**
     * This is the listener method for mCallback4; sourceId is not used, since the row has a single
     * clickable view.
     */
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // entity
        com.belralor.taxidriver.entity.OnAirTaxiRideEntity entity = mEntity;
        // entity != null
        boolean entityJavaLangObjectNull = false;



        // Copying mEntity into a local means a concurrent setEntity cannot swap the ride between
        // the null check and the call. With no entity set, a tap does nothing.
        entityJavaLangObjectNull = (entity) != (null);
        if (entityJavaLangObjectNull) {

            long entityTaxiRideId = entity.taxi_ride_id;

            // The ride id and the root view's context are passed to the entity's own doClick
            // handler.
            entity.doClick(getRoot().getContext(), entityTaxiRideId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public final android.widget.TextView tvEndPoint;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvRideInfo;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvStartPoint;
    @NonNull
    public final com.belralor.taxidriver.widget.CircleImageView viewHead;
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil lets the layout's root tag select this binding class.
        return androidx.databinding.DataBindingUtil.<ItemOrderBinding>inflate(inflater, com.belralor.taxidriver.R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind, so layout params from a
        // parent are not applied.
        return bind(inflater.inflate(com.belralor.taxidriver.R.layout.item_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root of item_order carries the tag layout/item_order_0. Any other view fails here
        // with a RuntimeException that shows the tag it found.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
