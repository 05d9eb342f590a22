/*
 * Shows one shared ride, named by the ride id in the launching intent, and swaps detail fragments
 * as the ride's status changes. readIntentExtras stores the id and the new-ride flags and may pop
 * a NewTogetherRideDialog. initViewModel subscribes to the view model's results, and
 * requestRideDetail asks the view model to load the ride. Each loaded detail reaches
 * showRideDetail, which picks the container fragment by status and then calls refresh on every
 * live child fragment. Successful cancel, go-for, status, update and pay-init results, and a bus
 * message 2206 carrying this ride id, all call requestRideDetail again, so the screen reloads
 * after each step.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharingv2.viewmodel.TogetherRideDetailViewModel;
import com.belralor.taxidriver.databinding.ActivityTogetherRideDetailBinding;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.ToastUtils;
import app.util3.PhoneUtils;
import app.ad.util.CollectionUtils;
import ride.util.RideUtils;
import carsharing.dialog.NewTogetherRideDialog;
import app.dispatch.DispatchManager;
import app.driver.util.StringUtils;
import app.prefs.PrefStore;
import app.taxi.voice.prompt.VoicePromptHelper;

import java.util.Locale;

/**** 拼成记录详情 ****/

public final class TogetherRideDetailActivity extends DidaBaseActivity {


    /**
     * Intent extra keys; launch writes them and readIntentExtras and hasRideId
     * read them back.
     */
    public static final String EXTRA_TOGETHER_RIDE_ID = "together_ride_id";
    public static final String EXTRA_IS_NEW_RIDE = "is_new_ride";
    public static final String EXTRA_PUSH_ENTITY = "push_entity";

    /**
     * Set by setContentView in onCreate; showRideDetail and onDestroy use it, so neither may run
     * before onCreate has assigned it.
     */
    public ActivityTogetherRideDetailBinding binding;
    /**
     * Null until initViewModel runs; requestRideDetail and isRideStarted check for this before
     * using it.
     */
    public TogetherRideDetailViewModel viewModel;

    /**
     * Read from EXTRA_IS_NEW_RIDE, defaulting to false. With newRidePromptSpoken, it decides
     * whether showRideDetail speaks the new-ride prompt.
     */
    public boolean isNewRide;

    /**
     * readIntentExtras sets this back to false for each non-null intent, so each new-ride intent
     * gets its own single prompt.
     */
    private boolean newRidePromptSpoken;

    /**
     * Stays 0 when the extra is missing. It is passed to loadRideDetail and compared with the
     * payload of bus message 2206.
     */
    public long rideId;

    /**
     * Holds at most one dialog. showNewParentRideDialog dismisses the old one before it creates a
     * replacement.
     */
    public NewTogetherRideDialog dialog;

    /**
     * Overwritten by every non-null intent. It is null after launchFromActivity, which puts no
     * push entity, so no dialog is shown then.
     */
    public CarSharingOrderPushEntity pushEntity;

    /**
     * Reloads only for a 2206 message whose payload equals rideId. The payload is cast and unboxed
     * as a long, so it must be a Long.
     */
    @Subscribe(msgs = 2206)
    public MessageListener eventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 event) {
            switch (event.type) {
                case 2206:
                    if ((long) event.payload == rideId) {
                        requestRideDetail();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Starts the screen from the application context. Starting an activity from a non-activity
     * context requires FLAG_ACTIVITY_NEW_TASK, hence the flag.
     */
    public static void launch(long togetherRideId, boolean isNewRide, CarSharingOrderPushEntity pushEntity) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), TogetherRideDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TOGETHER_RIDE_ID, togetherRideId);
        intent.putExtra(EXTRA_IS_NEW_RIDE, isNewRide);
        intent.putExtra(EXTRA_PUSH_ENTITY, pushEntity);
        TaxiDriverApplication.getContext().startActivity(intent);
    }


    /**
     * Starts the screen from a running activity, so no new-task flag is needed. No push entity is
     * passed, so the new-ride dialog never appears on this path.
     */
    public static void launchFromActivity(Activity activity, long togetherRideId, boolean isNewRide) {
        Intent intent = new Intent(activity, TogetherRideDetailActivity.class);
        intent.putExtra(EXTRA_TOGETHER_RIDE_ID, togetherRideId);
        intent.putExtra(EXTRA_IS_NEW_RIDE, isNewRide);
        activity.startActivity(intent);
    }

    /**
     * The order matters: extras first so rideId is set, then the view model, then the layout.
     * requestRideDetail comes last because its result feeds showRideDetail, which touches binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras(getIntent());

        initViewModel();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_together_ride_detail);
        TaxiDriverApplication.initSCTX(this, true);
        MessageBus.getInstance().register(this);

        requestRideDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        DispatchManager.getInstance().markOrderPending();
    }

    /**
     * An intent without a positive ride id is ignored, and the current ride and flags stay as they
     * are. Otherwise the extras are re-read, which resets the voice flag and may show a new
     * dialog, and the ride is reloaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!hasRideId(intent))
            return;
        readIntentExtras(intent);
        requestRideDetail();
    }

    /**
     * Tears down what onCreate set up: the pending dialog, the bus registration and the loading
     * animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissNewRideDialog();
        MessageBus.getInstance().unregister(this);
        binding.progress.setPaused(true);
    }

    /**
     * The field is cleared only when the dialog was still showing. A dialog that was already
     * closed stays referenced until the next one replaces it.
     */
    private void dismissNewRideDialog() {
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Back does nothing while the pay fragment is on screen. In every other case it falls through
     * to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (isPayFragmentShowing()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * True only when the container holds a TogetherBaseInRideDetailFragment whose view is alive,
     * and that fragment's pay fragment is a TogetherRidePayFragment whose view is also alive. Any
     * missing link gives false.
     */
    private boolean isPayFragmentShowing() {
        Fragment active = getSupportFragmentManager().findFragmentById(R.id.container);
        boolean redirect = false;
        if (active instanceof TogetherBaseInRideDetailFragment) {
            TogetherBaseInRideDetailFragment detail = (TogetherBaseInRideDetailFragment) active;
            if (detail.isViewAlive()) {
                Fragment pay = detail.getPayFragment();
                if (pay instanceof TogetherRidePayFragment && ((TogetherRidePayFragment) pay).isViewAlive()) {
                    redirect = true;
                }
            }
        }
        return redirect;
    }

    /**
     * Every observer is bound to this activity's lifecycle. Most success branches call
     * requestRideDetail, and the new detail comes back through the rideDetail observer.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TogetherRideDetailViewModel.class);
        // Every ride-detail emission rebuilds the container through showRideDetail.
        viewModel.getRideDetail().observe(this, resp -> {
            showRideDetail();
        });
        // The toast shows for any result, null included, but the ride is reloaded only on success.
        viewModel.getCancelResult().observe(this, resp -> {
            boolean success = null != resp && resp.isSucceed();
            ToastUtils.showShortToast(success ? "取消成功" : "取消失败");
            if (success) requestRideDetail();
        });
        viewModel.getVirtualNum().observe(this, this::callPassenger);
        // The pair holds the requested status first and the response second. Nothing happens
        // unless the response is non-null and succeeded.
        viewModel.getGoForResultLive().observe(this, data -> {
            boolean success = data != null && data.second != null && data.second.isSucceed();
            if (success) {
                // Status 20 on a real-time ride records its id, so showRideDetail later shows
                // the sub-ride fragment instead of the map.
                if (RideUtils.compareInts(data.first, 20) == 0) {
                    // Every link is null-checked, because the cached detail may not have loaded
                    // yet.
                    boolean isRealTime = viewModel != null
                            && viewModel.getRideDetail().getValue() != null
                            && viewModel.getRideDetail().getValue().getTogetherRide() != null
                            && viewModel.getRideDetail().getValue().getTogetherRide().isRealTime();
                    if (isRealTime) {
                        long ride_id = viewModel.getRideDetail().getValue().getTogetherRide().getTogetherRideId();
                        // Stored under the same key that showRideDetail reads for status 20. Only
                        // real-time rides are recorded here.
                        PrefStore.getInstance().putLong3("sp_last_click_pick_realtime_together_ride_id", ride_id);
                    }
                } else if (RideUtils.compareInts(data.first, 30) == 0) {
                    //播报安全带语音
                    DispatchManager.getInstance().speakText("行程已开始，请提示乘客系好安全带", 2);
                }
                requestRideDetail();
            }
        });
        // Success is spoken and reloaded in onStatusUpdateResult.
        viewModel.getUpdateStatusResult().observe(this, this::onStatusUpdateResult);
        // Failures and null results are ignored here, with no toast.
        viewModel.getUpdateResult().observe(this, resp -> {
            boolean success = null != resp && resp.isSucceed();
            if (success) requestRideDetail();
        });
        viewModel.getPayInitResult().observe(this, resp -> {
            boolean success = resp != null && resp.isSucceed();
            if (success) requestRideDetail();
        });
    }

    /**
     * On success it speaks a prompt for requested status 3, 10 or 5, then reloads whether or not a
     * prompt was spoken. The prompt text comes from the first sub-ride of the detail cached before
     * the reload, and it is skipped when the needed text is empty.
     */
    private void onStatusUpdateResult(Pair<Integer, BaseHttpResp> data) {
        boolean success = data != null && data.second != null && data.second.isSucceed();
        if (success) {
            if (RideUtils.compareRideStatus(data.first, 3) == 0) {
                //已到达上车站点
                String stationName = null;
                if (viewModel.getRideDetail().getValue() != null && viewModel.getRideDetail().getValue().getTogetherRide() != null
                        && !CollectionUtils.isEmpty(viewModel.getRideDetail().getValue().getTogetherRide().getRideList())
                        && viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0) != null
                        &&
                        viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0).getFromPoi() != null
                )
                    stationName = viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0).getFromPoi().short_address;
                if (!TextUtils.isEmpty(stationName)) {
                    String text = String.format(Locale.getDefault(), "已到达上车站点%s,请等候乘客上车", stationName);
                    DispatchManager.getInstance().speakText(text, 2);
                }
            } else if (RideUtils.compareRideStatus(data.first, 10) == 0) {
                // Stays null unless every link down to the first sub-ride exists. The null value
                // then skips the prompt.
                String phoneSuffix = null;
                if (viewModel.getRideDetail().getValue() != null
                        && viewModel.getRideDetail().getValue().getTogetherRide() != null
                        && !CollectionUtils.isEmpty(viewModel.getRideDetail().getValue().getTogetherRide().getRideList())
                        && viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0) != null) {
                    phoneSuffix = viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0).getPhoneSuffix();
                }
                if (!TextUtils.isEmpty(phoneSuffix)) {
                    // The suffix goes through toChineseDigits before being formatted into the
                    // spoken text.
                    String text = String.format(Locale.getDefault(), "验证通过，乘客%s已上车", StringUtils.toChineseDigits(phoneSuffix));
                    DispatchManager.getInstance().speakText(text, 2);
                }
            } else if (RideUtils.compareRideStatus(data.first, 5) == 0) {
                //送下乘客（订单确认支付）
                String destName = null;
                if (viewModel.getRideDetail().getValue() != null
                        && viewModel.getRideDetail().getValue().getTogetherRide() != null
                        &&!CollectionUtils.isEmpty(viewModel.getRideDetail().getValue().getTogetherRide().getRideList()) &&
                        viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0) != null
                        && viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0).getToPoi() != null)
                    destName = viewModel.getRideDetail().getValue().getTogetherRide().getRideList().get(0).getToPoi().short_address;
                if (!TextUtils.isEmpty(destName)) {
                    String text = String.format(Locale.getDefault(), "到达%s的目的地，请发送账单给乘客，请提醒乘客完成线上支付", destName);
                    DispatchManager.getInstance().speakText(text, 2);
                }
            }

            // Runs for every successful status, including ones that have no prompt.
            requestRideDetail();
        }
    }

    /**
     * Hides the loading views first, so a failed load still removes the spinner. It then validates
     * the detail, shows fragments by status, and finally refreshes the live children.
     */
    private void showRideDetail() {
        binding.progress.setPaused(true);
        binding.clLoadingParent.setVisibility(View.GONE);
        TogetherRideDetailResp resp = viewModel.getRideDetail().getValue();
        // An invalid or null detail shows a toast and returns before the fragment switch, the
        // refresh and the voice prompt.
        boolean invalid = null == resp || resp.checkInValid();
        if (invalid) {
            ToastUtils.showShortToast("数据错误，请稍后重试");
            return;
        }
        TogetherRideDetailResp.TogetherRideEntity ride = resp.getTogetherRide();
        // A status outside the listed cases changes no fragment, but refreshChildFragments and the
        // prompt check below still run.
        switch (ride.getStatus()) {
            case 10:
                showParentInRideFragment(false);
                break;
            case 20:
                if (!ride.isRealTime()) {
                    showSubInRideFragment();
                } else {
                    // Defaults to 0 when nothing was stored. For example, a stored 123 with this
                    // ride's id 123 shows the sub-ride fragment, while ride 456 gets the map and
                    // the parent fragment.
                    long lastClickRideId = PrefStore.getInstance().getLong3("sp_last_click_pick_realtime_together_ride_id", 0);
                    if (lastClickRideId != 0 && lastClickRideId == ride.getTogetherRideId()) {
                        //点击过去接人
                        showSubInRideFragment();
                    } else {
                        // The map goes into flMapContainer and the parent fragment into container,
                        // so both are visible together.
                        showMapFragment();
                        showParentInRideFragment(false);
                    }
                }
                break;
            case 30:
                showSubInRideFragment();
                break;
            case 40:
                // For status 40, a ride with an unpaid sub-ride stays on the sub-ride fragment.
                // Otherwise it moves to the finished view.
                if (RideUtils.hasUnpaidSubRide(ride)) {
                    showSubInRideFragment();
                } else {
                    showOutRideFragment();
                }
                break;
            case 50:
            case 60:
            case 70:
                showOutRideFragment();
                break;
        }
        // Placed after the switch so that fragments just attached, and ones already present, both
        // redraw from the new detail.
        refreshChildFragments();
        if (isNewRide && !newRidePromptSpoken) {
            // Speaks once per intent that marks a new ride.
            newRidePromptSpoken = true;
            VoicePromptHelper.speakRideStatus(0, 15, ride.isRealTime());
        }
    }

    /**
     * Removes the map, then reuses a fragment found by its tag or creates one. It does nothing if
     * that fragment is already added. executePendingTransactions makes the replace take effect at
     * once, so the following refreshChildFragments can find it by tag.
     */
    private void showOutRideFragment() {
        removeMapFragment();
        String fragmentTag = TogetherOutRideDetailFragment.class.getSimpleName();
        Fragment rideDetailFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (rideDetailFragment == null) {
            rideDetailFragment = TogetherOutRideDetailFragment.newInstance();
        } else if (rideDetailFragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, rideDetailFragment, rideDetailFragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Follows the same pattern as showOutRideFragment: it removes the map, replaces the container
     * unless this fragment is already added, and commits at once.
     */
    private void showSubInRideFragment() {
        removeMapFragment();
        String fragmentTag = TogetherSubInRideDetailFragment.class.getSimpleName();
        Fragment detailFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (detailFragment == null) {
            detailFragment = TogetherSubInRideDetailFragment.newInstance();
        } else if (detailFragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, detailFragment, detailFragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }


    /**
     * Unlike the other two, it leaves the map fragment in place. With is_add it adds the fragment
     * over the current one and puts it on the back stack so Back pops it. Otherwise it replaces
     * the container with no back-stack entry.
     */
    private void showParentInRideFragment(boolean is_add) {
        String fragmentTag = TogetherParentInRideDetailFragment.class.getSimpleName();
        Fragment detailFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (detailFragment == null) {
            detailFragment = TogetherParentInRideDetailFragment.dismissPhoneDialog();
        } else if (detailFragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (is_add) {
            transaction.add(R.id.container, detailFragment, detailFragment.getClass().getSimpleName());
            transaction.addToBackStack(null);
        } else {
            transaction.replace(R.id.container, detailFragment, detailFragment.getClass().getSimpleName());
        }

        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Adds the parent fragment on the back stack. If it is already added, the transaction is
     * skipped but the refresh still runs.
     */
    public void showParentRideDetail() {
        showParentInRideFragment(true);
        refreshChildFragments();
    }

    /**
     * Gives false while any link is null. Otherwise it is true when compareInts ranks the status
     * at 50 or above, so 50, 60 and 70 count.
     */
    public boolean isRideStarted() {
        return viewModel != null
                && viewModel.getRideDetail().getValue() != null
                && viewModel.getRideDetail().getValue().getTogetherRide() != null
                &&
                RideUtils.compareInts(viewModel.getRideDetail().getValue().getTogetherRide().getStatus(), 50) >= 0
                ;
    }

    /**
     * Adds a map only when flMapContainer is empty, so an existing map fragment is kept as it is.
     */
    private void showMapFragment() {
        Fragment itemDetailFragment = getSupportFragmentManager().findFragmentById(R.id.flMapContainer);
        if (itemDetailFragment == null) {
            itemDetailFragment = TogetherSubRideMapFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flMapContainer, itemDetailFragment, itemDetailFragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Removes whatever fragment is in flMapContainer and commits at once. It does nothing when the
     * container is empty.
     */
    private void removeMapFragment() {
        Fragment itemDetailFragment = getSupportFragmentManager().findFragmentById(R.id.flMapContainer);
        if (itemDetailFragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(itemDetailFragment);
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * A null intent, a missing extra, or an id of 0 or below all give false.
     */
    private boolean hasRideId(Intent source) {
        long togetherRideId = source != null ? source.getLongExtra(TogetherRideDetailActivity.EXTRA_TOGETHER_RIDE_ID, 0) : 0;
        return togetherRideId > 0;
    }

    /**
     * Each of the four fragments is refreshed only if it is found and its view is alive. The map
     * is found by container id and the others by class-name tag.
     */
    private void refreshChildFragments() {
        Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.flMapContainer);
        if (mapFragment instanceof TogetherSubRideMapFragment && ((TogetherSubRideMapFragment) mapFragment).isViewAlive()) {
            ((TogetherSubRideMapFragment) mapFragment).refresh();
        }

        Fragment parent_info_fragment = getSupportFragmentManager().findFragmentByTag(TogetherParentInRideDetailFragment.class.getSimpleName());
        if (parent_info_fragment instanceof TogetherParentInRideDetailFragment && ((TogetherParentInRideDetailFragment) parent_info_fragment).isViewAlive()) {
            ((TogetherParentInRideDetailFragment) parent_info_fragment).refresh();
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TogetherSubInRideDetailFragment.class.getSimpleName());
        if (fragment instanceof TogetherSubInRideDetailFragment && ((TogetherSubInRideDetailFragment) fragment).isViewAlive()) {
            ((TogetherSubInRideDetailFragment) fragment).refresh();
        }
        fragment = getSupportFragmentManager().findFragmentByTag(TogetherOutRideDetailFragment.class.getSimpleName());
        if (fragment instanceof TogetherOutRideDetailFragment && ((TogetherOutRideDetailFragment) fragment).isViewAlive()) {
            ((TogetherOutRideDetailFragment) fragment).refresh();
        }

    }

    public boolean isNewRide() {
        return isNewRide;
    }

    /**
     * Looks up a fragment by tag in this activity's support fragment manager.
     */
    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The loading dialog is dismissed for every result. When isShowPhone is 1 the number goes to
     * the mask dialog, any other value dials it directly, and a null or empty number shows a
     * toast.
     */
    private void callPassenger(@Nullable TaxiVirtualNumResp data) {
        dismissLoadingDialog();
        boolean valid = data != null && !TextUtils.isEmpty(data.phone_num);
        if (valid) {
            if (data.isShowPhone == 1) {
                OrderInfoActivity.showPhoneMaskDialog(this, data.phone_num);
            } else {
                PhoneUtils.dialNumber(this, data.phone_num);
            }
        } else {
            ToastUtils.showShortToast("暂时无法获取号码，请稍后重试");
        }
    }

    /**
     * A null intent keeps the previous values, but the dialog check still runs with the pushEntity
     * already stored.
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            rideId = intent.getLongExtra(TogetherRideDetailActivity.EXTRA_TOGETHER_RIDE_ID, 0);
            isNewRide = intent.getBooleanExtra(TogetherRideDetailActivity.EXTRA_IS_NEW_RIDE, false);
            newRidePromptSpoken = false;
            pushEntity = intent.getParcelableExtra(EXTRA_PUSH_ENTITY);
        }
        showNewParentRideDialog(pushEntity);
    }

    /**
     * Shows a dialog only for a non-null entity whose isNewParentRide() returns false. Any earlier
     * dialog is dismissed first, so only one is ever held.
     */
    private void showNewParentRideDialog(@Nullable CarSharingOrderPushEntity pushEntity) {
        if (null != pushEntity && !pushEntity.isNewParentRide()) {
            dismissNewRideDialog();

            dialog = new NewTogetherRideDialog(this);
            dialog.setOrder(pushEntity).show();
        }
    }

    /**
     * The result arrives through the rideDetail observer set up in initViewModel, which then calls
     * showRideDetail.
     */
    public void requestRideDetail() {
        // Does nothing until initViewModel has created the view model.
        if (viewModel != null) {
            viewModel.loadRideDetail(rideId);
        }
    }

}
