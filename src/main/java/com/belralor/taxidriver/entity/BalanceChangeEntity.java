/*
 * Represents one row of a wallet balance-change list shown by the shared recycler adapter.
 * getLayout picks the row layout, and getVariableId gives the data-binding variable this item is
 * bound under. In the layout, getMoney formats the amount and the fontface binding adapter applies
 * a demibold typeface to it. toOrderDetail handles a tap by opening either the related order or
 * the withdrawal page.
 */
package com.belralor.taxidriver.entity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import app.config3.AppConfig;
import app.util3.DensityUtils;
import app.ad.util.FontUtils;
import app.build.router.DeepLinkRouter;

/**
 * Description:余额变动列表实体
 */
public class BalanceChangeEntity extends CommonRecyclerViewAdapter.WeightedItem {

    /**
     * 操作内容
     */
    public String change_desc;
    /**
     * 变更金额
     */
    public String balance_change;
    /**
     * 变更时间
     */
    public String change_time;
    /**
     * 关联订单id，不为0时点击跳转到订单详情页
     */
    public long taxi_ride_id;
    /**
     * 提现id，不为空时点击跳转到提现详情页
     */
    public String withdraw_id;
    /**
     * 备注信息
     */
    public String comment;
    public String detail;

    /**
     * The adapter binds this item into item_wallet_list under this data-binding variable id.
     */
    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public int getLayout() {
        return R.layout.item_wallet_list;
    }


    /**
     * Enlarges the text from the decimal point to the end to 20dp, so "12.50" gets the span on
     * ".50".
     */
    public SpannableString getMoney() {
        SpannableString spannableString = new SpannableString(balance_change);
        try {
            // If there is no ".", indexOf returns -1 and setSpan throws. The catch then returns
            // the amount without a span.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 20.0F)), balance_change.indexOf("."), balance_change.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception ignored) {

        }
        return spannableString;
    }

    /**
     * Data binding calls this static adapter for the "fontface" attribute, setting the typeface
     * before the text.
     */
    @BindingAdapter(value = "fontface")
    public static void updateTypeface(TextView tv, SpannableString text) {
        tv.setTypeface(FontUtils.getDemiBoldTypeface());
        tv.setText(text);
    }


    /**
     * A non-zero order id takes precedence, so a row with both an order and a withdraw_id opens
     * the order. A row with neither does nothing.
     */
    public void toOrderDetail() {
        if (taxi_ride_id != 0) {
            OrderInfoActivity.launch(taxi_ride_id, 0);
        } else if (!TextUtils.isEmpty(withdraw_id)) {
            // Builds the withdrawal page URL through AppConfig and hands it to the deep-link
            // router with null extra arguments.
            String url = AppConfig.buildH5Url("static/h5/zhuanche/activity/withdraw/index.html?carType=taxi&withdraw_id=" + withdraw_id);
            DeepLinkRouter.getInstance().route(url, null, null);
        }
    }

}
