/*
 * Response with two integer state codes and a recover_time string, all kept as received.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class DriverCheckStatusResp extends BaseHttpResp {

    public int certify_state;
    public int action_state;
    public String recover_time;
}
