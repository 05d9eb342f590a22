/*
 * Shows a pull-to-refresh list of banks fetched from the "carpool/support/base/data/banks"
 * endpoint, and swaps it for a retry view when the request fails. onCreate binds the layout and
 * then runs initViews, initListeners and loadBanks in that order. Every reload, whether from a
 * swipe or from the retry view, goes through loadBanks, which refills the bankList shared with the
 * adapter. onDestroy passes this activity to LegacyApiRequest.cancel.
 */
package com.belralor.taxidriver.account.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivitySelectBankBinding;
import com.belralor.taxidriver.entity.BankEntity;
import com.belralor.taxidriver.entity.BankListResp;
import com.belralor.taxidriver.widget.LoadFailedView;
import com.google.android.material.appbar.AppBarLayout;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;

import java.util.ArrayList;
import java.util.List;

public final class SelectBankActivity extends DidaBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public ActivitySelectBankBinding binding;
    public CommonRecyclerViewAdapter adapter;
    /**
     * The adapter is built on this same instance, and loadBanks clears and refills it rather than
     * replacing it, so the adapter and this field keep pointing at one list.
     */
    public List<BankEntity> bankList = new ArrayList<>();
    public LoadFailedView loadFailedView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Must run before initListeners and loadBanks, which dereference refreshLayout
     * and loadFailedView assigned here.
     */
    private void initViews() {
        // pull-to-refresh is only allowed while the app bar is fully expanded
        this.binding.toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so an offset of -40 disables the swipe gesture until the bar is back at 0.
                if (verticalOffset >= 0) {
                    SelectBankActivity.this.refreshLayout.setEnabled(true);
                } else {
                    SelectBankActivity.this.refreshLayout.setEnabled(false);
                }
            }
        });
        this.loadFailedView = this.binding.loadFailView;
        this.refreshLayout = this.binding.swipeRefreshLayout;
        this.recyclerView = this.binding.bankList;
        // The two colors are listed twice, so the spinner cycles through four entries alternating
        // between them.
        this.refreshLayout.setColorSchemeResources(R.color.color_e79c1e, R.color.color_80ff7a3f, R.color.color_e79c1e, R.color.color_80ff7a3f);
        this.adapter = new CommonRecyclerViewAdapter(this.bankList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void loadBanks() {
        // The spinner is switched on here as well as by a swipe, so the initial load from onCreate
        // and a retry click also show progress.
        this.refreshLayout.setRefreshing(true);
        ApiRequest.create("carpool/support/base/data/banks").get(new ApiClient.ApiCallback<BankListResp>(this) {
            @Override
            public void onSuccess(BankListResp bankListResp) {
                // The list is shown and the retry view hidden.
                SelectBankActivity.this.refreshLayout.setVisibility(View.VISIBLE);
                SelectBankActivity.this.loadFailedView.setVisibility(View.GONE);
                SelectBankActivity.this.refreshLayout.setRefreshing(false);
                // Clearing before addAll keeps repeated refreshes from duplicating entries.
                SelectBankActivity.this.bankList.clear();
                SelectBankActivity.this.bankList.addAll(bankListResp.list);
                SelectBankActivity.this.adapter.setItems(SelectBankActivity.this.bankList);
            }

            @Override
            public void onError(Exception e) {
                // Any transport failure leaves the list hidden until the user retries.
                SelectBankActivity.this.showLoadFailed();
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                // The spinner is stopped first for every API-level response, and handling is then
                // passed on to the base callback.
                SelectBankActivity.this.refreshLayout.setRefreshing(false);
                super.onApiResponse(baseHttpResp);
            }
        });
    }

    private void initListeners() {
        // The same activity handles swipe refreshes through onRefresh and retry clicks through
        // onClick.
        this.refreshLayout.setOnRefreshListener(this);
        this.loadFailedView.setRefreshListener(this);
    }

    /**
     * Swaps the list for the retry view. Clicking refresh_tv there calls loadBanks
     * again.
     */
    private void showLoadFailed() {
        this.refreshLayout.setRefreshing(false);
        this.loadFailedView.setVisibility(View.VISIBLE);
        this.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id, and ids other than the two handled here are ignored.
        int id = view.getId();
        if (id == R.id.refresh_tv) {
            loadBanks();
        } else if (id == R.id.title_back) {
            finishWithAnimation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_select_bank);
        this.binding.setActivity(this);
        initViews();
        initListeners();
        loadBanks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, passing this activity to LegacyApiRequest.cancel.
        LegacyApiRequest.cancel(this);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads exactly like the first load and the retry button.
        loadBanks();
    }

    @Override
    public boolean supportsNightMode() {
        // Returning true reports to the base activity that this screen supports night mode.
        return true;
    }
}
