package com.tencent.navix.ui.internal.toast;

import android.content.Context;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.core.util.DisplayUtil;
import com.tencent.navix.publish.R;

/**
 * Builds the look of a navigation tip: the given icon (0 for none) at 24 dp, 16 dp text, dark on
 * a white card by day and white on a dark card by night.
 */
public class TipStyleFactory {

    public static TipPopupWindow.TipStyle create(Context context, int iconResId, NavDayNightStatus status) {
        boolean night = status == NavDayNightStatus.NIGHT;
        return new TipPopupWindow.TipStyle()
                .setIconResId(iconResId)
                .setIconWidth(DisplayUtil.dpToPx(24))
                .setIconHeight(DisplayUtil.dpToPx(24))
                .setMinHeight(DisplayUtil.dpToPx(24))
                .setGap(DisplayUtil.dpToPx(8))
                .setTextSize(DisplayUtil.dpToPx(16))
                .setTextColor(night ? 0xFFFFFFFF : 0xFF333333)
                .setBackgroundResId(night ? R.drawable.navix_ui_tip_bg_night : R.drawable.navix_ui_tip_bg_day);
    }
}
