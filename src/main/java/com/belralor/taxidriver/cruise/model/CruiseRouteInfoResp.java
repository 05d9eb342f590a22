/*
 * Wraps one cruise summary from a server response. Its static getters each read one field, or
 * return the caller's default when the response or its data is null, so screens can render without
 * null checks.
 */
package com.belralor.taxidriver.cruise.model;

import com.belralor.library.base.entity.BaseHttpResp;

import java.io.Serializable;

public final class CruiseRouteInfoResp extends BaseHttpResp implements Serializable {

    public static final long serialVersionUID = 6690900206306606637L;

    public CruiseRouteInfoEntity data;


    public static int getEmptyNumOrDefaultValue(CruiseRouteInfoResp resp, int defaultValue) {
        return isDataValid(resp) ? resp.getData().getEmptyNum() : defaultValue;
    }

    public static int getRideNumOrDefaultValue(CruiseRouteInfoResp resp, int defaultValue) {
        return isDataValid(resp) ? resp.getData().getRideNum() : defaultValue;
    }

    public static boolean getIsShowOrDefaultValue(CruiseRouteInfoResp resp, boolean defaultValue) {
        return isDataValid(resp) ? resp.getData().isShow() : defaultValue;
    }

    /**
     * Only the response and its data are checked, so a present summary with a null road name still
     * returns null rather than the default.
     */
    public static String getWayNameOrDefaultValue(CruiseRouteInfoResp resp, String defaultValue) {
        return isDataValid(resp) ? resp.getData().getWayName() : defaultValue;
    }


    public static boolean isDataValid(CruiseRouteInfoResp resp) {
        return resp != null && resp.getData() != null;
    }


    public CruiseRouteInfoEntity getData() {
        return data;
    }

    public void setData(CruiseRouteInfoEntity data) {
        this.data = data;
    }
}
