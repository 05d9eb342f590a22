package com.belralor.taxidriver.widget.spinnerwheel;

/**
 * Interface for wheel clicked event
 *
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when an item in the wheel has
     * been clicked
     *
     * @param wheel the wheel view whose item was clicked
     * @param itemIndex the item index
     */
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
