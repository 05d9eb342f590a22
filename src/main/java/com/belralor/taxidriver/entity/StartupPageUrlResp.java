package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * 启动页广告：可选的启动页图片（按屏幕挑一张）与展示时长（毫秒）
 */
public class StartupPageUrlResp extends BaseHttpResp {
    public List<StartupPageEntity> startupPages;
    public long show_time;
}
