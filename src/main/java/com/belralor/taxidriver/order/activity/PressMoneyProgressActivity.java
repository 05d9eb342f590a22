/*
 * Shows a list of progress entries for one ride, fetched through a view model keyed by the ride
 * id, above three fixed hint lines styled with coloured spans. onCreate sets the data-bound layout
 * and fits the status bar view. It then reads the ride id from the intent and creates the view
 * model, which starts the fetch at once. Next it copies the binding's views into fields, builds
 * the views and records a page-view event. LiveData delivers results only once the activity is
 * started, so rows reach the adapter after initViews has attached it. start() launches this screen
 * with the ride id as an extra.
 */
package com.belralor.taxidriver.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityPressMoneyProgressBinding;
import com.belralor.taxidriver.entity.PressMoneyProgressEntity;
import com.belralor.taxidriver.order.adapter.PressMoneyInfoAdapter;
import com.belralor.taxidriver.order.viewmodel.PressMoneyInfoViewModel;

import app.ui.click.ThrottledClickListener;
import app.util3.StatusBarUtil;
import app.ad.util.TrackEventUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PressMoneyProgressActivity extends DidaBaseActivity {

    public TextView tvNotice;

    public RecyclerView recyclerView;

    public TextView tvContactHint;

    public TextView tvBroadcastHint;

    public TextView tvBanHint;

    public ImageView back;

    public PressMoneyInfoAdapter adapter = new PressMoneyInfoAdapter();

    /**
     * Stays 0 when the intent is null or has no ride extra, and that 0 is then used for both the
     * fetch and the tracking event.
     */
    public long rideId;

    public PressMoneyInfoViewModel viewModel;

    /**
     * Key shared by start() and parseIntent; renaming it on only one side leaves rideId at 0.
     */
    public static final String EXTRA_RIDE_ID = "ride_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPressMoneyProgressBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_press_money_progress);
        StatusBarUtil.fitViewToStatusBar(this, binding.statusBar, false, 0);
        // Must run before initViewModel, which passes rideId to the fetch immediately; in the
        // other order the request would use 0.
        parseIntent(getIntent());
        initViewModel();
        // These assignments must come before initViews, which dereferences all six fields; calling
        // initViews earlier would throw NullPointerException.
        tvNotice = binding.tvSubTitle;
        recyclerView = binding.listInfo;
        tvContactHint = binding.tvExplainItem1;
        tvBroadcastHint = binding.tvExplainItem2;
        tvBanHint = binding.tvExplainItem3;
        back = binding.imgBack;

        initViews();
        reportPageView();
    }


    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // adapter is created at declaration, so this branch only matters if the field was set to
        // null. The observer in initViewModel writes into whatever adapter the field holds when it
        // fires.
        if (adapter == null) {
            adapter = new PressMoneyInfoAdapter();
        }
        recyclerView.setAdapter(adapter);
        // Each append opens a new segment, and the setForegroundColor that follows applies to that
        // segment only. The notice is built from five segments, each with its own colour resource
        // resolved with a null theme.
        SpanUtils noticeSpan = new SpanUtils().append("\u60a8\u7684\u50ac\u6b3e\u670d\u52a1\u5df2\u53d7\u7406\uff0c\u6b63\u5728\u901a\u8fc7\u4ee5\u4e0b")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_1C1F21_eff1f3, null))
                .append("\u591a\u79cd\u6e20\u9053")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_23BCA0, null))
                .append("\uff0c\u5e2e\u52a9\u60a8")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null))
                .append("\u63d0\u9192\u4e58\u5ba2\u4ed8\u6b3e")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_23BCA0, null))
                .append("\u3002");
        tvNotice.setText(noticeSpan.create());
        // The three hint lines follow the same pattern. In each, only the middle segment gets
        // setBold, so the bold styling covers just that part.
        SpanUtils contactSpan = new SpanUtils().append("\u60a8\u53ef\u901a\u8fc7\u201c\u865a\u62df\u53f7\u201d\u76f4\u63a5")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null))
                .append("\u8054\u7cfb\u4e58\u5ba2")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_23BCA0, null)).setBold()
                .append("\u793c\u8c8c\u50ac\u6b3e\uff1b")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null));
        tvContactHint.setText(contactSpan.create());
        SpanUtils broadcastSpan = new SpanUtils().append("\u82e5\u8f66\u8d39\u5230\u8d26\uff0c\u5e73\u53f0\u4f1a")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null))
                .append("\u5b9e\u65f6\u64ad\u62a5")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_23BCA0, null)).setBold()
                .append("\u544a\u77e5\uff1b")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null));
        tvBroadcastHint.setText(broadcastSpan.create());
        SpanUtils banSpan = new SpanUtils().append("\u4e58\u5ba2\u672a\u652f\u4ed8\uff0c\u5e73\u53f0\u5c06")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null))
                .append("\u7981\u6b62\u8be5\u4e58\u5ba2\u4e0b\u5355")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_23BCA0, null)).setBold()
                .append("\u3002")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_4D535A_AEB9C4, null));
        tvBanHint.setText(banSpan.create());

        // Tapping the back image finishes the activity.
        back.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                finish();
            }
        });
    }

    private void initViewModel(){
        viewModel = ViewModelProviders.of(this).get(PressMoneyInfoViewModel.class);
        // A null response or a null his list is ignored, so the rows already shown stay; an empty
        // list replaces them with nothing.
        viewModel.getPressMoneyProgress().observe(this, rsp -> {
            if (rsp == null) {
                return;
            }
            List<PressMoneyProgressEntity> items = rsp.his;
            if (items != null) {
                adapter.setItems(items);
            }
        });
        // ViewModelProviders returns the same view model across configuration changes. A recreated
        // activity therefore fetches again, while its new observer also receives the last value
        // already held.
        viewModel.fetchPressMoneyHistory(rideId);
    }

    private void reportPageView(){
        // The event carries only the ride id, stored as a boxed long under ride_id.
        Map<String,Object> trackParams=new HashMap<>();
        trackParams.put("ride_id",rideId);
        TrackEventUtils.onEvent(this,"sjd_dunningProgressPage_view",trackParams);
    }

    /**
     * The caller must be a BaseActivity, because the launch goes through its
     * startActivityWithAnim; the ride id travels under EXTRA_RIDE_ID.
     */
    public static void start(@NonNull BaseActivity activity, long rideId){
        Intent intent = new Intent(activity, PressMoneyProgressActivity.class);
        intent.putExtra(EXTRA_RIDE_ID, rideId);
        activity.startActivityWithAnim(intent);
    }

    /**
     * 从intent中读取行程id。
     *
     * @param intent
     */
    private void parseIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra yields the default 0.
        rideId = intent.getLongExtra(EXTRA_RIDE_ID,0);
    }

    /**
     * Full-screen mode is on here and the status bar flag below is off; the only status-bar
     * handling shown is fitViewToStatusBar on binding.statusBar in onCreate.
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

}
