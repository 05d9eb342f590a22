/*
 * Feeds a RecyclerView that lets the driver pick a partner bank or go to another receipt option.
 * The constructor flattens the response into a list of ReceiptItem rows: a header that always
 * comes first, then one row per non-null bank, then an "other" row when the response asks for it.
 * The type stored in each row drives both which holder and layout onCreateViewHolder builds and
 * which cast onBindViewHolder makes. Bank and "other" clicks are sent to the optional
 * BankChooseListener.
 */
package com.belralor.taxidriver.zhm.view.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;
import com.belralor.taxidriver.zhm.model.ReceiptTypeResp;

import app.ad.util.CollectionUtils;
import app.image.ImageLoadBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChoosePartnerBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	@NonNull
	public List<ReceiptItem> items = Collections.emptyList();
	public final ReceiptTypeResp receiptType;
	public final BankChooseListener listener;

	public ChoosePartnerBankAdapter(@Nullable ReceiptTypeResp receiptType, @Nullable BankChooseListener bankListener) {
		this.receiptType = receiptType;
		this.listener = bankListener;
		buildItems();
	}

	private void buildItems() {
		// Example: two banks, one of them null, with an other-status of 1, give three rows:
		// header, bank, other.
		List<ReceiptItem> items = new ArrayList<>();
		items.add(new ReceiptItem(ReceiptTypeDef.TYPE_HEADER));
		if (receiptType != null) {
			List<AllBankInfoListResp.BankInfo> bankInfoList = receiptType.getYsBankInfo();
			if (!CollectionUtils.isEmpty(bankInfoList)) {
				for (AllBankInfoListResp.BankInfo bankInfo : bankInfoList) {
					if (bankInfo != null) {
						items.add(new ReceiptItem(ReceiptTypeDef.TYPE_BANK)
								.setBankInfo(bankInfo));
					}
				}
			}
			int showOther = receiptType.getShowOtherReceiptStatus();
			// A status of 0 omits the "other" row.
			if (showOther != 0) {
				items.add(new ReceiptItem(ReceiptTypeDef.TYPE_OTHER)
						.setOtherStatus(showOther));
			}
		}
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getViewType();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ReceiptItem item = items.get(position);
		// Each cast relies on onCreateViewHolder having built the matching holder class for the
		// same type constant.
		switch (getItemViewType(position)) {
			case ReceiptTypeDef.TYPE_HEADER: {
				((AddBankTopViewHolder) holder).bind();
				break;
			}
			case ReceiptTypeDef.TYPE_BANK: {
				ChooseBankViewHolder.bind((ChooseBankViewHolder) holder, ReceiptItem.getBankInfo(item));
				break;
			}
			case ReceiptTypeDef.TYPE_OTHER: {
				((OtherReceiptViewHolder) holder).bindOtherText(ReceiptItem.getOtherStatus(item));
				break;
			}
			default: {
				break;
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		switch (viewType) {
			case ReceiptTypeDef.TYPE_HEADER: {
				View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bank_top, parent, false);
				holder = new AddBankTopViewHolder(headerView);
				break;
			}
			case ReceiptTypeDef.TYPE_BANK: {
				View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_choose, parent, false);
				holder = new ChooseBankViewHolder(contentView, listener);
				break;
			}
			case ReceiptTypeDef.TYPE_OTHER: {
				View otherView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_receipt_entrance, parent, false);
				holder = new OtherReceiptViewHolder(otherView, listener);
				break;
			}
			default: {
				// Unknown types get an empty holder, and onBindViewHolder's default branch skips
				// binding it.
				holder = new EmptyViewHolder(parent);
			}
		}
		return holder;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface ReceiptTypeDef {
		int TYPE_HEADER = 0;
		int TYPE_BANK = 1;
		int TYPE_OTHER = 2;
	}

	public static final class ReceiptItem {
		/**
		 * Fixed at construction. Only the field that matches this type is filled: bankInfo for
		 * bank rows, otherStatus for "other" rows.
		 */
		public final int viewType;

		public int otherStatus;
		public AllBankInfoListResp.BankInfo bankInfo;

		public static AllBankInfoListResp.BankInfo getBankInfo(ReceiptItem item) {
			return item.bankInfo;
		}

		public static int getOtherStatus(ReceiptItem item) {
			return item.otherStatus;
		}

		public ReceiptItem(int viewType) {
			this.viewType = viewType;
		}

		public int getViewType() {
			return viewType;
		}

		public ReceiptItem setBankInfo(AllBankInfoListResp.BankInfo bankInfo) {
			this.bankInfo = bankInfo;
			return this;
		}

		public ReceiptItem setOtherStatus(int status) {
			this.otherStatus = status;
			return this;
		}
	}

	public interface BankChooseListener {
		void onBankClick(@NonNull AllBankInfoListResp.BankInfo data);

		void onOtherReceiptClick(int status);
	}

	public static final class AddBankTopViewHolder extends RecyclerView.ViewHolder {
		public final TextView descText;

		public AddBankTopViewHolder(@NonNull View itemView) {
			super(itemView);
			descText = itemView.findViewById(R.id.tvDescribe);
		}

		public void bind() {
			// The color is set right after the bank-card segment is appended, giving it a separate
			// color from the text around it.
			SpannableStringBuilder text = new SpanUtils()
					.append("绑定本人收款账户使用智慧码功能，请提前准备好本人")
					.append("银行卡")
					.setForegroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_df9900))
					.append("以便完成绑定。")
					.create();
			descText.setText(text);
		}
	}

	public static final class ChooseBankViewHolder extends RecyclerView.ViewHolder {

		public ImageView iconView;
		public TextView nameView;

		public final BankChooseListener listener;

		public ChooseBankViewHolder(@NonNull View itemView, BankChooseListener listener) {
			super(itemView);
			this.listener = listener;
			iconView = itemView.findViewById(R.id.imgIconBank);
			nameView = itemView.findViewById(R.id.tvBankName);
		}

		public static void bind(ChooseBankViewHolder holder, AllBankInfoListResp.BankInfo bankInfo) {
			holder.bindInfo(bankInfo);
		}

		private void bindInfo(@NonNull AllBankInfoListResp.BankInfo info) {
			nameView.setText(info.getBank_name());
			String logo = info.getBank_icon();
			if (!TextUtils.isEmpty(logo)) {
				ImageLoadBuilder.fromUrl(logo)
						.placeholder(R.drawable.icon_avatar_default)
						.error(R.drawable.icon_avatar_default)
						.setImageView(iconView)
						.into(itemView.getContext());
			} else {
				// Without a URL, the default icon is set directly. This replaces any image left
				// over from a recycled row.
				iconView.setImageResource(R.drawable.icon_avatar_default);
			}

			// The listener is reattached on every bind so that a click reports the bank currently
			// shown, not the one from an earlier bind.
			itemView.setOnClickListener(view -> {
				if (listener != null) {
					listener.onBankClick(info);
				}
			});
		}
	}

	public static final class OtherReceiptViewHolder extends RecyclerView.ViewHolder {

		public final BankChooseListener listener;
		public final TextView bindOtherText;

		public OtherReceiptViewHolder(@NonNull View itemView, BankChooseListener listener) {
			super(itemView);
			this.listener = listener;
			bindOtherText = itemView.findViewById(R.id.tvBindOther);
		}

		public void bindOtherText(int rePaymentStatus) {
			// Status 1 asks to bind another receipt account and status 2 asks to bind another
			// bank. Other values leave the text unchanged.
			switch (rePaymentStatus) {
				case 1: {
					bindOtherText.setText("绑定其他收款账户");
					break;
				}
				case 2: {
					bindOtherText.setText("绑定其他银行");
					break;
				}
				default: {
					break;
				}
			}
			itemView.setOnClickListener(v -> {
				if (listener != null) {
					// Sends back the same status that chose the label, so the listener can tell
					// the two entrance kinds apart.
					listener.onOtherReceiptClick(rePaymentStatus);
				}
			});
		}

	}
}
