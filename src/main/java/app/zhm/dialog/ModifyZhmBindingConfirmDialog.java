/*
 * Shows a confirmation dialog asking the driver whether to change the account that receives
 * smart-code payments, with its title and account preview chosen from the bound WeChat/AliPay or
 * bank details in homeInfo. The constructor keeps the context as an activity when it is a
 * BaseActivity, and onCreate inflates the layout and fills the views once. Confirming logs a
 * tracking event, starts payment authorization through that activity and dismisses; closing logs
 * and dismisses.
 */
package app.zhm.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;
import com.belralor.taxidriver.zhm.model.ZHMHomeInfoResp;

import app.ad.util.TrackEventUtils;
import app.image.ImageLoadBuilder;
import app.payment.auth.YsPaymentAuth;
import com.belralor.business.widget.dialog.BaseDialog;

import java.util.HashMap;

public final class ModifyZhmBindingConfirmDialog extends BaseDialog {

    public static final int DIALOG_FLAGS = 16;

    @Nullable
    public ZHMHomeInfoResp homeInfo;

    @Nullable
    public BaseActivity activity;

    @SuppressLint("NonConstantResourceId")
    public final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_confirm:
                trackModifyClick(homeInfo, true);
                BaseActivity activity = this.activity;

                if (activity != null) {
                    YsPaymentAuth.startYsAuth(activity);
                }
                dismiss();
                break;
            case R.id.img_top_close:
                trackModifyClick(homeInfo, false);
                dismiss();
                break;
        }
    };

    public ImageView closeImage;
    public TextView subTitleView;
    public TextView titleView;

    public ModifyZhmBindingConfirmDialog(@NonNull Context context) {
        super(context);

        // Any other context leaves activity null, so confirm cannot open authorization.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    /**
     * Returns this for chaining; must be called before the dialog is shown, because refreshViews
     * reads homeInfo only once, during onCreate.
     */
    public ModifyZhmBindingConfirmDialog setHomeInfo(@Nullable ZHMHomeInfoResp info) {
        homeInfo = info;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogMode(0);
        setDialogFlags(DIALOG_FLAGS);
        setContentView(R.layout.dialog_modify_zhm_binding_confirm);

        // Runs after setContentView so findViewById can find the inflated views.
        this.refreshViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getWindow() != null) {
            setWindowDim(0.6F);
        }
    }

    private void refreshViews() {
        CircleImageView cirHeadIcon = findViewById(R.id.cir_binded_account_avatar);
        TextView tvNickname = findViewById(R.id.tv_binded_account_nickname);
        TextView cblFundType = findViewById(R.id.tv_binded_account_number);
        ConstraintLayout clWeChatInfoParent = findViewById(R.id.cl_wechat_info_parent);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        closeImage = findViewById(R.id.img_top_close);
        titleView = findViewById(com.belralor.business.R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);


        String icon = null;
        String nickname = null;
        String fundType = null;

        ZHMHomeInfoResp info = homeInfo;
        // The WeChat/AliPay check wins over the bank check; here the account preview block is
        // hidden and icon, nickname and number stay null, so the number view is hidden below.
        if (info != null && info.hasBoundWeChatOrAliPay()) {
            clWeChatInfoParent.setVisibility(View.GONE);
            titleView.setText("是否修改已绑定的微信？");
            subTitleView.setText("修改后，智慧码收款将进入新绑定的微信钱包。");
        } else if (info != null && info.hasBoundBank()) {
            titleView.setText("是否修改已绑定的账户？");
            subTitleView.setText("修改后，智慧码收款将进入新绑定的账户。");
            // A missing bank_bind_info gives empty strings rather than null for all three fields.
            icon = info.getBank_bind_info() != null ? info.getBank_bind_info().getBank_icon() : "";
            nickname = info.getBank_bind_info() != null ? info.getBank_bind_info().getBank_name() : "";
            fundType = info.getBank_bind_info() != null ? info.getBank_bind_info().getBank_no() : "";

            String accountText = "银行卡账户是：" + fundType;
            if (TextUtils.isEmpty(fundType)) {
                fundType = null;
            }
        }

        ImageLoadBuilder
                .fromUrl(icon)
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(cirHeadIcon)
                .into(getContext());

        tvNickname.setText(nickname);
        // Example: bank number "6222" shows and reveals the view; null or "" hides it.
        if (!TextUtils.isEmpty(fundType)) {
            cblFundType.setText(fundType);
            cblFundType.setVisibility(View.VISIBLE);
        } else {
            cblFundType.setVisibility(View.GONE);
        }

        tvConfirm.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
    }

    /**
     * Sends nothing when homeInfo is null. click_type is 1 for confirm and 2 for close;
     * account_type is 2 when a bank is bound, else 1, so closing with a bank bound sends
     * {click_type: 2, account_type: 2}. A user with both WeChat and bank bound sees WeChat text
     * but is still reported as account_type 2.
     */
    private void trackModifyClick(@Nullable ZHMHomeInfoResp homeInfo, boolean confirmed) {
        if (homeInfo == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("click_type", confirmed ? 1 : 2);
        params.put("account_type", homeInfo.hasBoundBank() ? 2 : 1);
        TrackEventUtils.onEvent(
                getContext(), "sjd_zhm_modify_bind_pop_click", params);
    }
}
