package app.pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility classes for creating and returning {@link Pools.Pool}s that have the
 * capability to create objects.
 */
public final class FactoryPools {
  public static final int DEFAULT_POOL_SIZE = 20;
  public static final String TAG = "FactoryPools";
  /**
   * A single shared instance. getNoOpResetter casts it to any element type, which holds because
   * reset never touches its argument.
   */
  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };

  /**
   * Returns a {@link Pools.SimplePool} wrapped to have the ability to create new objects and
   * implementing {@link Poolable} so that state can be verified.
   *
   * @param size The maximum number of objects the pool will hold.
   * @param factory The factory to use to create new objects for the pool.
   * @param <T> The type of object that the pool will hold.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
      @NonNull Factory<T> factory) {

    return createPool(
        new Pools.SimplePool<T>(size),
        factory);
  }

  /**
   * Returns a {@link Pools.SynchronizedPool} wrapped to have the ability to create new
   * objects and implementing {@link Poolable} so that state can be verified.
   *
   * @param size The maximum number of objects the pool will hold.
   * @param factory The factory to use to create new objects for the pool.
   * @param <T> The type of object that the pool will hold.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size,
      @NonNull Factory<T> factory) {

    return createPool(
        new Pools.SynchronizedPool<T>(size),
        factory);
  }

  /**
   * Returns a new synchronized {@link Pools.Pool} for {@link java.util.List}s with the given
   * size limit.
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createListPool(int size) {
    // Lists are cleared on release, so every list acquired here is empty, whether newly created or
    // reused.
    return createPool(
        new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  /**
   * Returns a new synchronized {@link Pools.Pool} for {@link java.util.List}s with a default
   * size limit of 20.
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_POOL_SIZE);
  }

  /**
   * Returns a {@link Pools.Pool} wrapped to have the ability to create new objects and
   * implementing {@link Poolable} so that state can be verified.
   *
   * @param pool The pool to wrap.
   * @param factory The factory to use to create new objects for the pool.
   * @param <T> The type of object that the pool will hold.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createPool(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
    // Poolable objects get no cleanup step here. FactoryPool only flips the released flag on their
    // verifier.
    return createPool(pool, factory, FactoryPools.<T>getNoOpResetter());
  }

  /**
   * Returns a {@link Pools.Pool} wrapped to have the ability to create new objects and
   * reset objects after they are released.
   *
   * @param pool The pool to wrap.
   * @param factory The factory to use to create new objects if the pool size is empty.
   * @param resetter The resetter to use to clean up used objects before they are placed into the
   *                 underlying pool.
   * @param <T> The type of object that the pool will hold.
   */
  @NonNull
  public static <T> Pools.Pool<T> createPool(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> Resetter<T> getNoOpResetter() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  /**
   * Returns objects for a {@link Pools.Pool} and creates them using a {@link Factory} if
   * necessary.
   *
   * @param <T> The type of object the pool will contain.
   */
  public interface Factory<T> {
    /** Returns a new instance of the object the pool will contain. */
    T create();
  }

  /**
   * Attempts to reset the state of objects before they are placed into the underlying {@link
   * Pools.Pool}.
   *
   * @param <T> The type of object the pool will contain.
   */
  public interface Resetter<T> {
    /** Reset the data in the given object so the object can be reused. */
    void reset(@NonNull T object);
  }

  /**
   * An interface that allows the state of implementing objects to be verified.
   *
   * <p> Objects are kept in a pool to avoid garbage collection, but objects in the pool can be
   * easily corrupted and cause hard to debug failures. Implementing this interface allows correct
   * ownership of objects to be verified and failures to be caught early.
   *
   * <p> All implementors of this interface are expected to use a  {@link StateVerifier}. This
   * interface plus {@link FactoryPools} is a convenience that allows the {@link
   * StateVerifier} implementations to be swapped out and debugged without requiring code change.
   */
  public interface Poolable {
    /**
     * Returns a {@link StateVerifier} that will only throw if the given instance is in an invalid
     * state.
     */
    @NonNull StateVerifier getVerifier();
  }

  /**
   * Wraps a pool so that acquire falls back to the factory when the underlying pool is empty. For
   * Poolable items, the verifier flag changes on every acquire and release.
   */
  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;
    public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        // A created object is not held by the pool until it is released.
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          String message = "Created new " + result.getClass();
        }
      }
      // Marked live before it is handed out, so throwIfReleased passes for the new owner.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setReleased(false);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setReleased(true);
      }
      // The reset runs even when the pool is full. In that case release returns false and the
      // object is dropped. Releasing an instance that is already pooled makes the androidx pool
      // throw.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
