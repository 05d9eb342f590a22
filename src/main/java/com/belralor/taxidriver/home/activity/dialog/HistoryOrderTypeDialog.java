/*
 * A full-screen dialog for choosing one of three order-type filters, coded 1, 2 and 4, that hands
 * the choice to a listener. It follows the same cycle as the status dialog. onCreate inflates,
 * binds and titles the items. onStart repaints the stored type before attaching the check
 * listeners. An item tap stores its code, raises pendingNotify and calls updateSelection, which
 * repaints and then calls notifyListener once. view_out_bound only dismisses the dialog.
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
import app.module.driver.home.dialog.callback.AllTypeCheckListener;
import app.module.driver.home.dialog.callback.NotifyTypeRunnable;
import app.module.driver.home.dialog.callback.OnlineOrderCheckListener;
import app.module.driver.home.dialog.callback.WisdomCodeCheckListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

public class HistoryOrderTypeDialog extends Dialog {
    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.view_out_bound)
    public View viewOutBound;
    @BindView(R.id.item_all_type)
    public OrderSingleItemView itemAllType;
    @BindView(R.id.item_online_order)
    public OrderSingleItemView itemOnlineOrder;
    @BindView(R.id.item_wisdom_code)
    public OrderSingleItemView itemWisdomCode;
    @BindView(R.id.multi_type_group)
    public MultiRadioGroup multiTypeGroup;

    /**
     * 任务状态：1.全部类型  2.普通订单类型  4.智慧码类型
     */
    public int selectedType;
    /**
     * 是否等待选择完成后执行通知
     */
    public boolean pendingNotify;

    public Context context;
    /**
     * Must be set before the user picks a type, since notifyListener invokes it directly.
     */
    public HistoryOrderTypeDialog.OnTypeSelectedListener listener;

    public void setOnTypeSelectedListener(HistoryOrderTypeDialog.OnTypeSelectedListener listener){
        this.listener = listener;
    }

    public HistoryOrderTypeDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public HistoryOrderTypeDialog(@NonNull Context context, int style){
        super(context, style);
        this.context = context;
    }

    /**
     * 通知状态变更
     */
    public void notifyListener() {
        // Posting the NotifyTypeRunnable first does not delay the listener. The listener runs now,
        // and the runnable runs no earlier than 50 ms later.
        MainThreadUtils.runOnMainThreadDelayed(new NotifyTypeRunnable(this), 50L);
        listener.onTypeSelected(selectedType);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be the content view before bind, or the bound fields would not point
        // into this window.
        View view = View.inflate(context, R.layout.dialog_history_order_type, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        //remember to set it to transparent
        Window window = this.getWindow();
        if (window != null) {
            // The see-through background plus a full-screen size leaves the whole visible area to
            // the layout, including the view_out_bound region that dismisses on tap.
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height= WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        setTypeTitles();
    }

    private void setTypeTitles() {
        itemAllType.setTvTitle(context.getString(R.string.history_order_type_all));
        itemOnlineOrder.setTvTitle(context.getString(R.string.history_order_type_online_order));
        itemWisdomCode.setTvTitle(context.getString(R.string.history_wisdom_code));
    }

    private void setRadioListeners() {
        itemAllType.getRb().setOnCheckedChangeListener(new AllTypeCheckListener(this));
        itemOnlineOrder.getRb().setOnCheckedChangeListener(new OnlineOrderCheckListener(this));
        itemWisdomCode.getRb().setOnCheckedChangeListener(new WisdomCodeCheckListener(this));
    }

    private void updateSelection() {
        // Only codes 1, 2 and 4 are handled. 3 and the default of 0 match no case, so nothing is
        // repainted for them.
        switch (selectedType) {
            case 1:
                itemAllType.select();
                itemAllType.getRb().setChecked(true);
                itemOnlineOrder.deselect();
                itemWisdomCode.deselect();
                break;
            case 2:
                itemAllType.deselect();
                itemOnlineOrder.select();
                itemOnlineOrder.getRb().setChecked(true);
                itemWisdomCode.deselect();
                break;
            case 4:
                itemAllType.deselect();
                itemOnlineOrder.deselect();
                itemWisdomCode.select();
                itemWisdomCode.getRb().setChecked(true);
                break;
        }
        // The flag exists only after a tap, so the repaint from onStart sends no notification. It
        // is reset before the call so one tap gives one notification.
        if (pendingNotify) {
            pendingNotify = false;
            notifyListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first updateSelection checks a radio button before these check listeners exist.
        updateSelection();
        setRadioListeners();
    }

    @OnClick({R.id.view_out_bound, R.id.item_all_type, R.id.item_online_order, R.id.item_wisdom_code})
    public void onViewClicked(View view) {
        // Example: a tap on item_wisdom_code sets selectedType to 4. The wisdom-code item is
        // selected, the other two are deselected, and the listener then receives 4. Repeating a
        // tap on the same item sends 4 again.
        switch (view.getId()) {
            case R.id.view_out_bound:
                dismiss();
                return;
            case R.id.item_all_type:
                selectedType = 1;
                break;
            case R.id.item_online_order:
                selectedType = 2;
                break;
            case R.id.item_wisdom_code:
                selectedType = 4;
                break;
        }
        pendingNotify = true;
        updateSelection();
    }

    /**
     * Receives 1, 2 or 4, the only codes onViewClicked assigns.
     */
    public interface OnTypeSelectedListener{
        void onTypeSelected(int selectedType);
    }

}
