/*
 * Helpers for two shapes of ad entity (AdEntity and ADEntityV0). A click is reported through
 * AdStatisticsUtils and then routed to the ad URL through DeepLinkRouter. Status checks compare
 * show_status against fixed codes. A PrefStore-backed timestamp defines a one-week window after a
 * tool entry was added, and an image_url data-binding adapter loads an image from either a
 * resource id or a URL string. The window check depends on setToolAddTime having stored a time
 * earlier, otherwise the stored default of 0 is used.
 */
package app.driver.util;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.ADEntityV0;
import com.belralor.taxidriver.entity.AdEntity;

import app.ad.util.AdStatisticsUtils;
import app.build.router.DeepLinkRouter;
import app.image.ImageLoadBuilder;
import app.prefs.PrefStore;

public class AdUtils {
    /**
     * 记录工具tab上面一条 首次显示时间
     */
    private static final String SP_TOOL_TAB_LATEST_ADD_TIME = "sp_home_page_latest_tool_add_time";

    /**
     * Numbers of milliseconds belong to one week
     */
    public static final long ONE_WEEK_IN_MILLISECONDS = 7 * 24 * 60 * 60 * 1000L;

    /**
     * 处理广告点击事件：跳转到广告链接，并上报广告相关统计
     *
     * @param adEntity 需要处理的广告实体
     */
    public static void handleAdClick(@Nullable AdEntity adEntity, @NonNull DidaBaseActivity activity) {
        // A null entity or an empty ad_url returns silently, with no click report and no
        // navigation.
        if (adEntity == null || TextUtils.isEmpty(adEntity.ad_url)) {
            return;
        }
        // The click is reported with click_url before routing starts.
        AdStatisticsUtils.reportAdClick(activity, adEntity, adEntity.click_url);
        // The fourth argument is false only when description equals the exact string "收款码"; it is
        // true for any other value, including null.
        DeepLinkRouter.getInstance().routeWithPermission(adEntity.ad_url, activity, null, !"收款码".equals(adEntity.description), 0);
    }

    /**
     * 判断广告是否显示
     */
    public static boolean isAdShown(AdEntity adEntity) {
        // The entity must be non-null, since show_status is read directly.
        return adEntity.show_status == 2;
    }

    /**
     * 判断广告是否隐藏
     */
    public static boolean isAdHidden(AdEntity adEntity) {
        return adEntity.show_status == 3;
    }

    public static void setToolAddTime(long toolAddTime) {
        PrefStore.getInstance().putLong(SP_TOOL_TAB_LATEST_ADD_TIME, toolAddTime);
    }

    public static long getToolAddTime() {
        // Returns 0 when no time has been stored yet.
        return PrefStore.getInstance().getLong(SP_TOOL_TAB_LATEST_ADD_TIME, 0L);
    }

    /**
     * 处理广告点击事件：跳转到广告链接，并上报广告相关统计
     *
     * @param adEntity 需要处理的广告实体
     */
    public static void handleAdClick(@Nullable ADEntityV0 adEntity, @NonNull DidaBaseActivity activity) {
        // This variant guards on the entity, its information object and the ad URL, in that order.
        if (adEntity == null
                || adEntity.getInformation() == null
                || TextUtils.isEmpty(adEntity.getInformation().getAdUrl())) {
            return;
        }
        // A null monitor skips only the click report; routing below still happens.
        if (adEntity.getMonitor() != null) {
            AdStatisticsUtils.reportAdClick(activity, adEntity, adEntity.getMonitor().getClickUrlList());
        }
        DeepLinkRouter.getInstance().routeWithPermission(adEntity.getInformation().getAdUrl(), activity, null, !"收款码".equals(adEntity.getInformation().getDescription()), 0);
    }

    @BindingAdapter({"image_url"})
    public static void loadImage(ImageView imageView, Object url) {
        // Values that are neither Integer nor String, including null, are ignored, so the view
        // keeps whatever it showed before.
        if (url instanceof Integer) {
            ImageLoadBuilder.fromResId((Integer) url).setImageView(imageView).into(imageView.getContext());
        } else if (url instanceof String) {
            ImageLoadBuilder.fromUrl((String) url).setImageView(imageView).into(imageView.getContext());
        }
    }

    /**
     * 获取当前时间和指定时间之间的时间减是否在一周里面
     *
     * @param nowTime 系统时间-毫秒时间戳
     */
    public static boolean isWithinToolWindow(long nowTime) {
        // Example: with a stored time of 1,000, a nowTime of 604,801,000 gives a diff of exactly
        // one week, which returns true. One millisecond later returns false, and nowTime equal to
        // the stored time gives a diff of 0, which returns false.
        long diff = nowTime - AdUtils.getToolAddTime();
        return diff > 0L && diff <= ONE_WEEK_IN_MILLISECONDS;
    }
}
