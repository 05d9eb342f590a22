/*
 * Holds the log tag the booster classes use when reporting errors.
 */
package app.booster;

public interface BoosterConfig {
    String TAG = "booster";
}
