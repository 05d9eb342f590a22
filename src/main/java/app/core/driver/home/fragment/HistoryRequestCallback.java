package app.core.driver.home.fragment;

import android.view.View;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiRideListResp;
import com.belralor.taxidriver.home.fragment.HistoryTripFragment;

import app.net.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to one page of the history list: page 1 replaces the list, later pages are appended; a
 * page shorter than 10 ends paging, and an empty list shows the empty view.
 */
public class HistoryRequestCallback extends ApiClient.ApiCallback<TaxiRideListResp> {
    public static final int PAGE_SIZE = 10;
    public final HistoryTripFragment fragment;

    public HistoryRequestCallback(HistoryTripFragment fragment, Object tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TaxiRideListResp resp) {
        if (!fragment.isAdded() || fragment.swLayout == null) {
            return;
        }
        fragment.setRefreshing(false);
        List<TaxiRideItemEntity> list = resp == null || resp.list == null ? new ArrayList<>() : resp.list;
        if (fragment.page == 1) {
            fragment.tripList.clear();
        }
        fragment.tripList.addAll(list);
        fragment.hasMore = list.size() >= PAGE_SIZE;
        fragment.rvTripList.setLoadEnable(fragment.hasMore);
        if (fragment.tripList.isEmpty()) {
            fragment.showEmptyState();
            fragment.layoutNoData.setVisibility(View.VISIBLE);
        }
        fragment.bindList(new ArrayList<CommonRecyclerViewAdapter.WeightedItem>(fragment.tripList));
    }

    @Override
    public void onApiResponse(BaseHttpResp baseHttpResp) {
        super.onApiResponse(baseHttpResp);
        if (fragment.isAdded() && fragment.swLayout != null) {
            fragment.setRefreshing(false);
        }
    }

    @Override
    public void onError(Exception ex) {
        super.onError(ex);
        if (fragment.isAdded() && fragment.swLayout != null) {
            fragment.setRefreshing(false);
        }
    }
}
