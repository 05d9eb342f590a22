/*
 * Wraps a list of ad entities as one row for CommonRecyclerViewAdapter. The list is sorted in
 * place by AdEntity's natural order when the row is built, and two rows count as equal when their
 * ad lists are equal.
 */
package com.belralor.taxidriver.home.item;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;

import java.util.Collections;
import java.util.List;

public class AdItem extends CommonRecyclerViewAdapter.WeightedItem {

    public List<AdEntity> adEntityList;

    public AdItem(List<AdEntity> adEntityList) {
        this.adEntityList = adEntityList;
        if (this.adEntityList != null) {
            // The sort works on the caller's own list object, so the caller sees the new order
            // too.
            Collections.sort(this.adEntityList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_ad;
    }

    @Override
    public int getVariableId() {
        return 15;
    }

    /**
     * A null list is equal only to another null list.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof AdItem) {
            AdItem adItem = (AdItem) obj;
            if (adEntityList != null) {
                result = adEntityList.equals(adItem.adEntityList);
            } else {
                result = adItem.adEntityList == null;
            }
        }
        return result;
    }

}
