/*
 * Response with integer taxi counts, an average price and prediction numbers for one point, plus a
 * list of GeneralPredictEntity time slots.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class GetThermoPointInfoResp extends BaseHttpResp {

    public int empty_taxi_num;
    public int onride_taxi_num;
    public int avg_ride_price;
    public int predict_ride_num;
    public int predict_reply_num;
    public int thermo_status;
    public List<GeneralPredictEntity> thermo_predict;

}
