/*
 * Binds feedback items to list rows, each showing the item's text and a checkbox for its isChecked
 * flag. A tap on a row flips that flag on the entity in the list the adapter was given, sets the
 * row's checkbox to match, and then calls checkCommit on the activity. Rows are reused through a
 * ViewHolder stored in the view's tag.
 */
package com.belralor.taxidriver.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.FeedbackItemEntity;
import com.belralor.taxidriver.order.activity.ComplainActivity;

import java.util.List;

public class ComplainAdapter extends BaseAdapter {

    private List<FeedbackItemEntity> list;
    private LayoutInflater inflater;
    private ComplainActivity activity;

    public ComplainAdapter(Context context, List<FeedbackItemEntity> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        // The context must be a ComplainActivity, or this cast throws ClassCastException when the
        // adapter is created.
        activity = (ComplainActivity) context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An item's id is just its position in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_complain_list, parent,false);
            holder = new ViewHolder();
            holder.complainLL = convertView.findViewById(R.id.complain_ll);
            holder.contentTv = convertView.findViewById(R.id.content_tv);
            holder.complainCb = convertView.findViewById(R.id.complain_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A final copy is needed because the anonymous listener below captures it.
        final ViewHolder rowHolder = holder;
        // The listener is set again on every bind, so a reused row toggles the item at its current
        // position and not the one it showed before.
        holder.complainLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared entity, so for example false becomes true and the
                // activity sees the change when checkCommit runs.
                list.get(position).isChecked = !list.get(position).isChecked;
                rowHolder.complainCb.setChecked(list.get(position).isChecked);
                activity.checkCommit();
            }
        });

        holder.contentTv.setText(list.get(position).content);
        // Sets the checkbox on each bind so a reused row never keeps the state of the item it
        // showed before.
        holder.complainCb.setChecked(list.get(position).isChecked);
        return convertView;
    }

    /**
     * Keeps the row's child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        public LinearLayout complainLL;
        public TextView contentTv;
        public CheckBox complainCb;
    }
}
