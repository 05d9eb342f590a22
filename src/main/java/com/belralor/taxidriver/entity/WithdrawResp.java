/*
 * Withdrawal response with an id and tips text. isNeedSafrv4 returns the need_safrv4 flag
 * unchanged.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class WithdrawResp extends BaseHttpResp {

    public String withdraw_id;
    public String tips;
    public boolean need_safrv4;


    public boolean isNeedSafrv4() {
        return need_safrv4;
    }
}
