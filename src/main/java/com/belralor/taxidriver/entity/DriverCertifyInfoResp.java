/*
 * Response holding one TaxiCertifyInfoEntity, exposed as a public field and through a getter and
 * setter on the same reference.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class DriverCertifyInfoResp extends BaseHttpResp {

    public TaxiCertifyInfoEntity driver_info;

    public TaxiCertifyInfoEntity getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(TaxiCertifyInfoEntity driver_info) {
        this.driver_info = driver_info;
    }
}
