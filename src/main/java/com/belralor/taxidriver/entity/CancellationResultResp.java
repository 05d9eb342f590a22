package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * 司机注销的一些信息
 */

public class CancellationResultResp extends BaseHttpResp {

    /**
     * 乘客账户余额相关
     */
    public int passenger_account;

    /**
     * 司机账户余额
     */
    public int driver_account;

    /**
     * 是否可注销
     */
    public int unregister_enable;

    /**
     * 文案提示列表
     */
    public List<String> message_list;


}
