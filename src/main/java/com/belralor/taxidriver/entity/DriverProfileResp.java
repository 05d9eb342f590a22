/*
 * Response wrapping one DriverProfileEntity in the driver_profile field.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class DriverProfileResp extends BaseHttpResp {

    public DriverProfileEntity driver_profile;

}
