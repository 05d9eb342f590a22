package common.platform.driver.home.activity;

import android.view.View;

import com.belralor.taxidriver.home.activity.HeadViewSetActivity;
import com.belralor.taxidriver.home.activity.HeadViewSetActivity_ViewBinding;

/**
 * Click handler the view binding sets on one button of the avatar sheet: hands the click to the
 * activity's clickButton.
 */
public class TakePhotoListener implements View.OnClickListener {
    private final HeadViewSetActivity_ViewBinding binding;
    private final HeadViewSetActivity target;

    public TakePhotoListener(HeadViewSetActivity_ViewBinding binding, HeadViewSetActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.clickButton(v);
    }
}
