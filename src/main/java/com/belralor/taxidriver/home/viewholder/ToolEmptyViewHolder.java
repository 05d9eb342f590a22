/*
 * Item holder with nothing to bind. A click anywhere on its root view posts an empty message with
 * code 1703 on the shared message bus, and bind does nothing.
 */
package com.belralor.taxidriver.home.viewholder;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageBus;

public final class ToolEmptyViewHolder extends RecyclerView.ViewHolder {

    public ToolEmptyViewHolder(@NonNull ViewDataBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemView.setOnClickListener(
                view -> MessageBus.getInstance()
                        .postEmpty(1703));
    }

    public void bind() {
    }
}
