/*
 * Shows the driver's medal wall: a list whose data comes from MedalWallViewModel and is pushed
 * into MedalWallAdapter through a LiveData observer, and whose toolbar gains a thin divider once
 * the list is scrolled. onCreate binds the layout, then sets up the view model (which starts the
 * first load and registers with MessageBus) and then the views. Messages from the bus open the
 * share screen, a web page routed by DeepLinkRouter, or the medal detail screen. A successful
 * return from a screen started with request code 1 triggers a reload, and onDestroy unregisters
 * from the bus.
 */
package com.belralor.taxidriver.medal.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityMedalWallBinding;
import com.belralor.taxidriver.entity.medal.MedalInfoResp;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.medal.view.adapter.MedalWallAdapter;
import com.belralor.taxidriver.medal.viewmodel.MedalWallViewModel;

import app.config3.AppConfig;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;

import java.util.List;

public final class MedalWallActivity extends DidaBaseActivity {
    private ActivityMedalWallBinding binding;
    private MedalWallViewModel viewModel;
    private MedalWallAdapter adapter;
    private View divider;

    /**
     * Builds the divider hidden and full width, half a dp tall; the scroll listener later decides
     * when it shows.
     */
    private void createDivider() {
        divider = new View(this);
        divider.setVisibility(View.GONE);
        divider.setBackgroundColor(getResources().getColor(R.color.color_36ffecd7));
        divider.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 0.5f)
        ));
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MedalWallViewModel.class);
        // Observing with this activity as owner ties delivery to its lifecycle, so no manual
        // removal is needed.
        viewModel.medalInfo.observe(this, medalInfoObserver);

        loadMedalInfo();
        // Registration pairs with the unregister in onDestroy; without it the listener below would
        // receive no messages.
        MessageBus.getInstance().register(this);
    }

    private void initViews() {
        adapter = new MedalWallAdapter();

        createDivider();
        binding.toolBar.addView(divider);
        binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final RecyclerView.LayoutManager layoutManager = binding.itemList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The list counts as at the top only when item 0 is completely visible; a
                    // result of 1 after scrolling, or -1 when no item is fully visible, both count
                    // as scrolled.
                    boolean atTop = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
                    if (divider != null) {
                        divider.setVisibility(atTop ? View.GONE : View.VISIBLE);
                    }
                    // At the top the list is transparent and the divider hidden; once scrolled it
                    // turns opaque and the divider shows.
                    recyclerView.setBackgroundColor(getResources().getColor(atTop ? R.color.color_transparent : R.color.color_282A42));
                }
            }
        });
        binding.itemList.setAdapter(adapter);
    }

    private void loadMedalInfo() {
        viewModel.loadMedalInfo();
    }

    public static void launchFromApp() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), MedalWallActivity.class);
        // Starting an activity from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    private final Observer<MedalInfoResp> medalInfoObserver = new Observer<MedalInfoResp>() {
        @Override
        public void onChanged(MedalInfoResp info) {
            // Both adapter calls are null-guarded so a delivery arriving before initViews creates
            // the adapter is dropped instead of throwing.
            if (adapter != null) adapter.setInfo(info);
            refreshAdapter();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code this activity passes to MedalDetailActivity.start below, so only a
        // successful return from that screen reloads the data.
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            loadMedalInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_wall);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.android_status), !isDarkMode(), 0);
        // initViewModel runs before initViews, so loading starts before the adapter and scroll
        // listener exist; the observer's guards cover that gap.
        initViewModel();
        initViews();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    /**
     * Entrance
     */

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, MedalWallActivity.class);
        activity.startActivityWithAnim(intent);
    }


    @Subscribe(msgs = {2001, 2003, 2002})
    public final MessageListener eventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            switch (message.type){
                case 2001:
                    // Sharing needs at least one medal; with a null or empty list only a toast is
                    // shown, and the click event is tracked in both cases.
                    List<TaxiDriverMedalEntity> medals = viewModel.getMedals();
                    if (!CollectionUtils.isEmpty(medals)) {
                        MedalShareActivity.start(MedalWallActivity.this, medals);
                    } else {
                        ToastUtils.showShortToast("暂未获得任何勋章，无法进行分享，请您再接再厉");
                    }
                    TrackEventUtils.onEvent(MedalWallActivity.this, "sjd_basic_app_click_share_allMedals");
                    break;
                case 2002:
                    DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("hapis/go/code/Mbguu"), MedalWallActivity.this, null);
                    break;
                case 2003:
                    // The detail screen needs the latest response, so nothing opens until the
                    // first load has produced a value; the message payload is cast to int and
                    // passed through.
                    MedalInfoResp medalInfoResp = viewModel.medalInfo.getValue();
                    if(medalInfoResp!=null){
                        MedalDetailActivity.start(MedalWallActivity.this,1,medalInfoResp,(int)message.payload);
                    }


                    break;
                default:
                    break;
            }

        }
    };

}
