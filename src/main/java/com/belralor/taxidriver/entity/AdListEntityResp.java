/*
 * A response listing AdEntity advertisements under the ad_list field.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class AdListEntityResp extends BaseHttpResp {
    public List<AdEntity> ad_list;
}
