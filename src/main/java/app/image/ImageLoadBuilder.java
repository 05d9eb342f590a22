/*
 * Collects image-load options through chained setters and hands them all to ImageLoader in a
 * single call. A factory chooses the source (URL string, resource id or file), the setters record
 * placeholder, error image, target, view, callback, circle cropping and cache skipping, and into
 * or loadAt starts the load with a model. release later cancels requests for the model stored by
 * into.
 */
package app.image;

import android.widget.ImageView;

import app.image2.ImageLoadCallback;
import app.image2.ImageLoader;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageLoadBuilder<T, V> {

  public T                  source;
  public V                  model;
  public int                placeholderRes;
  public int                errorRes;
  public Target             target;
  public ImageView          imageView;
  public ImageLoadCallback  listener;
  public boolean            circular;
  public boolean            skipCache;

  /**
   * Leaves source null; newBuilder uses it.
   */
  public ImageLoadBuilder() {
  }

  public static ImageLoadBuilder fromUrl(String url) {
    return new ImageLoadBuilder(url);
  }

  public static ImageLoadBuilder fromResId(int resId) {
    // The int id is autoboxed to Integer and stored as source.
    return new ImageLoadBuilder(resId);
  }

  public static ImageLoadBuilder newBuilder() {
    return new ImageLoadBuilder();
  }

  public static ImageLoadBuilder fromFile(File file) {
    return new ImageLoadBuilder(file);
  }

  public ImageLoadBuilder placeholder(int placeholderRes) {
    this.placeholderRes = placeholderRes;
    return this;
  }

  public ImageLoadBuilder error(int errorRes) {
    this.errorRes = errorRes;
    return this;
  }

  public ImageLoadBuilder(T source) {
    this.source = source;
  }

  public ImageLoadBuilder circle(){
    this.circular = true;
    return this;
  }

  public ImageLoadBuilder skipCache(){
    this.skipCache = true;
    return this;
  }

  /**
   * Reads every field at call time, so options must be set before into or loadAt; setters called
   * afterwards do not change a started load.
   */
  private void load(V model) {
    ImageLoader.loadImage(source, placeholderRes, errorRes, target,
        imageView, model, listener, skipCache, circular);
  }

  public void into(V model) {
    this.model = model;
    load(model);
  }

  public ImageLoadBuilder setImageView(ImageView imageView) {
    this.imageView = imageView;
    return this;
  }

  public ImageLoadBuilder setTarget(Target target) {
    this.target = target;
    return this;
  }

  public ImageLoadBuilder setListener(ImageLoadCallback listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Unlike into, this does not store the model, so release will not cancel a load started here; id
   * is passed to ImageLoader next to placeholderRes.
   */
  public void loadAt(V model, int id) {
    ImageLoader.loadImageWithPlaceholder(source, id, placeholderRes, errorRes,
        target, imageView, model, listener, skipCache, circular);
  }

  /**
   * Does nothing unless into has run, because model is only assigned there.
   */
  public void release() {
    if (model != null) {
      ImageLoader.destroyRequests(model);
    }
  }

}
