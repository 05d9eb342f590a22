/*
 * Shows the driver's figures for today as styled text in a data-bound home page card: online
 * hours, income, order count and service score. bindData stores two nullable responses and hands
 * this holder to the layout binding, whose expressions then call the getters. Each getter shows a
 * dash placeholder when its source object is null or its value is empty. Otherwise buildSpannable
 * splits the value into integer and decimal parts, drops a fraction that is all zeros and appends
 * a unit suffix. The click handlers post events on MessageBus, and the score click also records a
 * tracking event.
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.databinding.ItemHomePageIncomeInfoBinding;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.TodayOperateDataResp;

import app.message.MessageBus;
import app.ad.util.TrackEventUtils;
import app.ad.util.FontUtils;
import app.driver.util.NumberUtils;

import java.util.HashMap;
import java.util.Locale;

public final class HomePageIncomeInfoViewHolder extends BaseViewHolder {

    @Nullable
    public TodayOperateDataResp operateData;

    @Nullable
    public HomePageInfoResp homeInfo;

    /**
     * The cast fails with ClassCastException for any other binding type; the four value views get
     * the demi-bold typeface once, at creation.
     */
    public HomePageIncomeInfoViewHolder(@NonNull ViewDataBinding binding) {
        super(binding);
        ItemHomePageIncomeInfoBinding incomeBinding = (ItemHomePageIncomeInfoBinding) binding;
        applyTypeface(incomeBinding.orderValue);
        applyTypeface(incomeBinding.durationValue);
        applyTypeface(incomeBinding.incomeValue);
        applyTypeface(incomeBinding.scoreValue);
    }

    private void applyTypeface(@Nullable TextView view) {
        if (view != null) {
            view.setTypeface(FontUtils.getDemiBoldTypeface());
        }
    }

    public SpannableStringBuilder getOnlineHoursText() {
        if (operateData == null) {
            return buildPlaceholder("时");
        }
        // Integer division truncates, so 150 minutes shows "2" and 59 minutes shows "0".
        int onlineHours = operateData.today_online_mins / 60;
        return buildSpannable(String.valueOf(onlineHours), "时");
    }

    public SpannableStringBuilder getIncomeText() {
        if (operateData == null) {
            return buildPlaceholder("元");
        }
        return buildSpannable(operateData.today_income, "元");
    }

    public SpannableStringBuilder getOrderCountText() {
        if (operateData == null) {
            return buildPlaceholder("单");
        }
        return buildSpannable(operateData.getServerNum(), "单");
    }

    public SpannableStringBuilder getServiceScoreText() {
        if (homeInfo == null) {
            return buildPlaceholder(null);
        }
        // The score has no unit, so its placeholder is a bare "-".
        return buildSpannable(homeInfo.service_score, null);
    }

    public void onOnlineClick() {
        MessageBus.getInstance().postEmpty(1808);
    }

    public void onOrderClick() {
        MessageBus.getInstance().postEmpty(1809);
    }

    public void onServiceScoreClick() {
        MessageBus.getInstance().postEmpty(1810);
        HashMap<String, Object> props = new HashMap<>();
        // The tracked value is the text as rendered, so it is "-" when homeInfo is null or the
        // score is empty.
        props.put("service_score", getServiceScoreText().toString());
        TrackEventUtils.onHarleyTEvent("T_sjd_homePage_serviceScore_click", props);
    }

    public void bindData(@Nullable TodayOperateDataResp operateData, @Nullable HomePageInfoResp homeInfo) {
        this.operateData = operateData;
        this.homeInfo = homeInfo;
        // The holder is set as a binding variable before executePendingBindings, which applies the
        // new values now rather than on a later frame.
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public void onReset() {

    }

    /**
     * The suffix gets size 14 and the dash keeps the default size, so a placeholder matches the
     * layout of a real value.
     */
    private SpannableStringBuilder buildPlaceholder(String suffix) {
        SpanUtils utils = new SpanUtils().append("-");
        if (suffix != null) {
            utils.append(suffix).setFontSize(14, true);
        }
        return utils.create();
    }

    /**
     * For integer part "12", decimal part "50" and suffix "元", the result is "12", then ".50" at
     * size 18, then "元" at size 14; a decimal part of "00" shows only "12元".
     */
    private SpannableStringBuilder buildSpannable(@Nullable String valueStr, @Nullable String suffix) {
        if (TextUtils.isEmpty(valueStr)) {
            return buildPlaceholder(suffix);
        }

        String valueInt = NumberUtils.getIntegerPart(valueStr);
        String valueDec = NumberUtils.getDecimalPart(valueStr);

        SpanUtils utils = new SpanUtils();
        utils.append(valueInt);

        if (!isAllZeros(valueDec)) {
            utils.append(String.format(Locale.getDefault(), ".%s", valueDec)).setFontSize(18, true);
        }

        if (suffix != null) {
            utils.append(suffix).setFontSize(14, true);
        }

        return utils.create();
    }

    /**
     * An empty string counts as all zeros, so a value with no decimal part shows no fraction.
     */
    private boolean isAllZeros(String s) {
        for (char c : s.toCharArray()) {
            if (c != '0') {
                return false;
            }
        }
        return true;
    }

}
