package com.belralor.taxidriver.account.ui;

import com.belralor.taxidriver.account.activity.CityActivity;

/** A city of the search results: CityActivity hands it back to its caller. */
public class SearchItemClickListener extends CityItemClickListener {

    public SearchItemClickListener(CityActivity activity) {
        super(activity);
    }
}
