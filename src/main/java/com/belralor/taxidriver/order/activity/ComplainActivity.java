/*
 * Lets the user pick complaint reasons for a ride and submit them. onCreate builds the views and
 * then requests the option list. The shared feedbackItems list feeds the adapter, while the list
 * footer holds an "other" checkbox with a free-text input. Every change in checks, text or the
 * other toggle goes through updateCommitVisibility, which shows the commit action only while
 * something is selected. Committing builds one content string and asks for confirmation in a
 * dialog before ComplainConfirmListener takes it.
 */
package com.belralor.taxidriver.order.activity;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belralor.business.http.HttpManager;
import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.FeedbackItemEntity;
import com.belralor.taxidriver.order.ItemComplainFooterBinding;
import com.belralor.taxidriver.order.widget.EditInputLayout;
import com.belralor.taxidriver.widget.LoadFailedView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：投诉页面
 */

public class ComplainActivity extends com.belralor.taxidriver.app.base.BaseActivity implements View.OnClickListener,
        com.belralor.taxidriver.order.listener.OnItemCheckedListener, EditInputLayout.OnTextChangedListener {
    com.belralor.taxidriver.databinding.ActivityComplainBinding binding;
    LinearLayout contentLayout;
    LoadFailedView loadFailedView;
    ItemComplainFooterBinding footerBinding;
    private TextView commitButton;
    List<FeedbackItemEntity> feedbackItems;
    com.belralor.taxidriver.order.adapter.FeedbackAdapter feedbackAdapter;
    /**
     * True while the footer's other option is ticked; it decides both the free-text length rules
     * and whether that text joins the content.
     */
    private boolean otherChecked;
    long rideId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (com.belralor.taxidriver.databinding.ActivityComplainBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_complain);
        binding.setActivity(this);
        initViews();
        loadFeedbackList();
    }

    private void initViews() {
        binding.titleBar.tvTitle.setText(getString(R.string.anonymous_complaint));
        binding.titleBar.titleBack.setOnClickListener(this);

        commitButton = binding.titleBar.tvAction;
        commitButton.setText(getString(R.string.commit));
        commitButton.setTextSize(15.0f);
        commitButton.setOnClickListener(this);

        ListView listView = binding.listView;
        feedbackItems = new ArrayList<>();
        // The same list instance given to the adapter is later scanned for isChecked items by
        // hasSelection and buildComplainContent.
        feedbackAdapter = new com.belralor.taxidriver.order.adapter.FeedbackAdapter(this, feedbackItems);
        footerBinding = (ItemComplainFooterBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_complain_footer, null, false);
        footerBinding.otherLayout.setOnClickListener(this);
        footerBinding.editInput.setListener(this);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerBinding.getRoot());
        listView.setAdapter(feedbackAdapter);

        footerBinding.editInput.setMode(EditInputLayout.MODE.MODE_LENGTH_TOAST);
        footerBinding.editInput.setMaxStringSize(500);
        footerBinding.editInput.setHint(getString(R.string.comment_appeal_hint));

        contentLayout = binding.contentLayout;
        loadFailedView = binding.failedView;
        loadFailedView.setRefreshListener(new ComplainRefreshListener(this));

        if (getIntent() != null){
            // Stays 0 when the intent has no ride_id extra.
            rideId = getIntent().getLongExtra("ride_id", 0L);
        }
    }

    final void loadFeedbackList() {
        // Shows the loading state before the request; the reply goes to FeedbackListCallback,
        // which gets this activity both as host and as context.
        showLoading("");
        HttpManager.request("V3/User/getFeedbackList")
                .addParam("type", "4")
                .send(new FeedbackListCallback(this, ComplainActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                goBack();
                break;
            case R.id.tv_action:
                // With other ticked, the typed text must be at least 7 characters after trimming,
                // so "  late  " (4 characters) stops here with a toast; text over the limit opens
                // no dialog.
                if(otherChecked) {
                    if (footerBinding.editInput.getText().toString().trim().length() < 7) {
                        ToastUtil.show("请至少输入7个字");
                        return;
                    }
                    if (!footerBinding.editInput.isOverMaxLength()) {
                        showConfirmDialog(buildComplainContent());
                    }
                }
                else{
                    // Without other, the content is just the checked options.
                    showConfirmDialog(buildComplainContent());
                }
                break;
            case R.id.other_ll:
                // Toggling keeps the footer checkbox in step with the flag, then shows or hides
                // the input, its footer and the keyboard together.
                otherChecked = !otherChecked;
                footerBinding.otherCheckBox.setChecked(otherChecked);
                if (otherChecked) {
                    showKeyboard(footerBinding.editInput.getEditText());
                    footerBinding.editInput.setVisibility(View.VISIBLE);
                    footerBinding.inputFooter.setVisibility(View.VISIBLE);
                } else {
                    hideKeyboard(footerBinding.editInput);
                    footerBinding.editInput.setVisibility(View.GONE);
                    footerBinding.inputFooter.setVisibility(View.GONE);
                }
                // Runs last so the new otherChecked value decides the commit button.
                updateCommitVisibility();
                break;
            case R.id.online_service_tv:
                com.belralor.taxidriver.web.WebPageLauncher.getInstance()
                        .open("http://www.carpool.example/app/go/cs/", this, getString(R.string.online_service));
                break;
        }
    }

    /**
     * Appends each checked option followed by ';' in list order, then the trimmed other text if
     * ticked: options A and B plus "late" give "A;B;late", and A alone without other gives "A;".
     */
    private String buildComplainContent() {
        StringBuilder contentBuilder = new StringBuilder();
        for (FeedbackItemEntity item : feedbackItems) {
            if (item.isChecked) {
                contentBuilder.append(item.content).append(";");
            }
        }
        if (otherChecked) {
            contentBuilder.append(footerBinding.editInput.getText().toString().trim());
        }
        return contentBuilder.toString();
    }

    private void showConfirmDialog(final String content) {
        getDialogBuilder()
                .setTitle(getString(R.string.complain_notice))
                .setMessage(getString(R.string.complain_content))
                .setNegativeButton(getString(R.string.photo_menu_cancel), null)
                .setPositiveButton(getString(R.string.confirm), new ComplainConfirmListener(this, content))
                .show();
    }

    /**
     * True if any option is checked; otherwise only a ticked other with non-blank text counts, so
     * ticking other alone leaves the button hidden until text is typed.
     */
    private boolean hasSelection() {
        for (FeedbackItemEntity item : feedbackItems) {
            if (item.isChecked) {
                return true;
            }
        }
        String otherText = footerBinding.editInput.getText().toString().trim();
        return otherChecked && otherText.length() > 0;
    }

    /**
     * update the visibility of commit button
     */
    public void updateCommitVisibility() {
        if (hasSelection()) {
            commitButton.setVisibility(View.VISIBLE);
        } else {
            commitButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each keystroke in the footer input re-evaluates the button, so clearing the text hides it
     * when nothing else is checked.
     */
    @Override
    public void onTextChanged(int inCount, CharSequence s) {
        updateCommitVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to HttpManager.cancel after teardown, tying the list request
        // started here to the screen's lifetime.
        HttpManager.cancel(this);
    }

    @Override
    public void onItemChecked() {
        updateCommitVisibility();
    }
}
