package com.belralor.taxidriver.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.adapter.SpaceItemDecoration;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.entity.GetTodoListResp;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.adapter.PendingTravelAdapter;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.ui.callback.RideIdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成行程页
 **/
@SuppressLint("NonConstantResourceId")
public class PendingTravelActivity extends DidaBaseActivity implements RideIdCallback {

    /**
     * Marks the list as busy and shows or hides the pull-down spinner together, so the guard in
     * requestTodoList always matches what the user sees.
     */
    @BindView(R.id.pull_todo_list)
    public PullLoadMoreRecyclerView pullTodoList;//支持上拉加载更多的列表

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public GlobalBottomNavigationBar bottomNavBar;

    public CommonToolBar toolBar;//自定义标题栏

    /**
     * First-page results replace this reference with the response's own list, while later pages
     * append to it, so the adapter must be given the list again after each load; setupAdapter does
     * this.
     */
    public List<TaxiRideItemEntity> rideList = new ArrayList<>();//行程列表

    public PendingTravelAdapter pendingAdapter;//出租车-行程列表适配器

    /**
     * 1-based number of the page last asked for; reload resets it to 1 and load-more raises it
     * before the request is made.
     */
    public int page = 1;

    /**
     * Set only from answers for pages after the first: an empty or missing list turns load-more
     * off, and a non-empty one keeps it on.
     */
    public boolean hasMore = true;//是否还有更多

    /**
     * Guard read by requestTodoList. It changes only through setRefreshing, so success, error and
     * the onApiResponse path all release it.
     */
    public boolean loading;//是否请求中

    public void setRefreshing(boolean refreshing) {
        loading = refreshing;
        swipeRefreshLayout.setRefreshing(refreshing);
    }


    /**
     * Uses toolBar and bottomNavBar, so both must already be assigned. The toolbar turns
     * transparent while it reports itself expanded and takes the themed skin colour when
     * collapsed. The bottom bar's back button finishes the activity, and its action button only
     * runs the default handler.
     */
    private void setupBars() {
        toolBar.setStateChangedListener(expended -> {
            if (expended) {
                toolBar.setBackgroundColor(Color.TRANSPARENT);
            } else {
                toolBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.skin_FFFFFF_182228, null));
            }

        });

        bottomNavBar.setStyle(1, 0);
        bottomNavBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener(){
            @Override
            public void onBackClick() {
                super.onBackClick();
                finish();
            }
            @Override
            public void onActionClick() {
                super.onActionClick();
            }
        });
    }

    /**
     * Called after every successful response. The first call creates the adapter over rideList and
     * wires the layout manager, spacing, load-more and item clicks. Later calls only pass in the
     * current rideList, which matters because a first-page response swaps in a new list object.
     */
    private void setupAdapter() {
        if (pendingAdapter == null) {
            pendingAdapter = new PendingTravelAdapter(this, rideList);
            pendingAdapter.setOnItemClickListener((item, holder, position) -> {
                // Rows whose focus ride id is zero or negative ignore taps. Otherwise a together
                // ride opens its detail screen, and any other ride opens the order info screen.
                if (item.getFocusRideId() > 0) {
                    if (item.isTogetherRide()) {
                        TogetherRideDetailActivity.launchFromActivity(PendingTravelActivity.this, item.getFocusRideId(), false);
                    } else {
                        OrderInfoActivity.launch(PendingTravelActivity.this, item.getFocusRideId(), 0);
                    }
                }
            });
            RecyclerView.LayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            pullTodoList.setLayoutManager(manager);
            pullTodoList.addItemDecoration(new SpaceItemDecoration(this, 0));
            // Load-more starts enabled; a later-page response switches it off once a page comes
            // back empty.
            pullTodoList.setLoadEnable(true);
            // Load-more moves to the next page before requesting. If a request is already running,
            // requestTodoList steps the page back, so the skipped page is asked for again next
            // time.
            pullTodoList.setLoadCallback(() -> {
                page++;
                requestTodoList();
            });
            pullTodoList.setAdapter(pendingAdapter);
        } else {
            pendingAdapter.setData(rideList, PendingTravelActivity.this);
        }


    }


    /**
     * 请求待办列表数据
     */
    private void requestTodoList() {
        // Only one request may run at a time. While one is running, a new call only undoes a
        // load-more increment. A call for page 1, such as a pull-to-refresh, is not undone and is
        // picked up when the running request returns.
        if (!loading) {
            setRefreshing(true);
            // Remembers which page this request is for, so the answer can be checked against page
            // when it arrives.
            final int reqPage = page;
            ApiRequest.create("taxi/list/driver/todolist")
                    .addParam("page", String.valueOf(page))
                    .addParam("page_size", "20")
                    .addParam("type_filter", "1")
                    .get(new ApiClient.ApiCallback<GetTodoListResp>() {
                        @Override
                        public void onSuccess(GetTodoListResp retData) {
                            setRefreshing(false);
                            // page changed while this request ran, so its data is dropped and the
                            // current page is asked for. Example: page 3 is loading and the user
                            // pulls to refresh. reload sets page to 1, and its own call is
                            // skipped. When the page-3 answer arrives, 3 != 1, so page 1 is
                            // requested and the stale rows are never appended.
                            if (reqPage != page) {
                                requestTodoList();
                                return;
                            }
                            // A null body changes nothing; the spinner has already been stopped
                            // above.
                            if (retData != null) {
                                List<TaxiRideItemEntity> retDataList = retData.list;
                                // Pages after the first append their rows and decide hasMore; page
                                // 1 replaces the whole list.
                                if (page > 1) {
                                    if (retDataList != null && retDataList.size() > 0) {
                                        hasMore = true;
                                        rideList.addAll(retDataList);
                                    } else {
                                        hasMore = false;
                                    }
                                    pullTodoList.setLoadEnable(hasMore);
                                } else {
                                    if (retDataList != null && retDataList.size() > 0) {
                                        // rideList now refers to the response's list rather than a
                                        // copy, and setupAdapter passes that list on.
                                        rideList = retDataList;
                                        pullTodoList.setLoadEnable(true);
                                    } else {
                                        // An empty first page clears the old rows but leaves
                                        // load-more as it was.
                                        rideList.clear();
                                    }
                                }
                                setupAdapter();

                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            super.onError(exception);
                            // Without releasing the guard here, no later request could ever start
                            // after a failed one.
                            setRefreshing(false);
                        }

                        @Override
                        public void onApiResponse(BaseHttpResp resp) {
                            super.onApiResponse(resp);
                            setRefreshing(false);
                        }
                    });
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView, otherwise there are no views to bind.
        // setupBars must follow the two findViewById calls because it uses both bars.
        setContentView(R.layout.activity_pendingtravel);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
        ButterKnife.bind(this);

        bottomNavBar = findViewById(R.id.globalBottomNavigationBar);
        toolBar = findViewById(R.id.toolBar);
        setupBars();

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_ff7a3f));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The first page is requested before the bus registration; bus messages that arrive later
        // call reload, which goes through the same guard.
        requestTodoList();
        MessageBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so bus messages stop reaching this activity
        // once it is destroyed.
        MessageBus.getInstance().unregister(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PendingTravelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRideFinished(long rideId) {
        // Sends a payment reminder for the given ride behind a loading dialog, which is dismissed
        // on all three callback paths. Only success shows a confirmation toast and reloads from
        // page 1, so the list reflects the ride's new state.
        showLoadingDialog();
        ApiRequest.create("taxi/driver/pay/remind")
                .addParam("taxi_ride_id", String.valueOf(rideId))
                .post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("已催促乘客尽快完成支付");
                        reload();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        dismissLoadingDialog();

                    }
                });
    }

    /**
     * 从第一页重新加载列表
     */
    public void reload() {
        // Resetting page before the call matters. If a request is still running, this reset is
        // what makes its answer be discarded and page 1 fetched instead.
        page = 1;
        requestTodoList();
    }

    /**
     * 消息处理
     */
    @Subscribe(msgs = {102, 2206})
    public MessageListener messageListener = new MessageListener() {
        // Either subscribed message type reloads the list from page 1; the message content is not
        // read.
        @Override
        public void onMessage(Message2 message) {
            reload();
        }
    };

    @Override
    public boolean supportsNightMode() {
        return true;
    }


    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}
