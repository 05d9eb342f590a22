/*
 * Shows a full-screen picker with three options (all, income, expend) and reports the chosen one
 * back to the WalletHisBillActivity it was built with. The choice lives in selectedType as 0, 1 or
 * 2. A click sets it, raises needsReload and calls updateTypeViews. That method redraws the three
 * items from selectedType and, only when needsReload is set, clears the flag and calls
 * notifyTypeChanged. Callers may preset the type with setSelectedType before showing; onStart then
 * redraws the items without notifying the activity.
 */
package com.belralor.taxidriver.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.support.MainThreadUtils;
import app.common.taxi.account.dialog.AllTypeCheckedListener;
import app.common.taxi.account.dialog.IncomeCheckedListener;
import app.common.taxi.account.dialog.ExpendCheckedListener;
import app.common.taxi.account.dialog.DelayedTypeNotifier;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.WalletHisBillActivity;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

public class WalletHisTypeDialog extends Dialog {
    /**
     * Set by casting the constructor's context, so a context that is not a WalletHisBillActivity
     * fails with a ClassCastException at construction.
     */
    public WalletHisBillActivity billActivity;

    @BindView(R.id.item_all)
    public OrderSingleItemView itemAllType;
    @BindView(R.id.item_income)
    public OrderSingleItemView itemIncome;
    @BindView(R.id.item_expend)
    public OrderSingleItemView itemExpend;
    @BindView(R.id.multi_type_group)
    public MultiRadioGroup multiTypeGroup;

    /**
     * 0:all
     * 1: income
     * 2: expend
     */
    public int selectedType = 0;

    /**
     * True only between a click in onViewClicked and the updateTypeViews call that follows it,
     * which resets it before notifying.
     */
    public boolean needsReload;

    /**
     * Delegates with the custom_dialog style as the theme.
     */
    public WalletHisTypeDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);

    }

    public WalletHisTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        billActivity = (WalletHisBillActivity) context;
    }

    /**
     * No range check: a value other than 0, 1 or 2 leaves every item unchanged when
     * updateTypeViews runs.
     */
    public void setSelectedType(int selectedType){
        this.selectedType = selectedType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wallet_his_type);
        ButterKnife.bind(this);
        // A transparent background plus MATCH_PARENT width and height make the dialog's layout
        // span the whole window instead of a centred box.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        itemAllType.setTvTitle("全部");
        itemIncome.setTvTitle("收入");
        itemExpend.setTvTitle("支出");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Items are redrawn before the listeners created here are attached, so the setChecked
        // calls on this pass do not reach these new listeners.
        updateTypeViews();
        setRadioListeners();

    }

    private void setRadioListeners() {
        itemAllType.getRb().setOnCheckedChangeListener(new AllTypeCheckedListener(this));
        itemIncome.getRb().setOnCheckedChangeListener(new IncomeCheckedListener(this));
        itemExpend.getRb().setOnCheckedChangeListener(new ExpendCheckedListener(this));
    }

    public void notifyTypeChanged() {
        // Hands a DelayedTypeNotifier to MainThreadUtils with a 50 ms delay, then calls
        // onTypeSelected directly with the current selectedType.
        MainThreadUtils.runOnMainThreadDelayed(new DelayedTypeNotifier(this), 50L);
        billActivity.onTypeSelected(selectedType);
    }

    private void updateTypeViews() {
        // Each case selects one item and checks its radio button while deselecting the other two;
        // e.g. selectedType 1 selects and checks income and deselects all and expend.
        switch (selectedType) {
            case 0:
                itemAllType.select();
                itemAllType.getRb().setChecked(true);
                itemIncome.deselect();
                itemExpend.deselect();
                break;
            case 1:
                itemAllType.deselect();
                itemIncome.select();
                itemIncome.getRb().setChecked(true);
                itemExpend.deselect();
                break;
            case 2:
                itemAllType.deselect();
                itemIncome.deselect();
                itemExpend.select();
                itemExpend.getRb().setChecked(true);
                break;
        }
        // Clearing the flag before notifyTypeChanged gives one notification per click, and redraws
        // started from onStart find it false.
        if (needsReload) {
            needsReload = false;
            notifyTypeChanged();
        }
    }

    @OnClick({R.id.view_out_bound, R.id.item_all, R.id.item_income, R.id.item_expend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap outside the options dismisses without changing selectedType or notifying the
            // activity.
            case R.id.view_out_bound:
                dismiss();
                return;
            case R.id.item_all:
                selectedType = 0;
                break;
            case R.id.item_income:
                selectedType = 1;
                break;
            case R.id.item_expend:
                selectedType = 2;
                break;
        }
        // Set even when the tapped item was already selected, so picking the same type again still
        // notifies the activity.
        needsReload = true;
        updateTypeViews();
    }

}
