/*
 * Shows stored notice messages as a divided vertical list and reloads them each time the fragment
 * resumes. onCreateView inflates the layout, and initViews then wires the RecyclerView to an
 * adapter built over the items list. onResume calls requestNotices, which shows a loading
 * indicator and passes a NoticeQueryCallback holding this fragment to MessageDb.findNotices. The
 * static helpers give other classes access to the fragment's fields and private steps: dismissing
 * loading, storing messages and rebuilding the list. refreshItems converts messages into list
 * items, skipping any message whose push class matches the title of an item already listed.
 */
package com.belralor.taxidriver.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.util.DensityUtil;
import app.db.message.MessageDb;
import app.modules.driver.message.callback.NoticeQueryCallback;
import app.notice.item.NoticeListItem;

import com.belralor.business.adapter.CommonItemDecoration;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentNotificationBinding;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {
    public FragmentNotificationBinding binding;
    public RecyclerView recyclerView;
    public TextView emptyView;

    /**
     * The adapter is built over this list object, so refreshItems clears and refills it in place
     * rather than replacing it.
     */
    public List<NoticeListItem> items;
    /**
     * Starts as an empty list in initViews and is swapped for another list only through
     * setNoticeMessages.
     */
    public List<NoticeMessage> noticeMessages;
    public CommonRecyclerViewAdapter adapter;

    /**
     * Exposes the inherited dismissLoading to other classes, since requestNotices shows the
     * indicator and never hides it.
     */
    public static void dismissLoadingFor(NotificationFragment fragment) {
        fragment.dismissLoading();
    }

    public static List<NoticeMessage> getNoticeMessages(NotificationFragment fragment) {
        return fragment.noticeMessages;
    }

    public static TextView getEmptyView(NotificationFragment fragment) {
        return fragment.emptyView;
    }

    public static RecyclerView getRecyclerView(NotificationFragment fragment) {
        return fragment.recyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view for the framework to
        // attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        // initViews reads views from binding, so it can only run after the inflate above.
        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        recyclerView = binding.notificationRv;
        emptyView = binding.noNoticeTv;

        // Lets binding expressions that observe LiveData follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The divider thickness is 0.5 dp, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new CommonItemDecoration(getActivity(), 0,
                 DensityUtil.dp2px(getActivity(),0.5f), ContextCompat.getColor(getActivity(), R.color.color_E7E7E7)));

        // These lists exist before the first onResume query, so a result can be shown without null
        // checks.
        noticeMessages = new ArrayList<>();
        items = new ArrayList<>();
        adapter = new CommonRecyclerViewAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);
    }

    public void requestNotices() {
        // If the database is not ready, nothing happens: no loading indicator, the list keeps its
        // current content, and the next resume tries again.
        if (MessageDb.isDatabaseReady()) {
            // The indicator stays up until dismissLoading is called, which dismissLoadingFor
            // exposes to other classes.
            showLoading("");
            MessageDb.getInstance().findNotices(new NoticeQueryCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the notices.
        requestNotices();
    }

    /**
     * Replaces the stored list with the given one and returns that same list, so a caller can
     * assign and use it in one expression.
     */
    public static List<NoticeMessage> setNoticeMessages(NotificationFragment fragment, List<NoticeMessage> messages) {
        fragment.noticeMessages = messages;
        return messages;
    }

    public static void refreshItemsFor(NotificationFragment fragment, List<NoticeMessage> messages) {
        fragment.refreshItems(messages);
    }

    private void refreshItems(List<NoticeMessage> msgs) {
        // Clearing first means isDuplicate only compares against items added in this pass. For
        // example, messages with push classes A, B and A give two items if the first A produced an
        // item titled A.
        items.clear();
        for (NoticeMessage msg : msgs) {
            if (!isDuplicate(msg)) {
                items.add(NoticeListItem.fromMessage(msg));
            }
        }
        // Passes the same list object that the adapter was built with.
        adapter.setItems(items);
    }

    // An item counts as a duplicate when one with the same push class is already listed.
    private boolean isDuplicate(NoticeMessage msg) {
        // On an empty list this returns false at once, so the first message is always added.
        if (items != null && items.size() > 0) {
            for (NoticeListItem item : items) {
                // An empty title or an empty push class never counts as a match, so messages
                // without a push class are never skipped.
                if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(msg.getPushClass())) {
                    if (item.getTitle().equals(msg.getPushClass())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
