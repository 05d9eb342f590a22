/*
 * Binds one nearby airport or station card and formats its fields from the first entry of
 * aoi_list. bindViewHolder stores the station and the below-income flag, sets the top margin and
 * refreshes the binding. The getters then read the stored station, so their output reflects the
 * latest bind. Each getter falls back to a placeholder such as "--" when the station, the list or
 * a field is missing. Text colors come from server color strings and fall back to orange when
 * these are absent or unparsable. A click posts the stored station on MessageBus when one is set.
 */
package com.belralor.taxidriver.home.viewholder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.message.MessageBus
import app.util3.DensityUtils
import app.ad.util.FontUtils
import com.belralor.library.util.SpanUtils
import com.belralor.taxidriver.databinding.ItemHomePageNearbyStationInfoBinding
import com.belralor.taxidriver.entity.NearbyStationInfo

class HomePageNearbyStationInfoViewHolder(viewDataBinding: ViewDataBinding) : BaseViewHolder(viewDataBinding) {

    private var nearbyStationInfo: NearbyStationInfo? = null
    private var isBelowIncome = false

    init {
        // The demi-bold typeface is applied only when the binding is this card's layout type.
        if (viewDataBinding is ItemHomePageNearbyStationInfoBinding) {
            viewDataBinding.countText?.typeface = FontUtils.getDemiBoldTypeface()
            viewDataBinding.statusText?.typeface = FontUtils.getDemiBoldTypeface()
        }
    }

    fun bindViewHolder(nearbyStationInfo: NearbyStationInfo?, isBelowIncome: Boolean) {
        this.nearbyStationInfo = nearbyStationInfo
        this.isBelowIncome = isBelowIncome
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Cards shown below the income section get a 30dp top gap, the others none. This is
            // only applied when the parent gives MarginLayoutParams.
            layoutParams.topMargin = DensityUtils.dp2px(itemView.context, if (isBelowIncome) 30 else 0)
        }
        refreshBinding()
    }

    fun getStationName(): String {
        return nearbyStationInfo?.aoi_list?.getOrNull(0)?.name ?: "--"
    }

    fun getStationDistance(): String {
        val distance = nearbyStationInfo?.aoi_list?.getOrNull(0)?.distance
        // Distances of 1000 or more switch to kilometres with one decimal, so 1530 gives
        // "距离1.5km". 800 gives "距离800m", and a missing value gives "距离--km".
        return "距离" + if (distance == null) {
            "--km"
        } else {
            if (distance.toInt() >= 1000) {
                String.format("%.1f", distance.toInt() / 1000.0f) + "km"
            } else {
                "${distance}m"
            }
        }
    }

    fun getUpdateTime(): String {
        // Falls back to "刚刚" when no update time is set, which yields "刚刚更新".
        return "${nearbyStationInfo?.update_time ?: "刚刚"}更新"
    }

    fun getWaitTime(): SpannableStringBuilder {
        val aoi = nearbyStationInfo?.aoi_list?.getOrNull(0)
        val hour = aoi?.wait_hour
        val minute = aoi?.wait_minute
        val spanUtils = SpanUtils()
        // Hours are shown only when present and not "0", so "2" and "15" give "2时15分" but "0" and
        // "15" give "15分".
        if (!TextUtils.isEmpty(hour) && hour != "0") {
            spanUtils.append(hour!!).setFontSize(20, true).append("时")
        }
        if (!TextUtils.isEmpty(minute)) {
            spanUtils.append(minute!!)
        } else {
            // A missing minute still produces "--分", so the unit is always shown.
            spanUtils.append("--")
        }
        spanUtils.setFontSize(20, true).append("分")
        return spanUtils.create()
    }

    fun getWaitTimeTextColor(): Int {
        // This orange stays when the color string is missing, or can't be parsed and parseColor
        // throws IllegalArgumentException.
        var color = Color.parseColor("#ff7700")
        try {
            val aoi = nearbyStationInfo?.aoi_list?.getOrNull(0)
            aoi?.wait_time_text_color?.let { color = Color.parseColor(it) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return color
    }

    fun getCarCount(): SpannableStringBuilder {
        val count = nearbyStationInfo?.aoi_list?.getOrNull(0)?.wait_num
        val spanUtils = SpanUtils()
        // An empty or missing count becomes "--辆".
        if (!TextUtils.isEmpty(count)) {
            spanUtils.append(count!!)
        } else {
            spanUtils.append("--")
        }
        spanUtils.setFontSize(20, true).append("辆")
        return spanUtils.create()
    }

    fun getCarCountTextColor(): Int {
        // Same orange fallback as the wait-time color, here read from wait_num_text_color.
        var color = Color.parseColor("#ff7700")
        try {
            val aoi = nearbyStationInfo?.aoi_list?.getOrNull(0)
            aoi?.wait_num_text_color?.let { color = Color.parseColor(it) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return color
    }

    fun onItemClick() {
        // Nothing is posted before a station has been bound or after binding null.
        if (nearbyStationInfo != null) {
            // 点击机场（车站）卡片
            MessageBus.getInstance().post(1812, nearbyStationInfo)
        }
    }
}
