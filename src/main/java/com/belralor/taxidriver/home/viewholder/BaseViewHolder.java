/*
 * Base for the home list's view holders: each wraps a data-binding object whose root becomes the
 * item view, and passes itself to the binding as variable 10 so binding expressions can reach its
 * getters and click methods.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    /**
     * Inflates without attaching, because RecyclerView adds item views to the parent itself.
     */
    public static ViewDataBinding inflateBinding(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void refreshBinding() {
        // Flushing right away updates the views now instead of on the next frame.
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

}
