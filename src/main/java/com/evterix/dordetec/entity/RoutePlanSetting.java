/*
 * Pairs the route preference for picking up a passenger with the one for taking the passenger
 * onward; the constructor sets both, and the public fields can also be assigned directly.
 */
package com.evterix.dordetec.entity;

/**
 * 路线规划相关设置
 */
public class RoutePlanSetting {
    public RoutePlanPreference pickUpPassengerPre; // 接乘客偏好
    public RoutePlanPreference sendPassengerPre; // 送乘客偏好

    public RoutePlanSetting(RoutePlanPreference pickUpPassengerPre, RoutePlanPreference sendPassengerPre) {
        this.pickUpPassengerPre = pickUpPassengerPre;
        this.sendPassengerPre = sendPassengerPre;
    }

    public RoutePlanPreference getPickUpPassengerPre() {
        return pickUpPassengerPre;
    }

    public RoutePlanPreference getSendPassengerPre() {
        return sendPassengerPre;
    }
}
