package com.belralor.taxidriver.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.databinding.FragmentNoticeLevel2Binding;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import app.db.message.MessageDb;
import app.notice.item.NoticeLevel2Item;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of one push class, newest first. Opening the list marks that class read.
 */
public class NoticeLevel2Fragment extends BaseFragment {
    public static final String ARG_PUSH_CLASS = "push_class";

    public FragmentNoticeLevel2Binding binding;
    public RecyclerView recyclerView;
    public final List<NoticeLevel2Item> items = new ArrayList<>();
    public CommonRecyclerViewAdapter adapter;

    public static NoticeLevel2Fragment newInstance(String pushClass) {
        NoticeLevel2Fragment fragment = new NoticeLevel2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PUSH_CLASS, pushClass);
        fragment.setArguments(args);
        return fragment;
    }

    public String getPushClass() {
        return getArguments() != null ? getArguments().getString(ARG_PUSH_CLASS) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNoticeLevel2Binding.inflate(inflater, container, false);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new CommonRecyclerViewAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);
        ((ViewGroup) binding.getRoot()).addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestNotices();
    }

    public void requestNotices() {
        String pushClass = getPushClass();
        if (!MessageDb.isDatabaseReady() || pushClass == null) {
            return;
        }
        MessageDb.getInstance().markReadByPushClass(pushClass);
        MessageDb.getInstance().findNoticesByPushClass(pushClass, new FindMultiCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> void onFinish(List<T> list) {
                if (getView() == null) {
                    return;
                }
                items.clear();
                if (list != null) {
                    for (NoticeMessage message : (List<NoticeMessage>) list) {
                        items.add(NoticeLevel2Item.fromMessage(message));
                    }
                }
                adapter.setItems(items);
            }
        });
    }
}
