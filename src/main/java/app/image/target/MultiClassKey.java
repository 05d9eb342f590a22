/*
 * Holds two required classes and an optional third as one composite key, and set can refill an
 * existing instance so a single key object can be reused for lookups. equals and hashCode use all
 * three fields, while toString leaves out the third. Call set or a filling constructor before
 * equals or hashCode, since both dereference first and second.
 */
package app.image.target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

/**
 * A key for caching objects by multiple other objects.
 */
public class MultiClassKey {
  public Class<?> first;
  public Class<?> second;
  public Class<?> third;

  public MultiClassKey() {
    // Do nothing.
  }

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
    set(first, second);
  }

  public MultiClassKey(@NonNull Class<?> first,
                       @NonNull Class<?> second,
                       @Nullable Class<?> third) {
    set(first, second, third);
  }

  public void set(@NonNull Class<?> first, @NonNull Class<?> second) {
      set(first, second, null);
  }

  public void set(@NonNull Class<?> first,
                  @NonNull Class<?> second,
                  @Nullable Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so a subclass instance never equals a MultiClassKey.
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    return first.equals(that.first)
      && second.equals(that.second)
      && Util.bothNullOrEqual(third, that.third);
  }

  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third adds 0, so (A, B, null) hashes to 31 * (31 * hash(A) + hash(B)).
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{first=" + first + ", second=" + second + '}';
  }
}
