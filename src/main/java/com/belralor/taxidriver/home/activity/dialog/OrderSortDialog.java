/*
 * A full-screen dialog for choosing how the order list is sorted: common, nearest or longest,
 * coded 0, 1 and 2. The owning OrderListActivity is taken from the context and told of each choice
 * directly. onStart colours the chosen row's text, checks its radio button, and only then attaches
 * the three check listeners. A tap on a row stores its code, raises pendingNotify and repaints.
 * The repaint then calls notifyListener, which posts a NotifySortRunnable 50 ms later and calls
 * activity.onSortSelected at once. view_out_bound only dismisses.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.support.MainThreadUtils;
import app.module.driver.home.dialog.callback.CommonSortCheckListener;
import app.module.driver.home.dialog.callback.LongestSortCheckListener;
import app.module.driver.home.dialog.callback.NearestSortCheckListener;
import app.module.driver.home.dialog.callback.NotifySortRunnable;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.OrderListActivity;
import com.belralor.taxidriver.home.view.MultiRadioGroup;

public class OrderSortDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it runs.
     */
    @BindView(R.id.tv_nearest_sort)
    public TextView tvNearestSort;
    @BindView(R.id.cl_nearest_sort)
    public ConstraintLayout clNearestSort;
    @BindView(R.id.tv_common_sort)
    public TextView tvCommonSort;
    @BindView(R.id.cl_common_sort)
    public ConstraintLayout clCommonSort;
    @BindView(R.id.tv_longest_sort)
    public TextView tvLongestSort;
    @BindView(R.id.cl_long_sort)
    public ConstraintLayout clLongSort;
    @BindView(R.id.rb_nearest_sort)
    public RadioButton rbNearestSort;
    @BindView(R.id.rb_common_sort)
    public RadioButton rbCommonSort;
    @BindView(R.id.rb_longest_sort)
    public RadioButton rbLongestSort;
    @BindView(R.id.multi_sort_group)
    public MultiRadioGroup multiSortGroup;

    /**
     * 排序规则：0.普通排序 1.最近排序 2.最长排序
     */
    public int selectedSort;
    /**
     * 是否等待选择完成后执行通知
     */
    public boolean pendingNotify;

    /**
     * The dialog's context, kept as the activity that both inflates the layout and receives the
     * chosen sort.
     */
    public OrderListActivity activity;

    public OrderSortDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public OrderSortDialog(@NonNull Context context, int style){
        super(context, style);
        // This cast throws ClassCastException unless the dialog is created with an
        // OrderListActivity as its context.
        activity = (OrderListActivity) context;
    }

    /**
     * 通知状态变更
     */
    public void notifyListener() {
        MainThreadUtils.runOnMainThreadDelayed(new NotifySortRunnable(this), 50L);
        // The activity call returns before the runnable posted above can run.
        activity.onSortSelected(selectedSort);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with the activity and no parent, and must be set as content
        // before bind.
        View view = View.inflate(activity, R.layout.dialog_order_sort, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        //remember to set it to transparent
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_00000000);
            // The transparent background and MATCH_PARENT size hand the whole screen to the
            // layout, including the view_out_bound area whose tap dismisses.
            window.setWindowAnimations(R.style.dialog_animation_push_bottom_in_out);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height= WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    private void setRadioListeners() {
        // The radio buttons are bound directly as fields here, not reached through item views as
        // in the history dialogs.
        rbCommonSort.setOnCheckedChangeListener(new CommonSortCheckListener(this));
        rbNearestSort.setOnCheckedChangeListener(new NearestSortCheckListener(this));
        rbLongestSort.setOnCheckedChangeListener(new LongestSortCheckListener(this));
    }

    private void updateSelection() {
        // Both colours are resolved on every call. The chosen row's text gets selectGoldColor and
        // the other two rows get normalColor.
        int selectGoldColor = ContextCompat.getColor(activity, R.color.skin_ffe4a909);
        int normalColor = ContextCompat.getColor(activity, R.color.skin_ff292d39);
        // The field's default of 0 is a valid code here, so the first onStart already marks common
        // sort as chosen. Codes outside 0 to 2 leave the colours and radio buttons unchanged.
        switch (selectedSort) {
            case 0:
                tvCommonSort.setTextColor(selectGoldColor);
                tvNearestSort.setTextColor(normalColor);
                tvLongestSort.setTextColor(normalColor);
                rbCommonSort.setChecked(true);
                break;
            case 1:
                tvCommonSort.setTextColor(normalColor);
                tvNearestSort.setTextColor(selectGoldColor);
                tvLongestSort.setTextColor(normalColor);
                rbNearestSort.setChecked(true);
                break;
            case 2:
                tvCommonSort.setTextColor(normalColor);
                tvNearestSort.setTextColor(normalColor);
                tvLongestSort.setTextColor(selectGoldColor);
                rbLongestSort.setChecked(true);
                break;
        }
        // Only a tap sets the flag, so the repaint from onStart does not notify the activity.
        // Clearing the flag first limits each tap to one notification.
        if (pendingNotify) {
            pendingNotify = false;
            notifyListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start, the setChecked call above runs before any of this dialog's check
        // listeners are attached.
        updateSelection();
        setRadioListeners();
    }

    @OnClick({R.id.cl_nearest_sort, R.id.cl_common_sort, R.id.cl_long_sort, R.id.view_out_bound})
    public void onViewClicked(View view) {
        // Example: a tap on cl_long_sort sets selectedSort to 2. tvLongestSort takes the selected
        // colour, rbLongestSort is checked, and activity.onSortSelected receives 2. Row codes do
        // not follow layout order, since cl_nearest_sort maps to 1 and cl_common_sort maps to 0.
        switch (view.getId()) {
            case R.id.view_out_bound:
                dismiss();
                return;
            case R.id.cl_nearest_sort:
                selectedSort = 1;
                break;
            case R.id.cl_common_sort:
                selectedSort = 0;
                break;
            case R.id.cl_long_sort:
                selectedSort = 2;
                break;
        }
        pendingNotify = true;
        updateSelection();
    }



}
