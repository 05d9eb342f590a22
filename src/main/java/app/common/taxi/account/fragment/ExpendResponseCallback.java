package app.common.taxi.account.fragment;

import android.view.View;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.account.fragment.ExpendFragment;
import com.belralor.taxidriver.entity.BalanceChangeResp;

import app.net.http.ApiClient;

/**
 * Answer of one "taxi/driver/balance/his" page for ExpendFragment (spending): page 1 replaces the
 * list, later pages are appended; the empty view shows when no row is held, the load-failed view
 * when the first page could not be had.
 */
public class ExpendResponseCallback extends ApiClient.ApiCallback<BalanceChangeResp> {
    public final ExpendFragment fragment;

    public ExpendResponseCallback(Object tag, ExpendFragment fragment) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BalanceChangeResp resp) {
        fragment.dismissLoading();
        fragment.loading = false;
        fragment.refreshing = false;
        if (!fragment.isViewAlive()) {
            return;
        }
        fragment.balanceResp = resp;
        if (fragment.page == 1) {
            fragment.items.clear();
        }
        if (resp != null && resp.list != null) {
            fragment.items.addAll(resp.list);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.loadFailedView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.recyclerView.setVisibility(fragment.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onApiResponse(BaseHttpResp baseHttpResp) {
        onFailed();
        super.onApiResponse(baseHttpResp);
    }

    @Override
    public void onError(Exception ex) {
        onFailed();
        super.onError(ex);
    }

    private void onFailed() {
        fragment.dismissLoading();
        fragment.loading = false;
        fragment.refreshing = false;
        if (fragment.page > 1) {
            // The failed page is asked for again on the next scroll to the end.
            fragment.page--;
        }
        if (fragment.isViewAlive() && fragment.items.isEmpty()) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.loadFailedView.setVisibility(View.VISIBLE);
        }
    }
}
