/*
 * Drives the broadcast toggle item: updateState stores the broadcasting and compact flags, resizes
 * the top padding, syncs the Lottie animation and rebinds, and the label and visibility getters
 * are all derived from those two flags. A click is posted as event 1801 on MessageBus instead of
 * changing state here.
 */
package com.belralor.taxidriver.home.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.taxidriver.databinding.ItemHomePageHeatBroadcastBinding;

import app.message.MessageBus;
import app.util3.DensityUtils;

public final class HomePageHeatBroadcastViewHolder extends BaseViewHolder {

    public LottieAnimationView animationView;
    public boolean broadcasting;
    public boolean compact;

    public HomePageHeatBroadcastViewHolder(ViewDataBinding binding) {
        super(binding);
        animationView = ((ItemHomePageHeatBroadcastBinding) binding).lottieBroadcast;
    }

    private void updateAnimation() {
        if (animationView != null) {
            if (broadcasting) {
                // Skipping when already animating keeps repeated rebinds from restarting the loop
                // mid-play.
                if (!animationView.isAnimating()) {
                    animationView.playAnimation();
                }
            } else {
                // Resetting progress to 0 leaves the stopped view on its first frame rather than
                // wherever it was cancelled.
                animationView.cancelAnimation();
                animationView.setProgress(0f);
            }
        }

    }

    public void updateState(boolean broadcasting, boolean compact) {
        this.broadcasting = broadcasting;
        this.compact = compact;
        // Top padding is 8dp when compact and 32dp otherwise; the other sides keep their current
        // values.
        itemView.setPadding(itemView.getPaddingLeft(), DensityUtils.dp2px(itemView.getContext(), compact ? 8 : 32),
                itemView.getPaddingRight(), itemView.getPaddingBottom());
        updateAnimation();
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getButtonText() {
        return broadcasting ? "取消播报" : "开始播报";
    }

    public int getCancelVisibility() {
        return broadcasting ? View.VISIBLE : View.GONE;
    }

    public int getPlaceholderVisibility() {
        return broadcasting ? View.INVISIBLE : View.VISIBLE;
    }

    public void onBroadcastClick() {
        MessageBus.getInstance().postEmpty(1801);
    }

    /**
     * Keeps the current compact value so only the broadcasting state changes.
     */
    public void setBroadcasting(boolean broadcasting) {
        updateState(broadcasting, compact);
    }

}
