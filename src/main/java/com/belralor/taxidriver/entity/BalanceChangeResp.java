/*
 * A response holding the income and expense total as a string, together with a list of
 * BalanceChangeEntity rows.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * Description:余额变动列表返回类
 */
public class BalanceChangeResp extends BaseHttpResp {

    /**
     * 收支金额
     */
    public String inout_amount;
    public List<BalanceChangeEntity> list;

}
