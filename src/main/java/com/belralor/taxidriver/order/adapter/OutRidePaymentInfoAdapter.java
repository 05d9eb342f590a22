/*
 * Turns a ride's fare data into a flat list of rows for a RecyclerView with two row kinds,
 * category headers and detail lines. setRide stores the ride and calls refreshItems, which
 * rebuilds the rows in buildItems and then signals a full data change. The rideType given at
 * construction picks which of two branches builds the rows. Each PaymentItem carries its own type:
 * getItemViewType returns it, and onCreateViewHolder and onBindViewHolder switch on it to pick and
 * cast the holder. Until setRide is called the list is empty.
 */
package com.belralor.taxidriver.order.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiFeeDetail;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideFeeDetailEntity;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.order.viewholder.OutRidePaymentCategoryViewHolder;
import com.belralor.taxidriver.order.viewholder.OutRidePaymentDetailViewHolder;

import app.ad.util.CollectionUtils;
import app.driver.util.NumberUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 行程支付明细信息adapter
 */
public final class OutRidePaymentInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row model: the type is fixed at construction, and the other fields are set through chained
     * setters that return this, so a row is built in one expression.
     */
    public static final class PaymentItem {

        public final int type;

        public String title;

        public String price;

        public boolean withSplitLine;

        public boolean boldTotal;

        public String discount;

        public String discountDesc;

        public String discountingMoney;


        public PaymentItem(int type) {
            this.type = type;
        }

        /**
         * These static accessors read fields straight from the given item; passing null throws
         * NullPointerException.
         */
        public static int typeOf(PaymentItem input) {
            return input.type;
        }

        @Nullable
        public static String titleOf(PaymentItem input) {
            return input.title;
        }

        @Nullable
        public static String priceOf(PaymentItem input) {
            return input.price;
        }

        public static boolean hasSplitLine(PaymentItem input) {
            return input.withSplitLine;
        }

        public static boolean isBoldTotal(PaymentItem input) {
            return input.boldTotal;
        }


        @Nullable
        public String getDiscount() {
            return discount;
        }


        @Nullable
        public String getDiscountDesc() {
            return discountDesc;
        }

        @Nullable
        public String getDiscountingMoney() {
            return discountingMoney;
        }

        @Nullable
        public String getPrice() {
            return price;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        public PaymentItem setDiscount(String discount) {
            this.discount = discount;
            return this;
        }

        public PaymentItem setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
            return this;
        }

        public PaymentItem setDiscountingMoney(String discountingMoney) {
            this.discountingMoney = discountingMoney;
            return this;
        }

        public PaymentItem setPrice(@Nullable String price) {
            this.price = price;
            return this;
        }

        public PaymentItem setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public PaymentItem setSplitLine(boolean withSplitLine) {
            this.withSplitLine = withSplitLine;
            return this;
        }

        public PaymentItem setBoldTotal(boolean boldTotal) {
            this.boldTotal = boldTotal;
            return this;
        }

    }

    /**
     * Holds the two row-type constants. They also serve as RecyclerView view types, so they must
     * stay distinct.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int CATEGORY = 0;
        int DETAIL = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PriceStyle {
        int STYLE_STANDARD = 0;
        int STYLE_ALTERNATE = 1;
    }

    /**
     * Starts as an immutable empty list, so getItemCount is 0 before a ride is set. buildItems
     * replaces the list instead of changing it in place.
     */
    public List<PaymentItem> items = Collections.emptyList();

    /**
     * ride and rideType are public and can be changed directly, but the rows change only when
     * refreshItems runs.
     */
    public TaxiRideEntity ride;

    public int rideType;

    /**
     * Passed only to category rows, including the total row, and may be null.
     */
    @Nullable
    public final View.OnClickListener clickListener;


    /**
     * 创建adapter
     *
     * @param rideType      为1时展示计价明细，否则展示费用明细
     * @param clickListener 分类item点击监听
     */
    public OutRidePaymentInfoAdapter(int rideType, @Nullable View.OnClickListener clickListener) {
        this.rideType = rideType;
        this.clickListener = clickListener;
    }

    /**
     * 根据行程构建列表数据。
     */

    private void buildItems() {
        // Rows are gathered in a local list and assigned at the end, so the adapter never holds a
        // half-built list; a null ride yields an empty list.
        List<PaymentItem> items = new ArrayList<>();
        if (ride != null) {
            // This branch adds detail rows only, with no category header. Each row appears only if
            // its source value is present and, where it is numeric, above zero; for example, an
            // extra_fee of 0 adds no row.
            if (rideType == 1) {
                if (!TextUtils.isEmpty(ride.single_price)) {
                    items.add(new PaymentItem(ItemType.DETAIL).setTitle("\u51fa\u79df\u8f66\u8ba1\u4ef7\u8d39")
                            .setPrice(NumberUtils.toPlainNumber(ride.single_price)));

                }
                // This price is formatted with String.valueOf, unlike the other rows, which go
                // through toPlainNumber.
                if (ride.extra_fee > 0) {
                    items.add(new PaymentItem(ItemType.DETAIL).setTitle("\u8c03\u5ea6\u8d39")
                            .setPrice(String.valueOf(ride.extra_fee)));

                }
                // Needs non-empty text whose parseFloatSafe value is above 0; tolls_price "0" adds
                // no row.
                boolean hasTollsItem = !TextUtils.isEmpty(ride.tolls_price) && NumberUtils.parseFloatSafe(ride.tolls_price) > 0;
                if (hasTollsItem) {
                    items.add(new PaymentItem(ItemType.DETAIL).setTitle("\u5176\u4ed6")
                            .setPrice(NumberUtils.toPlainNumber(ride.tolls_price)));
                }
                //判断是否有价格下浮的计费项
                boolean isFloatingPricing = OnAirTaxiRideEntity.isFloatingPricing(ride.getPrice_range());
                float discountingMoneyFloat = NumberUtils.parseFloatSafe(ride.getDiscountAmount());
                // The discount row needs both floating pricing in the price range and a positive
                // discount amount. Its price text gets a leading minus sign from the format
                // string.
                if (isFloatingPricing && discountingMoneyFloat > 0) {
                    items.add(new PaymentItem(ItemType.DETAIL).setTitle("\u4ef7\u683c\u4e0b\u6d6e")
                            .setPrice(String.format(Locale.getDefault(), "-%s", NumberUtils.toPlainNumber(ride.getDiscountAmount()))));
                }
            } else {
                // Builds up to three groups in a fixed order: fare lines, then service-fee lines,
                // then a total row.
                TaxiFeeDetail feeDetail = ride.getFeeDetail();
                if (feeDetail != null) {
                    //价格明细
                    if (!CollectionUtils.isEmpty(feeDetail.list)) {
                        // showDesc adds the category header once, just before the first entry that
                        // passes both filters. If every entry is skipped, no header appears. For
                        // example, [null, {desc "", money "5"}, {desc "a", money "5"}] gives one
                        // header and one detail row.
                        boolean showDesc = false;
                        for (TaxiRideFeeDetailEntity data : feeDetail.list) {
                            if (data == null) {
                                continue;
                            }
                            if (TextUtils.isEmpty(data.getFormattedDesc()) || TextUtils.isEmpty(data.getMoney())) {
                                continue;
                            }
                            if (!showDesc) {
                                showDesc = true;
                                items.add(new PaymentItem(ItemType.CATEGORY).setTitle("\u51fa\u79df\u8f66\u8d39"));
                            }
                            items.add(new PaymentItem(ItemType.DETAIL).setTitle(data.getFormattedDesc())
                                    .setPrice(data.getMoney()));
                        }
                    }
                    //平台服务费
                    if (!CollectionUtils.isEmpty(feeDetail.commission_list)) {
                        // Same filtering and one-time header as above, except that this header
                        // also turns on the split line.
                        boolean showDesc = false;
                        for (TaxiRideFeeDetailEntity data : feeDetail.commission_list) {
                            if (data == null) {
                                continue;
                            }
                            if (TextUtils.isEmpty(data.getFormattedDesc()) || TextUtils.isEmpty(data.getMoney())) {
                                continue;
                            }
                            if (!showDesc) {
                                showDesc = true;

                                items.add(new PaymentItem(ItemType.CATEGORY)
                                        .setTitle("\u5e73\u53f0\u670d\u52a1\u8d39")
                                        .setSplitLine(true));
                            }
                            PaymentItem item = new PaymentItem(ItemType.DETAIL)
                                    .setTitle(data.getFormattedDesc())
                                    .setPrice(data.getMoney());
                            //金额优惠
                            if (!TextUtils.isEmpty(data.getDiscount()) &&
                                    !TextUtils.isEmpty(data.getDiscountDesc()) &&
                                    !TextUtils.isEmpty(data.getDiscountingMoney())) {
                                item.setDiscount(data.getDiscount()).setDiscountDesc(data.getDiscountDesc()).setDiscountingMoney(data.getDiscountingMoney());
                            }
                            items.add(item);
                        }
                    }
                    //总计
                    if (!TextUtils.isEmpty(feeDetail.getSummation())) {
                        // The total is a CATEGORY row with a price and the bold flag, so it is
                        // drawn by the category holder and also receives clickListener.
                        items.add(new PaymentItem(ItemType.CATEGORY)
                                .setTitle("\u5408\u8ba1")
                                .setPrice(feeDetail.getSummation())
                                .setBoldTotal(true));
                    }

                }
            }
        }

        this.items = items;
    }

    /**
     * Always rebuilds and notifies, even when the same ride is passed again.
     */
    public void setRide(TaxiRideEntity ride) {
        this.ride = ride;
        refreshItems();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so list order decides which holder each
        // position gets.
        return PaymentItem.typeOf(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentItem item = items.get(position);
        // These casts rely on onCreateViewHolder having built the matching holder for the same
        // type constant.
        switch (PaymentItem.typeOf(item)) {
            case ItemType.CATEGORY:
                ((OutRidePaymentCategoryViewHolder) holder).bindCategory(PaymentItem.titleOf(item),
                        PaymentItem.priceOf(item), PaymentItem.hasSplitLine(item), PaymentItem.isBoldTotal(item), clickListener);
                break;
            case ItemType.DETAIL:
                ((OutRidePaymentDetailViewHolder) holder).bindDetail(PaymentItem.titleOf(item),
                        PaymentItem.priceOf(item), item.getDiscount(), item.getDiscountDesc(), item.getDiscountingMoney());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemType.CATEGORY:
                return new OutRidePaymentCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_price_v3_14_0, parent, false));
            case ItemType.DETAIL:
                return new OutRidePaymentDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_sub_price_v3_14_0, parent, false));
            // Any view type other than the two constants gets an EmptyViewHolder, which the switch
            // in onBindViewHolder then leaves unbound.
            default:
                return new EmptyViewHolder(parent);
        }
    }

    public void refreshItems() {
        buildItems();
        // A full change notice is needed because buildItems swaps in a new list object without
        // computing which rows changed.
        notifyDataSetChanged();
    }
}
