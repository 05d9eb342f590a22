/*
 * Response adding a single info string to BaseHttpResp.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetThermoBroadcastResp extends BaseHttpResp {

    public String info;

}
