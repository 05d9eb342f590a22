/*
 * Lets the user open per-category log lists or zip the whole log root directory and share the
 * archive. The send action starts a background task. That task empties the zip cache folder,
 * builds an archive name and compresses the logs, then posts a message to the handler. The handler
 * runs on the main thread, clears the busy flag and shares the file only when the message says the
 * zip succeeded. zipDir and logFileName are written by the worker before the message is sent and
 * read by the handler afterwards.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivitySysLogTypeBinding;

import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.util3.ZipUtils;
import app.share.WeChatFileShare;
import app.tracker.LogStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统日志
 */
public class LogTypeActivity extends DidaBaseActivity implements View.OnClickListener {
    /**
     * Built during field initialisation on the UI thread, so handleMessage runs on the main
     * thread. what 0 means the zip finished and anything else means it failed. zipping is reset
     * either way so the send button works again.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            zipping = false;
            if (msg.what != 0) {
                return;
            }
            // zipDir and logFileName were set by the worker task that sent this message, so they
            // point at the archive it just wrote.
            WeChatFileShare.shareFile(LogTypeActivity.this, logFileName, zipDir + logFileName);
        }
    };

    /**
     *时间格式：yyyyMMdd_HHmmss
     */
    private String getTimestamp() {

        // A fixed locale keeps the output independent of the device language. The pattern gives 15
        // characters: eight date digits, an underscore and six time digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK);
        return simpleDateFormat.format(new Date());
    }
    @NonNull
    private String buildLogFileName() {
        // The result has the form log_<rootTag>_<timestamp>_<cid>.zip. The per-second timestamp
        // makes archives from separate sends differ by name.
        String cid = UserSession.getInstance().getCid();
        return "log_" + LogStore.rootTag + "_" + getTimestamp() + "_" + cid + ".zip";
    }

    public ImageView backIcon;
    public TextView actionText;
    public TextView positionLogText, mapLogText, imLogText, ttsLogText, netLogText, titleText;
    /**
     * Reassigned by the worker thread on every send.
     */
    public String zipDir;
    // 最近一次打包生成的日志文件名
    private String logFileName;
    // Set and cleared on the main thread while a zip task runs.
    private boolean zipping;


    /**
     * Needs the view fields assigned in onCreate first. Each listener is this activity, and
     * onClick dispatches on view id.
     */
    private void bindClickListeners() {
        backIcon.setOnClickListener(this);
        actionText.setOnClickListener(this);
        imLogText.setOnClickListener(this);
        mapLogText.setOnClickListener(this);
        netLogText.setOnClickListener(this);
        positionLogText.setOnClickListener(this);
        ttsLogText.setOnClickListener(this);
    }

    /**
     * The id passed is chosen in onClick: 1 map, 2 IM, 3 net, 4 TTS and 5 position.
     */
    private void openLogFileList(int logId) {
        Intent intent = new Intent(this, LogFileListActivity.class);
        intent.putExtra("logId", logId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finishWithAnimation();
                break;
            case R.id.tv_action:
                // Repeat taps are ignored while an archive is being built. The flag is set here on
                // the main thread before the task is queued and cleared only by the handler.
                if (zipping) {
                    break;
                }
                zipping = true;
                ExecutorHelper.execute(new Runnable() {
                    @Override
                    public void run() {
                        boolean done = false;
                        // finally guarantees a message is always posted, so zipping is cleared
                        // even when compression throws. done then stays false, message 1 is sent
                        // and nothing is shared.
                        try {
                            zipDir = LogStore.getCacheDir() + "zip/";
                            File file = new File(zipDir);
                            // Only plain files are deleted, so old archives don't pile up;
                            // subdirectories are left as they are.
                            if (file.exists()) {
                                for (File child : file.listFiles()) {
                                    if (child.isFile()) {
                                        child.delete();
                                    }
                                }
                            } else {
                                file.mkdirs();
                            }
                            String rootDir = LogStore.getRootDir();
                            logFileName = buildLogFileName();
                            // Compresses everything under the log root into zipDir plus the new
                            // name.
                            ZipUtils.compressToZip(rootDir, zipDir + logFileName);
                            done = true;
                        } finally {
                            // 0 reports success and 1 reports failure, matching the check in
                            // handleMessage.
                            handler.sendEmptyMessage(done ? 0 : 1);
                        }
                    }
                });
                break;
            case R.id.tv_map_log:
                openLogFileList(1);
                break;
            case R.id.tv_tts_log:
                openLogFileList(4);
                break;
            case R.id.tv_position_log:
                openLogFileList(5);
                break;
            case R.id.tv_net_log:
                openLogFileList(3);
                break;
            case R.id.tv_im_log:
                openLogFileList(2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySysLogTypeBinding mBinder = DataBindingUtil.setContentView(this, R.layout.activity_sys_log_type);
        titleText = mBinder.titleBar.titleName;
        backIcon = mBinder.titleBar.titleBack;
        actionText = mBinder.titleBar.tvAction;
        imLogText = mBinder.tvImLog;
        mapLogText = mBinder.tvMapLog;
        netLogText = mBinder.tvNetLog;
        positionLogText = mBinder.tvPositionLog;
        ttsLogText = mBinder.tvTtsLog;
        // The title text gets no click listener; only the back icon, the send label and the five
        // log entries respond.
        titleText.setText("系统日志");
        actionText.setVisibility(View.VISIBLE);
        actionText.setText("发送");
        bindClickListeners();
    }
}
