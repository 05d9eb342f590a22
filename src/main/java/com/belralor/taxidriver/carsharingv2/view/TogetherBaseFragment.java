/*
 * Shares one TogetherRideDetailViewModel, taken from the host activity in onCreate, across the
 * carpool ride-detail fragments, and reads the current ride detail, carpool ride and first
 * sub-ride from its LiveData. On top of that state it opens the feedback page, asks for
 * confirmation before cancelling a sub-ride, and asks the host activity to reload the detail.
 * refresh is an empty hook that subclasses override.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.carsharingv2.viewmodel.TogetherRideDetailViewModel;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import app.common2.UserSession;
import app.config3.AppConfig;
import ride.util.RideUtils;
import carsharing.dialog.EventTracker;
import app.build.router.DeepLinkRouter;
import com.belralor.business.widget.dialog.DialogItemHolder;

import java.util.Locale;

/**
 * 拼车行程详情页的基类fragment
 */
public class TogetherBaseFragment extends BaseFragment
{
    /**
     * Null until onCreate runs, so every reader below checks it before use.
     */
    public TogetherRideDetailViewModel viewModel;
    
    public void openFeedback(@NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide)
    {
        if (activity instanceof BaseActivity)
        {
            // Builds the feedback URL from the H5 base path plus query parameters: the passenger
            // id, the creation time, the driver phone from the session, the sub-ride id, and two
            // fixed values.
            String feedbackUrl = AppConfig.buildH5Url("app/feedback") + "?tcid=" + subRide.getPassengerCid() + "&ct=" + subRide.getCreateTime() + "&pho="
                    + UserSession.getInstance().getPhone() + "&rol=" + 2 + "&rid=" + subRide.getTaxiRideId() + "&typ=" + 1;
            DeepLinkRouter.getInstance().route(feedbackUrl, (BaseActivity) activity, null);
        }
    }
    
    public void showCancelDialog(TogetherRideDetailResp.TogetherSubRideEntity subRide)
    {
        TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
        if (togetherRide == null || subRide == null)
        {
            return;
        }
        // The carpool counts as the last order when its ride list holds two or fewer entries. A
        // null list counts as size 0, so it also qualifies.
        boolean lastOrder = (togetherRide.getRideList() == null ? 0 : togetherRide.getRideList().size()) <= 2;
        boolean isFirstOrder = !RideUtils.hasSubRideReachedStatus(togetherRide);
        // The longer warning, which says the whole carpool fails, appears only for the last order
        // when no sub-ride has reached the status RideUtils checks. The same flag decides which id
        // both tracking events report: the carpool id when true, the sub-ride id otherwise.
        boolean showScheduleTip = lastOrder && isFirstOrder;
        String scheduleTip = showScheduleTip ? "是否确定取消%s的行程？取消后则拼单失败，此拼车单也将取消" : "是否确定取消%s的行程？";
        // The %s placeholder receives the masked phone suffix of the sub-ride being cancelled.
        final String message = String.format(Locale.getDefault(), scheduleTip, RideUtils.maskSubRidePhoneSuffix(subRide));
        DialogItemHolder dialog = getLoadingDialog().create(message, "", "不取消", "确定取消")
                .setOnPositiveClickListener(() ->
                {
                    // With no view model, confirming only records the tracking event and sends no
                    // cancel request.
                    if (null != viewModel)
                    {
                        viewModel.cancelTogetherRide(false, togetherRide.getTogetherRideId(), subRide.getTaxiRideId());
                    }
                    EventTracker.trackCancelEvent("sjd_carpool_cancelPop_confirm_click", showScheduleTip,
                            (showScheduleTip ? togetherRide.getTogetherRideId() : subRide.getTaxiRideId()));
                })
                .setOnNegativeClickListener(() ->
                        EventTracker.trackCancelEvent("sjd_carpool_cancelPop_notcancel_click", showScheduleTip,
                                (showScheduleTip ? togetherRide.getTogetherRideId() : subRide.getTaxiRideId())));
        dialog.setCancelable(true);
        dialog.setAutoDismiss(true);
        dialog.show();
    }
    
    @Nullable
    public TogetherRideDetailResp.TogetherSubRideEntity getTogetherSubRide()
    {
        return RideUtils.getFirstSubRide(getTogetherRide());
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives every fragment in that activity the same view model, so
        // they all see the same ride detail and send cancel calls through the same instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(TogetherRideDetailViewModel.class);
    }
    
    @Nullable
    public TogetherRideDetailResp getRideDetail()
    {
        return viewModel != null ? viewModel.getRideDetail().getValue() : null;
    }
    
    @Nullable
    public TogetherRideDetailResp.TogetherRideEntity getTogetherRide()
    {
        // Returns null when either the view model or its current LiveData value is absent.
        return (viewModel != null && viewModel.getRideDetail().getValue() != null ? viewModel.getRideDetail().getValue().getTogetherRide() : null);
    }
    
    public void notifyActivity()
    {
        if (activity instanceof TogetherRideDetailActivity)
        {
            ((TogetherRideDetailActivity) activity).requestRideDetail();
        }
    }
    
    public void refresh()
    {
    }
}
