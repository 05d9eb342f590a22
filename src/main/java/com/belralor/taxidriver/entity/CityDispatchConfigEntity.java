/*
 * Plain data holder whose only field is an integer flag for the current city.
 */
package com.belralor.taxidriver.entity;

/**
 * 城市调度配置信息，用来增加自动抢活配置信息
 */
public class CityDispatchConfigEntity {

    public int enable_auto_bidding; // 当前城市的自动抢活可用性
}
