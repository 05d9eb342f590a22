/*
 * Blocking update screen that shows version, size and description from the CheckVersionResp passed
 * in the launch intent. It shows download progress that arrives two ways. One is MessageBus
 * message 701 carrying total and done sizes, from which it computes a percent. The other is a
 * local broadcast with action "ACTION_PROGRESS" carrying a ready percent. Both paths write the
 * same bar and label, so the latest update wins. The back key and the button both send the user to
 * the home screen instead of closing this activity. Bus and broadcast registration happen in
 * onCreate and are undone in onDestroy.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityMustUpdateBinding;
import com.belralor.taxidriver.entity.CheckVersionResp;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;

/**
 * 强制更新页面
 */
public class MustUpdateActivity extends DidaBaseActivity {
    public ImageView backIcon;
    public TextView titleText, versionText, sizeText, descriptionText, progressText;
    public ProgressBar progressBar;
    public Button updateButton;
    public CheckVersionResp versionInfo;
    /**
     * Defaults used before any progress message; each bus message overwrites all three.
     */
    public int totalSize = 0, doneSize = 100, progressPercent = 0;
    public double downloadPercent;

    /**
     * Marks this listener for message 701; it receives messages once MessageBus.register(this)
     * runs in onCreate.
     */
    @Subscribe(msgs = 701)
    public MessageListener downloadListener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            // Expects a Bundle payload with int keys total_size and done_size; a missing key reads
            // as 0.
            Bundle bundle = (Bundle) msg.payload;
            totalSize = bundle.getInt("total_size");
            doneSize = bundle.getInt("done_size");

            // A non-positive total is replaced by 100 so the division below never divides by zero.
            // A negative done count is clamped to 0.
            if (totalSize <= 0) {
                totalSize = 100;
            }
            if (doneSize <= 0) {
                doneSize = 0;
            }

            // Dividing by a Double avoids integer division. For example, 4500 of 10000 gives 45.0
            // and 45%, and 1 of 300 gives 0.33, which ceil turns into 1%.
            downloadPercent = (doneSize / Double.valueOf(totalSize)) * 100;
            progressPercent = (int) Math.ceil(downloadPercent);
            progressBar.setProgress(progressPercent);
            String value = "下载中（" + progressPercent + "%)";
            progressText.setText(value);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMustUpdateBinding mustUpdateBinding = DataBindingUtil.setContentView(this, R.layout.activity_must_update);
        descriptionText = mustUpdateBinding.contentText;
        versionText = mustUpdateBinding.titleText;
        sizeText = mustUpdateBinding.sizeText;
        progressBar = mustUpdateBinding.progressBar;
        progressText = mustUpdateBinding.progressText;
        // The button with the goBackButton id serves as the update button; its click goes home.
        updateButton = mustUpdateBinding.goBackButton;
        titleText = mustUpdateBinding.titleBar.titleName;
        backIcon = mustUpdateBinding.titleBar.titleBack;

        // The back icon is hidden so the title bar offers no way out of this screen.
        backIcon.setVisibility(View.INVISIBLE);
        titleText.setText("版本更新");

        loadVersionInfo();
        setupListeners();
        // 注册消息，便于更新进度
        MessageBus.getInstance().register(this);

        //注册下载进度广播接收者
        if (downloadReceiver == null) {
            // Created only if not already registered, so one receiver is registered per instance.
            downloadReceiver = new DownloadReceive();
            // The action string must match the action the download side broadcasts, or onReceive
            // never fires.
            IntentFilter filter = new IntentFilter("ACTION_PROGRESS");
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
        }
    }
    public DownloadReceive downloadReceiver = null;

    @Override
    public void onDestroy() {
        //注销下载进度广播接收者
        if (downloadReceiver != null) {
            // The local receiver is unregistered before the base teardown; the bus listener is
            // unregistered right after it.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    public class DownloadReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents with the matching action update the views.
            if ("ACTION_PROGRESS".equals(intent.getAction())) { // 验证 Intent 是否能被该过滤器处理
                // This path already carries a percent, so no size math is done; a missing extra
                // shows 0%.
                int progress = intent.getIntExtra("PROGRESS_KEY", 0);
                progressBar.setProgress(progress);
                String value = "下载中（" + progress + "%)";
                progressText.setText(value);
            }
        }
    }

    /**
     * 加载版本信息
     */
    private void loadVersionInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra, or no intent, leaves versionInfo null, and the layout's default
            // texts stay.
            versionInfo = (CheckVersionResp) intent.getSerializableExtra(UpdateVersionActivity.EXTRA_VERSION);
        }
        if (versionInfo != null) {
            // Each text is replaced only when its field is non-empty, so blank server fields keep
            // the layout defaults.
            if (!TextUtils.isEmpty(versionInfo.version)) {
                String value = "最新版本：V" + versionInfo.version;
                versionText.setText(value);
            }

            if (!TextUtils.isEmpty(versionInfo.size)) {
                String value = "版本大小：" + versionInfo.size;
                sizeText.setText(value);
            }

            if (!TextUtils.isEmpty(versionInfo.description)) {
                descriptionText.setText(versionInfo.description);
            }
        }
    }

    private void setupListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToHome();
            }
        });
    }

    private void navigateToHome() {
        // Launching the home category with NEW_TASK moves the app to the background without
        // finishing this activity, so returning to the app shows this screen again.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default finish never runs; other keys go to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
