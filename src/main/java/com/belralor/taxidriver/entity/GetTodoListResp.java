/*
 * Response carrying a list of TaxiRideItemEntity items in list.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class GetTodoListResp extends BaseHttpResp {

    public List<TaxiRideItemEntity> list;

}
