/*
 * Ride screen actions on top of RideSource: calling, feedback, payment, review and price entry.
 */
package app.map.ride2;

public interface RideView extends RideSource {

    void callPassenger();

    void openFeedback();

    void confirmReceivedOffline();

    void remindPay();

    void submitReviewScore(int rank);

    void sendPrice(String meterPrice, String otherPrice);
}
