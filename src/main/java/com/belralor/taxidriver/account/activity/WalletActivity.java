/*
 * Shows a driver's wallet: three balance figures, the first bound bank card or an empty-card row,
 * and a short list of balance changes from the last three months. On every resume it asks the
 * server for wallet info and, after building a start and end time from the year and month captured
 * at creation, for page 1 of the records with a page size of 3; each callback fills the bound
 * views. The last wallet response is kept in walletInfo, and the click handler reads it to choose
 * between the withdraw screen and the bank-card chooser. An app-bar offset listener recolours the
 * top views and scales the name as the header collapses.
 */
package com.belralor.taxidriver.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.BalanceChangeEntity;
import com.belralor.taxidriver.entity.BalanceChangeResp;
import com.belralor.taxidriver.entity.WalletInfoResp;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.google.android.material.appbar.AppBarLayout;

import app.config3.AppConfig;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.util3.DensityUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import app.ad.util.FontUtils;
import app.util3.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivity extends DidaBaseActivity {

    @BindView(R.id.tv_wallet_money)
    public TextView tvMoney;
    @BindView(R.id.tv_tixian)
    public TextView tvTiXian;
    @BindView(R.id.tv_income)
    public TextView tvIncome;
    @BindView(R.id.tvWithdraw)
    public TextView btnTiXian;

    @BindView(R.id.tv_empty_bank)
    public TextView tvEmptyBank;
    @BindView(R.id.ll_no_bank)
    public LinearLayout ll_no_bank;
    @BindView(R.id.tv_bank_name)
    public TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    public TextView tvBankNumber;
    @BindView(R.id.ll_has_bank)
    public LinearLayout llHasBank;
    @BindView(R.id.ll_wallet_item)
    public LinearLayout llContainer;
    @BindView(R.id.load_fail)
    public LoadFailedView loadFailedView;
    @BindView(R.id.view_all_tv)
    public TextView viewHisLl;
    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;
    @BindView(R.id.rl_card)
    public RelativeLayout rlCard;
    @BindView(R.id.imgBg)
    public ImageView imgBg;
    @BindView(R.id.topView)
    public View vTopView;
    @BindView(R.id.tv_with_draw_rule)
    public TextView tvWithDrawRule;
    @BindView(R.id.abl_title)
    public AppBarLayout abl_title;
    @BindView(R.id.ctl_title)
    public View ctl_title;
    @BindView(R.id.cl_den)
    public View cl_den;
    @BindView(R.id.cl_parent)
    public View cl_parent;
    @BindView(R.id.tv_name)
    public View tv_name;
    /**
     * 钱包信息
     */
    public static final String WALLET_INFO_KEY = "wallet_info";

    /**
     * Last successful wallet response. It is null until the first onSuccess, which is why
     * hasBankCard and the withdraw check test it for null first.
     */
    private WalletInfoResp walletInfo;


    /**
     * 1-based month (1–12), taken once in initViews. resetQueryTimeRange converts it back to
     * Calendar's 0-based month.
     */
    private int currentMonth;

    /**
     * Year taken together with currentMonth in initViews.
     */
    private int currentYear;

    /**
     * "yyyyMMddHHmmss" bounds for the record query. They stay null until resetQueryTimeRange runs.
     */
    String startTime;
    String endTime;
    /**
     * Shared Calendar created in initViews. It stays null until then, and resetQueryTimeRange
     * changes it on every call.
     */
    Calendar calendar;

    private int titleBarHeight;//标题栏的高度
    private float collapsedNameSize;//未滑动时名字的大小
    private float expandedNameSize;//完全滑动后名字的大小
    /**
     * 未滑动时标题布局底部距顶端的距离，一个固定值
     */
    private int baseOffset;
    private boolean baseOffsetSet;//baseOffset是否已经设置

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        StatusBarUtil.fitViewToStatusBar(this, vTopView,!isDarkMode(),0);
        // Must run after ButterKnife.bind because it uses the bound views. It also creates
        // calendar and currentMonth, which resetQueryTimeRange needs on every resume.
        initViews();
        // These sizes are in pixels. Only their ratio is used, 18/20 = 0.9, so the name's scale
        // runs from 1.0 down to 0.9.
        titleBarHeight = DensityUtils.dpToPx(this, 44);
        collapsedNameSize = DensityUtils.dpToPx(this, 20);
        expandedNameSize = DensityUtils.dpToPx(this, 18);
        // AppBarLayout reports a vertical offset that is 0 when fully expanded and negative while
        // collapsing. Any non-zero offset gives the top views the solid skin colour, and exactly 0
        // makes them transparent again.
        abl_title.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (abl_zdc_title, i) -> {
            if (vTopView!=null&&ctl_title!=null&&cl_den!=null&&tv_name!=null) {
                if (Math.abs(i) > 0) {
                    vTopView.setBackgroundColor(getResources().getColor(R.color.skin_FFFFFF_182228));
                    ctl_title.setBackgroundColor(getResources().getColor(R.color.skin_FFFFFF_182228));
                    cl_den.setBackgroundColor(getResources().getColor(R.color.skin_FFFFFF_182228));
                } else {
                    vTopView.setBackgroundColor(getResources().getColor(R.color.color_transparent));
                    ctl_title.setBackgroundColor(getResources().getColor(R.color.color_transparent));
                    cl_den.setBackgroundColor(getResources().getColor(R.color.color_transparent));
                }
                // The first callback stores the app bar's bottom as baseOffset, so every later
                // bottom is measured against that position.
                int offset = abl_zdc_title.getBottom();
                if (!baseOffsetSet) {
                    baseOffsetSet = true;
                    baseOffset = offset;
                }
                //返回一个0-1之间的float值，表示滑动的进度
                float scrollProcess = ((baseOffset - offset) / (baseOffset - titleBarHeight * 1.0f));
                // With the 0.9 ratio this works out to 1 - 0.1 × progress, so progress 0.5 gives a
                // scale of 0.95 on both axes.
                float scaleProcess = scrollProcess * (expandedNameSize / collapsedNameSize - 1) + 1;
                tv_name.setScaleX(scaleProcess);
                tv_name.setScaleY(scaleProcess);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LegacyApiRequest.cancel(this);
        ButterKnife.bind(this).unbind();
    }

    /**
     * 根据状态，更新布局样式
     */
    private void initViews() {
        // All five views share one listener, which picks its action by switching on the view id.
        tvWithDrawRule.setOnClickListener(clickListener);
        viewHisLl.setOnClickListener(clickListener);
        btnTiXian.setOnClickListener(clickListener);

        ll_no_bank.setOnClickListener(clickListener);
        llHasBank.setOnClickListener(clickListener);
        tvIncome.setTypeface(FontUtils.getDemiBoldTypeface());
        tvMoney.setTypeface(FontUtils.getDemiBoldTypeface());
        tvTiXian.setTypeface(FontUtils.getDemiBoldTypeface());
        // The month and year are read only here. The query range therefore stays tied to the month
        // in which the activity was created, even if it is resumed later in another month.
        calendar = Calendar.getInstance();
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);
        // Tapping the bottom bar's back button closes this screen.
        globalBottomNavigationBar.setStyle(GlobalBottomNavigationBar.BackStyle.BACK_SHADOW, GlobalBottomNavigationBar.ActionStyle.ACTION_HIDDEN);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }
        });
        // In dark mode the background image is hidden and both card rows get 4dp left, right and
        // top margins. The casts need the parents' LayoutParams to be MarginLayoutParams.
        if (isDarkMode()) {
            imgBg.setVisibility(View.GONE);
            // 获取 llHasBank 和 ll_no_bank 的 LayoutParams
            ViewGroup.MarginLayoutParams hasBankParams = (ViewGroup.MarginLayoutParams) llHasBank.getLayoutParams();
            hasBankParams.leftMargin = ScreenUtils.dpToPx(this, 4);
            hasBankParams.rightMargin = ScreenUtils.dpToPx(this, 4);
            hasBankParams.topMargin = ScreenUtils.dpToPx(this, 4);
            llHasBank.setLayoutParams(hasBankParams);
            ViewGroup.MarginLayoutParams noBankParams = (ViewGroup.MarginLayoutParams) ll_no_bank.getLayoutParams();
            noBankParams.leftMargin = ScreenUtils.dpToPx(this, 4);
            noBankParams.rightMargin = ScreenUtils.dpToPx(this, 4);
            noBankParams.topMargin = ScreenUtils.dpToPx(this, 4);
            ll_no_bank.setLayoutParams(noBankParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resetQueryTimeRange must run before loadRecentBalanceChanges, because it fills startTime and
        // endTime used as query params.
        loadWalletInfo();
        resetQueryTimeRange();
        loadRecentBalanceChanges();
    }

    /**
     * 查询钱包信息
     */
    private void loadWalletInfo() {
        // The loading dialog is dismissed in all three callbacks below, so any outcome the
        // callback reports closes it.
        showLoadingDialog();
        ApiRequest.create("taxi/driver/walletInfo").get(new ApiClient.ApiCallback<WalletInfoResp>(this) {
            @Override
            public void onSuccess(WalletInfoResp resp) {
                dismissLoadingDialog();
                // The dialog is closed first, and then a response that arrives after the activity
                // is destroyed returns before it touches any view.
                if (isDestroyed()) {
                    return;
                }
                walletInfo = resp;
                // The response fields are set as strings with no formatting: transfering goes to
                // tvIncome, total_balance to tvMoney and balance to tvTiXian.
                tvIncome.setText(resp.transfering);
                tvMoney.setText(resp.total_balance);
                tvTiXian.setText(resp.balance);
                if (hasBankCard()) {
                    llHasBank.setVisibility(View.VISIBLE);
                    ll_no_bank.setVisibility(View.GONE);
                    // Only the first card in the list is shown. hasBankCard has just ensured that
                    // the list is non-empty.
                    String cardNum = walletInfo.bank_cards.get(0).bank_card_no;
                    String bank_name = walletInfo.bank_cards.get(0).bank_name;
                    tvBankName.setText(bank_name);
                    tvBankNumber.setText(maskCardNumber(cardNum));
                    tvBankNumber.setTypeface(FontUtils.getDemiBoldTypeface());
                } else {
                    llHasBank.setVisibility(View.GONE);
                    ll_no_bank.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoadingDialog();
                if (null != llContainer) {
                    llContainer.setVisibility(View.GONE);
                }
                super.onError(e);
            }

            @Override
            public void onApiResponse(BaseHttpResp response) {
                dismissLoadingDialog();
                if (null != llContainer) {
                    llContainer.setVisibility(View.GONE);
                }
                super.onApiResponse(response);
            }
        });
    }

    private String maskCardNumber(String cardNumber) {
        // Empty strings and numbers shorter than 12 characters are returned unchanged. Longer ones
        // keep their first and last four characters, so "1234567890123456" becomes "1234 **** ****
        // 3456".
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 12) {
            return cardNumber;
        }
        String front = cardNumber.substring(0, 4);
        String back = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        return front + " **** **** " + back;
    }

    /**
     * 是否有银行卡
     */
    private boolean hasBankCard() {
        // True only when a wallet response has been loaded and its card list is non-null and
        // non-empty.
        return walletInfo != null && null != walletInfo.bank_cards && walletInfo.bank_cards.size() > 0;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    finishWithAnimation();
                    break;
                case R.id.refresh_tv:
                    loadWalletInfo();
                    loadRecentBalanceChanges();
                    break;
                // Records the tap event, then routes the H5 withdraw-rule page URL built by
                // AppConfig through the deep-link router.
                case R.id.tv_with_draw_rule://提现金额规则
                    sendEvent("sjd_czc_click_my_wallet_page_money_rule");
                    DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("static/h5/zhuanche/billing_rule/tixian.html"), WalletActivity.this, null);
                    break;
                case R.id.view_all_tv:
                    WalletActivity.this.startActivityWithAnim(new Intent(WalletActivity.this, WalletHisBillActivity.class));
                    break;
                case R.id.tvWithdraw: {
                    sendEvent("sjd_czc_click_my_wallet_page_money");
                    try {
                        // The check uses total_balance. A missing response, or a value that parses
                        // to zero or less (such as "0.00"), shows the toast and stops here. A
                        // value that cannot be parsed throws and falls through to the navigation
                        // below.
                        if (walletInfo == null || Float.parseFloat(walletInfo.total_balance) <= 0) {
                            ToastUtils.showShortToast("您的余额不足，无法提现");
                            return;
                        }
                    } catch (NumberFormatException ignored) {
                        //如果无法转换为数值，不弹出提示
                    }
                    if (hasBankCard()) {
                        Intent intent = new Intent(WalletActivity.this, WithdrawActivity.class);
                        // The cast means WalletInfoResp must implement Parcelable, or this line
                        // throws ClassCastException at runtime.
                        intent.putExtra(WALLET_INFO_KEY, (Parcelable) walletInfo);
                        startActivityWithAnim(intent);
                    } else {
                        // With no card, withdrawing opens the card chooser with mode 1 instead of
                        // the withdraw screen.
                        ChooseBankcardActivity.start(WalletActivity.this, walletInfo, 1);
                    }
                    break;
                }
                case R.id.ll_has_bank:
                // Both card rows open the chooser with mode 2. walletInfo is passed as it stands
                // and may still be null if no response has arrived yet.
                case R.id.ll_no_bank: {
                    sendEvent("sjd_wallet_page_bank_card");
                    // 跳转
                    ChooseBankcardActivity.start(WalletActivity.this, walletInfo, 2);
                    break;
                }
            }
        }
    };

    /**
     * Builds the empty-state row: a grey tip and an orange link side by side, each with 10dp top
     * and bottom margins.
     */
    private LinearLayout createNoRecordView() {
        LinearLayout noBillContainer = new LinearLayout(this);
        noBillContainer.setOrientation(LinearLayout.HORIZONTAL);
        TextView tipsTv = new TextView(this);
        // Empty-state row with a link to the full history. The three months in the tip match the
        // range built by resetQueryTimeRange.
        tipsTv.setText("最近3个月没有收支记录，可查看");
        tipsTv.setTextColor(ContextCompat.getColor(this, R.color.skin_4D535A_8D99A5));
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams llTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llTvParams.topMargin = DensityUtils.dpToPx(this, 10);
        llTvParams.bottomMargin = DensityUtils.dpToPx(this, 10);
        noBillContainer.addView(tipsTv, llTvParams);
        TextView jumpTv = new TextView(this);
        jumpTv.setText("历史账单");
        jumpTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        jumpTv.setTextColor(ContextCompat.getColor(this, R.color.color_FF7700));
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same history screen as the view-all link.
                WalletActivity.this.startActivityWithAnim(new Intent(WalletActivity.this, WalletHisBillActivity.class));
            }
        });
        llParams.topMargin = DensityUtils.dpToPx(this, 10);
        llParams.bottomMargin = DensityUtils.dpToPx(this, 10);
        noBillContainer.addView(jumpTv, llParams);
        return noBillContainer;
    }

    /**
     * 显示交易结果
     */
    private void loadRecentBalanceChanges() {
        Map<String, String> params = new HashMap<>();
        // The time bounds come from resetQueryTimeRange. Called from the refresh case, the request
        // reuses whatever range was last computed.
        params.put("change_type", "0");
        params.put("page", "1");
        params.put("page_size", "3");
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        ApiRequest.create("taxi/driver/balance/his").addParams(params).get(new ApiClient.ApiCallback<BalanceChangeResp>() {
            @Override
            public void onSuccess(BalanceChangeResp resp) {
                // A late response after destruction is dropped before any view is touched.
                if (isDestroyed()) {
                    return;
                }
                // The container is shown again here because either failure callback may have
                // hidden it on an earlier load. The view-all link appears only when at least one
                // record came back.
                llContainer.setVisibility(View.VISIBLE);
                showBalanceChanges(resp.list);
                if (null != resp.list && resp.list.size() > 0) {
                    viewHisLl.setVisibility(View.VISIBLE);
                } else {
                    viewHisLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                // The error is handed to the base callback first and the container is hidden
                // afterwards, the reverse of the order in loadWalletInfo.
                super.onError(e);
                if (null != llContainer) {
                    llContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onApiResponse(BaseHttpResp response) {
                super.onApiResponse(response);
                if (null != llContainer) {
                    llContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 重设交易查询时间，查询三个月交易结果
     */
    private void resetQueryTimeRange() {
        // calendar is reused, and the previous call left it two months back, so the year and month
        // are set again from currentYear and currentMonth each time.
        calendar.set(Calendar.YEAR, currentYear);
        // Calendar months are 0-based, hence the minus 1. The day is set only after the month so
        // that getActualMaximum measures the target month.
        calendar.set(Calendar.MONTH, currentMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The end is the last day of the current month at 23:59:59. The pattern has no millisecond
        // field, so the 999 does not appear in the string.
        endTime = format.format(calendar.getTime());
        // The day is moved to 1 before going back two months, so the month arithmetic never has to
        // clamp a day that the earlier month lacks. For month 3 the range starts on the 1st of
        // month 1 at 00:00:00, and for month 1 it rolls back into month 11 of the previous year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime = format.format(calendar.getTime());
    }

    private void sendEvent(String key) {
        // Forwards the event key to the tracking utility with this activity as the context.
        TrackEventUtils.onEvent(this, key);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Starts the screen from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is needed for the start to succeed.
     */
    public static void launchFromAppContext() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), WalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.getContext().startActivity(intent);
    }

    public static void launch(BaseActivity mActivity) {
        // Starts the screen from an existing activity using its animated start.
        mActivity.startActivityWithAnim(new Intent(mActivity, WalletActivity.class));
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public int getThemeBackgroundColor() {
        return getResources().getColor(R.color.skin_EDEDED_182228);
    }

    @Override
    public int getSkinBackgroundColor() {
        return ContextCompat.getColor(this, R.color.skin_000000_182228);
    }

    /**
     * 显示收支记录列表
     *
     * @param balanceChangeList
     */
    private void showBalanceChanges(List<BalanceChangeEntity> balanceChangeList) {
        // Old rows are cleared first, so each resume rebuilds the list instead of appending to it.
        llContainer.removeAllViews();
        if (null != balanceChangeList && !balanceChangeList.isEmpty()) {
            int index = 0;
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 0.5f));
            for (BalanceChangeEntity balanceChange : balanceChangeList) {
                index++;
                // Each entity provides its own layout and binding variable id. With attachToParent
                // set to true the inflated row is already added to llContainer, and
                // executePendingBindings fills it at once.
                ViewDataBinding itemView = DataBindingUtil.inflate(getLayoutInflater(), balanceChange.getLayout(), llContainer, true);
                itemView.setVariable(balanceChange.getVariableId(), balanceChange);
                itemView.executePendingBindings();
                View line = new View(this);
                line.setBackgroundColor(getResources().getColor(R.color.skin_aeb9c4_6c757e));
                // A 0.5dp divider follows every row, the last one included. All dividers share one
                // LayoutParams instance.
                llContainer.addView(line, lineParams);
            }
            if (index == balanceChangeList.size()) {
                // A non-empty list keeps the current left, top and right padding and sets a 182dp
                // bottom padding.
                llContainer.setPadding(llContainer.getPaddingLeft(), llContainer.getPaddingTop(), llContainer.getPaddingRight(), ScreenUtils.dpToPx(this, 182));
            }
        } else {
            // A null or empty list shows the empty-state row instead.
            llContainer.addView(createNoRecordView());
        }
    }
}
