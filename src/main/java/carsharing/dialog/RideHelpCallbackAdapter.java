/*
 * Forwards MoreHelpDialog's feedback and cancel choices to the in-ride fragment it was built with.
 */
package carsharing.dialog;

import com.belralor.taxidriver.carsharingv2.view.TogetherSubInRideSurfaceFragment;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

/**
 * [MoreHelpDialog] 回调适配器，把反馈与取消转发给行程页。
 */
public class RideHelpCallbackAdapter implements MoreHelpDialog.OnMoreHelpListener {
    public final TogetherSubInRideSurfaceFragment fragment;
    public final TogetherRideDetailResp.TogetherSubRideEntity subRide;

    public RideHelpCallbackAdapter(TogetherSubInRideSurfaceFragment fragment, TogetherRideDetailResp.TogetherSubRideEntity subRide) {
        this.fragment = fragment;
        this.subRide = subRide;
    }

    @Override
    public void onFeedback() {
        fragment.openFeedback(subRide);
    }

    @Override
    public void onCancelRide() {
        // Cancellation uses the fragment's current sub-ride rather than the stored one, which is
        // used only for feedback.
        fragment.showCancelDialog(fragment.getTogetherSubRide());
    }

}
