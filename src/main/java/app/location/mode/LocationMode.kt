/*
 * Integer constants for two location modes, valued 1 and 2.
 */
package app.location.mode

object LocationMode {
    const val MODE_FIRST = 1
    const val MODE_SECOND = 2
}
