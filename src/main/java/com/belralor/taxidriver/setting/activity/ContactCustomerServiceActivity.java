/*
 * Customer service page: its three rows open the online help H5 page, call the hotline through
 * PhoneUtils, or route to the feedback URL through DeepLinkRouter.
 */
package com.belralor.taxidriver.setting.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.constant.UrlConst;
import com.belralor.taxidriver.databinding.ActivityContactCsBinding;

import app.build.router.DeepLinkRouter;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.util3.PhoneUtils;

/**
 * 联系客服：在线客服（H5 客服中心）、客服电话、意见反馈。
 */
public class ContactCustomerServiceActivity extends DidaBaseActivity {

    /**
     * Relative path whose query ends in user_cid=, so the current user's cid is appended directly
     * after it.
     */
    public static final String KEFU_PATH = "static/h5/zhuanche/activity/driverkefu/index.html?user_cid=";

    public ActivityContactCsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_cs);
        binding.setContactActivity(this);
        binding.titleBar.titleName.setText("联系客服");
        binding.titleBar.titleBack.setOnClickListener(v -> finish());
        binding.online.setOnClickListener(v -> openOnlineService());
        binding.phoneline.setOnClickListener(v -> PhoneUtils.callHotline(this));
        binding.ideaFeedback.setOnClickListener(v ->
                DeepLinkRouter.getInstance().route(UrlConst.URL_FEEDBACK, this, "意见反馈"));
    }

    public void openOnlineService() {
        // The path plus cid goes through AppConfig.buildH5Url, and the result is routed with the
        // page title 客服中心.
        String url = AppConfig.buildH5Url(KEFU_PATH + UserSession.getInstance().getCid());
        DeepLinkRouter.getInstance().route(url, this, "客服中心");
    }

}
