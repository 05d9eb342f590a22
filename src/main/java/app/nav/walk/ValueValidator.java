package app.nav.walk;

/** Checks of numbers a locating SDK gives: NaN and infinities are no value. */
public final class ValueValidator {

    private ValueValidator() {
    }

    public static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }
}
