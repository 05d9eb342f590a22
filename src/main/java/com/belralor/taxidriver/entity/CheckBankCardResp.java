/*
 * A response whose isVerified method returns true only when verify_status equals 1.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public final class CheckBankCardResp extends BaseHttpResp {
    public int verify_status;

    public boolean isVerified() {
        return verify_status == 1;
    }
}
