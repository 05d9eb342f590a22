/*
 * Lists the log files of one log type, given by the logId extra, and opens LogActivity on the
 * chosen file. It reuses the activity_log layout, and its recycler view holds one LogFileItem per
 * file name returned by LogStore. Listing is done synchronously in onCreate. The activity passes
 * itself to the adapter as the FileSelectListener, and onFileSelected forwards the same logId and
 * the chosen name to LogActivity.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.setting.LogBinding;
import com.belralor.taxidriver.widget.TitleBarBinding;

import app.callback3.FileSelectListener;
import app.logs.ui.LogFileItem;
import app.tracker.LogStore;

import java.util.ArrayList;
import java.util.List;

public class LogFileListActivity extends DidaBaseActivity implements FileSelectListener {

    public TextView titleView;
    public ImageView backButton;
    public RecyclerView fileList;
    public List<String> fileNames;
    public CommonRecyclerViewAdapter adapter;
    public int logId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_log);

        TitleBarBinding titleBarBinding = binding.titleBarBinding;
        titleView = titleBarBinding.titleName;
        backButton = titleBarBinding.titleBack;
        fileList = binding.logRecyclerView;

        // Defaults to -1 when absent; the same value is passed on to LogActivity.
        logId = getIntent().getIntExtra("logId", -1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The title is whatever LogStore derives for this logId.
        titleView.setText(LogStore.getBlankSuffix(logId));

        loadLogFiles();
    }

    /**
     * A null or empty listing yields an empty list rather than an error. The adapter is created
     * only when none exists yet.
     */
    private void loadLogFiles() {
        fileNames = LogStore.listLogFiles(logId);
        List<LogFileItem> logFileItems = new ArrayList<>();
        if (fileNames != null && !fileNames.isEmpty()) {
            for (String fileName : fileNames) {
                logFileItems.add(new LogFileItem(fileName));
            }
        }
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(logFileItems, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            fileList.setLayoutManager(layoutManager);
            fileList.setAdapter(adapter);
        }
    }

    @Override
    public void onFileSelected(String fileName) {
        Intent intent = new Intent(this, LogActivity.class);
        intent.putExtra("logId", logId);
        intent.putExtra("logFileName", fileName);
        startActivity(intent);
    }
}
