package app.modules.driver.order.model;

import android.text.SpannableStringBuilder;

/**
 * What the bid-success dialog shows: status 1 gets the orange card, any other status the gray
 * one; message and detail are hidden when empty.
 */
public class BidSuccessViewModel {
    public int status;
    public SpannableStringBuilder message;
    public String detail;
}
