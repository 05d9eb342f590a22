/*
 * Builds the personal center screen as a RecyclerView adapter. rebuildItems derives an ordered
 * list of row types from the current data, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder read that list to create and fill one holder per row. The user info row always
 * comes first and the rules row always last. The top menus and menus rows appear only when their
 * ad lists are non-empty. The setters only store new values, so callers must call refresh()
 * afterwards to rebuild the rows and redraw the view.
 */
package com.belralor.taxidriver.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemMenusBinding;
import com.belralor.taxidriver.databinding.ItemMenusTopBindingImpl;
import com.belralor.taxidriver.databinding.ItemRulesBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.CarPageWeatherEntity;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.MenusViewHolder;
import com.belralor.taxidriver.home.viewholder.MenusViewHolderTop;
import com.belralor.taxidriver.home.viewholder.RulesViewHolder;
import com.belralor.taxidriver.home.viewholder.UserInfoViewHolder;

import app.ad.util.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 个人中心适配器
 */
public final class PersonalCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Data for the user info row, which may be null; it is passed as is to the user info holder at
     * each bind.
     */
    @Nullable
    public HomePageInfoResp homePageInfo;
    /**
     * Ads for the top menus row. A non-empty list makes rebuildItems include that row, and the
     * list itself is handed to the holder when it is created.
     */
    @NonNull
    public final List<AdEntity> ads;
    @Nullable
    public CarPageWeatherEntity weather; // 保存天气信息
    @NonNull
    public final View.OnClickListener clickListener;
    /**
     * Ads for the second menus row. Null or empty leaves that row out at the next rebuild.
     */
    @Nullable
    public List<AdEntity> adList;
    /**
     * Ordered row types, indexed directly by adapter position. It starts empty and is replaced as
     * a whole by rebuildItems, never edited in place.
     */
    public List<ViewTypeItem> items = Collections.emptyList();

    /**
     * Passed to both menu holders when they are created.
     */
    public final boolean compact;

    public static final class ViewTypeItem {
        @ViewTypeDef
        public int type;

        public ViewTypeItem(int type) {
            this.type = type;
        }
    }

    /**
     * Source-only markers for row types; the int values double as the RecyclerView view types.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewTypeDef {
        int TYPE_USER_INFO = 0;
        int TYPE_TOP_MENUS = 1;
        int TYPE_MENUS = 2;
        int TYPE_RULES = 3;
    }

    public PersonalCenterAdapter(@Nullable HomePageInfoResp homePageInfo,
                                 @NonNull List<AdEntity> ads,
                                 @NonNull View.OnClickListener clickListener,
                                 boolean compact
    ) {
        this.homePageInfo = homePageInfo;
        this.ads = ads;
        this.clickListener = clickListener;
        this.compact = compact;
        // Builds the rows immediately so getItemCount is correct before the first refresh().
        rebuildItems();
    }

    /**
     * Only stores the value. The user info row sees it at its next bind, such as the one that
     * refresh() triggers.
     */
    public void setHomePageInfo(HomePageInfoResp homePageInfo) {
        this.homePageInfo = homePageInfo;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Menu and rules holders redraw from what they received at creation. Only the user info
        // holder gets fresh data on every bind.
        switch (items.get(position).type) {
            case ViewTypeDef.TYPE_TOP_MENUS:
                ((MenusViewHolderTop) holder).refresh();
                break;
            case ViewTypeDef.TYPE_MENUS:
                ((MenusViewHolder) holder).refresh();
                break;
            case ViewTypeDef.TYPE_RULES:
                ((RulesViewHolder) holder).refresh();
                break;
            case ViewTypeDef.TYPE_USER_INFO:
                ((UserInfoViewHolder) holder).bind(homePageInfo, weather);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case casts the inflated binding to the class generated for its layout. An unknown
        // view type falls through to an empty holder.
        switch (viewType) {
            case ViewTypeDef.TYPE_TOP_MENUS:
                ItemMenusTopBindingImpl topMenuBinding = (ItemMenusTopBindingImpl) BaseViewHolder.inflateBinding(parent, R.layout.item_menus_top);
                return new MenusViewHolderTop(topMenuBinding, ads, true, compact);
            case ViewTypeDef.TYPE_MENUS:
                ItemMenusBinding menusBinding = (ItemMenusBinding) BaseViewHolder.inflateBinding(parent, R.layout.item_menus);
                // adList is read when the holder is created, so a reused holder keeps the list it
                // was built with even after setAdList.
                return new MenusViewHolder(menusBinding, adList, compact);
            case ViewTypeDef.TYPE_RULES:
                ItemRulesBinding rulesBinding = (ItemRulesBinding) BaseViewHolder.inflateBinding(parent, R.layout.item_rules);
                return new RulesViewHolder(rulesBinding, clickListener);
            case ViewTypeDef.TYPE_USER_INFO:
                ViewDataBinding userInfoBinding = BaseViewHolder.inflateBinding(parent, R.layout.item_user_info);
                return new UserInfoViewHolder(userInfoBinding, clickListener);
        }
        return new EmptyViewHolder(parent);
    }

    // 设置天气
    public void setWeather(@Nullable CarPageWeatherEntity weather) {
        this.weather = weather;
    }

    public void setAdList(@Nullable List<AdEntity> adList) {
        this.adList = adList;
    }

    /**
     * Refresh
     */
    public void refresh() {
        // Rebuilding first makes the item count match the new row list before the RecyclerView is
        // told to reload everything.
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * For example, ads with two entries and a null adList give user info, top menus and rules,
     * three rows. With both lists empty, only user info and rules remain.
     */
    private void rebuildItems() {
        List<ViewTypeItem> actions = new ArrayList<>();
        actions.add(new ViewTypeItem(ViewTypeDef.TYPE_USER_INFO));
        if (!CollectionUtils.isEmpty(ads)) {
            actions.add(new ViewTypeItem(ViewTypeDef.TYPE_TOP_MENUS));
        }
        if (!CollectionUtils.isEmpty(adList)) {
            actions.add(new ViewTypeItem(ViewTypeDef.TYPE_MENUS));
        }
        actions.add(new ViewTypeItem(ViewTypeDef.TYPE_RULES));
        this.items = actions;
    }
}
