/*
 * Response with three int flags, each with a plain getter and setter. It declares Serializable
 * with a fixed serialVersionUID, so stored or passed instances keep deserializing after compatible
 * changes. The deprecated surplus field is still read and written by getSurplus and setSurplus, so
 * removing it means removing those accessors as well.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.io.Serializable;

/**
 * 虚拟智能隐号认证请求返回数据
 */
public final class VirtualNumberRealNameAuthResp extends BaseHttpResp implements Serializable {
    public static final long serialVersionUID = -1467303547357308865L;
    /**
     * 是否已实名认证
     */
    public int status;
    /**
     * 是否已开启过隐号
     */
    public int openSwitch;
    /**
     * 隐号有效时间
     */
    @Deprecated
    public int surplus;

    public int getOpenSwitch() {
        return this.openSwitch;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSurplus() {
        return this.surplus;
    }

    public void setOpenSwitch(int openSwitch) {
        this.openSwitch = openSwitch;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
