package com.belralor.taxidriver.entity;

import android.content.Context;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.message.callback.BroadcastClickCallback;

/**
 * List row for one broadcast message, bound into item_broadcast_list.
 */
public class BMsgSysEntity extends CommonRecyclerViewAdapter.Item {

    public int id;
    public String text;
    public String media_info;
    public int msg_type;
    public String image_url;
    public String create_time;
    public String title;
    public String url;

    @Override
    public int getVariableId() {
        // id of the item variable in the generated binding
        return 15;
    }

    @Override
    public int getLayout() {
        return R.layout.item_broadcast_list;
    }

    /**
     * Only a context that implements BroadcastClickCallback is notified; any other context makes
     * this a no-op.
     */
    public void read(Context context) {
        if (context instanceof BroadcastClickCallback) {
            ((BroadcastClickCallback) context).itemClick(this);
        }
    }

}
