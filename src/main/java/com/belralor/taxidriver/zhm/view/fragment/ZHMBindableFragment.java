/*
 * Renders a binding screen whose sections are all driven by the home info held in a
 * ZHMHomeViewModel shared with the hosting activity. onCreate fetches the view model, onCreateView
 * inflates the layout, caches views in bindViews and calls refresh. refresh fills the driver
 * header and then updateVisibility, which decides from qr_code_status and bind state which
 * sections show before each section updater fills content. Every section updater returns early
 * when its section is hidden, so visibility must be set first. Click listeners log a tracking
 * event and then open the payment-auth flow, the code scanner, a bill web page or a change-account
 * dialog.
 */
package com.belralor.taxidriver.zhm.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.widget.CircleImageView;
import com.belralor.taxidriver.zhm.model.DriverInfoModel;
import com.belralor.taxidriver.zhm.model.ZHMHomeInfoResp;
import com.belralor.taxidriver.zhm.view.activity.QRCodeScannerActivity;
import com.belralor.taxidriver.zhm.viewmodel.ZHMHomeViewModel;

import app.config3.AppConfig;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import app.payment.auth.YsPaymentAuth;
import app.zhm.dialog.ModifyZhmBindingConfirmDialog;
import app.driver.util.NumberUtils;
import app.image.ImageLoadBuilder;

import java.util.HashMap;
import java.util.Locale;

public final class ZHMBindableFragment extends BaseFragment {
    /**
     * View references cached by bindViews; they stay null until onCreateView runs, so refresh and
     * the update methods must not be called before the view exists.
     */
    public CircleImageView headIcon;
    public TextView nicknameText;
    public TextView companyText;
    public ConstraintLayout incomeLayout;
    public TextView incomeText;
    public ConstraintLayout inProcessLayout;
    public TextView itemTitleText;
    public TextView itemActionText;

    public ConstraintLayout tipsLayout;

    public ConstraintLayout bindedAccountLayout;
    public CircleImageView bindedAccountIcon;
    public TextView bindedAccountNameText;
    public TextView bankCardNumberText;
    public TextView modifyAccountText;
    public TextView qrScannerText;

    public TextView actionText;

    /**
     * Assigned in onCreate and scoped to the activity; getHomeInfo can be null before data
     * arrives, which most readers here check before use.
     */
    public ZHMHomeViewModel viewModel;

    @SuppressLint("NonConstantResourceId")
    public final View.OnClickListener contentClickListener = v -> {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof DidaBaseActivity)) {
            return;
        }
        DidaBaseActivity baseActivity = (DidaBaseActivity) activity;
        switch (v.getId()) {
            case R.id.clIncome: {
                TrackEventUtils.onEvent(baseActivity, "qsjd_wisdomhome_bill_click");
                // Builds the bills H5 URL from the config base and routes it with a page title, so
                // the bill list opens as a web page.
                String qrcode_bills_url = AppConfig.buildH5Url("didataxi/taxiqrBills/index.html");
                DeepLinkRouter.getInstance().route(qrcode_bills_url, baseActivity, "账单");
                break;
            }
            case R.id.tvModifyBindedAccount: {
                // 更换账户
                trackChangeCard(viewModel.getHomeInfo());
                new ModifyZhmBindingConfirmDialog(activity).setHomeInfo(viewModel.getHomeInfo()).show();
                break;
            }
            case R.id.tvQRScanner: {
                // 获取二维码状态
                if (viewModel.getHomeInfo() == null || viewModel.getHomeInfo().getQr_code_status() == 1) {
                    return;
                }
                trackScanClick(viewModel.getHomeInfo());
                QRCodeScannerActivity.start((BaseActivity) activity);
                break;
            }
        }
    };

    /**
     * The six bind and scan listeners come in pairs that differ only in the flag given to
     * trackBindAction: the ones passing true are wired to the bottom action button, the others to
     * the in-progress row. Tracking runs before the host check, so the event is logged even when
     * the host is not a BaseActivity.
     */
    public final View.OnClickListener phoneVerifyClickListener = v -> {
        trackBindAction(viewModel.getHomeInfo(), false);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        YsPaymentAuth.queryAccountAndRoute((BaseActivity) activity, null);
    };

    public final View.OnClickListener bankCardClickListener = v -> {
        trackBindAction(viewModel.getHomeInfo(), false);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        YsPaymentAuth.startYsAuth((BaseActivity) activity);
    };

    public final View.OnClickListener bankCardBindClickListener = v -> {
        trackBindAction(viewModel.getHomeInfo(), true);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        YsPaymentAuth.queryAccountAndRoute((BaseActivity) activity, null);
    };

    public final View.OnClickListener bindClickListener = v -> {
        trackBindAction(viewModel.getHomeInfo(), true);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        YsPaymentAuth.startYsAuth((BaseActivity) activity);
    };

    public final View.OnClickListener scanClickListener = v -> {
        trackBindAction(viewModel.getHomeInfo(), false);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        QRCodeScannerActivity.start((BaseActivity) activity);
    };
    public final View.OnClickListener scanBindClickListener = v -> {
        trackBindAction(viewModel.getHomeInfo(), true);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        QRCodeScannerActivity.start((BaseActivity) activity);
    };

    @SuppressLint("SwitchIntDef")
    private void updateActionButton(@NonNull ZHMHomeInfoResp resp) {
        if (actionText.getVisibility() != View.VISIBLE) {
            return;
        }
        int bindState = resp.getBindState();
        boolean isScanWaiting = false;
        // Scan waiting is read from the view model rather than from resp; on the refresh path both
        // are the same object.
        if (viewModel != null && viewModel.getHomeInfo() != null) {
            isScanWaiting = viewModel.getHomeInfo().getQr_code_status() == 1;
        }

        String text = null;
        View.OnClickListener listener = null;
        switch (bindState) {
            case 1: {
                text = "开始绑定";
                listener = bindClickListener;
                break;
            }
            case 11: {
                text = "继续绑定收款账户";
                listener = bindClickListener;
                break;
            }
            case 12: {
                text = "填写手机号";
                listener = bankCardBindClickListener;
                break;
            }
            case 13: {
                text = "重新绑定";
                listener = bindClickListener;
                break;
            }
            case 2:
            case 14: {
                if (!isScanWaiting) {
                    text = "扫描智慧码";
                    listener = scanBindClickListener;
                }
            }
        }
        actionText.setText(text);
        actionText.setOnClickListener(listener);
    }

    /**
     * Fills the bound-account card. A WeChat or Alipay binding takes precedence over bank info;
     * otherwise icon, name and card number come from the bank bind info, and with neither the card
     * keeps its previous icon and name.
     */
    private void updateBindedAccount(@NonNull ZHMHomeInfoResp resp) {
        if (bindedAccountLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        String iconRaw = null;
        String name = null;
        String number = null;

        if (resp.hasBoundWeChatOrAliPay()) {
            // 已绑定微信or支付宝
            ImageLoadBuilder.fromResId(R.drawable.f13_icon_wechat).setImageView(bindedAccountIcon).into(this);
            name = "已绑定微信";
        } else if (resp.getBank_bind_info() != null) {
            iconRaw = resp.getBank_bind_info().getBank_icon();
            name = resp.getBank_bind_info().getBank_name();
            number = resp.getBank_bind_info().getBank_no();
        }

        // icon
        if (!TextUtils.isEmpty(iconRaw)) {
            ImageLoadBuilder.fromUrl(iconRaw)
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(bindedAccountIcon)
                    .into(this);
        }
        // 完整的银行名称
        if (!TextUtils.isEmpty(name)) {
            bindedAccountNameText.setText(name);
        }

        // 银行卡号
        bankCardNumberText.setText(number);// 已绑定微信时，隐藏银行卡
        // The number row hides whenever the number is empty, which is always the case in the
        // wallet branch since number stays null there.
        bankCardNumberText.setVisibility(!TextUtils.isEmpty(number) ? View.VISIBLE : View.GONE);

        // 更换账户
        modifyAccountText.setOnClickListener(contentClickListener);

        // 设置绑定二维码状态回显文字
        SpanUtils spanUtils = new SpanUtils();
        // Status 2 and 1 get grey labels for a new code and binding in progress; any other status
        // gets a red not-scanned label.
        if (resp.getQr_code_status() == 2) {
            spanUtils.append("绑定新码").setForegroundColor(getResources().getColor(R.color.color_4d535a));
        } else if (resp.getQr_code_status() == 1) {
            spanUtils.append("绑定中").setForegroundColor(getResources().getColor(R.color.color_4d535a));
        } else {
            spanUtils.append("暂未扫描").setForegroundColor(getResources().getColor(R.color.color_fa3131));
        }
        qrScannerText.setOnClickListener(contentClickListener);
        qrScannerText.setText(spanUtils.create());
        // Status 2 shows a black arrow and any status except 1 shows a red one; for status 1 the
        // drawable set by an earlier update is left unchanged.
        if (resp.getQr_code_status() == 2) {
            qrScannerText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_black, null), null);
        } else if (resp.getQr_code_status() != 1) {
            qrScannerText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_red, null), null);
        }
    }

    @SuppressLint("SwitchIntDef")
    private void updateInProcessItem(@NonNull ZHMHomeInfoResp resp) {
        if (inProcessLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        String title = "";
        String action = "";
        View.OnClickListener listener = null;

        int bindState = resp.getBindState();
        boolean isScanWaiting = false;
        if (viewModel != null && viewModel.getHomeInfo() != null) {
            isScanWaiting = viewModel.getHomeInfo().getQr_code_status() == 1;
        }

        switch (bindState) {
            case 12: {
                // 手机号认证失败
                title = "手机号认证失败";
                action = "填写手机号";
                listener = phoneVerifyClickListener;
                break;
            }
            case 11: {
                // 绑定银行卡
                title = "未绑定银行卡";
                action = "去绑定";
                listener = bankCardClickListener;
                break;
            }
            case 13: {
                // 银行卡校验失败
                title = "银行卡校验失败";
                action = "重新绑定";
                listener = bankCardClickListener;
                break;
            }
            case 14:
            case 2: {
                // While a scan is waiting the row shows only its title, with no action text and no
                // click handler.
                if (isScanWaiting) {
                    // 扫码等待
                    title = "智慧码绑定中";
                    action = "";
                    listener = null;
                } else {
                    // 等待扫码
                    title = "未扫描智慧码";
                    action = "去扫描";
                    listener = scanClickListener;
                }
                break;
            }
        }
        itemTitleText.setText(!TextUtils.isEmpty(title) ? title : "");
        if (!TextUtils.isEmpty(action)) {
            itemActionText.setText(action);
            itemActionText.setVisibility(View.VISIBLE);
        } else {
            itemActionText.setVisibility(View.GONE);
        }
        // Passing null removes the row's click handler for states without an action.
        inProcessLayout.setOnClickListener(listener);
    }

    /**
     * Formats totalMoney as a bold integer part at size 28, a bold decimal part at size 18 only
     * when NumberUtils.isAllZeros rejects it, and a currency suffix at size 14. An empty or null
     * total is formatted from "0".
     */
    private void updateIncome(@NonNull ZHMHomeInfoResp resp) {
        if (incomeLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        String moneyRaw = !TextUtils.isEmpty(resp.getTotalMoney()) ? resp.getTotalMoney() : "0";
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(NumberUtils.getIntegerPart(moneyRaw)).setFontSize(28, true).setBold();
        String decimalPart = NumberUtils.getDecimalPart(moneyRaw);
        if (!NumberUtils.isAllZeros(decimalPart)) {
            // The decimal part is prefixed with a dot here because NumberUtils.getDecimalPart is
            // appended without one.
            spanUtils.append(String.format(Locale.getDefault(), ".%s", decimalPart)).setFontSize(18, true).setBold();
        }
        spanUtils.append("元").setFontSize(14, true);
        incomeText.setText(spanUtils.create());
    }

    /**
     * Looks up every view once per inflated layout; only the income layout gets its click listener
     * here.
     */
    private void bindViews(View rootView) {
        headIcon = rootView.findViewById(R.id.civHeadIcon);
        nicknameText = rootView.findViewById(R.id.tvNickname);
        companyText = rootView.findViewById(R.id.tvCompany);

        incomeLayout = rootView.findViewById(R.id.clIncome);
        incomeLayout.setOnClickListener(contentClickListener);
        incomeText = rootView.findViewById(R.id.tvIncome);

        inProcessLayout = rootView.findViewById(R.id.clInProcessItem);
        itemTitleText = rootView.findViewById(R.id.tvItemTitle);
        itemActionText = rootView.findViewById(R.id.tvItemAction);

        tipsLayout = rootView.findViewById(R.id.clTips);

        bindedAccountLayout = rootView.findViewById(R.id.clBindedAccount);
        bindedAccountIcon = rootView.findViewById(R.id.civBindedAccount);
        bindedAccountNameText = rootView.findViewById(R.id.tvBindedAccountName);
        bankCardNumberText = rootView.findViewById(R.id.tvBankCardNumber);
        modifyAccountText = rootView.findViewById(R.id.tvModifyBindedAccount);
        qrScannerText = rootView.findViewById(R.id.tvQRScanner);

        actionText = rootView.findViewById(R.id.tvAction);
    }

    /**
     * Passes no arguments; all displayed state comes from the shared view model.
     */
    public static ZHMBindableFragment newInstance() {
        return new ZHMBindableFragment();
    }

    /**
     * Sets section visibility before content. A qr_code_status of 2 counts as bound and shows only
     * income and the account card. Otherwise the account card shows for bindState 2 or 14, the
     * progress row for any state but 1, tips for 1, 11, 12 and 13, and the bottom button unless
     * the status is 1. Example: status 0 with bindState 12 shows the progress row, tips and button
     * and hides income and the card.
     */
    private void updateVisibility() {
        ZHMHomeInfoResp resp = viewModel.getHomeInfo();
        if (resp == null) {
            // Without home info no section changes visibility or content.
            return;
        }
        if (resp.getQr_code_status() == 2) {
            // 已绑定
            incomeLayout.setVisibility(View.VISIBLE);
            bindedAccountLayout.setVisibility(View.VISIBLE);
            inProcessLayout.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.GONE);
            actionText.setVisibility(View.GONE);
        } else {
            // 未绑定
            incomeLayout.setVisibility(View.GONE);
            if (resp.getBindState() == 2 || resp.getBindState() == 14) {
                bindedAccountLayout.setVisibility(View.VISIBLE);
            } else {
                bindedAccountLayout.setVisibility(View.GONE);
            }
            if (resp.getBindState() == 1) {
                inProcessLayout.setVisibility(View.GONE);
            } else {
                inProcessLayout.setVisibility(View.VISIBLE);
            }
            // tips
            if (resp.getBindState() == 1 ||
                    resp.getBindState() == 11 ||
                    resp.getBindState() == 12 ||
                    resp.getBindState() == 13) {
                tipsLayout.setVisibility(View.VISIBLE);
            } else {
                tipsLayout.setVisibility(View.GONE);
            }

            if (resp.getQr_code_status() == 1) {
                actionText.setVisibility(View.GONE);
            } else {
                actionText.setVisibility(View.VISIBLE);
            }
        }

        // These must follow the visibility changes above, since each updater returns early for a
        // hidden section.
        updateIncome(resp);
        updateBindedAccount(resp);
        updateInProcessItem(resp);
        updateActionButton(resp);
    }

    /**
     * Fills the header from the driver info inside the home info. With no home info the avatar
     * load gets a null URL and shows the default avatar drawable, the name falls back to a default
     * title and the company line is hidden.
     */
    private void updateDriverInfo() {
        DriverInfoModel driverInfo = null;
        if (viewModel.getHomeInfo() != null) {
            driverInfo = viewModel.getHomeInfo().getDriverInfo();
        }
        // 头像
        ImageLoadBuilder.fromUrl(driverInfo == null ? null : driverInfo.getAvatar())
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(headIcon)
                .into(this);
        // 昵称
        String name = driverInfo != null ? driverInfo.getName() : "司机师傅";
        nicknameText.setText(name);
        // 公司名称
        String companyName = driverInfo != null ? driverInfo.getCompanyName() : null;
        // An empty company name clears the old text as well as hiding the view, so a later refresh
        // cannot leave a stale name visible.
        if (!TextUtils.isEmpty(companyName)) {
            companyText.setText(companyName);
            companyText.setVisibility(View.VISIBLE);
        } else {
            companyText.setText(null);
            companyText.setVisibility(View.GONE);
        }
    }

    /**
     * Re-renders the whole screen from the view model's current data; callable again whenever that
     * data changes, but only after onCreateView has bound the views.
     */
    public void refresh() {
        updateDriverInfo();
        updateVisibility();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to the activity gives this fragment the same view model instance as
        // the activity and its other fragments.
        viewModel = ViewModelProviders.of(requireActivity()).get(ZHMHomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_zhm_bindable, container, false);
        bindViews(rootView);
        // The first render uses whatever the view model already holds; with no home info yet only
        // the header is filled.
        refresh();
        return rootView;
    }

    /**
     * Logs the scan click with scan_b set to 1 when a QR code is already bound and 2 otherwise;
     * nothing is logged without home info.
     */
    private void trackScanClick(@Nullable ZHMHomeInfoResp data) {
        if (data == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("scan_b", data.isBindQrCode() ? 1 : 2);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_zhmBinding_bindWaitScanning_click", params);
    }

    /**
     * Logs the current bindState under one of two event ids, chosen by whether the click came from
     * the bottom button or the progress row.
     */
    private void trackBindAction(@Nullable ZHMHomeInfoResp data, boolean bottomAction) {
        if (data == null) {
            return;
        }
        String eventId = bottomAction ?
                "sjd_zhmBinding_bindstatus_bottomButton_click" : "sjd_zhmBinding_bindstatus_bindingProgress_click";
        HashMap<String, Object> params = new HashMap<>();
        params.put("current_status", data.getBindState());
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), eventId, params);
    }

    private void trackChangeCard(@Nullable ZHMHomeInfoResp data) {
        if (data == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // 1 微信支付宝 2银行卡
        params.put("account_type", data.hasBoundBank() ? 2 : 1);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_zhmBinding_changeCard_click", params);
    }
}
