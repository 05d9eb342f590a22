package com.belralor.taxidriver.widget.spinnerwheel;

/**
 * Interface for views that spinning.
 *
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when the wheel view is going to
     * start scrolling
     *
     * @param wheel the wheel view
     */
    void onScrollingStarted(AbstractWheel wheel);

    /**
     * Callback method to be invoked when the wheel view has stopped
     * scrolling
     *
     * @param wheel the wheel view
     */
    void onScrollingFinished(AbstractWheel wheel);
}
