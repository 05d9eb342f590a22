package com.belralor.taxidriver.home.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;
import com.belralor.taxidriver.entity.ADEntityV0;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.NearbyStationInfo;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TodayOperateDataResp;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageHeatBroadcastViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageIncomeInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageMsgInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageNearbyStationInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageTogetherRideInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageTopADViewHolder;
import com.belralor.taxidriver.home.viewholder.ToolsViewHolder;

import app.common2.UserSession;
import app.driver.util.AdUtils;
import app.ad.util.CollectionUtils;
import app.taxi.voice.prompt.TaxiRideUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomePageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_SYSTEM_TIPS = 0;

    public static final int TYPE_INCOME_INFO = 1;

    public static final int TYPE_TITLE = 2;

    public static final int TYPE_RIDE_INFO = 3;

    public static final int TYPE_TOGETHER_RIDE = 8;
    public static final int TYPE_SPECIAL_OFFER = 11;

    public static final int TYPE_HEAT_BROADCAST = 4;

    public static final int TYPE_HEAT_TIPS = 5;

    public static final int TYPE_TOOLS = 6;

    public static final int TYPE_MSG_INFO = 7;
    public static final int TYPE_TOP_AD = 9;
    public static final int TYPE_NEARBY_STATION = 10;

    /**
     * A new row type needs a constant, an entry here, and a case in both onCreateViewHolder and
     * onBindViewHolder; otherwise it falls to EmptyViewHolder and gets no binding.
     */
    @IntDef({
            TYPE_SYSTEM_TIPS,
            TYPE_INCOME_INFO,
            TYPE_TITLE,
            TYPE_RIDE_INFO,
            TYPE_TOGETHER_RIDE,
            TYPE_SPECIAL_OFFER,
            TYPE_HEAT_BROADCAST,
            TYPE_HEAT_TIPS,
            TYPE_TOOLS,
            TYPE_MSG_INFO,
            TYPE_TOP_AD,
            TYPE_NEARBY_STATION
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomePageItemType {
    }

      /**
       * Equals 86,400,000 ms and is the age limit in isRecentNotice.
       */
      public static final long ONE_DAY_MILLIS = 24L * 60L * 60 * 1000;

    public static final int MAX_NOTICE_ITEMS = 3;
    public static final int MAX_TODO_ITEMS = 3;

    /**
     * Replaced by a fresh ArrayList in the constructor's buildItems, so removeHeatTips can remove
     * from it.
     */
    public List<HomePageItem> items = Collections.emptyList();

    public HomePageInfoResp homePageInfo;
    public TodayOperateDataResp todayOperateData;

    public ADEntityV0 topAd;
    /**
     * Read once from the session config in the constructor and not re-read on refresh.
     */
    public boolean heatBroadcastEnabled;
    /**
     * Only passed through to the heat broadcast holder; it does not decide whether that row
     * exists.
     */
    public boolean heatBroadcastVisible;
    public List<NoticeMessage> noticeMessages;
    public SpannableStringBuilder tipsText;
    public int heatTipsIndex;
    /**
     * Overwritten by buildItems whenever activity bar ads are present, so a value from
     * setTitleEnabled only lasts while there are none; it applies to every title row.
     */
    public boolean titleEnabled;
    /**
     * Final because the same instance is handed to every ToolsViewHolder; buildItems clears and
     * refills it in place, so existing tool holders see the new ads after reset().
     */
    public final List<AdEntity> activityBarAds = new ArrayList<>();
    /**
     * Taken from the activity bar ad whose description equals "热力图"; if a later build has no such
     * ad, the previous URL stays.
     */
    public String heatUrl;
    public NearbyStationInfo nearbyStation;

    /**
     * Builds rows before any data is set, which yields the income row plus possibly the
     * IM-disconnected tips and heat broadcast rows.
     */
    public HomePageAdapter() {
        loadHeatBroadcastConfig();
        buildItems();
    }

    /**
     * 24 小时内且未隐藏
     */
    private boolean isRecentNotice(NoticeMessage notice) {
        // A notice pushed 25 hours ago gives 90,000,000 ms, which is over the limit and excluded.
        // A push time in the future gives a negative difference and counts as recent.
        return !notice.isHide() && System.currentTimeMillis() - notice.getPushTime() <= ONE_DAY_MILLIS;
    }

    private boolean endsWithIncome(List<HomePageItem> items) {
        return items.size() > 0 && items.get(items.size() - 1).type == TYPE_INCOME_INFO;
    }

    private void loadHeatBroadcastConfig() {
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // A missing config or any value other than 1 disables the heat broadcast row.
        heatBroadcastEnabled = commonConfig != null && commonConfig.heat_broadcast_enable == 1;
    }

    private void buildItems() {
        List<HomePageItem> list = new ArrayList<>();

        // 1. 系统提示（根据 IM 状态 / 认证状态）
        if (!TaxiDriverApplication.getIMServiceManager().isConnected()) {
            // A disconnected IM takes precedence over certification; only when connected does
            // certify_state 1 or 2 add a tips row, and any other state adds none.
            list.add(new HomePageItem(TYPE_SYSTEM_TIPS).setTipsState(0));
        } else if (homePageInfo != null) {
            if (1 == homePageInfo.certify_state) {
                list.add(new HomePageItem(TYPE_SYSTEM_TIPS).setTipsState(1));
            } else if (2 == homePageInfo.certify_state) {
                list.add(new HomePageItem(TYPE_SYSTEM_TIPS).setTipsState(2));
            }
        }

        //顶部广告
        if (topAd != null && topAd.getInformation() != null
                && !TextUtils.isEmpty(topAd.getInformation().getImageUrl())
                && !TextUtils.isEmpty(topAd.getInformation().getAdUrl())
        ) {
            list.add(new HomePageItem(TYPE_TOP_AD));
        }
        // 2. 今日收入
        list.add(new HomePageItem(TYPE_INCOME_INFO));

        // 3. 待办行程（title + 最多 3 条行程）
        if (homePageInfo != null) {
            List<TaxiRideItemEntity> todoList = homePageInfo.getTodo_list();
            if (todoList != null && !todoList.isEmpty()) {
                list.add(new HomePageItem(TYPE_TITLE)
                        .setTitleType(0)
                        .setCount(todoList.size())
                        .setHighlighted(endsWithIncome(list)));
                // Stops at the cap or the list end, whichever comes first.
                for (int i = 0; i < MAX_TODO_ITEMS && i < todoList.size(); i++) {
                    TaxiRideItemEntity e = todoList.get(i);
                    // A skipped null entry still uses up one of the three slots, because the loop
                    // counts indexes, not added rows.
                    if (e == null || e.getFocusTaxiRide() == null) continue;
                    // The future-ride check runs first, so an item matching both checks is shown
                    // as a together ride; PendingTravelAdapter uses the same order.
                    if (TaxiRideUtils.isFutureRideItem(e)) {
                        list.add(new HomePageItem(TYPE_TOGETHER_RIDE)
                                .setRideItem(e)
                                .setLast(i == MAX_TODO_ITEMS - 1 || i == todoList.size() - 1));
                    } else if (TaxiRideUtils.isSpecialOfferItem(e)) {
                        list.add(new HomePageItem(TYPE_SPECIAL_OFFER)
                                .setRideItem(e)
                                .setLast(i == MAX_TODO_ITEMS - 1 || i == todoList.size() - 1));
                    } else {
                        list.add(new HomePageItem(TYPE_RIDE_INFO)
                                .setRideItem(e)
                                .setLast(i == MAX_TODO_ITEMS - 1 || i == todoList.size() - 1));
                    }
                }
            }
        }

        // 4. 附近站点
        if (nearbyStation != null
                && !CollectionUtils.isEmpty(nearbyStation.getAoi_list())
                && nearbyStation.getAoi_list().get(0) != null) {
            list.add(new HomePageItem(TYPE_NEARBY_STATION)
                    .setHighlighted(endsWithIncome(list)));
        }

        // 5. 热力播报（IM 在线且配置开启；flag 取决于前一项是否为行程或附近站点）
        if (TaxiDriverApplication.getIMServiceManager().isConnected() && heatBroadcastEnabled) {
            // The flag is true when the preceding row is a ride or nearby-station row, and false
            // when it is income, tips or an ad.
            list.add(new HomePageItem(TYPE_HEAT_BROADCAST)
                    .setBroadcastFlag(endsWithRideOrStation(list)));
        }

        // 6. 热力 tips
        if (!TextUtils.isEmpty(tipsText)) {
            // A null or empty tipsText adds no row.
            list.add(new HomePageItem(TYPE_HEAT_TIPS));
        }

        // 7. 活动栏工具（title + 工具）
        if (homePageInfo != null) {
            // Cleared only when homePageInfo exists; with null info the old ads stay in the list,
            // but no tools row is added.
            activityBarAds.clear();
            List<AdEntity> all = homePageInfo.new_activity_bar;
            if (all != null) {
                // 区分出本页显示的广告（可见 + 隐藏）
                for (AdEntity ad : all) {
                    if (ad == null) continue;
                    // Keeps ads that AdUtils reports as hidden or shown; others are left out of
                    // the tools row but are still checked for the heat map URL below.
                    if (AdUtils.isAdHidden(ad) || AdUtils.isAdShown(ad)) {
                        activityBarAds.add(ad);
                    }
                    if ("热力图".equals(ad.description)) {
                        heatUrl = ad.ad_url;
                    }
                }
                if (!activityBarAds.isEmpty()) {
                    long effectiveMaxTime = homePageInfo.effective_max_time;
                    // Decides titleEnabled from the server's effective_max_time; when outside the
                    // window that time is passed to AdUtils.setToolAddTime.
                    titleEnabled = AdUtils.isWithinToolWindow(effectiveMaxTime);
                    if (!titleEnabled) {
                        AdUtils.setToolAddTime(effectiveMaxTime);
                    }
                    list.add(new HomePageItem(TYPE_TITLE)
                            .setTitleType(1)
                            .setHighlighted(endsWithIncome(list)));
                    // The tools row follows its title, and its holder renders the shared
                    // activityBarAds list.
                    list.add(new HomePageItem(TYPE_TOOLS));
                }
            }
        }

        // 8. 我的消息（title + 最多 3 条 24h 内）
        if (noticeMessages != null && !noticeMessages.isEmpty()) {
            List<NoticeMessage> recent = new ArrayList<>();
            int count = 0;
            // Null and older-than-a-day notices are skipped without counting. The loop breaks once
            // three are collected, so count always equals recent.size().
            for (NoticeMessage notice : noticeMessages) {
                if (notice != null && isRecentNotice(notice)) {
                    count++;
                    recent.add(notice);
                }
                if (count == MAX_NOTICE_ITEMS) break;
            }
            if (!recent.isEmpty()) {
                list.add(new HomePageItem(TYPE_TITLE)
                        .setTitleType(2)
                        .setHighlighted(endsWithIncome(list)));
                for (int i = 0; i < recent.size(); i++) {
                    list.add(new HomePageItem(TYPE_MSG_INFO)
                            .setNotice(recent.get(i))
                            .setMsgLast(i == recent.size() - 1));
                }
            }
        }

        // No notification is sent here; refresh() pairs the rebuild with notifyDataSetChanged.
        this.items = list;
    }

    /**
     * Checks only the final row so far; all three ride variants count along with the
     * nearby-station row.
     */
    private boolean endsWithRideOrStation(List<HomePageItem> items) {
        return items.size() > 0 && (
                items.get(items.size() - 1).type == TYPE_RIDE_INFO
                        || items.get(items.size() - 1).type == TYPE_TOGETHER_RIDE
                        || items.get(items.size() - 1).type == TYPE_SPECIAL_OFFER

                        || items.get(items.size() - 1).type == TYPE_NEARBY_STATION
        );
    }

    /*****************************************************************
     * 数据设置
     *****************************************************************/

    public void setHomePageInfo(HomePageInfoResp info) {
        // These setters only store values; nothing reaches the screen until refresh() rebuilds the
        // rows.
        this.homePageInfo = info;
    }
    public void setTopAd(ADEntityV0 topAd) {
        this.topAd = topAd;
    }

    public void setTodayOperateData(TodayOperateDataResp data) {
        this.todayOperateData = data;
    }
    public void setNearbyStation(NearbyStationInfo nearbyStation) {
        this.nearbyStation = nearbyStation;
    }
    public void setNoticeMessages(List<NoticeMessage> noticeMessages) {
        this.noticeMessages = noticeMessages;
    }

    public void setTipsText(SpannableStringBuilder tipsText) {
        this.tipsText = tipsText;
    }

    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
    }

    public void setHeatTipsIndex(int heatTipsIndex) {
        this.heatTipsIndex = heatTipsIndex;
    }

    public void setHeatBroadcastVisible(boolean visible) {
        this.heatBroadcastVisible = visible;
    }

    /**
     * 一次性重新生成全部 item 并刷新。
     */
    public void refresh() {
        // Rebuilds every row and redraws the whole list, so positions from findPositionOfType or
        // removeHeatTips are not valid after it.
        buildItems();
        notifyDataSetChanged();
    }

    /*****************************************************************
     * RecyclerView 接口
     *****************************************************************/

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown types get an EmptyViewHolder, which onBindViewHolder leaves unbound because no
        // case matches.
        switch (viewType) {
            case TYPE_SYSTEM_TIPS:
                return new HomePageSystemTipsViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_system_tips));
            case TYPE_INCOME_INFO:
                return new HomePageIncomeInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_income_info));
            case TYPE_TITLE:
                return new HomePageTitleViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_title));
            case TYPE_RIDE_INFO:
                return new HomePageRideInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_ride_info));
            case TYPE_HEAT_BROADCAST:
                return new HomePageHeatBroadcastViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_heat_broadcast));
            case TYPE_HEAT_TIPS:
                return new HomePageHeatTipsViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_heat_tips));
            case TYPE_TOOLS:
                // Passes the shared activityBarAds instance rather than a snapshot.
                return new ToolsViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_tools), activityBarAds);
            case TYPE_MSG_INFO:
                return new HomePageMsgInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_msg_info));
            case TYPE_TOGETHER_RIDE:
                return new HomePageTogetherRideInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_together_ride_info));
            case TYPE_TOP_AD:
                return new HomePageTopADViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_top_ad));
            case TYPE_NEARBY_STATION:
                return new HomePageNearbyStationInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_nearby_station_info));
            case TYPE_SPECIAL_OFFER:
                return new HomePageSpecialOfferRideInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_special_offer_ride_info));
            default:
                return new EmptyViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having made the matching holder class for the same
        // type value.
        HomePageItem item = items.get(position);
        switch (item.type) {
            case TYPE_SYSTEM_TIPS:
                ((HomePageSystemTipsViewHolder) holder).setTipType(item.tipsState);
                break;
            case TYPE_INCOME_INFO:
                ((HomePageIncomeInfoViewHolder) holder).bindData(todayOperateData, homePageInfo);
                break;
            case TYPE_TITLE:
                ((HomePageTitleViewHolder) holder).bind(item.titleType, titleEnabled, item.count, item.highlighted);
                break;
            case TYPE_RIDE_INFO:
                ((HomePageRideInfoViewHolder) holder).bindRide(item.rideItem, item.last);
                break;
            case TYPE_HEAT_BROADCAST:
                ((HomePageHeatBroadcastViewHolder) holder).updateState(heatBroadcastVisible, item.broadcastFlag);
                break;
            case TYPE_HEAT_TIPS:
                ((HomePageHeatTipsViewHolder) holder).updateTip(heatUrl, tipsText, heatTipsIndex);
                break;
            case TYPE_TOOLS:
                ((ToolsViewHolder) holder).reset();
                break;
            case TYPE_MSG_INFO:
                ((HomePageMsgInfoViewHolder) holder).bindNotice(item.notice, item.msgLast);
                break;
            case TYPE_TOGETHER_RIDE:
                ((HomePageTogetherRideInfoViewHolder) holder).bind(item.rideItem, item.last);
                break;
            case TYPE_TOP_AD:
                ((HomePageTopADViewHolder) holder).bind(topAd);
                break;
            case TYPE_NEARBY_STATION:
                ((HomePageNearbyStationInfoViewHolder) holder).bindViewHolder(nearbyStation, item.highlighted);
                break;
            case TYPE_SPECIAL_OFFER:
                ((HomePageSpecialOfferRideInfoViewHolder) holder).bindRide(item.rideItem, item.last);
                break;
        }
    }

    /*****************************************************************
     * 公开 helper
     *****************************************************************/

    public int findPositionOfType(int type) {
        // Returns the first row of the type, or RecyclerView.NO_POSITION (-1) if none exists.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == type) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Removes the first heat-tips row and returns its former position or NO_POSITION. It does not
     * notify, so the caller must report the removal to RecyclerView. A later refresh() adds the
     * row again if tipsText is still non-empty.
     */
    public int removeHeatTips() {
        int position = RecyclerView.NO_POSITION;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == TYPE_HEAT_TIPS) {
                position = i;
                break;
            }
        }
        if (position != RecyclerView.NO_POSITION) {
            items.remove(position);
        }
        return position;
    }

    /*****************************************************************
     * 内部数据
     *****************************************************************/

    public static final class HomePageItem {
        /**
         * One row model. Only the fields that matter to its type are set; the rest keep Java
         * defaults (null, 0, false).
         */
        public final int type;

        public TaxiRideItemEntity rideItem;
        /**
         * Holds 0 when IM is disconnected, or 1/2 copied from certify_state.
         */
        public int tipsState;
        public int titleType;
        public boolean last;
        public NoticeMessage notice;
        public boolean msgLast;
        public int count;
        public boolean highlighted;

        public boolean broadcastFlag;

        public HomePageItem(int type) {
            this.type = type;
        }

        /**
         * Each setter returns this so buildItems can chain them when creating a row.
         */
        public HomePageItem setRideItem(TaxiRideItemEntity rideItem) {
            this.rideItem = rideItem;
            return this;
        }

        public HomePageItem setTipsState(int tipsState) {
            this.tipsState = tipsState;
            return this;
        }

        public HomePageItem setTitleType(int titleType) {
            this.titleType = titleType;
            return this;
        }

        public HomePageItem setLast(boolean last) {
            this.last = last;
            return this;
        }

        public HomePageItem setNotice(NoticeMessage notice) {
            this.notice = notice;
            return this;
        }

        public HomePageItem setMsgLast(boolean msgLast) {
            this.msgLast = msgLast;
            return this;
        }

        public HomePageItem setCount(int count) {
            this.count = count;
            return this;
        }

        public HomePageItem setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public HomePageItem setBroadcastFlag(boolean broadcastFlag) {
            this.broadcastFlag = broadcastFlag;
            return this;
        }


    }
}
