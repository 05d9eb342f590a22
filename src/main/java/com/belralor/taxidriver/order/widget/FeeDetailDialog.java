/*
 * Shows a full-screen bottom dialog that splits an order's fees into two sections: an online-fee
 * list with its total, and a service-fee list with its deducted total. The caller stores the
 * response with setFeeDetail before the dialog is first shown. onCreate then inflates the layout,
 * binds the views through ButterKnife, sets up the toolbar and window, and fills both sections
 * from that response. The online section is hidden when its total is empty or not positive, and
 * the service section is hidden when its commission is empty.
 */
package com.belralor.taxidriver.order.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.shared.app.order.widget.CostDetailsClickListener;
import core.shared.app.order.widget.FeeDetailBackListener;
import com.belralor.library.util.DensityUtil;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.entity.FeeDetailResp;
import com.belralor.taxidriver.order.adapter.FeeAdapter;

public class FeeDetailDialog extends Dialog {
    @BindView(R.id.lv_online_fee)
    public ListView lvOnlineFee;
    @BindView(R.id.tv_online_fee_total)
    public TextView tvOnlineFeeTotal;
    @BindView(R.id.ll_online_fee)
    public LinearLayout llOnlineFee;
    @BindView(R.id.lv_service_fee)
    public ListView lvServiceFee;
    @BindView(R.id.tv_service_fee_total)
    public TextView tvServiceFeeTotal;
    @BindView(R.id.ll_service_fee)
    public LinearLayout llServiceFee;
    @BindView(R.id.tv_cost_details)
    public TextView tvCostDetails;
    @BindView(R.id.toolBar)
    public CommonToolBar toolBar;

    /**
     * Fee data read by fillFeeViews during onCreate; it must be set by then, since both sections
     * dereference it without a null check.
     */
    public FeeDetailResp feeDetail;
    public FeeAdapter onlineFeeAdapter;
    public FeeAdapter serviceFeeAdapter;
    /**
     * Context passed at construction and used for inflation, resources, assets and both adapters;
     * the static getDialogContext returns it.
     */
    public Context context;

    /**
     * Number font loaded from assets in onCreate and applied to both totals; it is null until
     * onCreate runs, so fillFeeViews must not run earlier.
     */
    public Typeface typeface;

    public FeeDetailDialog(@NonNull Context context) {
        // Defaults to the bottom_dialog theme.
        this(context, R.style.bottom_dialog);

    }

    public FeeDetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static Context getDialogContext(FeeDetailDialog dialog) {
        return dialog.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressLint("InflateParams") View rootView = View.inflate(
                context, R.layout.layout_fee_detail, null);
        // ButterKnife searches rootView directly, so binding can come before setContentView; it
        // fills the @BindView fields through FeeDetailDialog_ViewBinding with rootView as the
        // source.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        toolBar.setToolBarColor(context.getResources().getColor(R.color.color_fffbfbfa));
        toolBar.setLeftIcon(context.getResources().getDrawable(R.drawable.public_back_default));
        toolBar.setOnLeftClicked(new FeeDetailBackListener(this));

        // The typeface is created before fillFeeViews because both total spans receive it.
        typeface = Typeface.createFromAsset(context.getAssets(), "AlternateBold.ttf");
        fillFeeViews();

        //使用底部对话框的样式,全屏的宽度
        Window window = getWindow();
        // getWindow can return null, so the animation and size are applied only when a window
        // exists; MATCH_PARENT on both axes makes the dialog span the screen instead of wrapping
        // its content.
        if (window != null) {
            //设置弹出动画
            window.setWindowAnimations(R.style.bottom_dialog_animation);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setFeeDetail(FeeDetailResp feeDetail) {
        this.feeDetail = feeDetail;
    }

    private void fillFeeViews() {
        // A non-empty total must parse as a float. "0" or a negative value hides the online
        // section, while "23.5" shows the list plus a total line with a 16-size currency sign and
        // 23.5 at size 28.
        if (TextUtils.isEmpty(feeDetail.total_price) || Float.valueOf(feeDetail.total_price) <= 0) {
            llOnlineFee.setVisibility(View.GONE);
        } else {
            onlineFeeAdapter = new FeeAdapter(context, feeDetail.list);
            lvOnlineFee.setAdapter(onlineFeeAdapter);
            // The total line is built from a label, a 6dp gap, the currency sign and then the
            // amount in the asset typeface, with all pieces in the same dark color.
            SpannableStringBuilder infoBuilder = new SpanUtils()
                    .append("合计")
                    .appendSpace(DensityUtil.dp2px(context, 6))
                    .append("\u00A5")
                    .setFontSize(16, true).setForegroundColor(ContextCompat.getColor(context,R.color.color_292d39))
                    .append(feeDetail.total_price)
                    .setTypeface(typeface)
                    .setFontSize(28, true)
                    .setForegroundColor(ContextCompat.getColor(context,R.color.color_292d39))
                    .create();
            tvOnlineFeeTotal.setText(infoBuilder);
        }

        // Only an empty commission hides the service section; unlike the online total it is not
        // parsed, so "0" still shows it.
        if (TextUtils.isEmpty(feeDetail.commission)){
            llServiceFee.setVisibility(View.GONE);
        } else {
            serviceFeeAdapter = new FeeAdapter(context, feeDetail.commission_list);
            lvServiceFee.setAdapter(serviceFeeAdapter);
            String commission = feeDetail.commission;
            // The sign is stripped because the span below always prepends its own "-"; both
            // "-3.50" and "3.50" display as -¥3.50.
            if (commission.startsWith("-")) {
                commission = commission.substring(1);
            }
            // Two gaps of 6dp and 12dp separate the label from the minus sign, and the amount is
            // also set bold.
            SpannableStringBuilder infoBuilder = new SpanUtils()
                    .append("合计")
                    .appendSpace(DensityUtil.dp2px(context, 6))
                    .appendSpace(DensityUtil.dp2px(context, 12))
                    .append("-")
                    .setFontSize(16, true)
                    .setForegroundColor(ContextCompat.getColor(context,R.color.color_292d39))
                    .append("\u00A5")
                    .setFontSize(16, true).setForegroundColor(ContextCompat.getColor(context,R.color.color_292d39))
                    .append(commission)
                    .setTypeface(typeface)
                    .setFontSize(28, true).setBold()
                    .setForegroundColor(ContextCompat.getColor(context,R.color.color_292d39))
                    .create();
            tvServiceFeeTotal.setText(infoBuilder);
            // The cost-details click handler is attached only when the service section is shown.
            tvCostDetails.setOnClickListener(new CostDetailsClickListener(this));
        }
    }
}
