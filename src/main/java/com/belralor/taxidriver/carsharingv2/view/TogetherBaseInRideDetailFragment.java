/*
 * Hosts the in-ride screen of a carpool: a status bar at the top and three child containers for a
 * map, a payment panel and a surface of cards, where subclasses supply the map and surface
 * fragments. refresh reads the carpool and its first sub-ride from the shared view model and
 * updates the status title and colour. It then shows either the payment fragment or the map and
 * surface fragments, and refreshes the children whose views are alive. Tapping the status bar, or
 * autoAdvance for two statuses, runs handleStatusClick, which picks the next request from the
 * sub-ride status and sends it through the view model. The phone-suffix dialog is held in a field
 * so that status changes and view destruction can close it.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import app.prefs.PrefStore;
import app.support.MainThreadUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import ride.util.RideUtils;
import carsharing.dialog.EventTracker;
import carsharing.dialog.VerifyPhoneSuffixDialog;
import app.dispatch.DispatchManager;

/**
 * 行程详情页中的布局fragment，内含地图、支付和状态卡容器，以及顶部的状态栏
 */
public abstract class TogetherBaseInRideDetailFragment extends TogetherBaseFragment
{
    public TextView statusTitle;
    public View backgroundView;
    public LinearLayout statusTextParent;
    
    /**
     * getSurfaceInsets reuses this one Rect, so callers receive the same object on every call and
     * see it overwritten by the next call.
     */
    public final Rect insets = new Rect();
    /**
     * The sub-ride seen by the last refresh. When it changes, both auto-advance flags reset, so
     * autoAdvance can fire again for the new sub-ride.
     */
    public long lastTaxiRideId;
    /**
     * Each flag lets autoAdvance act at most once per sub-ride for its status.
     */
    public boolean pickupHandled;
    public boolean arrivalHandled;
    
    private void removePayFragment()
    {
        Fragment old = getChildFragmentManager().findFragmentById(R.id.flPayContainer);
        if (old != null && old.isAdded())
        {
            // commitAllowingStateLoss lets the transaction run even after state has been saved.
            // executePendingTransactions applies it at once, so later lookups in the same refresh
            // see the container already changed.
            getChildFragmentManager().beginTransaction().remove(old).commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
    }
    
    private void attachMapFragment()
    {
        Fragment old = getChildFragmentManager().findFragmentById(R.id.flMapContainer);
        // A new fragment is created only for an empty container. An existing fragment that is
        // already added is left alone, so repeated refresh calls do not rebuild it. One that is
        // found but not added is placed again.
        if (old == null)
        {
            old = createMapFragment();
        }
        else if (old.isAdded())
        {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.flMapContainer, old).commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }
    
    private void attachPayFragment()
    {
        Fragment old = getChildFragmentManager().findFragmentById(R.id.flPayContainer);
        if (old == null)
        {
            old = TogetherRidePayFragment.newInstance();
        }
        else if (old.isAdded())
        {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.flPayContainer, old).commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }
    
    private void attachSurfaceFragment()
    {
        Fragment old = getChildFragmentManager().findFragmentById(R.id.flSurfaceContainer);
        if (old == null)
        {
            old = createSurfaceFragment();
        }
        else if (old.isAdded())
        {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.flSurfaceContainer, old).commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }
    
    private void updateStatusView(@NonNull TogetherRideDetailResp.TogetherRideEntity togetherRide, @NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide)
    {
        if (statusTitle == null || statusTextParent == null)
        {
            // With no status views bound there is nothing to update, but an open phone dialog is
            // still closed.
            dismissPhoneDialog();
            return;
        }
        // The phone-suffix dialog stays open only while the sub-ride compares equal to 3. Any
        // other status closes it.
        if (RideUtils.compareSubRideStatus(subRide, 3) != 0)
        {
            dismissPhoneDialog();
        }
        // Orange is the default background. Only the two titles below that switch to green change
        // it.
        int background = R.drawable.bg_rect_gradient_fe8b00_fe5101;
        int compareWillPick = RideUtils.compareSubRideStatus(subRide, 2);
        // Titles follow the same thresholds as handleStatusClick. A status not above 2 gives 去接乘客.
        // Above 2 but not above 9 keeps this default, except for a real-time carpool without a
        // stored click. Above 9 but not above 3 gives 确认上车. Above 3 but not above 10 gives 开始行程.
        // Above 10 gives 到达乘客目的地 up to 4 and null beyond 4.
        String title = "到达乘客起点";
        if (compareWillPick > 0)
        {
            if (RideUtils.compareSubRideStatus(subRide, 9) > 0)
            {
                if (RideUtils.compareSubRideStatus(subRide, 3) <= 0)
                {
                    title = "确认上车";
                    background = R.drawable.bg_rect_gradient_9fcb2e_25b41f;
                }
                else if (RideUtils.compareSubRideStatus(subRide, 10) > 0)
                {
                    title = RideUtils.compareSubRideStatus(subRide, 4) <= 0 ? "到达乘客目的地" : null;
                }
                else
                {
                    title = "开始行程";
                    background = R.drawable.bg_rect_gradient_9fcb2e_25b41f;
                }
            }
            else if (togetherRide.isRealTime())
            {
                //实时单未点击过去接乘客时，仍显示去接乘客
                final PrefStore prefStore = PrefStore.getInstance();
                // A default of 0 means no id is stored. For example, a stored 0, or the id of a
                // different carpool, turns the title into 去接乘客.
                final long lastClickTogetherRideId = prefStore.getLong("sp_last_click_pick_realtime_together_ride_id", 0L);
                if (lastClickTogetherRideId == 0 || lastClickTogetherRideId != togetherRide.getTogetherRideId())
                {
                    title = "去接乘客";
                }
            }
        }
        else
        {
            title = "去接乘客";
        }
        statusTextParent.setBackground(ResourcesCompat.getDrawable(getResources(), background, null));
        statusTitle.setText(title);
    }
    
    @SuppressLint("NonConstantResourceId")
    public final View.OnClickListener onClickListener = v ->
    {
        // One listener serves both the status bar and the back button, dispatched by view id.
        switch (v.getId())
        {
            case R.id.llStatusTextParent:
                handleStatusClick();
                break;
            case R.id.tvBack:
                FragmentActivity activity = getActivity();
                if (activity != null)
                {
                    activity.onBackPressed();
                }
                break;
        }
    };
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_together_base_in_ride_detail, container, false);
    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        dismissPhoneDialog();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the placeholder view to the system status bar height so the content starts below
        // it.
        StatusBarUtil.fitViewToStatusBar(requireActivity(), view.findViewById(R.id.statusBarPlaceHolder), true, 0);
        TextView tvBack = view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(onClickListener);
        backgroundView = view.findViewById(R.id.clBackground);
        statusTextParent = view.findViewById(R.id.llStatusTextParent);
        statusTitle = view.findViewById(R.id.tvStatusTitle);
        // A parent detail fragment hides its own status bar once a sub detail fragment exists in
        // the activity, so only one status bar shows.
        if (isStatusHidden())
        {
            statusTextParent.setVisibility(View.GONE);
        }
        else
        {
            statusTextParent.setVisibility(View.VISIBLE);
            statusTextParent.setOnClickListener(onClickListener);
            // Sends the page-view event at most once per fragment instance. The flag becomes true
            // only for the two concrete detail fragments. A missing ride returns before the flag
            // is set, so a later view creation can try again.
            if (!viewTracked)
            {
                TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
                TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
                if (togetherRide == null || subRide == null)
                {
                    return;
                }
                String eventId = null;
                if (this instanceof TogetherParentInRideDetailFragment)
                {
                    viewTracked = true;
                    eventId = "sjd_carpool_rideDetailPage_view";
                }
                else if (this instanceof TogetherSubInRideDetailFragment)
                {
                    viewTracked = true;
                    eventId = "sjd_carpool_onRide_view";
                }
                if (viewTracked)
                {
                    EventTracker.trackRideEvent(eventId, togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), togetherRide.getStatus(), subRide.getStatus());
                }
            }
        }
    }
    
    @Override
    public void refresh()
    {
        super.refresh();
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (togetherRide == null || subRide == null)
        {
            return;
        }
        long taxiRideId = subRide.getTaxiRideId();
        // A different first sub-ride means a new leg, so both one-shot auto-advance flags are
        // cleared.
        if (taxiRideId != lastTaxiRideId)
        {
            lastTaxiRideId = taxiRideId;
            pickupHandled = false;
            arrivalHandled = false;
        }
        
        //更改顶部状态栏信息
        updateStatusView(togetherRide, subRide);
        // When the sub-ride compares equal to 5 and payment has not been initiated, only the pay
        // fragment is attached, and the map and surface containers are not touched. Otherwise the
        // pay panel is removed first, then the map and surface fragments are ensured.
        if (RideUtils.compareSubRideStatus(subRide, 5) == 0 && !subRide.isInitiatePay())
        {
            //子行程到达目的地且未申请支付
            attachPayFragment();
        }
        else
        {
            removePayFragment();
            attachMapFragment();
            attachSurfaceFragment();
        }
        TogetherRideBaseMapFragment mapFragment = getMapFragment();
        // Child fragments whose views are not alive are skipped, so refresh never touches a
        // destroyed view.
        if (mapFragment != null && mapFragment.isViewAlive())
        {
            mapFragment.refresh();
        }
        BaseFragment frag = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.flPayContainer);
        if (frag instanceof TogetherRidePayFragment)
        {
            TogetherRidePayFragment payFragment = (TogetherRidePayFragment) frag;
            if (payFragment.isViewAlive())
            {
                payFragment.refresh();
            }
        }
        // The surface container can hold either surface type, so each is refreshed through its own
        // concrete class.
        frag = getSurfaceFragment();
        if (frag instanceof TogetherParentInRideSurfaceFragment)
        {
            if (frag.isViewAlive())
            {
                TogetherParentInRideSurfaceFragment surfaceFragment = (TogetherParentInRideSurfaceFragment) frag;
                surfaceFragment.refresh();
            }
        }
        else if (frag instanceof TogetherSubInRideSurfaceFragment)
        {
            if (frag.isViewAlive())
            {
                TogetherSubInRideSurfaceFragment surfaceFragment = (TogetherSubInRideSurfaceFragment) frag;
                surfaceFragment.refresh();
            }
        }
    }
    
    /**
     * 按子行程当前所处的状态执行下一步操作
     */
    private void handleStatusClick()
    {
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        // Without ride data or a view model no action can be chosen, so the activity is asked to
        // reload the detail.
        if (togetherRide == null || subRide == null || viewModel == null)
        {
            notifyActivity();
            return;
        }
        // Thresholds are tested in the order 2, 9, 3, 10, 4, and the sub-ride takes the first
        // range it does not exceed. Past 4 the activity reloads instead.
        if (RideUtils.compareSubRideStatus(subRide, 2) <= 0)
        {
            EventTracker.trackRideEventWithNum("sjd_carpool_rideDetailPage_gotoPickupPsg_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(),
                    togetherRide.getStatus(), subRide.getStatus(), 0);
            // For a non-real-time carpool whose earliest start is more than 1,800,000 ms (30
            // minutes) away, the driver must confirm first. For example, a start 45 minutes ahead
            // shows the dialog, while 20 minutes ahead calls goForPassenger at once. The click
            // event is tracked before this check in both cases.
            if (!togetherRide.isRealTime() && (togetherRide.getEarlyStartTime() - System.currentTimeMillis()) > 60 * 30 * 1000)
            {
                getLoadingDialog().create("去接乘客", "距离出发时间还有半小时以上，现在就去接乘客吗？", "稍后", "确认")
                        .setOnPositiveClickListener(() -> viewModel.goForPassenger(togetherRide.getTogetherRideId(), 20))
                        .show();
                return;
            }
            viewModel.goForPassenger(togetherRide.getTogetherRideId(), 20);
        }
        else if (RideUtils.compareSubRideStatus(subRide, 9) <= 0)
        {
            // Non-real-time carpools go straight to updateStatus with 3. Real-time ones repeat
            // goForPassenger unless the stored id equals this carpool id.
            if (!togetherRide.isRealTime())
            {
                viewModel.updateStatus(togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 3);
                EventTracker.trackRideEventWithNum("sjd_carpool_onRide_arrival_start_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 0, 0, 0);
            }
            else
            {
                final PrefStore prefStore = PrefStore.getInstance();
                final long lastClickTogetherRideId = prefStore.getLong("sp_last_click_pick_realtime_together_ride_id", 0L);
                final boolean bootNotClick = lastClickTogetherRideId == 0
                        || lastClickTogetherRideId != togetherRide.getTogetherRideId();
                if (bootNotClick)
                {
                    viewModel.goForPassenger(togetherRide.getTogetherRideId(), 20);
                    EventTracker.trackRideEventWithNum("sjd_carpool_rideDetailPage_gotoPickupPsg_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(),
                            togetherRide.getStatus(), subRide.getStatus(), 0);
                }
                else
                {
                    viewModel.updateStatus(togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 3);
                    EventTracker.trackRideEventWithNum("sjd_carpool_onRide_arrival_start_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 0, 0, 0);
                }
            }
        }
        else if (RideUtils.compareSubRideStatus(subRide, 3) <= 0)
        {
            // Any earlier dialog is closed first, so the field never loses track of a dialog that
            // is still showing.
            dismissPhoneDialog();
            if (activity != null)
            {
                // A correct suffix moves the sub-ride to 10 and closes the dialog. A wrong one
                // speaks and toasts the error, then clears the inputs after 1000 ms.
                phoneSuffixDialog = new VerifyPhoneSuffixDialog(activity, state ->
                {
                    if (state)
                    {
                        viewModel.updateStatus(togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 10);
                        dismissPhoneDialog();
                    }
                    else
                    {
                        DispatchManager.getInstance().speak(new VoiceEntityWrapper("尾号不正确请重新输入", 2));
                        ToastUtils.showShortToast("尾号不正确请重新输入");
                        MainThreadUtils.runOnMainThreadDelayed(() -> phoneSuffixDialog.clearInputs(), 1000L);
                    }
                });
                phoneSuffixDialog.setSuffix(subRide.getPhoneSuffix());
                phoneSuffixDialog.setCancelable(true);
                phoneSuffixDialog.setCanceledOnTouchOutside(true);
                phoneSuffixDialog.show();
                DispatchManager.getInstance().speakText("请确认乘客的手机尾号", 2);
            }
            // The confirm-board event is tracked even when no activity is available to show the
            // dialog.
            EventTracker.trackRideEventWithNum("sjd_carpool_onRide_confirmBoard_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 0, 0, 0);
        }
        else if (RideUtils.compareSubRideStatus(subRide, 10) <= 0)
        {
            viewModel.goForPassenger(togetherRide.getTogetherRideId(), 30);
            EventTracker.trackRideEventWithNum("sjd_carpool_onRide_startRide_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 0, 0, 0);
        }
        else if (RideUtils.compareSubRideStatus(subRide, 4) <= 0)
        {
            viewModel.updateStatus(togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 5);
            EventTracker.trackRideEventWithNum("sjd_carpool_onRide_arrivalEnd_click", togetherRide.getTogetherRideId(), subRide.getTaxiRideId(), 0, 0, 0);
        }
        else
        {
            notifyActivity();
        }
    }
    
    /**
     * Imitates a status-bar tap for a sub-ride that compares equal to 9 or equal to 4, once each
     * per sub-ride. Each flag is set before handleStatusClick runs.
     */
    public void autoAdvance()
    {
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (togetherRide == null || subRide == null || viewModel == null)
        {
            return;
        }
        if (!pickupHandled && RideUtils.compareSubRideStatus(subRide, 9) == 0)
        {
            pickupHandled = true;
            handleStatusClick();
        }
        else if (!arrivalHandled && RideUtils.compareSubRideStatus(subRide, 4) == 0)
        {
            arrivalHandled = true;
            handleStatusClick();
        }
    }
    
    @Nullable
    public View getBackgroundView()
    {
        return backgroundView;
    }
    
    public TogetherRideBaseMapFragment getMapFragment()
    {
        return (TogetherRideBaseMapFragment) getChildFragmentManager().findFragmentById(R.id.flMapContainer);
    }
    
    /**
     * A parent surface reserves only its peek height at the bottom. A sub surface reserves its top
     * card height and bottom card height. Any other content reserves nothing. For example, a peek
     * height of 300 yields (0, 0, 0, 300).
     */
    public Rect getSurfaceInsets()
    {
        int top, bottom;
        BaseFragment frag = getSurfaceFragment();
        if (frag instanceof TogetherParentInRideSurfaceFragment)
        {
            TogetherParentInRideSurfaceFragment surfaceFragment = (TogetherParentInRideSurfaceFragment) frag;
            top = 0;
            bottom = surfaceFragment.getPeekHeight();
        }
        else if (frag instanceof TogetherSubInRideSurfaceFragment)
        {
            TogetherSubInRideSurfaceFragment surfaceFragment = (TogetherSubInRideSurfaceFragment) frag;
            top = surfaceFragment.getTopCardHeight();
            bottom = surfaceFragment.getBottomCardHeight();
        }
        else
        {
            top = 0;
            bottom = 0;
        }
        insets.set(0, top, 0, bottom);
        return insets;
    }
    
    public Fragment getPayFragment()
    {
        return getChildFragmentManager().findFragmentById(R.id.flPayContainer);
    }
    
    public BaseFragment getSurfaceFragment()
    {
        return (BaseFragment) getChildFragmentManager().findFragmentById(R.id.flSurfaceContainer);
    }
    
    public boolean isStatusHidden()
    {
        //只有当父页面已经出现子页面时需要隐藏自己的状态栏UI
        return (this instanceof TogetherParentInRideDetailFragment && hasSubFragment());
    }
    
    private boolean hasSubFragment()
    {
        FragmentActivity activity = getActivity();
        if (activity instanceof TogetherRideDetailActivity)
        {
            // The sub fragment is looked up by a tag equal to its simple class name.
            return ((TogetherRideDetailActivity) activity).findFragmentByTag(TogetherSubInRideDetailFragment.class.getSimpleName()) != null;
        }
        return false;
    }
    
    public abstract BaseFragment createMapFragment();
    
    public abstract BaseFragment createSurfaceFragment();
    
    private void dismissPhoneDialog()
    {
        // Only a dialog that is currently showing is dismissed, so this is harmless to call at any
        // time.
        if (null != phoneSuffixDialog && phoneSuffixDialog.isShowing())
        {
            phoneSuffixDialog.dismiss();
        }
    }
    
    public VerifyPhoneSuffixDialog phoneSuffixDialog;
    
    public boolean viewTracked;
}
