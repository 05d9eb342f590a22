package com.belralor.taxidriver.widget.spinnerwheel;

/**
 * Interface for wheel change event
 *
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel wheel view whose state has changed
     * @param oldValue old current value
     * @param newValue new current value
     */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
