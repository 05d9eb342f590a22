/*
 * Shows the text lines of one log file, chosen by the logId and logFileName extras, and lets the
 * user share that file. Reading starts once, on the first window focus, and runs on a background
 * executor. The worker stores the lines in the shared field and posts a message to the main-thread
 * handler. The handler then attaches the adapter and scrolls to the last line. The adapter reads
 * lines directly, so it is only attached after lines has been set.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.setting.LogBinding;
import com.belralor.taxidriver.widget.TitleBarBinding;

import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.share.WeChatFileShare;
import app.tracker.LogStore;
import app.util3.DensityUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class LogActivity extends DidaBaseActivity {

    public TextView titleView;
    public ImageView backButton;
    public RecyclerView logList;
    public TextView shareButton;

    public String logFileName;
    public int logId;
    /**
     * Written by the worker thread and read by the adapter on the main thread; it is non-null
     * whenever the adapter is attached, because the message is sent only for non-null lines.
     */
    public List<String> lines;
    /**
     * The message code that means the lines are ready to show.
     */
    public final int messageWhat = 1;
    /**
     * Window focus can change many times; this flag makes the file load only once.
     */
    public boolean firstLoad = true;

    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * here because fields are initialized while the activity is constructed.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == messageWhat) {
                logList.setLayoutManager(new LinearLayoutManager(LogActivity.this, RecyclerView.VERTICAL, false));
                logList.setAdapter(adapter);
                // Opens at the end of the file, for example position 119 for 120 lines.
                logList.scrollToPosition(adapter.getItemCount() - 1);
            }
            // The loading indicator is hidden for any message, not only the ready one.
            hideLoading();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_log);

        TitleBarBinding titleBarBinding = binding.titleBarBinding;
        titleView = titleBarBinding.titleName;
        backButton = titleBarBinding.titleBack;
        shareButton = binding.shareTextView;
        logList = binding.logRecyclerView;

        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing.
        logId = intent.getIntExtra("logId", -1);
        logFileName = intent.getStringExtra("logFileName");
        titleView.setText(logFileName);
        shareButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the file at the type directory for logId plus the file name, under a
                // display name built from the file name and the user's cid.
                WeChatFileShare.shareFile(LogActivity.this, logFileName + "" + UserSession.getInstance().getCid(), LogStore.getTypeDir(logId) + "" + logFileName);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loading waits until the window first gains focus, so it starts after the page is on
        // screen.
        if (hasFocus && firstLoad) {
            firstLoad = false;
            loadLogLines();
        }
    }

    private void loadLogLines() {
        showLoading();
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If reading throws or returns null, no message is sent and the list never
                    // gets an adapter.
                    lines = LogStore.readLines(logId, logFileName);
                    if (lines != null) {
                        Message message = handler.obtainMessage();
                        message.what = messageWhat;
                        message.obj = lines;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        hideLoading();
    }

    //获取本地文件的二进制
    public static byte[] readFileBytes(String path) {
        FileInputStream in = null;
        byte[] bytes = null;
        try{
            in = new FileInputStream(path);
            int i = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while((i = in.read()) != -1){
                baos.write(i);
            }
            bytes = baos.toByteArray();
            baos.close();
            return bytes;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each row is a plain TextView padded 8dp top and bottom; getItemCount uses lines.size(), so
     * lines must be set before this adapter is attached.
     */
    public RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            TextItemHolder holder = new TextItemHolder(new TextView(LogActivity.this));
            holder.itemView.setPadding(0, DensityUtils.dpToPx(LogActivity.this, 8f), 0, DensityUtils.dpToPx(LogActivity.this, 8f));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // This cast holds because onCreateViewHolder only ever makes TextItemHolders that wrap
            // a TextView.
            TextView textView = (TextView) ((TextItemHolder) viewHolder).itemView;
            textView.setText(lines.get(i));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        public class TextItemHolder extends RecyclerView.ViewHolder {

            public TextItemHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    };

}
