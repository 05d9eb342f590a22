/*
 * Data holder for an order update: the focused and updated ride ids, status, cancel reason, ride
 * type, meter switch and tip. The string constants name the meter and tip fields.
 */
package com.belralor.taxidriver.im.entity;

public class OrderUpdateEntity {
    public static final String PICK_BY_METER = "pick_by_meter";//按表计价开关
    public static final String THANKS_PRICE = "thanks_price";//小费

    public long focus_ride_id;
    /// 订单状态，cancelled 表示已取消
    public String status;
    public int cancel_reason;
    /**
     * Defaults to 1 unless the update sets another value.
     */
    public int ride_type = 1;// 订单类型
    public int pick_by_meter;//按表计价开关
    public int thanks_price;//小费

    public long update_ride_id;

    public OrderUpdateEntity() {
    }

    public OrderUpdateEntity(long focus_ride_id, String status) {
        this.focus_ride_id = focus_ride_id;
        this.status = status;
    }

    public int getRide_type() {
        return ride_type;
    }

    public boolean isCancelled() {
        // The literal is the receiver, so a null status gives false instead of throwing.
        return "cancelled".equals(status);
    }
}
