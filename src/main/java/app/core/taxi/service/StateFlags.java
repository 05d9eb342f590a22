package app.core.taxi.service;

/**
 * Process-wide state flags of the home screen.
 */
public final class StateFlags {
    /** Raised when an order changed its status while the home page was showing. */
    public static boolean orderStatusChanged;

    private StateFlags() {
    }
}
