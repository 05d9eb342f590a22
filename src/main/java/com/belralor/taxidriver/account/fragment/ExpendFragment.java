/*
 * Lists the driver's balance history with change_type 2, requested from taxi/driver/balance/his
 * twenty entries per page into a vertical RecyclerView. Creating the view builds the item list,
 * adapter and scroll listener and then sends the request for the current page.
 * ExpendScrollListener and ExpendResponseCallback both receive the fragment, which exposes page,
 * loading, refreshing, balanceResp and the views as public fields. Tapping refresh_tv on the
 * load-failed view starts over at page 1. On destruction the fragment is handed to
 * ApiRequest.cancel.
 */
package com.belralor.taxidriver.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.http.ApiRequest;
import com.belralor.library.util.DensityUtil;
import app.common.taxi.account.fragment.ExpendScrollListener;
import app.common.taxi.account.fragment.ExpendResponseCallback;

import com.belralor.business.adapter.CommonItemDecoration;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentExpendBinding;
import com.belralor.taxidriver.entity.BalanceChangeResp;
import com.belralor.taxidriver.widget.LoadFailedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpendFragment extends BaseFragment implements View.OnClickListener {
    public FragmentExpendBinding binding;
    public RecyclerView recyclerView;
    public CommonRecyclerViewAdapter adapter;
    public List<CommonRecyclerViewAdapter.ListItem> items;
    public boolean loading;
    public boolean refreshing;
    /**
     * Begins at 1; reload puts it back to 1, and loadHistory sends it as a decimal string, e.g.
     * page 2 is sent as "2".
     */
    public int page = 1;
    public BalanceChangeResp balanceResp;
    public LinearLayout emptyView;
    public LoadFailedView loadFailedView;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refresh_tv) {
            reload();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching it to the container; initViews runs before
        // returning it, so the first request is already sent when the view is handed back.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expend, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the base class teardown first, then passes this fragment to ApiRequest.cancel, the
        // same object the response callback was given.
        ApiRequest.cancel(this);
    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        emptyView = binding.emptyLayout;
        loadFailedView = binding.loadFailedView;
        loadFailedView.setRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Divider sizes of 1 dp and 14 dp are converted to pixels through DensityUtil.dpToPx for
        // the activity, with the colour read via ContextCompat.
        recyclerView.addItemDecoration(new CommonItemDecoration(getActivity(), 0,
                DensityUtil.dpToPx(getActivity(), 1.0F), ContextCompat.getColor(getActivity(), R.color.skin_CCCED6_64697B),
                DensityUtil.dpToPx(getActivity(), 14.0F)));
        items = new ArrayList<>();
        adapter = new CommonRecyclerViewAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);
        // Adapter and scroll listener are set before loadHistory, so the list is fully wired when
        // the first page is requested.
        recyclerView.addOnScrollListener(new ExpendScrollListener(this));
        loadHistory();
    }

    public void loadHistory() {
        // Shows a loading indicator and raises loading before sending; the flag is not cleared
        // anywhere in this method.
        showLoading("");
        loading = true;
        Map<String,String> params = new HashMap<>();
        // Only this value separates the request from BalanceFragment ("0") and IncomeFragment
        // ("1"); the page size stays at 20.
        params.put("change_type", "2");
        params.put("page", page + "");
        params.put("page_size", "20");
        ApiRequest.create("taxi/driver/balance/his").addParams(params).get(new ExpendResponseCallback(this, this));
    }

    private void reload() {
        // Going back to page 1 before requesting means a retry after a failure starts over rather
        // than repeating the last requested page.
        page = 1;
        loadHistory();
    }
}
