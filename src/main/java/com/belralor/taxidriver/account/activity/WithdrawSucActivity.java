/*
 * Shows the withdrawal-success page: reads an optional tips string from the launching intent,
 * hands the activity to the data-bound layout, and wires the title bar's back button to close the
 * screen.
 */
package com.belralor.taxidriver.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityWithdrawSucBinding;
import com.belralor.taxidriver.widget.TitleBarBinding;

import app.message.MessageBus;

/**
 * Description: 提现成功页面
 */
public class WithdrawSucActivity extends DidaBaseActivity implements View.OnClickListener {

  public String tips;

  public ActivityWithdrawSucBinding binding;
  public TextView titleView;
  public ImageView backButton;

  private void initData() {
    if (getIntent() != null) {
      tips = getIntent().getStringExtra("tips");
    }
    // Set after tips is read so the layout binding sees its value; tips stays null when the intent
    // lacks the extra.
    binding.setActivity(this);
  }

  private void initTitleBar() {
    TitleBarBinding titleBar = binding.titleBar;
    titleView = titleBar.titleName;
    backButton = titleBar.titleBack;
    titleView.setText(getString(R.string.withdraw_success));
    backButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finishWithAnimation();
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before initTitleBar and initData, which both read it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_suc);
    initTitleBar();
    initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears key 601 on the shared MessageBus when this page is destroyed.
    MessageBus.getInstance().clear(601);
  }
}
