package core.modules.driver.home.contract;

/**
 * What a row of an order list asks its screen to do: open the order, or remind the passenger to
 * pay.
 */
public interface OrderListActions {

    void openOrderInfo(long taxiRideId);

    void remindPay(long taxiRideId);
}
