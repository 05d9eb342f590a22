/*
 * Shows a paged list of broadcast messages (sys_type 1) in a swipe-refresh RecyclerView, ten per
 * page, fetched from Taxi/Driver/getSystemMessages. Pulling down, the failure view's retry button,
 * or the fragment becoming visible call refresh, which goes back to page one; stopping the scroll
 * on the last item loads the next page. getData stamps each request with a sequence number so only
 * the newest response touches the shared list, page counter and flags. An empty first page shows
 * the no-broadcast layout, and a network error shows the failure view.
 */
package com.belralor.taxidriver.message.fragment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.base.BaseLazyFragment;
import com.belralor.business.dp.SpManager;
import com.belralor.business.http.HttpReq;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.library.util.DisplayUtil;
import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentBroadcastBinding;
import com.belralor.taxidriver.entity.MessageResp;
import com.belralor.taxidriver.message.activity.MessageActivity;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.belralor.taxidriver.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//消息页中的广播模块
public class BroadcastFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentBroadcastBinding binding;
    private SwipeRefreshLayout broadcastSrl;
    private RecyclerView broadcastRv;
    private LinearLayout noBroadcastLL;
    private LoadFailedView loadFailedView;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows.
     */
    private List<CommonRecyclerViewAdapter.IItem> list;
    private CommonRecyclerViewAdapter adapter;

    /**
     * One-based page for the next request; the scroll listener raises it before loading more, and
     * a failed request takes it back down.
     */
    private int pageNum = 1;
    /**
     * While true, scrolling to the bottom starts no further page request.
     */
    private boolean isLoading;
    /**
     * Starts false, so paging by scroll only begins after a first non-empty page; it turns false
     * only when a page comes back empty.
     */
    private boolean hasMore;
    /**
     * Sequence number of the latest page request. Responses to earlier requests are ignored.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the fragment machinery, which adds
        // it to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_broadcast, container, false); //inflate : 将xml实例化为View对象
        initView();
        return binding.getRoot();
    }

    //初始化
    private void initView() {
        broadcastSrl = binding.broadcastSrl;
        broadcastRv = binding.broadcastRv;
        noBroadcastLL = binding.noBroadcastLl;
        loadFailedView = binding.loadFail;
        loadFailedView.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();//重新获取广播消息列表数据
            }
        });
        // The two colors alternate as the refresh spinner cycles.
        broadcastSrl.setColorSchemeResources(R.color.color_ff7a3f, R.color.color_80ff7a3f, R.color.color_ff7a3f, R.color.color_80ff7a3f);
        broadcastSrl.setOnRefreshListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        broadcastRv.setLayoutManager(layoutManager);

        //分割线
        broadcastRv.addItemDecoration(new RecycleViewDivider(getActivity(),
                0, DisplayUtil.dip2px(getActivity(), 0.5f),
                ContextCompat.getColor(getActivity(), R.color.color_E7E7E7)));

        list = new ArrayList<>();
        adapter = new CommonRecyclerViewAdapter(list, getActivity());
        broadcastRv.setAdapter(adapter);

        broadcastRv.addOnScrollListener(new RecyclerView.OnScrollListener() { //实现RecyclerView的滚动监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount(); //数据集的总条数
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition(); //直到最后一条item可见才刷新
                int visibleItemCount = recyclerView.getChildCount();
                // With 10 items, the last visible position 9 equals 10 - 1, so an idle,
                // non-loading list with hasMore asks for page 2. On an empty list both sides are
                // -1, and the child count check keeps that case from firing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == (totalItemCount - 1) //SCROLL_STATE_IDLE:滚动停止
                        && visibleItemCount > 0 && !isLoading && hasMore) {
                    pageNum++;
                    getData(); //获取更多消息数据
                }
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // On every visible change to shown, this reloads from the first page, stores 1 under
        // sp_broadcast_red and asks the host to refresh. The host must be a MessageActivity for
        // the cast to work.
        if (isVisible) { //fragment可见时，获取广播列表数据
            refresh();
            SpManager.getInstance().setUserInt("sp_broadcast_red",1); //记录广播红点状态
            MessageActivity messageActivity = (MessageActivity) getActivity();
            messageActivity.refreshData();
        }
    }

    //重新获取广播数据
    public void refresh() {
        // The spinner is shown right away, including on a retry from the failure view.
        broadcastSrl.setRefreshing(true);
        // Resetting to 1 makes the response replace the list instead of appending to it.
        pageNum = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    //获取广播列表数据
    private void getData() {
        // The latest request's response callback clears this flag, whether it succeeded or failed.
        isLoading = true;
        // If refresh runs while page 3 is loading, that request holds seq 5 and the refresh gets
        // seq 6. The page 3 response then returns early and adds nothing to the reset list.
        final int seq = ++requestSeq;

        Map<String, String> params = new HashMap<>();
        params.put("sys_type", String.valueOf(1)); //广播消息
        params.put("page", pageNum + "");
        params.put("page_size", String.valueOf(10));

        HttpReq.url("Taxi/Driver/getSystemMessages")
                .params(params)
                .callback(new HttpClient.ResponseCallback<MessageResp>() {
                    @Override
                    public void onResponse(MessageResp response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loadFailedView.setVisibility(View.GONE);
                        broadcastSrl.setRefreshing(false);
                        isLoading = false;

                        if (response != null && response.sysbMessages != null && response.sysbMessages.size() > 0) {
                            broadcastSrl.setVisibility(View.VISIBLE);
                            noBroadcastLL.setVisibility(View.GONE);

                            // Set for any non-empty page, even one shorter than ten, so one more
                            // request is made; it comes back empty and clears this flag.
                            hasMore = true;
                            // Only page one replaces the contents; later pages are appended.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            list.addAll(response.sysbMessages);
                            adapter.setData(list);
                        } else {
                            // An empty later page keeps the items already shown and only stops
                            // further paging.
                            if (pageNum == 1) {
                                noBroadcastLL.setVisibility(View.VISIBLE);
                                broadcastSrl.setVisibility(View.GONE);
                            }
                            hasMore = false;
                        }
                    }

                    @Override
                    public void onFail(BaseHttpResp baseResp) {
                        if (seq != requestSeq) {
                            return;
                        }
                        broadcastSrl.setRefreshing(false);
                        isLoading = false;
                        // Undoing the increment lets the next scroll retry the same page; page 1
                        // never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Leaves paging enabled so the user can try the failed page again.
                        hasMore = true;
                        // The list already on screen stays visible; only the server's message is
                        // shown.
                        ToastUtil.toast(baseResp.message);
                    }

                    @Override
                    public void onNetError(Exception e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        broadcastSrl.setRefreshing(false);
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        hasMore = true;

                        // Unlike onFail, this hides the list even when earlier pages loaded, and
                        // shows the failure view, whose retry calls refresh.
                        broadcastSrl.setVisibility(View.GONE);
                        noBroadcastLL.setVisibility(View.GONE);
                        loadFailedView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy with this fragment, for requests whose callbacks would
        // otherwise update its views.
        HttpReq.cancel(this);
    }
}
