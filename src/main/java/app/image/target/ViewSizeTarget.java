/*
 * Supplies one measured view size to Glide's ListPreloader: a ViewHolderTarget wraps the view and
 * asks Glide for its size, and onSizeReady stores width and height and drops the holder.
 * getPreloadSize returns null until that callback has run, then a copy of the stored pair.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * @param <T> The type of the item whose size is provided.
 */
public class ViewSizeTarget<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
  /**
   * Width then height once measured; stays null until onSizeReady runs.
   */
  public int[] size;
  /**
   * Non-null only while a measurement is pending; onSizeReady clears it.
   */
  public ViewHolderTarget holder;

  /**
   * Leaves size and holder null, so attachView must be called before any size can be reported.
   */
  public ViewSizeTarget() {
    // Do nothing.
  }

  public ViewSizeTarget(@NonNull View view) {
    this.holder = new ViewHolderTarget(view);
    this.holder.getSize(this);
  }

  /**
   * Starts a measurement only when none is done or pending, so repeated calls do not register
   * extra size callbacks.
   */
  public void attachView(@NonNull View view) {
    if (size == null && holder == null) {
      this.holder = new ViewHolderTarget(view);
      holder.getSize(this);
    }
  }

  @Override
  public void onSizeReady(int width, int height) {
    this.size = new int[] { width, height };
    this.holder = null;
  }

  @Nullable
  @Override
  public int[] getPreloadSize(@NonNull T t, int adapterPosition, int itemPosition) {
    if (size == null) {
      return null;
    }
    // Returns a copy so callers cannot change the stored size.
    return Arrays.copyOf(size, size.length);
  }

  /**
   * Used only to measure the view through ViewTarget.getSize; every resource callback is empty.
   */
  public static final class ViewHolderTarget extends ViewTarget<View, Object> {

    public ViewHolderTarget(@NonNull View view) {
      super(view);
    }

    @Override public void onResourceReady(@NonNull Object resource,
        @Nullable Transition<? super Object> transition) {
      // Do nothing.
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }
  }
}
