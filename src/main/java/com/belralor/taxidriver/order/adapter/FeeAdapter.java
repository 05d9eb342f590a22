/*
 * Supplies rows for a list of fee details, each row showing a description and an amount. getView
 * inflates item_fee only when no recycled row is given, binds its two TextViews through
 * ViewHolder, and stores the holder in the row's tag for reuse.
 */
package com.belralor.taxidriver.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.FeeDetailEntity;

import java.util.List;

public class FeeAdapter extends BaseAdapter {

    public Context context;
    public List<FeeDetailEntity> feeDetails;

    public FeeAdapter(Context context, List<FeeDetailEntity> list) {
        this.context = context;
        this.feeDetails = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows. getItem and getView index the list directly and expect a
        // position below this count.
        return feeDetails == null ? 0 : feeDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return feeDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries the holder stored in its tag when it was first inflated,
        // so inflation and view lookup are skipped.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fee, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvDes.setText(feeDetails.get(position).getDesc());
        // money is joined to the 元 suffix by plain string concatenation, with no number
        // formatting.
        holder.tvPrice.setText(feeDetails.get(position).money + "元");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_des)
        public TextView tvDes;

        @BindView(R.id.tv_price)
        public TextView tvPrice;

        public ViewHolder(View view) {
            // Fills tvDes and tvPrice through FeeAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
