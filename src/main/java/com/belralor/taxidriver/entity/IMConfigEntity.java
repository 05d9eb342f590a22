package com.belralor.taxidriver.entity;

/**
 * IM SDK 配置信息
 */
public class IMConfigEntity {
    /**
     * Held in CommonConfigEntity.im_config. All values are plain ints.
     */
    public int enable;//是否启用IM服务
    public int heart_beat_freq;//心跳频率
    public int collect_location_freq;//位置采集的频率
    public int position_change_thresh;//最小位移差
    public int report_location_freq;//位置上报的最小时间间隔
    public int reconnect_duration;//重连时长
}
