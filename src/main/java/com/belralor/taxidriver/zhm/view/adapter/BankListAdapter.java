/*
 * Lists banks in a RecyclerView and hands the tapped bank back to the hosting activity as its
 * result. setBankList swaps in the whole list and triggers a full rebind. Each row shows a name
 * and an icon. A tap puts that row's BankInfo into the result intent with RESULT_OK and then
 * finishes the activity.
 */
package com.belralor.taxidriver.zhm.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;

import app.image.ImageLoadBuilder;

import java.util.List;

public final class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    public List<AllBankInfoListResp.BankInfo> bankList;

    public void setBankList(List<AllBankInfoListResp.BankInfo> bankList) {
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setBankList is
        // called.
        return bankList != null ? bankList.size() : 0;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        AllBankInfoListResp.BankInfo bankInfo = bankList.get(position);
        holder.nameView.setText(bankInfo.getBank_name());
        ImageLoadBuilder.fromUrl(bankInfo.getBank_icon())
                .setImageView(holder.logoView)
                .into(holder.itemView.getContext());

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The row's context is cast to Activity, so this works only in an activity-hosted
            // list. The caller reads the chosen BankInfo back from this extra key.
            intent.putExtra("result_code_select_bank_name", bankInfo);
            ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
            ((Activity) v.getContext()).finish();
        });
    }

    public static final class BankViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView logoView;
        public TextView nameView;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_bank_logo);
            nameView = itemView.findViewById(R.id.txt_bank_name);
        }
    }
}
