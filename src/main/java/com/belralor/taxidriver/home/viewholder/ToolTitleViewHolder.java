/*
 * Section header for the tool list, with its title picked by the flag given at construction. bind
 * hands the holder itself to layout variable 10 and runs pending bindings at once, so the layout
 * reads getTitle during bind.
 */
package com.belralor.taxidriver.home.viewholder;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolTitleViewHolder extends RecyclerView.ViewHolder {
    
    public ViewDataBinding binding;
    public boolean isHomeSection; // true: 首页展示区, false: 更多功能
    
    public ToolTitleViewHolder(@NonNull ViewDataBinding itemBinding, boolean isHomeSection) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        this.isHomeSection = isHomeSection;
    }
    
    public void bind() {
        // 设置数据绑定
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }
    
    public String getTitle() {
        return isHomeSection ? "首页展示区" : "更多功能";
    }
}
