/*
 * Response wrapper around an OnDutyEntity, adding a null-safe shortcut to its tips.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 接乘过滤绑定  是否刷到乘客
 */
public final class OnDutyResp extends BaseHttpResp{
    public static final long serialVersionUID = -3115727416645161130L;

    public OnDutyEntity data;


    public OnDutyEntity getData() {
        return data;
    }

    public void setData(OnDutyEntity data) {
        this.data = data;
    }

    public String getTips(){
        // Returns null instead of throwing when data is absent, and also returns null when data's
        // own tips is null.
        if (data != null){
            return data.getTips();
        }
        return null;
    }
}
