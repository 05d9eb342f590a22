/*
 * Binds a home-screen header row with the driver's name, weather and temperature, plus helpers
 * that format registration days and ride count as styled text. The constructor wires one
 * caller-supplied click listener to the name, image, temperature and weather views, and sets a
 * demi-bold typeface on four text views. bind stores the page info that getCompanyName and both
 * text builders read later. Until bind runs with non-null data, those methods fall back to null or
 * "0".
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.databinding.ItemUserInfoBinding;
import com.belralor.taxidriver.entity.CarPageWeatherEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;

import app.message.MessageBus;
import app.ad.util.FontUtils;

public final class UserInfoViewHolder extends BaseViewHolder {

    public final ItemUserInfoBinding binding;
    @Nullable
    public HomePageInfoResp homePageInfo;

    public UserInfoViewHolder(ViewDataBinding itemBinding, @NonNull View.OnClickListener listener) {
        super(itemBinding);
        binding = ((ItemUserInfoBinding) itemBinding);

        binding.nameLabel.setOnClickListener(listener);
        binding.imageView.setOnClickListener(listener);
        binding.temperatureText.setOnClickListener(listener);
        binding.weatherText.setOnClickListener(listener);

        binding.temperatureText.setTypeface(FontUtils.getDemiBoldTypeface());
        binding.weatherText.setTypeface(FontUtils.getDemiBoldTypeface());
        binding.detailText.setTypeface(FontUtils.getDemiBoldTypeface());
        binding.summaryText.setTypeface(FontUtils.getDemiBoldTypeface());
    }

    public void bind(@Nullable HomePageInfoResp pageInfo, @Nullable CarPageWeatherEntity weather) {
        this.homePageInfo = pageInfo;
        // With no page info, a fixed label replaces the nickname.
        binding.nameLabel.setText(pageInfo != null ? pageInfo.getNick_name() : "个人中心");
        bindWeather(weather);
        refreshBinding();
    }

    public String getCompanyName() {
        return homePageInfo != null ? homePageInfo.getCompany_name() : null;
    }

    /**
     * The number is drawn at font size 26 and the unit at 14. For example, register_duration_time
     * 30 gives "30" followed by "天"; with no page info the number is "0".
     */
    public SpannableStringBuilder buildRegisterDurationText() {
        String duration = homePageInfo != null ? String.valueOf(homePageInfo.getRegister_duration_time()) : "0";
        return buildStyledText(duration, "天");
    }

    public SpannableStringBuilder buildTaxiRideCountText() {
        String count = homePageInfo != null ? String.valueOf(homePageInfo.getTaxi_ride_num()) : "0";
        return buildStyledText(count, "单");
    }

    /**
     * Posts an empty message under code 1901 on the shared MessageBus instance. Whatever handles
     * the profile action is a subscriber to that code.
     */
    public void onProfileClick() {
        MessageBus.getInstance().postEmpty(1901);
    }

    private void bindWeather(@Nullable CarPageWeatherEntity weather) {
        // Each weather field is handled on its own: it is hidden and cleared when missing or
        // empty. So weather can show without temperature, and a rebound row drops stale text.
        String weatherText = weather == null ? null : weather.getWeatherText();
        if (!TextUtils.isEmpty(weatherText)) {
            binding.weatherText.setVisibility(View.VISIBLE);
            binding.weatherText.setText(weatherText);
        } else {
            binding.weatherText.setVisibility(View.GONE);
            binding.weatherText.setText(null);
        }

        String temperature = weather == null ? null : weather.getTemperatureRangeString();
        if (!TextUtils.isEmpty(temperature)) {
            binding.temperatureText.setText(temperature);
            binding.temperatureText.setVisibility(View.VISIBLE);
        } else {
            binding.temperatureText.setText(null);
            binding.temperatureText.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both count builders so that value and unit always get the same pair of sizes.
     */
    private SpannableStringBuilder buildStyledText(String value, String unit) {
        return new SpanUtils()
                .append(value)
                .setFontSize(26, true)
                .append(unit)
                .setFontSize(14, true)
                .create();
    }
}
