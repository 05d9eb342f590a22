/*
 * Wraps a list of ad entities as one weighted adapter item, sorting the list on construction and
 * comparing items by list content, so two items holding equal lists, or both holding null, count
 * as equal and share a hash.
 */
package app.home.items;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.AdEntity;

import java.util.Collections;
import java.util.List;

/**
 * 广告
 */
public class AdItem extends CommonRecyclerViewAdapter.WeightedItem {

    public List<AdEntity> ads;

    public AdItem(List<AdEntity> ads) {
        this.ads = ads;
        if(ads != null) {
            // Collections.sort reorders the caller's own list into the entities' natural order, so
            // whoever passed the list sees it sorted too.
            Collections.sort(ads);
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof AdItem) {
            AdItem item = (AdItem) o;
            if(this.ads == null) return item.ads == null;
            return this.ads.equals(item.ads);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if(ads != null) {
            return ads.hashCode();
        }
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.item_ad;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
