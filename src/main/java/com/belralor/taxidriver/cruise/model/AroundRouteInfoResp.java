/*
 * Holds the array of route segments from a server response, with a static check that is true only
 * when the response and its array are non-null and the collection utility reports the array as
 * non-empty.
 */
package com.belralor.taxidriver.cruise.model;

import com.belralor.library.base.entity.BaseHttpResp;

import app.ad.util.CollectionUtils;

import java.io.Serializable;

public final class AroundRouteInfoResp extends BaseHttpResp implements Serializable {

    public static final long serialVersionUID = 4293029490324742068L;

    public RouteInfoEntity[] data;


    public static boolean isDataValid(AroundRouteInfoResp resp) {
        return resp != null
                && resp.getData() != null
                && !CollectionUtils.isEmpty(resp.getData());
    }


    public RouteInfoEntity[] getData() {
        return data;
    }

    public void setData(RouteInfoEntity[] routeInfo) {
        this.data = routeInfo;
    }

}
