package app.pool.factory;

import androidx.annotation.NonNull;

/**
 * Validates consistency of expected state.
 *
 * <p> Can be used to check errors of ownership. For example, can be used to validate that an object
 * is not used after it has been returned to a pool.
 *
 * <p> Currently only provides debug builds verification.
 */
@SuppressWarnings("PMD")
public abstract class StateVerifier {

  public static final boolean DEBUG = false;

  @NonNull
  public static StateVerifier create() {
    // DEBUG is a compile-time constant, so only the default verifier is created.
    if (DEBUG) {
      return new StateVerifier.DebugStateVerifier();
    } else {
      return new StateVerifier.DefaultStateVerifier();
    }
  }

  public StateVerifier() {
  }

  /**
   * Throws if released. This should only be used if the StateVerifier is
   * already synchronized.
   */
  public abstract void throwIfReleased();

  /**
   * Toggles the released state.
   */
  public abstract void setReleased(boolean isReleased);

  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile, so a release on one thread is seen by throwIfReleased on another.
     */
    public volatile boolean isReleased;

    public DefaultStateVerifier() {
    }

    @Override
    public void throwIfReleased() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setReleased(boolean isReleased) {
      this.isReleased = isReleased;
    }
  }

  public static class DebugStateVerifier extends StateVerifier {
    public volatile RuntimeException ex;

    public DebugStateVerifier() {
    }

    @Override
    public void throwIfReleased() {
      if (ex != null) {
        throw new IllegalStateException("Already released", ex);
      }
    }

    @Override
    public void setReleased(boolean isReleased) {
      // Keeps an exception made at release time. A later IllegalStateException then carries the
      // stack of where the release happened. Null means live.
      ex = isReleased ? new RuntimeException("Released") : null;
    }
  }
}
