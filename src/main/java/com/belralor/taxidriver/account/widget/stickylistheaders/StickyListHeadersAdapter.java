/*
 * A ListAdapter that also supplies, per position, a header view and the id of that position's
 * header.
 */
package com.belralor.taxidriver.account.widget.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * 表示position 那一项的headerId
     */
    long getHeaderId(int position);

}
