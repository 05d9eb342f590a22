/*
 * Shows one taxi ride's details to the driver and keeps the screen in step with the ride's state.
 * newInstance packs the ride, an underway flag and a wallet flag into arguments. onCreateView
 * binds views, unpacks those arguments, sets the toolbar title and note lines from the ride's
 * status, hands this fragment to listener objects wired into the detail views, and registers with
 * the message dispatcher. refreshOrderState later rewrites the title and notes from a status code
 * passed in, while payStage records whether the ride is in a payment stage. Requests for fee
 * detail, offline payment and review pass their results to callback objects built with this
 * fragment, and onDestroyView unregisters, releases helpers and unbinds views in that order.
 */
package com.belralor.taxidriver.order.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.modules.business.listener.BaseClickListener;
import app.modules.business.message.MessageDispatcher;
import app.modules.business.message.MessageListener;
import app.modules.business.message.MessageSubscribe;
import app.modules.library.account.UserManager;
import app.modules.library.network.EventBusHelper;
import app.modules.library.network.HttpRequestBuilder;
import app.modules.taxi.chat.unread.UnreadCountManager;
import app.modules.taxi.keyboard.SoftKeyboardHelper;
import app.modules.taxi.order.handler.FeeDetailCallback;
import app.modules.taxi.order.handler.FeedbackClickListener;
import app.modules.taxi.order.handler.OfflinePayCallback;
import app.modules.taxi.order.handler.OrderInfoDoneListener;
import app.modules.taxi.order.handler.OrderInfoPayListener;
import app.modules.taxi.order.handler.ReviewCallback;
import app.modules.taxi.order.handler.RideMessageListener;
import app.modules.taxi.order.handler.TipsClickListener;
import app.modules.taxi.order.listener.OrderDoneListener;
import app.modules.taxi.order.listener.OrderHandleCallback;
import app.modules.taxi.order.listener.OrderPayListener;
import app.modules.taxi.service.TaxiServiceManager;
import app.ui.util.StatusBarHelper;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.entity.FeeDetailResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.widget.FeeDetailDialog;
import com.belralor.taxidriver.order.widget.OrderDetailBottomView;
import com.belralor.taxidriver.order.widget.OrderDetailItemView;

import java.text.DecimalFormat;

/**
 * Fields are public, so the listener and callback objects built with this fragment can read and
 * change them directly.
 */
public class OrderInfoFragment extends BaseFragment {
    /**
     * Argument keys for the two flags; the ride itself uses the literal key "extra_ride_entity",
     * which must match between newInstance and onCreateView.
     */
    public static final String extraIsUnderway = "extra_is_underway";
    public static final String extraIsWallet = "extra_is_wallet";
    public boolean isUnderway = false;
    /**
     * Set only in onAttach when the host context implements OrderHandleCallback and null
     * otherwise; onActivityResult checks for null, while initOrderViews passes it on as it is.
     */
    public OrderHandleCallback callback;

    @BindView(R.id.view_order_detail)
    public OrderDetailItemView viewOrderDetail;

    @BindView(R.id.view_order_detail_bottom)
    public OrderDetailBottomView viewOrderDetailBottom;

    @BindView(R.id.toolBar)
    public CommonToolBar toolBar;

    @BindView(R.id.tv_tips)
    public TextView tvTips;

    @BindView(R.id.soft_view)
    public View softView;

    @BindView(R.id.nestedview)
    public NestedScrollView llContainer;
    @BindView(R.id.tv_buchang)
    public TextView tvBuChang;
    @BindView(R.id.ll_root_layout)
    public CoordinatorLayout llRoot;

    /**
     * Read from arguments in onCreateView; when it is null, updateOrderStatusView, initOrderViews
     * and loadUnreadCount all skip their work, but refreshOrderState still reads it for statuses 6
     * and 7.
     */
    public TaxiRideEntity rideEntity;
    public int statusCode;

    /**
     * Refreshed by loadUnreadCount on every resume.
     */
    public int unreadCount;
    /**
     * Created only when showFeeDetail gets a non-null response, and dismissed in onDestroyView if
     * present.
     */
    public FeeDetailDialog feeDialog;
    public Unbinder unbinder;

    public SoftKeyboardHelper helper;

    public View feedbackView;

    /**
     * Annotated with message ids 1101 and 1102 for the MessageDispatcher this fragment registers
     * with in onCreateView and leaves in onDestroyView.
     */
    @MessageSubscribe(msgs = {1101, 1102})
    public MessageListener messageListener = new RideMessageListener(this);

    public OrderPayListener payListener = new OrderInfoPayListener(this);

    public OrderDoneListener doneListener = new OrderInfoDoneListener(this);

    public BaseClickListener tipsClickListener = new TipsClickListener(this);
    public boolean isWallet;
    /**
     * updateOrderStatusView sets this for statuses 5, 6 and 7 and never clears it.
     * refreshOrderState sets it for 6, and for 7 only with a nonzero commission. It clears it for
     * a closed order, 5, 8 and any other code.
     */
    public boolean payStage;

    /**
     * The ride and flags go through a Bundle because fragment arguments survive re-creation by the
     * system, unlike constructor parameters.
     */
    public static OrderInfoFragment newInstance(TaxiRideEntity rideEntity, boolean isUnderway, boolean isWallet) {
        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_ride_entity", rideEntity);
        args.putBoolean(extraIsUnderway, isUnderway);
        args.putBoolean(OrderInfoFragment.extraIsWallet, isWallet);
        orderInfoFragment.setArguments(args);
        return orderInfoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves callback null.
        if (context instanceof OrderHandleCallback) {
            callback = (OrderHandleCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come first, since every @BindView field used below stays null until
        // ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).prepareContent();
        }
        // Arguments are read before updateOrderStatusView, because that method returns at once
        // while rideEntity is null.
        Bundle args = getArguments();
        if (args != null) {
            rideEntity = args.getParcelable("extra_ride_entity");
            isUnderway = args.getBoolean(extraIsUnderway);
            isWallet = args.getBoolean(OrderInfoFragment.extraIsWallet);
        }
        if (getActivity() != null) {
            StatusBarHelper.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_common_bg));
        }
        updateOrderStatusView();

        viewOrderDetail.setScroolView((ViewGroup)view.findViewById(R.id.ll_container));

        helper = new SoftKeyboardHelper(getActivity());
        feedbackView = view.findViewById(R.id.tv_feedback);

        // The keyboard helper toggles the feedback view; each callback checks isShown first, so a
        // repeated call for the same state changes nothing.
        helper.setListener(new SoftKeyboardHelper.Callback() {
            @Override
            public void showFeedbackView() {
                if (feedbackView.isShown()) {
                    return;
                } else {
                    feedbackView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void hideFeedbackView() {
                if (feedbackView.isShown()) {
                    feedbackView.setVisibility(View.GONE);
                } else {
                    return;
                }
            }
        });
        // The same feedback view serves the bottom view as its help view and gets a click listener
        // below whether or not a ride exists.
        viewOrderDetailBottom.setHelpView(feedbackView);
        // Like the order views, the tips click listener is attached only when a ride was supplied.
        if (rideEntity != null) {
            initOrderViews();
            tvTips.setOnClickListener(tipsClickListener);
        }
        feedbackView.setOnClickListener(new FeedbackClickListener(this));
        MessageDispatcher.getInstance().register(this);
        TaxiServiceManager.getInstance().refresh();
        if (isActivityValid()) {
            // Screen height is measured once here and captured by the layout listener below, which
            // compares each visible frame against this fixed value.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            if (llRoot != null) {
                // Runs on every global layout pass, so a new animator starts each time the layout
                // changes while the view exists.
                llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        llRoot.getWindowVisibleDisplayFrame(r);
                        //计算出可见屏幕的高度
                        int displayHeight = r.bottom - r.top;
                        //获得键盘的高度
                        int softHeight = screenHeight - displayHeight;
                        // The spacer takes the hidden height: for example, a 2000 pixel screen
                        // with a 1200 pixel visible frame gives an 800 pixel softView.
                        softView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, softHeight));
                        // More than 200 hidden pixels counts as the keyboard being open and slides
                        // the whole root up by that amount; a smaller gap animates the root back
                        // to a translation of 0.
                        if (softHeight > 200) {
                            //上移动画
                            animateTranslationY(0, -softHeight);
                        } else {
                            //还原动画
                            animateTranslationY(-llRoot.getTranslationY(), 0);
                        }
                    }
                });
            }
        }
        return view;
    }

    /**
     * Animates from the first value to the second, in the order ObjectAnimator.ofFloat receives
     * them.
     */
    private void animateTranslationY(float to, float from) {
        ObjectAnimator.ofFloat(llRoot, "translationY", to, from).start();
    }

    @Override
    public void onDestroyView() {
        // The keyboard helper is released before the base class tears down the view.
        helper.release();

        super.onDestroyView();
        // Pairs with register(this) in onCreateView, so dispatched messages stop reaching this
        // fragment once its view is gone.
        MessageDispatcher.getInstance().unregister(this);
        EventBusHelper.unregister(this);
        if (feeDialog != null) {
            feeDialog.dismiss();
        }

        if (viewOrderDetail != null) {
            viewOrderDetail.release();
        }

        if (viewOrderDetailBottom != null) {
            viewOrderDetailBottom.reshowRatingDialog();
        }

        // Unbinding comes last because the steps above still use bound views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here keeps the count current each time the fragment comes back to the
        // foreground.
        loadUnreadCount();
    }

    /**
     * Hands the ride and the listener objects to both detail views; called only from onCreateView,
     * after a non-null ride is read.
     */
    private void initOrderViews() {
        viewOrderDetail.setEntity(rideEntity);
        viewOrderDetail.setPayListener(payListener);
        viewOrderDetail.setOrderHandleCallback(callback);
        viewOrderDetailBottom.setDoneListener(doneListener);

        viewOrderDetailBottom.setEntity(rideEntity, isUnderway, isWallet);
        // The rating dialog opens only for underway rides with status 6 or 7. It also needs a
        // valid activity and a fragment that is not hidden (its view is not set yet here), and it
        // starts at a score of 0.
        if (isUnderway) {
            int status = rideEntity.status;
            if (status > 5 && status < 8) {
                if (isActivityValid() && !isHidden()) {
                    viewOrderDetailBottom.showRatingDialog(0f);
                }
            }
        }
    }

    /**
     * The count is looked up by the passenger's cid, so passenger_info must be non-null whenever a
     * ride exists.
     */
    private void loadUnreadCount() {
        if (rideEntity == null) {
            return;
        }
        unreadCount = UnreadCountManager.getInstance().getUnreadCount(rideEntity.passenger_info.getCid());
        viewOrderDetail.updateUnreadCount(unreadCount);
    }

    /**
     * Shows a loading state, then sends a GET for this ride's fee detail; this fragment is passed
     * in both parameters of FeeDetailCallback.
     */
    private void requestFeeDetail() {
        showLoading((String) null);
        HttpRequestBuilder.create("taxi/base/fee/detail").addParam("taxi_ride_id", String.valueOf(rideEntity.taxi_ride_id)).get(new FeeDetailCallback(this, this));
    }

    /**
     * POSTs the ride id together with the current user's cid; it runs only after the driver
     * confirms in showConfirmOfflinePayDialog.
     */
    private void requestOfflinePay() {
        showLoading("");
        HttpRequestBuilder.create("taxi/ride/driver/pay/offline").addParam("taxi_ride_id", String.valueOf(rideEntity.taxi_ride_id)).addParam("user_cid", UserManager.getInstance().getUserCid()).post(new OfflinePayCallback(this, this));
    }

    /**
     * Posts the score with the ride id; unlike the other two requests, it shows no loading state
     * first.
     */
    public void submitReview(int score) {
        HttpRequestBuilder.create("taxi/ride/base/review").addParam("taxi_ride_id", String.valueOf(rideEntity.taxi_ride_id)).addParam("score", String.valueOf(score)).post(new ReviewCallback(this, this));
    }

    /**
     * The offline-pay request is sent only from the confirm button; the other button sends
     * nothing.
     */
    public void showConfirmOfflinePayDialog() {
        createConfirmDialog().setContent("提示", "确认已收到乘客线下支付的车费吗？", "还没收到", "确认").setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOfflinePay();
            }
        }).show();
    }

    /**
     * A null response shows nothing and leaves any earlier dialog reference in feeDialog.
     */
    private void showFeeDetail(FeeDetailResp entity) {
        if (entity != null) {
            feeDialog = new FeeDetailDialog(context);
            feeDialog.setFeeDetail(entity);
            feeDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host is asked to reload the order only when all three conditions hold: request code
        // 101, RESULT_OK and a non-null callback.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && callback != null) {
            callback.refreshOrder();
        }
    }

    // 根据订单状态设置标题、提示文字与补偿说明
    private void updateOrderStatusView() {
        // Without a ride nothing is changed, so the layout's default title and tips stay.
        if (rideEntity == null) {
            return;
        }
        // The note is hidden first, so only the branches that need it turn it on again.
        tvBuChang.setVisibility(View.GONE);
        // tips holds plain text and stringBuilder holds styled text. At the end the styled text
        // wins, and the tips view is hidden when both are empty.
        CharSequence tips = "";
        String title = "";
        SpannableStringBuilder stringBuilder = null;
        // A closed order takes priority over every status code.
        if (rideEntity.isClosed()) {
            tvBuChang.setVisibility(View.VISIBLE);
            tvBuChang.setText("您可以联系客服或者匿名投诉");
            title = "当前订单已关闭";
        } else {
            switch (rideEntity.status) {
                // 待支付
                case 5:
                    payStage = true;
                    toolBar.setExpanded(false);
                    title = "待支付";
                    break;
                // 线上收款
                case 6:
                    payStage = true;
                    // Status 6 sets the styled price title on the toolbar directly and leaves
                    // title empty, so the plain-title step at the end does not replace it.
                    SpannableStringBuilder titleBuilder = new SpanUtils().append("线上收款").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_292D39))
                            .append(rideEntity.price).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_ffb600_ffcf1b))
                            .append("元").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_292D39)).create();
                    toolBar.setTitle(titleBuilder);
                    // order_status 1 and 2 give plain tips and 3 gives styled text; any other
                    // value leaves the tips view hidden.
                    switch (rideEntity.order_status) {
                        case 1:
                            tips = "入账中";
                            break;
                        case 2:
                            tips = "已入账";
                            break;
                        case 3:
                            stringBuilder = new SpanUtils().append("违规订单").setForegroundColor(Color.parseColor("#fd5245"))
                                    .append("   ")
                                    .append("我要申诉").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB)).create();
                            break;
                        default:
                            break;
                    }
                    break;
                // 已线下收款
                case 7:
                    payStage = true;
                    if (rideEntity.commission != 0) {
                        // Commission is divided by 100 and shown with two decimals: for example,
                        // 1250 becomes 12.50 and the tip reads 平台服务费-12.50元. A zero commission
                        // shows no tip.
                        String commission = new DecimalFormat("##0.00").format(rideEntity.commission / 100f);
                        stringBuilder = new SpanUtils().append("平台服务费").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB))
                                .append("-" + commission).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_ffb600_ffcf1b))
                                .append("元").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB)).create();
                    }
                    title = "已线下收款";
                    break;
                // 已取消
                case 8:
                    // Only cancel types 1, 3 and 4 set a title; other types, and compensation
                    // statuses outside 0 to 3, leave the toolbar title unchanged.
                    switch (rideEntity.cancel_type) {
                        case 1:
                            switch (rideEntity.compensation_status) {
                                case 0:
                                    if (rideEntity.cancel_blame == 0) {
                                        if (rideEntity.ride_type == 8) {
                                            title = "对方取消";
                                        } else {
                                            title = "对方无责取消";
                                        }
                                        tvBuChang.setVisibility(View.VISIBLE);
                                        tvBuChang.setText("您可以联系客服或者匿名投诉");
                                    } else {
                                        tvBuChang.setVisibility(View.VISIBLE);
                                        tvBuChang.setText("平台将对违规行为进行处罚");
                                        title = "对方有责取消";
                                    }
                                    break;
                                case 1:
                                    // This branch shows whole units only, so 500 becomes 5, while
                                    // status 2 below keeps two decimals, so 500 there becomes
                                    // 5.00.
                                    String compensationAmount = new DecimalFormat("##0").format(rideEntity.compensation_amount_fen / 100f);
                                    SpannableStringBuilder compensationBuilder = new SpanUtils().append("乘客有责取消，需要向您支付").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.color_8a8fa5))
                                            .append(compensationAmount + "元补偿金").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.color_F5B412))
                                            .append("。\n我们会监督该乘客尽快支付，如不支付将不能叫车。")
                                            .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.color_8a8fa5)).create();
                                    tvBuChang.setVisibility(View.VISIBLE);
                                    tvBuChang.setText(compensationBuilder);
                                    title = "行程已取消";
                                    break;
                                case 2:
                                    String fen = new DecimalFormat("##0.00").format(rideEntity.compensation_amount_fen / 100f);
                                    stringBuilder = new SpanUtils().append("已收补偿金").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB))
                                            .append(fen).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.color_F5B412))
                                            .append("元").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB)).create();
                                    tvBuChang.setText("乘客已向您支付补偿金。金额虽小，希望能弥补您的损失。");
                                    tvBuChang.setVisibility(View.VISIBLE);
                                    title = "行程已取消";
                                    break;
                                case 3:
                                    tvBuChang.setVisibility(View.VISIBLE);
                                    tvBuChang.setText("乘客已通过平台申诉成功，无需支付补偿金。\n小助手在此提醒您：合规接单，文明出行。");
                                    title = "行程已取消";
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 3:
                            tvBuChang.setVisibility(View.VISIBLE);
                            tvBuChang.setText("您可以联系客服或者匿名投诉");
                            title = "您已取消行程";
                            break;
                        case 4:
                            tvBuChang.setVisibility(View.VISIBLE);
                            tvBuChang.setText("系统取消了您的订单，若有疑问您可联系客服咨询处理");
                            title = "行程已取消";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(title)) {
            toolBar.setTitle(title);
        }
        if (TextUtils.isEmpty(tips) && stringBuilder == null) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(stringBuilder != null ? stringBuilder : tips);
        }
    }

    /**
     * Updates the title, note and payStage from a status passed in after creation, and checks
     * isClosed equal to 1 before the status. Unlike updateOrderStatusView, it never hides tvTips
     * and writes tips only for statuses 6 and 7, so earlier tip text stays for the other cases.
     */
    public void refreshOrderState(int status, int isClosed) {
        tvBuChang.setVisibility(View.GONE);
        if (isClosed == 1) {
            toolBar.setTitle("当前订单已关闭");
            tvBuChang.setVisibility(View.VISIBLE);
            tvBuChang.setText("您可以联系客服或者匿名投诉");
            payStage = false;
            return;
        }
        switch (status) {
            // 待支付
            case 5:
                toolBar.setTitle("待支付");
                payStage = false;
                break;
            // 线上收款
            case 6:
                // The price still comes from rideEntity, so this branch needs a ride even though
                // the status is passed in.
                SpannableStringBuilder stringBuilder = new SpanUtils().append(("线上收款")).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_292D39))
                        .append((CharSequence) rideEntity.price).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_ffb600_ffcf1b))
                        .append((CharSequence) "元").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_292D39)).create();
                toolBar.setTitle(stringBuilder);
                tvTips.setText("线上收款已入账");
                payStage = true;
                break;
            // 已线下收款
            case 7:
                toolBar.setTitle("已线下收款");
                // With a zero commission, neither the tips nor payStage are touched.
                if (rideEntity.commission != 0) {
                    String commission = new DecimalFormat("##0.00").format(rideEntity.commission / 100f);
                    stringBuilder = new SpanUtils().append(("平台服务费")).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB))
                            .append(("-" + commission)).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_ffb600_ffcf1b))
                            .append((CharSequence) "元").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.skin_34384A_DEE0EB)).create();
                    tvTips.setText(stringBuilder);

                    payStage = true;
                }

                break;
            // 已取消
            case 8:
                payStage = false;
                tvBuChang.setVisibility(View.VISIBLE);
                toolBar.setTitle("您已取消行程");
                tvBuChang.setText("您可以联系客服或者匿名投诉");
                break;
            // Unknown codes fall back to a generic title and clear payStage.
            default:
                payStage = false;
                toolBar.setTitle("行程信息");
                break;
        }
    }
}
