/*
 * Connects the fragment_in_order layout to typed fields and pushes a TaxiRideEntity and an
 * InOrderFragment into its views. The entity feeds the price text, passenger nickname, gender icon
 * and score, and is also handed to the included order-info binding. The fragment supplies one
 * click listener that is shared by six views. Each setter records a bit in mDirtyFlags and
 * requests a rebind; executeBindings later reads and clears the mask, updates only the views whose
 * inputs changed, and then runs the included binding.
 */
package com.belralor.taxidriver.order;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.LayoutCommonOrderInfoBinding;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.fragment.InOrderFragment;
import com.belralor.taxidriver.order.widget.OrderProcessButton;
import com.belralor.taxidriver.widget.CircleImageView;

public class InOrderFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses 21 slots; slot 6, the price container, holds the layout_common_order_info include,
        // whose binding is stored in slot 11.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(6, new String[] {"layout_common_order_info"}, new int[] {11}, new int[] {R.layout.layout_common_order_info});
        // Lists slots 12 to 20 by id; slots 1 to 10 are views with binding expressions, and the
        // constructor clears their tags instead of listing them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tip_horizontal, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.tv_board_tip, 14);
        sViewsWithIds.put(R.id.card_order_info, 15);
        sViewsWithIds.put(R.id.rl_passenger_info, 16);
        sViewsWithIds.put(R.id.iv_head, 17);
        sViewsWithIds.put(R.id.btn_process, 18);
        sViewsWithIds.put(R.id.iv_guide_hand, 19);
        sViewsWithIds.put(R.id.ll_head_switcher, 20);
    }

    @NonNull
    public final OrderProcessButton btnProcess;
    @NonNull
    public final CardView cardOrderInfo;
    @NonNull
    public final ImageView ivGuideHand;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final CircleImageView ivHeadSwitch1;
    @NonNull
    public final CircleImageView ivHeadSwitch2;
    @NonNull
    public final ImageView ivLocate;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final LayoutCommonOrderInfoBinding layoutOrderInfo;
    @NonNull
    public final LinearLayout llHeadSwitcher;
    @NonNull
    public final LinearLayout llTipHorizontal;
    @NonNull
    private final RelativeLayout llRoot;
    @NonNull
    private final RelativeLayout rlPrice;
    @NonNull
    public final RelativeLayout rlPassengerInfo;
    @NonNull
    public final TextView tvBoardTip;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNav;
    @NonNull
    private final TextView tvPriceText;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTip;
    /**
     * Holds the last entity passed to setEntity; it may be null, and executeBindings reads it once
     * per pass.
     */
    private TaxiRideEntity mEntity;
    /**
     * Supplies the click listener for the six interactive views; it may be null.
     */
    private InOrderFragment mFragment;

    /**
     * Starts with every bit set, so the binding is pending until invalidateAll replaces the mask.
     */
    private long mDirtyFlags = -1;

    public InOrderFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed local fields; local field 0 is layoutOrderInfo,
        // which onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnProcess = (OrderProcessButton) bindings[18];
        this.cardOrderInfo = (CardView) bindings[15];
        this.ivGuideHand = (ImageView) bindings[19];
        this.ivHead = (CircleImageView) bindings[17];
        this.ivHeadSwitch1 = (CircleImageView) bindings[8];
        this.ivHeadSwitch1.setTag(null);
        this.ivHeadSwitch2 = (CircleImageView) bindings[9];
        this.ivHeadSwitch2.setTag(null);
        this.ivLocate = (ImageView) bindings[10];
        this.ivLocate.setTag(null);
        this.ivPhone = (ImageView) bindings[5];
        this.ivPhone.setTag(null);
        this.ivTriangle = (ImageView) bindings[2];
        this.ivTriangle.setTag(null);
        this.layoutOrderInfo = (LayoutCommonOrderInfoBinding) bindings[11];
        // Registers the include as a child of this binding, so the two stay linked for
        // invalidation and rebinding.
        setContainedBinding(this.layoutOrderInfo);
        this.llHeadSwitcher = (LinearLayout) bindings[20];
        this.llTipHorizontal = (LinearLayout) bindings[12];
        this.llRoot = (RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlPrice = (RelativeLayout) bindings[6];
        this.rlPrice.setTag(null);
        this.tvPriceText = (TextView) bindings[7];
        this.tvPriceText.setTag(null);
        this.rlPassengerInfo = (RelativeLayout) bindings[16];
        this.tvBoardTip = (TextView) bindings[14];
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvNav = (TextView) bindings[1];
        this.tvNav.setTag(null);
        this.tvScore = (TextView) bindings[4];
        this.tvScore.setTag(null);
        this.tvTip = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies outside the three mapped flags, yet it belongs to both masks used
            // below: 0xa is 0x8 plus 0x2 and 0xc is 0x8 plus 0x4. A full invalidate therefore
            // rebinds both the entity views and the listeners.
            mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        layoutOrderInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (layoutOrderInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12 and 13 select entity and fragment; any other id returns false, telling the caller
        // this layout has no such variable.
        switch (variableId) {
            case 12 :
                // A value of the wrong type fails this cast with ClassCastException.
                setEntity((TaxiRideEntity) variable);
                break;
            case 13 :
                setFragment((InOrderFragment) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable TaxiRideEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 is set before the rebind request, so the pass it triggers sees the entity as
            // changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public TaxiRideEntity getEntity() {
        return mEntity;
    }
    public void setFragment(@Nullable InOrderFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 marks the fragment as changed and routes the next pass into the listener
            // branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public InOrderFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderInfo((LayoutCommonOrderInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderInfo(LayoutCommonOrderInfoBinding LayoutOrderInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 appears in neither mask below, so it only keeps the binding pending;
                    // the include itself is reached through executeBindingsOn.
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
            // Snapshots and clears the mask under the lock; a setter called after this point sets
            // a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps the whole pass working from one value of each.
        com.belralor.taxidriver.entity.TaxiRideEntity entity = mEntity;
        android.view.View.OnClickListener fragmentOnClickListener = null;
        android.text.SpannableStringBuilder priceText = null;
        com.belralor.taxidriver.entity.TaxiUserInfoEntity passengerInfo = null;
        java.lang.String scoreText = null;
        boolean isMale = false;
        int gender = 0;
        android.graphics.drawable.Drawable genderDrawable = null;
        com.belralor.taxidriver.order.fragment.InOrderFragment fragment = mFragment;
        java.lang.String score = null;
        java.lang.String nickName = null;

        // Enters when the entity changed (0x2) or after invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


            // A null entity leaves priceText and passengerInfo null, so the price text and
            // passenger views are cleared.
            if (entity != null) {
                // read entity.passengerInfo
                priceText = entity.getPriceText(getRoot().getContext());
                passengerInfo = entity.passenger_info;
            }


            // With no passenger info, score stays null and gender stays 0.
            if (passengerInfo != null) {
                // read entity.passengerInfo.score
                score = passengerInfo.score;
                // read entity.passengerInfo.gender
                gender = passengerInfo.gender;
                // read entity.passengerInfo.nickName
                nickName = passengerInfo.getNickName();
            }
            // read entity.passengerInfo.score + '分'
            scoreText = score + '分';
            // read entity.passengerInfo.gender == 1
            isMale = ((gender) == (1));
            if((dirtyFlags & 0xaL) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read entity.passengerInfo.gender == 1 ? R.drawable.icon_gender_male : R.drawable.icon_gender_female
            genderDrawable = isMale ? getDrawableFromResource(tvName, R.drawable.icon_gender_male) : getDrawableFromResource(tvName, R.drawable.icon_gender_female);
        }
        // Enters when the fragment changed (0x4) or after invalidateAll (0x8).
        if (((dirtyFlags & 0xcL) != 0)) {
            // A null fragment leaves the listener null, which removes the click handling from all
            // six views.
            if (fragment != null) {
                // read fragment.onClickListener
                fragmentOnClickListener = fragment.onClickListener;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // All six views share one listener, so it can tell them apart only by the view passed
            // to onClick.
            this.ivHeadSwitch1.setOnClickListener(fragmentOnClickListener);
            this.ivHeadSwitch2.setOnClickListener(fragmentOnClickListener);
            this.ivLocate.setOnClickListener(fragmentOnClickListener);
            this.ivPhone.setOnClickListener(fragmentOnClickListener);
            this.ivTriangle.setOnClickListener(fragmentOnClickListener);
            this.tvNav.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The included binding receives the same entity, even when it is null, so both layouts
            // show one ride.
            this.layoutOrderInfo.setEntity(entity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceText, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nickName);
            // The gender icon is set as the right-hand drawable of the name text, next to the
            // nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvName, genderDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, scoreText);
        }
        // Runs on every pass regardless of this binding's flags; the include decides for itself
        // whether it has pending work.
        executeBindingsOn(layoutOrderInfo);
    }
    @NonNull
    public static InOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (InOrderFragmentBinding)DataBindingUtil.<InOrderFragmentBinding>inflate(inflater, R.layout.fragment_in_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_in_order, null, false), bindingComponent);
    }
    @NonNull
    public static InOrderFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InOrderFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, or none, raises
        // a RuntimeException that includes the tag found.
        if (!"layout/fragment_in_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InOrderFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutOrderInfo
        flag 1 (0x2L): entity
        flag 2 (0x4L): fragment
    flag mapping end*/
}
