/*
 * Screen shown after a complaint; it loads the feedback for one ride. onCreate binds the layout,
 * and initViews wires the title bar and the failure view and reads the ride id from the intent.
 * loadFeedbackInfo then shows a loading state and sends the request, whose result goes to
 * FeedbackInfoCallback. Clicks on the back button and on the online service entry are handled in
 * onClick. When the activity is destroyed, it cancels its requests and posts event 503 to
 * EventCenter.
 */
package com.belralor.taxidriver.order.activity;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belralor.business.http.HttpManager;
import com.belralor.library.event.EventCenter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.LoadFailedView;

/**
 * description：投诉成功页面
 */

public class ComplainSucActivity extends com.belralor.taxidriver.app.base.BaseActivity implements View.OnClickListener {
    com.belralor.taxidriver.databinding.ActivityComplainSucBinding binding;

    LinearLayout contentLayout;

    LoadFailedView loadFailedView;

    public String content;

    /**
     * Stays 0 when there is no intent or it lacks the taxi_ride_id extra.
     */
    private long rideId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (com.belralor.taxidriver.databinding.ActivityComplainSucBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_complain_suc);
        binding.setActivity(this);
        // initViews has to run first, because it sets rideId, which the request sends.
        initViews();
        loadFeedbackInfo();
    }

    private void initViews() {
        contentLayout = binding.contentLayout;

        loadFailedView = binding.failedView;
        loadFailedView.setRefreshListener(new ComplainSucRefreshListener(this));

        binding.titleBar.titleBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getString(R.string.anonymous_complaint));

        if (getIntent() != null) {
            rideId = getIntent().getLongExtra("taxi_ride_id", 0L);
        }
    }

    final void loadFeedbackInfo() {
        showLoading("");
        // The ride id is sent as a string, so a missing extra sends "0".
        HttpManager.request("Taxi/Base/getFeedbackInfo")
                .addParam("taxi_ride_id", String.valueOf(rideId))
                .send(new FeedbackInfoCallback(this, ComplainSucActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                goBack();
                break;
            case R.id.online_service_tv:
                // Opens the customer service web page, titled with the online_service string.
                com.belralor.taxidriver.web.WebPageLauncher.getInstance()
                        .open("http://www.carpool.example/app/go/cs/", this, getString(R.string.online_service));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests registered against this activity before the event is posted.
        HttpManager.cancel(this);
        EventCenter.getInstance().post(503);
    }
}
