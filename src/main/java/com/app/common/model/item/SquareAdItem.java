package com.app.common.model.item;

import android.content.Context;
import android.text.TextUtils;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

import app.build.router.DeepLinkRouter;

/**
 * A square ad (R.layout.item_square_ads): text, icon url or a local image; a tap opens its link.
 */
public class SquareAdItem extends CommonRecyclerViewAdapter.WeightedItem {
    public String adText;
    public String adIcon;
    public int localImg;
    public String url;

    public String getAdText() {
        return adText;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public int getLocalImg() {
        return localImg;
    }

    public void onAdClick(Context context) {
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter.getInstance().route(url, null, adText);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_square_ads;
    }

    @Override
    public int getVariableId() {
        return 19;
    }
}
