/*
 * Response carrying a list of ThermoNetEntity items in thermo_info.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class GetThermoInfoNewResp extends BaseHttpResp {

    public List<ThermoNetEntity> thermo_info;
}
