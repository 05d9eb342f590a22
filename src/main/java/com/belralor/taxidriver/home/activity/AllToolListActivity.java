/*
 * Shows tool entries from the view model split into a selected list and a candidate list, each in
 * its own RecyclerView, and lets the user move entries between them in edit mode. Loaded lists go
 * through adObserver into splitTools and then refreshAdapters. Both adapters hold the same two
 * list objects, so changing those lists and calling refresh updates both views. Tool clicks arrive
 * as bus message 1702 and a request to enter edit mode as 1703, through messageListener, which is
 * registered in onCreate and unregistered in onDestroy. Leaving edit mode saves the selected list
 * through the view model when a change is pending.
 */
package com.belralor.taxidriver.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityAllToolListBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.adapter.AllToolListAdapter;
import com.belralor.taxidriver.home.vm.AllToolListViewModel;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.driver.util.AdUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;

import java.util.ArrayList;
import java.util.List;

public final class AllToolListActivity extends DidaBaseActivity {
    public ActivityAllToolListBinding binding;
    public AllToolListViewModel viewModel;

    /**
     * Both lists are final and shared with both adapters, so they are cleared and refilled in
     * place, never replaced.
     */
    public final List<AdEntity> selectedTools = new ArrayList<>();
    public final List<AdEntity> candidateTools = new ArrayList<>();

    public AllToolListAdapter selectedAdapter;
    public AllToolListAdapter candidateAdapter;

    /**
     * pendingSave is set by any editing click on a non-hidden tool and cleared only by a
     * successful save, so after a failed save the next exit from edit mode tries again.
     */
    public boolean isEditing;
    public boolean pendingSave;

    public final Observer<List<AdEntity>> adObserver = list -> {
        splitTools(list);
        refreshAdapters();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_tool_list);
        binding.setLifecycleOwner(this);

        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);

        // isEditing is still false here, so the header starts with the non-editing hint.
        updateHeaderText(isEditing);

        // The first argument is true for the selected list's adapter and false for the candidate
        // one; each gets the same two lists.
        selectedAdapter = new AllToolListAdapter(true, selectedTools, candidateTools);
        binding.rvMore.setAdapter(selectedAdapter);

        candidateAdapter = new AllToolListAdapter(false, selectedTools, candidateTools);
        binding.rvTools.setAdapter(candidateAdapter);

        binding.globalBottomNavigationBar.setStyle(1, 1);
        binding.globalBottomNavigationBar.setActionText(getString(R.string.all_tools_toolbar_edit));
        binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finish();
            }

            @Override
            public void onActionClick() {
                super.onActionClick();
                toggleEditMode();
            }
        });

        viewModel = ViewModelProviders.of(this).get(AllToolListViewModel.class);
        viewModel.observeAdList(this, adObserver);

        viewModel.loadActivityBars();

        MessageBus.getInstance().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unobserveAdList(this);
        MessageBus.getInstance().unregister(this);
    }

    /**
     * 1702 carries the clicked AdEntity as its payload; 1703 only enters edit mode and never
     * leaves it.
     */
    @Subscribe(msgs = {1702, 1703})
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            switch (message.type) {
                case 1702:
                    AdEntity entity = (AdEntity) message.payload;
                    onToolClicked(entity);
                    break;
                case 1703:
                    if (!isEditing()) {
                        toggleEditMode();
                    }
                    break;
            }
        }
    };

    private boolean isEditing() {
        return isEditing;
    }

    /**
     * Each toggle updates the action text, logs a tracking event, rewrites the header and
     * refreshes both adapters; a save is tried only when leaving edit mode.
     */
    private void toggleEditMode() {
        isEditing = !isEditing;
        if (isEditing) {
            binding.globalBottomNavigationBar.setActionText(getString(R.string.all_tools_toolbar_edit_complete));
            TrackEventUtils.onEvent(this, "sjd_basic_toolsPage_click_edit");
        } else {
            binding.globalBottomNavigationBar.setActionText(getString(R.string.all_tools_toolbar_edit));
            TrackEventUtils.onEvent(this, "sjd_basic_toolsPage_click_finish_edit");
            saveIfChanged();
        }
        updateHeaderText(isEditing);
        refreshAdapters();
    }

    private void saveIfChanged() {
        if (!pendingSave) {
            return;
        }
        showLoadingDialog();

        // The view model receives the live selectedTools list; on failure pendingSave stays true.
        viewModel.saveToolList(selectedTools, new SyncCallback() {
            @Override
            public void onSynced(boolean success) {
                dismissLoadingDialog();
                if (success) {
                    pendingSave = false;
                }
            }
        });
    }

    private void updateHeaderText(boolean isEditing) {
        SpanUtils spanUtils = new SpanUtils();
        if (isEditing) {
            spanUtils.append("最多可自定义添加三项功能。");
        } else {
            spanUtils.append("点击右下角“")
                    .append("编辑").setBold()
                    .append("”，可将常用工具添加至首页。");
        }
        binding.tvTips.setText(spanUtils.create());
    }

    /**
     * An empty list hides its RecyclerView without refreshing its adapter.
     */
    private void refreshAdapters() {
        if (!CollectionUtils.isEmpty(selectedTools)) {
            binding.rvMore.setVisibility(View.VISIBLE);
            if (selectedAdapter != null) {
                selectedAdapter.setEditMode(isEditing);
                selectedAdapter.refresh();
            }
        } else {
            binding.rvMore.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(candidateTools)) {
            binding.rvTools.setVisibility(View.VISIBLE);
            if (candidateAdapter != null) {
                candidateAdapter.setEditMode(isEditing);
                candidateAdapter.refresh();
            }
        } else {
            binding.rvTools.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty input leaves both lists as they were. Otherwise the first six non-null
     * entries that AdUtils reports as hidden or shown go to selectedTools in input order, and
     * every other entry goes to candidateTools. For example, eight matching entries give six
     * selected and two candidates.
     */
    private void splitTools(List<AdEntity> items) {
        if (items != null && !items.isEmpty()) {
            selectedTools.clear();
            candidateTools.clear();

            int count = 0;
            for (AdEntity entity : items) {
                if (entity == null) {
                    continue;
                }

                if (count < 6 && (AdUtils.isAdHidden(entity) || AdUtils.isAdShown(entity))) {
                    selectedTools.add(entity);
                    count++;
                } else {
                    candidateTools.add(entity);
                }
            }
        }
    }

    private void addTool(AdEntity tool) {
        // The selected list is capped at six entries; a tool moves only if it is found in
        // candidateTools.
        if (selectedTools.size() == 6) {
            ToastUtils.showShortToast("最多只可添加三项");
            return;
        }

        if (candidateTools.remove(tool)) {
            if (selectedTools.add(tool)) {
                refreshAdapters();
            }
        }

    }

    /**
     * A removed tool goes to the front of candidateTools.
     */
    private void removeTool(AdEntity tool) {
        if (selectedTools.remove(tool)) {
            candidateTools.add(0, tool);
            refreshAdapters();
        }
    }

    /**
     * In edit mode a hidden tool cannot be moved, even though splitTools may place it among the
     * selected ones. pendingSave is set before the move, even when addTool then refuses it at the
     * cap. Outside edit mode the click goes to AdUtils.handleAdClick.
     */
    private void onToolClicked(AdEntity tool) {
        if (isEditing) {
            if (AdUtils.isAdHidden(tool)) {
                return;
            }

            pendingSave = true;

            if (selectedTools.contains(tool)) {
                removeTool(tool);
            } else {
                addTool(tool);
            }
        } else {
            AdUtils.handleAdClick(tool, this);
        }
    }

    /**
     * Result hook for saveToolList; success true clears pendingSave.
     */
    public interface SyncCallback {
        void onSynced(boolean success);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    public boolean isImmersive() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }
}
