/*
 * Shows a screen for appealing the driver's car information. onCreate sets up the data-bound
 * layout, wires the title and text click handlers, then fetches draw-out info from the server and
 * binds it into the layout. A loading dialog opens before the request and is dismissed in each of
 * the success, API-response and error callbacks. Clicks either open the driver certification
 * screen, close this screen with an animation, or route an H5 page through the deep-link router.
 * onDestroy passes this activity to LegacyApiRequest.cancel.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityCarInfoComplainBinding;
import com.belralor.taxidriver.entity.DrawOutInfoResp;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;

import app.build.router.DeepLinkRouter;
import app.config3.AppConfig;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;

public class CarInfoComplainActivity extends DidaBaseActivity implements View.OnClickListener{

    public ActivityCarInfoComplainBinding binding;
    public TextView tvUpdateCarInfo;

    private void requestDrawOutInfo(){
        showLoadingDialog();
        ApiRequest.create("taxi/driver/car/drawOutInfo")
                .get(new ApiClient.ApiCallback<DrawOutInfoResp>(this) {
                    @Override
                    public void onSuccess(DrawOutInfoResp resp) {
                        dismissLoadingDialog();
                        // The response can arrive after the user has left the screen, so the
                        // result is not bound into a destroyed activity.
                        if (!isDestroyed()) {
                            // A response without draw_out_info leaves whatever the layout already
                            // shows.
                            if (resp.draw_out_info != null){
                               binding.setDrawOutInfo(resp.draw_out_info);
                            }
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    private void initViews(){
        binding.titleBar.titleName.setText("车辆信息申诉");
        binding.titleBar.titleBack.setOnClickListener(this);
        tvUpdateCarInfo = binding.tvComplainSubmitText;
        // The string resource holds HTML markup, so Html.fromHtml renders its styling instead of
        // showing the raw tags.
        tvUpdateCarInfo.setText(Html.fromHtml(getString(R.string.update_car_info)));;
        tvUpdateCarInfo.setOnClickListener(this);
        binding.tvComplainTypeText.setOnClickListener(this);
        binding.tvComplainContentText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_car_info:
                // 更新车辆信息
                DriverCertifyInfoActivity.launchFrom(this);
                // Finishing after the launch means that pressing back on the certification screen
                // does not return here.
                finish();
                break;
            case R.id.title_back:
            case R.id.tv_car_info_close:
                finishWithAnimation();
                break;
            case R.id.tv_go_car_info:
                DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("didataxi/certificationInfo/index.html?car_id=%s&isnight=%s"), this, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initViews, which reads every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_info_complain);
        initViews();
        requestDrawOutInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LegacyApiRequest.cancel(this);
    }

    /**
     * Uses the base activity's animated start, which pairs with finishWithAnimation on close.
     */
    public static void start(BaseActivity activity) {
        activity.startActivityWithAnim(new Intent(activity, CarInfoComplainActivity.class));
    }
}
