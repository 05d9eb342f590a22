/*
 * A full-screen dialog that lets the user pick one of four order-status filters and reports the
 * choice to a listener. onCreate inflates the layout, binds the views and sets the item titles.
 * onStart paints the stored choice into the items and only then attaches the radio-button
 * listeners. A tap on an item stores its code in selectedStatus and sets pendingNotify.
 * updateSelection then repaints the items and, because of the flag, calls notifyListener, which
 * posts a NotifyStatusRunnable 50 ms later and calls the listener at once. A tap on view_out_bound
 * only dismisses.
 */
package com.belralor.taxidriver.home.activity.dialog;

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
import app.module.driver.home.dialog.callback.AllStatusCheckListener;
import app.module.driver.home.dialog.callback.InvalidStatusCheckListener;
import app.module.driver.home.dialog.callback.NotifyStatusRunnable;
import app.module.driver.home.dialog.callback.OfflinePayStatusCheckListener;
import app.module.driver.home.dialog.callback.OnlinePayStatusCheckListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

public class HistoryOrderStatusDialog extends Dialog {
    /**
     * ButterKnife.bind in onCreate fills these fields, so all of them are null until the dialog
     * has been created.
     */
    @BindView(R.id.view_out_bound)
    public View viewOutBound;
    @BindView(R.id.item_all_status)
    public OrderSingleItemView itemAllStatus;
    @BindView(R.id.item_online_pay)
    public OrderSingleItemView itemOnlinePay;
    @BindView(R.id.item_offline_pay)
    public OrderSingleItemView itemOfflinePay;
    @BindView(R.id.item_invalid)
    public OrderSingleItemView iteminvalid;
    @BindView(R.id.multi_sort_group)
    public MultiRadioGroup multiSortGroup;

    /**
     * 任务状态：1.全部  2.电子支付  3.线下支付  4.无效单
     */
    public int selectedStatus;
    /**
     * 是否等待选择完成后执行通知
     */
    public boolean pendingNotify;

    public Context context;
    /**
     * Receives the chosen status code. It must be set before the first item tap, because
     * notifyListener calls it with no null check.
     */
    public OnStatusSelectedListener listener;

    public void setOnStatusSelectedListener(OnStatusSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Falls back to the custom_dialog style.
     */
    public HistoryOrderStatusDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public HistoryOrderStatusDialog(@NonNull Context context, int style){
        super(context, style);
        this.context = context;
    }

    /**
     * 通知状态变更
     */
    public void notifyListener() {
        // The runnable is only posted here. It runs at least 50 ms later on the main thread, after
        // the listener call below has already returned.
        MainThreadUtils.runOnMainThreadDelayed(new NotifyStatusRunnable(this), 50L);
        listener.onStatusSelected(selectedStatus);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. setContentView must come before bind so the bound fields point
        // at views in this dialog's window.
        View view = View.inflate(context, R.layout.dialog_history_order_status, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        //remember to set it to transparent
        Window window = this.getWindow();
        if (window != null) {
            // A transparent window background and a MATCH_PARENT size make the layout itself,
            // including view_out_bound, cover the whole screen.
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height= WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        setStatusTitles();
    }

    private void setStatusTitles() {
        itemAllStatus.setTvTitle(context.getString(R.string.history_status_all));
        itemOnlinePay.setTvTitle(context.getString(R.string.history_status_online));
        itemOfflinePay.setTvTitle(context.getString(R.string.history_status_offline));
        iteminvalid.setTvTitle(context.getString(R.string.history_status_invalid));
    }

    private void setRadioListeners() {
        itemAllStatus.getRb().setOnCheckedChangeListener(new AllStatusCheckListener(this));
        itemOnlinePay.getRb().setOnCheckedChangeListener(new OnlinePayStatusCheckListener(this));
        itemOfflinePay.getRb().setOnCheckedChangeListener(new OfflinePayStatusCheckListener(this));
        iteminvalid.getRb().setOnCheckedChangeListener(new InvalidStatusCheckListener(this));
    }

    private void updateSelection() {
        // Codes outside 1 to 4 match no case and leave every item as it was. That includes the
        // field's default of 0 before any tap.
        switch (selectedStatus) {
            case 1:
                itemAllStatus.select();
                itemAllStatus.getRb().setChecked(true);
                itemOnlinePay.deselect();
                itemOfflinePay.deselect();
                iteminvalid.deselect();
                break;
            case 2:
                itemAllStatus.deselect();
                itemOnlinePay.select();
                itemOnlinePay.getRb().setChecked(true);
                itemOfflinePay.deselect();
                iteminvalid.deselect();
                break;
            case 3:
                itemAllStatus.deselect();
                itemOnlinePay.deselect();
                itemOfflinePay.select();
                itemOfflinePay.getRb().setChecked(true);
                iteminvalid.deselect();
                break;
            case 4:
                itemAllStatus.deselect();
                itemOnlinePay.deselect();
                itemOfflinePay.deselect();
                iteminvalid.select();
                iteminvalid.getRb().setChecked(true);
                break;
        }
        // Only onViewClicked sets pendingNotify, so the call from onStart repaints without
        // notifying. The flag is cleared before notifyListener, so each tap notifies exactly once.
        if (pendingNotify) {
            pendingNotify = false;
            notifyListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start, the setChecked calls in updateSelection run before any of this
        // dialog's check listeners are attached.
        updateSelection();
        setRadioListeners();
    }

    @OnClick({R.id.view_out_bound, R.id.item_all_status, R.id.item_online_pay, R.id.item_offline_pay, R.id.item_invalid})
    public void onViewClicked(View view) {
        // Example: a tap on item_offline_pay sets selectedStatus to 3. updateSelection then
        // selects that item, deselects the other three and calls notifyListener, so the listener
        // receives 3. A tap on the item that is already selected notifies again with the same
        // code.
        switch (view.getId()) {
            case R.id.view_out_bound:
                dismiss();
                return;
            case R.id.item_all_status:
                selectedStatus = 1;
                break;
            case R.id.item_online_pay:
                selectedStatus = 2;
                break;
            case R.id.item_offline_pay:
                selectedStatus = 3;
                break;
            case R.id.item_invalid:
                selectedStatus= 4;
                break;
        }
        pendingNotify = true;
        updateSelection();
    }

    /**
     * Receives the codes 1 to 4 assigned in onViewClicked.
     */
    public interface OnStatusSelectedListener{
        void onStatusSelected(int selectedStatus);
    }


}
