/*
 * Renders one section header row of the home page list through data binding. bind stores the
 * header type, tools flag, count and padding flag, sets the top padding, then hands this holder to
 * the layout. The layout's getters derive header text, link text and visibilities from those
 * fields. onTitleClick posts the type with message code 1804, so a listener can tell which header
 * was tapped.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util3.DensityUtils;
import app.message.MessageBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class HomePageTitleViewHolder extends BaseViewHolder {

    /**
     * 消息标题
     */
    public static final int TYPE_SYSTEM_MESSAGE = 2;
    /**
     * 其他标题
     */
    public static final int TYPE_OTHER = 3;
    /**
     * 当前订单标题
     */
    public static final int TYPE_CURRENT_ORDER = 0;
    /**
     * 工具标题
     */
    public static final int TYPE_MY_TOOLS = 1;
    /**
     * 标题类型
     */
    public int type;
    /**
     * 是否显示
     */
    public boolean toolsVisible;
    /**
     * 数量
     */
    public int count;

    public boolean largePadding;

    public HomePageTitleViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void bind(int type, boolean visible, int count, boolean largePadding) {
        this.type = type;
        this.toolsVisible = visible;
        this.count = count;
        this.largePadding = largePadding;

        // Only the top padding changes; left, right and bottom are kept. largePadding true gives
        // 46dp and false gives 12dp, converted to pixels for the screen density.
        itemView.setPadding(itemView.getPaddingLeft(), DensityUtils.dp2px(itemView.getContext(), largePadding
                ? 46 : 12), itemView.getPaddingRight(), itemView.getPaddingBottom());

        // The layout reads the getters below through binding variable id 10.
        // executePendingBindings applies them at once, so a recycled row does not keep showing its
        // previous type.
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getHeaderText() {
        switch (type) {
            case TYPE_CURRENT_ORDER:
                return "当前订单";
            case TYPE_MY_TOOLS:
                return "我的工具";
            case TYPE_SYSTEM_MESSAGE:
                return "系统消息";

        }
        // TYPE_OTHER and any unknown type fall through to null text.
        return null;
    }

    public int getToolsVisibility() {
        return type == TYPE_MY_TOOLS && toolsVisible ? View.VISIBLE : View.GONE;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        if (type == TYPE_CURRENT_ORDER) {
            return "查看全部当前订单";
        } else if (type == TYPE_MY_TOOLS) {
            return "全部";
        }
        return null;
    }

    public int getCountVisibility() {
        // The current-order header shows the count link only above three orders: count 4 shows it
        // and count 3 hides it. The tools header always shows it.
        if (type == TYPE_CURRENT_ORDER && count > 3) {
            return View.VISIBLE;
        }
        if (type == TYPE_MY_TOOLS) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getNewLabel() {
        if (type == TYPE_MY_TOOLS) {
            return "有新增";
        }
        return null;
    }

    public void setVisible(boolean visible) {
        // Rebinds with the stored type, count and padding so the bound views pick up the new flag.
        bind(type, visible, count, largePadding);
    }

    public void onTitleClick() {
        MessageBus.getInstance().post(1804, type);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleType {
    }
}
