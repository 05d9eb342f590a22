/*
 * A response carrying a single int flag that tells whether the account is in debt.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class AccountStatusResp extends BaseHttpResp {
    /**
     * 是否欠款
     */
    public int has_debt;
}
