/*
 * Binds one sub-ride of a shared ride into a list row that can use either of two binding layouts.
 * The constructor casts the binding to the layout the flag picks. The private getters then resolve
 * each view from that one binding, so bind can fill the avatar, passenger line, status badge and
 * addresses without branching on layout again. Badge text and background come from a static table
 * keyed by ride status code, reached through the static setStatus, which is public and can be
 * called with any TextView.
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemTogetherSubRideBinding;
import com.belralor.taxidriver.databinding.ItemTogetherSubRideV2Binding;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;
import com.belralor.taxidriver.widget.CircleImageView;

import app.image.ImageLoadBuilder;
import ride.util.RideUtils;

import java.util.HashMap;

public final class TogetherSubRideViewHolder extends BaseViewHolder {

    /**
     * Fixed at construction. It decides which of the two binding fields is assigned, and every
     * private getter dereferences only that field, so the other one stays null.
     */
    public final boolean isV2Layout;
    public ItemTogetherSubRideBinding binding;
    public ItemTogetherSubRideV2Binding bindingV2;

    /**
     * Shared by all instances and filled once in the static block below. A status code with no
     * entry here makes setStatus leave the view exactly as it was.
     */
    public static final HashMap<Integer, StatusStyle> statusStyles = new HashMap<>();

    static {
        statusStyles.put(2, new StatusStyle("待接驾", R.drawable.bg_rect_4e5bcd_corner_8));
        statusStyles.put(9, new StatusStyle("接驾中", R.drawable.bg_gradient_fe8b00_fe5101_corner_8));
        statusStyles.put(3, new StatusStyle("待上车", R.drawable.bg_gradient_fe8b00_fe5101_corner_8));
        statusStyles.put(10, new StatusStyle("已上车", R.drawable.bg_rect_skin_8d99a5_aeb9c4_corner_8dp));
        statusStyles.put(4, new StatusStyle("行程中", R.drawable.bg_gradient_9fcb2e_25b41f_corner_8));
        statusStyles.put(5, new StatusStyle("待支付", R.drawable.bg_rect_fa3131_corners_8dp));
        statusStyles.put(6, new StatusStyle("已支付", R.drawable.bg_rect_skin_8d99a5_aeb9c4_corner_8dp));
        statusStyles.put(8, new StatusStyle("已取消", R.drawable.bg_rect_skin_8d99a5_aeb9c4_corner_8dp));
    }

    public TogetherSubRideViewHolder(boolean isV2Layout, ViewDataBinding binding) {
        super(binding);
        this.isV2Layout = isV2Layout;
        if (isV2Layout) {
            bindingV2 = (ItemTogetherSubRideV2Binding) binding;
        } else {
            this.binding = (ItemTogetherSubRideBinding) binding;
        }
    }

    public void bind(boolean isHideLine, @NonNull OnAirTaxiRideEntity entity) {
        if (isV2Layout) {
            // v2 布局：按 isHideLine 隐藏分割线
            if (isHideLine) {
                getContainerView().setVisibility(View.GONE);
            } else {
                getContainerView().setVisibility(View.VISIBLE);
            }
        } else {
            // v1 布局：始终显示分割线
            getContainerView().setVisibility(View.VISIBLE);
        }

        TextView personNumTv = getPersonNumView();
        TaxiUserInfoEntity passengerInfo = entity.passenger_info;
        // Cleared first because the later lines append onto whatever text is present. Without
        // this, a recycled row would keep the previous ride's passenger line.
        personNumTv.setText("");

        if (passengerInfo != null) {
            // The avatar is requested only when passenger info exists. When it is null, the avatar
            // view is not touched at all.
            ImageLoadBuilder.fromUrl(passengerInfo.avatar_url)
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(getAvatarView())
                    .into(itemView.getContext());

            personNumTv.setText(RideUtils.maskPassengerPhoneSuffix(entity));
            // The separator goes in only when the masked text is non-empty. For example, masked
            // text "abcd" with person_num 2 ends as "abcd・2人", while empty masked text ends as
            // just "2人".
            if (!TextUtils.isEmpty(personNumTv.getText())) {
                personNumTv.append("・");
            }
        }
        personNumTv.append(entity.person_num + "人");
        // The badge is updated only for mapped codes, so an unmapped status keeps whatever the row
        // showed before.
        setStatus(entity.status, getStatusView());
        // Address views are cleared when the matching POI is absent.
        if (null != entity.from_poi) {
            getFromAddressView().setText(entity.from_poi.getUIAddressWithoutCutOff());
        } else {
            getFromAddressView().setText("");
        }
        if (null != entity.to_poi) {
            getToAddressView().setText(entity.to_poi.getUIAddressWithoutCutOff());
        } else {
            getToAddressView().setText("");
        }
    }

    private CircleImageView getAvatarView() {
        return isV2Layout ? bindingV2.headIcon : binding.civHeadIcon;
    }

    private TextView getToAddressView() {
        return isV2Layout ? bindingV2.endText : binding.tvEnd;
    }

    private TextView getPersonNumView() {
        return isV2Layout ? bindingV2.nickNameText : binding.tvNickName;
    }

    private TextView getStatusView() {
        return isV2Layout ? bindingV2.rideStatusText : binding.tvRideStatus;
    }

    private TextView getFromAddressView() {
        return isV2Layout ? bindingV2.startText : binding.tvStart;
    }

    private View getContainerView() {
        return isV2Layout ? bindingV2.dividerView : binding.viewDivider;
    }

    /**
     * Looks up the style for the code and does nothing if the code is unmapped or the view is
     * null. If the style's text is empty it hides the view; otherwise it shows the text over the
     * style's drawable. For example, status 4 shows its table label on
     * bg_gradient_9fcb2e_25b41f_corner_8.
     */
    public static void setStatus(int status, @Nullable TextView statusView) {
        StatusStyle statusStyle = statusStyles.get(status);
        if (statusStyle != null && statusView != null) {
            if (!TextUtils.isEmpty(statusStyle.getText())) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(statusStyle.getText());
                statusView.setBackground(ResourcesCompat.getDrawable(statusView.getResources(), statusStyle.getBackgroundRes(), null));
            } else {
                statusView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Immutable pair of badge label and drawable resource id, read by setStatus through its
     * getters.
     */
    public static final class StatusStyle {
        public final String text;

        public final int backgroundRes;

        public StatusStyle(String text, int backgroundRes) {
            this.text = text;
            this.backgroundRes = backgroundRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public String getText() {
            return text;
        }
    }
}
