/*
 * Hosts the screen for a ride past the driving stage: it fills the flContainer slot with a
 * send-order or a pay/other-status child fragment, chosen from the current ride, and handles the
 * child's RideView actions. Call, feedback, price and refresh requests go to the attached
 * MapRideController. Payment, reminder and review requests go to an activity-scoped
 * OutRideViewModel, whose observed results trigger dialogs, toasts, voice prompts and ride
 * refreshes. The host must be attached before getRide returns anything, so every ride-dependent
 * step quietly does nothing when it is absent. MessageBus messages trigger balance reloads or open
 * the wallet.
 */
package com.belralor.taxidriver.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.StatusBarEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;
import com.belralor.taxidriver.order.viewmodel.OutRideViewModel;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.common2.UserSession;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.ToastUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;
import app.map.callback2.MapRideController;
import app.map.ride2.RideStatusListener;
import app.map.ride2.RideView;
import app.taxi.voice.prompt.VoicePromptHelper;

import java.util.HashMap;
import java.util.Map;

public final class OutRideFragment extends BaseFragment implements RideView {
    /**
     * Set only when the attaching context implements MapRideController; otherwise it stays null,
     * and every host call and getRide falls back to doing nothing or null.
     */
    private MapRideController host;

    private OutRideViewModel viewModel;
    /**
     * A snapshot of UserSession taken at each view creation; isEnabled returns this copy, not the
     * live session value.
     */
    private boolean enabled;

    /**
     * The child last placed by updateChildFragment; null until a ride is first available. The
     * balance and review observers deliver results to it.
     */
    private BaseFragment currentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hideActivityProgress();
        if (context instanceof MapRideController) {
            host = (MapRideController) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched from the activity, so it is shared with other fragments of
        // that activity, while its observers are tied to this fragment's lifecycle.
        initViewModel();
        // Registered here and unregistered in onDestroy, so the handler lives exactly as long as
        // the fragment instance.
        MessageBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        enabled = UserSession.getInstance().isEnabled();

        View root = inflater.inflate(R.layout.fragment_out_ride, container, false);
        initBottomBar(root);
        // Places the first child before the view is returned; with no ride yet, the container
        // stays empty until updateChildFragment is called again.
        updateChildFragment();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the passenger balance on every resume, so changes made on other screens show
        // when returning.
        viewModel.loadPassengerBalance(getRide());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    // ------------------------------------------------------------------
    // 消息处理
    // ------------------------------------------------------------------

    @Subscribe(msgs = {1101, 1102, 508})
    public final MessageListener messageHandler = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            switch (msg.type) {
                case 1101:
                // Reloads the balance only when the message payload, read as a String, equals the
                // current passenger's cid; messages for other passengers are ignored.
                case 1102: {
                    TaxiRideEntity ride = getRide();
                    if (ride == null) {
                        return;
                    }

                    TaxiUserInfoEntity passenger = ride.passenger_info;
                    if (passenger != null && TextUtils.equals(passenger.getCid(), (String) msg.payload)) {
                        viewModel.loadPassengerBalance(ride);
                    }
                    break;
                }

                case 508: {
                    if (activity != null) {
                        // The activity field is cast to BaseActivity here without a type check.
                        WalletActivity.launch((BaseActivity) activity);
                    }
                    break;
                }
            }
        }
    };

    private void hideActivityProgress() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    /**
     * @return 子页面
     */
    @Nullable
    private Fragment findChildFragment() {
        // Without a live view there is no child manager state to query, so callers such as
        // isPayOrOtherStatusShown get false.
        if (!isViewAlive()) {
            return null;
        }
        return getChildFragmentManager().findFragmentById(R.id.flContainer);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity()).get(OutRideViewModel.class);
        // Collapses the pay-offline response to a boolean: true only for a non-null response whose
        // code is 0.
        Transformations
                .map(viewModel.payOfflineResult, resp -> resp != null && resp.code == 0)
                .observe(this, this::onPayOfflineResult);
        viewModel.remindResult.observe(this, this::onRemindResult);
        viewModel.reviewResult.observe(this, this::onReviewResult);
        // Balance updates reach the child only if it implements RideStatusListener; other children
        // drop them.
        viewModel.balance.observe(this, balance -> {
            BaseFragment fragment = currentFragment;
            if (fragment instanceof RideStatusListener) {
                ((RideStatusListener) fragment).onStatusChanged(balance);
            }
        });
    }

    @NonNull
    public static OutRideFragment newInstance() {
        return new OutRideFragment();
    }

    // ------------------------------------------------------------------
    // ride view
    // ------------------------------------------------------------------

    @Override
    public void callPassenger() {
        // Reads the field once into a local so the null check and the call use the same reference.
        MapRideController host = this.host;
        if (host != null) {
            host.callPassenger();
        }
    }

    @Override
    public void openFeedback() {
        MapRideController host = this.host;
        if (host != null) {
            host.onFeedback();
        }
    }

    @Override
    public void confirmReceivedOffline() {
        // Captured into a local so the click lambda below uses the activity seen when the dialog
        // was built.
        Activity activity = this.activity;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getProgressDialog()
                    .buildDialog("确认已收到乘客线下支付的车费吗？", "", "还没收到", "确认")
                    .setOnPositiveClick(() -> {
                        ((BaseActivity) activity).showLoadingDialog();
                        // The ride is read again at click time, so a ride that disappeared while
                        // the dialog was open sends no request, and the loading dialog shown above
                        // is then never dismissed.
                        TaxiRideEntity ride = getRide();
                        if (ride != null) {
                            viewModel.payOffline(ride.taxi_ride_id);
                        }
                    })
                    .show();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPayOrOtherStatusShown() {
        // Asks the fragment manager for the child actually in the container, not currentFragment,
        // so it reflects committed state.
        return findChildFragment() instanceof RideWaitingPayOrOtherStatusFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with RESULT_OK refreshes the ride; cancelled or other results are
        // ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            MapRideController host = this.host;
            if (host != null) {
                host.refreshRideDetail();
            }
        }
    }

    public void refreshRide() {
        MapRideController host = this.host;
        if (host != null) {
            host.refreshRideDetail();
        }
    }

    // Shows the send-order page while an open ride in status 5 has no price sent, else the pay/other status page
    public void updateChildFragment() {
        TaxiRideEntity ride = getRide();
        if (ride == null) {
            return;
        }

        boolean replace = false;
        // For example, an open ride in status 5 with no price sent gets the send-order page; the
        // same ride after the price is sent, or any closed ride, gets the pay/other page.
        if (!ride.isClosed() && ride.getStatus() == 5 && !ride.hasSendPrice()) {
            if (!(currentFragment instanceof RideWaitingSendOrderStatusFragment)) {
                currentFragment = RideWaitingSendOrderStatusFragment.newInstance();
                replace = true;
            }
        } else {
            if (!(currentFragment instanceof RideWaitingPayOrOtherStatusFragment)) {
                currentFragment = RideWaitingPayOrOtherStatusFragment.newInstance();
                replace = true;
            }
        }

        // A new fragment is committed only when the page type changes; commitNowAllowingStateLoss
        // applies it at once and does not throw after state is saved. When the type is unchanged,
        // the existing child gets the new ride instead.
        if (replace) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, currentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            ((RideStatusListener) currentFragment).onRideUpdated(ride);
        }
    }

    // ------------------------------------------------------------------
    // private
    // ------------------------------------------------------------------

    private void onPayOfflineResult(boolean result) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }

        // A failed or empty response only clears the loading dialog; no prompt or refresh follows.
        if (!result) {
            return;
        }

        // 线下支付成功播报
        VoicePromptHelper.speakOfflinePayment(getRide());

        // Asks the host to reload ride details so the paid state can reach updateChildFragment.
        refreshRide();
    }

    private void onReviewResult(boolean result) {
        BaseFragment fragment = currentFragment;
        if (fragment instanceof RideWaitingPayOrOtherStatusFragment) {
            ((RideWaitingPayOrOtherStatusFragment) fragment).setRated(false);
            if (result) {
                ((RideWaitingPayOrOtherStatusFragment) currentFragment).showReviewed();
                ToastUtils.showShortToast("感谢您的反馈！");
            }
        }
    }

    private void onRemindResult(boolean result) {
        // A successful reminder also refreshes the ride so the payment state shown is current;
        // failures show nothing.
        if (result) {
            refreshRide();
            ToastUtils.showShortToast("请放心接单，系统已为您催款");
        }
    }

    private void initBottomBar(@NonNull View root) {
        GlobalBottomNavigationBar globalBottomNavigationBar = root.findViewById(R.id.globalBottomNavigationBar);
        globalBottomNavigationBar.setStyle(1, 0);
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                // Back finishes the whole activity, not just this fragment.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * @return 当前行程
     * @see MapRideController#getCurrentRide()
     */
    @Override
    @Nullable
    public TaxiRideEntity getRide() {
        MapRideController controller = host;
        // Returns null whenever no host is attached, which every caller treats as "do nothing".
        return controller != null ? controller.getCurrentRide() : null;
    }

    @Override
    public void remindPay() {
        TaxiRideEntity ride = getRide();
        if (ride != null) {
            // Sends only the ride id; the outcome arrives later through remindResult and
            // onRemindResult.
            viewModel.remindPay(ride.taxi_ride_id);
        }
    }

    @Override
    public void submitReviewScore(int rank) {
        TaxiRideEntity ride = getRide();
        if (ride != null) {
            // The rank is passed through unchecked; the result comes back through reviewResult and
            // onReviewResult.
            viewModel.submitReview(ride.taxi_ride_id, rank);
        }
    }

    @Override
    public void sendPrice(String meterPrice, String otherPrice) {
        MapRideController controller = host;
        if (controller != null) {
            // Price submission is handled entirely by the host, not the view model.
            controller.submitPayment(meterPrice, otherPrice);
        }
    }

    /**
     * The ride id is sent under the key "ride_id". logOrderEvent sends the same id under
     * "order_id".
     */
    public static void logRideEvent(String event, long taxi_ride_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("ride_id", taxi_ride_id);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), event, map);
    }

    @Nullable
    public static StatusBarEntity findStatusBarEntity(@NonNull TaxiRideEntity ride, boolean isNightMode) {
        // A null or empty status bar list returns null.
        if (CollectionUtils.isEmpty(ride.status_bar_text)) {
            return null;
        }

        // Returns the first entry in list order that is non-null, available at the current time,
        // and has non-empty text for the requested mode. For example, in night mode an entry with
        // only day text is skipped and a later entry with night text is returned. The time is read
        // again for each entry.
        for (StatusBarEntity statusBar : ride.status_bar_text) {
            if (statusBar != null && statusBar.isAvailable(System.currentTimeMillis())) {
                if (isNightMode) {
                    if (!TextUtils.isEmpty(statusBar.getText_night())) {
                        return statusBar;
                    }
                } else {
                    if (!TextUtils.isEmpty(statusBar.getText())) {
                        return statusBar;
                    }
                }
            }
        }
        return null;
    }

    public static void logOrderEvent(String event, long taxi_ride_id) {
        Map<String, Object> map = new HashMap<>();
        // Same payload shape as logRideEvent, but the ride id goes under "order_id".
        map.put("order_id", taxi_ride_id);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), event, map);
    }

    public static void logEvent(String event, Map<String, Object> extraParam){
        // Passes the caller's map through unchanged as the event parameters.
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(),event,extraParam);
    }
}
