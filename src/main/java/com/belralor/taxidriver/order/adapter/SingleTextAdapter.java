/*
 * Shows a list of strings, one inflated layout per row, and hands every row the same highlight
 * index along with its text. setTexts copies the strings into the adapter's own list, so later
 * changes to the caller's list are not seen; passing null clears the list.
 */
package com.belralor.taxidriver.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.viewholder.SingleTextViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 单文本adapter
 */
public final class SingleTextAdapter extends RecyclerView.Adapter<SingleTextViewHolder> {

    public final List<String> texts = new ArrayList<>();

    public int highlightIndex;


    public void setTexts(@Nullable List<String> texts, int highlightIndex) {
        this.texts.clear();
        // The index is stored without a range check, so a value outside 0 to size-1 is passed on
        // unchanged.
        this.highlightIndex = highlightIndex;
        if (texts != null) {
            this.texts.addAll(texts);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return texts.size();
    }

    @NonNull
    @Override
    public SingleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextViewHolder holder, int position) {
        // Each holder gets its text and the shared index, not its own position.
        holder.bindText(texts.get(position), highlightIndex);
    }
}
